/*
 * Binds dialog_recharge_select_pay_method, the largest layout here, with eight required children
 * under a ConstraintLayout root, including a nested RoundConstraintLayout, a RecyclerView and a
 * bare View. Callers use inflate, which forwards the root to bind. bind resolves the ids from
 * clGoodsDetail to tvTitle in declaration order and constructs the binding only when all eight are
 * found. The first missing id aborts with a NullPointerException carrying its resource name, and a
 * cast checks the root's class.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Holds references only; none of the views is configured or filled with data by this class.
 */
public final class DialogRechargeSelectPayMethodBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * A container of its own, yet bound as a separate required child alongside the views after it.
     */
    @NonNull
    public final RoundConstraintLayout clGoodsDetail;

    @NonNull
    public final ImageView ivClose;

    /**
     * Typed as plain View, so any view class carrying this id satisfies the lookup.
     */
    @NonNull
    public final View lineBottom;

    /**
     * Only the RecyclerView itself is bound; this class sets no adapter or layout manager on it.
     */
    @NonNull
    public final RecyclerView rvPay;

    @NonNull
    public final RoundTextView tvEnter;

    @NonNull
    public final TextView tvGoodsName;

    @NonNull
    public final TextView tvPrice;

    @NonNull
    public final TextView tvTitle;

    /**
     * Receives the eight children in the same order bind finds them, after the root.
     */
    private DialogRechargeSelectPayMethodBinding(@NonNull ConstraintLayout rootView,
                                                 @NonNull RoundConstraintLayout clGoodsDetail, @NonNull ImageView ivClose,
                                                 @NonNull View lineBottom, @NonNull RecyclerView rvPay,
                                                 @NonNull RoundTextView tvEnter, @NonNull TextView tvGoodsName,
                                                 @NonNull TextView tvPrice, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.clGoodsDetail = clGoodsDetail;
        this.ivClose = ivClose;
        this.lineBottom = lineBottom;
        this.rvPay = rvPay;
        this.tvEnter = tvEnter;
        this.tvGoodsName = tvGoodsName;
        this.tvPrice = tvPrice;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRechargeSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflate(inflater, null, false): nothing is attached and no parent shapes
        // the root's layout params.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
                                                               @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater is told not to attach so it returns the layout root rather than parent;
        // parent, when given, still provides layout params for that root.
        View root = inflater.inflate(R.layout.dialog_recharge_select_pay_method, parent, false);
        if (attachToParent) {
            // attachToParent true with a null parent throws here, so the two arguments must agree.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeSelectPayMethodBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each of the eight steps sets id first, so a break leaves id naming the view that was not
        // found.
        missingId: {
            id = R.id.clGoodsDetail;
            RoundConstraintLayout clGoodsDetail = ViewBindings.findChildViewById(rootView, id);
            if (clGoodsDetail == null) {
                // Example: if the root holds every view except rvPay, the first three lookups
                // succeed, the block exits at rvPay's check with id equal to R.id.rvPay, and the
                // last four views are never searched.
                break missingId;
            }

            id = R.id.ivClose;
            ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.lineBottom;
            View lineBottom = ViewBindings.findChildViewById(rootView, id);
            if (lineBottom == null) {
                break missingId;
            }

            id = R.id.rvPay;
            RecyclerView rvPay = ViewBindings.findChildViewById(rootView, id);
            if (rvPay == null) {
                break missingId;
            }

            id = R.id.tvEnter;
            RoundTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.tvGoodsName;
            TextView tvGoodsName = ViewBindings.findChildViewById(rootView, id);
            if (tvGoodsName == null) {
                break missingId;
            }

            id = R.id.tvPrice;
            TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
            if (tvPrice == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Reached only when all eight lookups returned non-null; the cast requires a
            // ConstraintLayout root.
            return new DialogRechargeSelectPayMethodBinding((ConstraintLayout) rootView,
                    clGoodsDetail, ivClose, lineBottom, rvPay, tvEnter, tvGoodsName, tvPrice,
                    tvTitle);
        }
        // The resource name makes the failure readable, e.g. the prefix followed by the qualified
        // name of rvPay in the example above.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
