/*
 * Binds dialog_receive_success_email, whose RoundConstraintLayout root must hold two
 * AppCompatImageViews, two RoundTextViews and one AppCompatTextView. inflate creates the tree and
 * hands it to bind, which searches for ivClose, ivStatus, tvCancel, tvConfirm and tvInfo in that
 * order. Either all five are found and a binding is built around them, or the first absent one is
 * named in a NullPointerException.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Each call to bind or inflate creates a new instance; the fields of an existing one are never
 * reassigned.
 */
public final class DialogReceiveSuccessEmailBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final AppCompatImageView ivStatus;

    /**
     * tvCancel and tvConfirm share the RoundTextView type, so the type check alone cannot tell
     * them apart; only their ids do.
     */
    @NonNull
    public final RoundTextView tvCancel;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvInfo;

    /**
     * Parameters follow the same order as the lookups in bind, with the root first.
     */
    private DialogReceiveSuccessEmailBinding(@NonNull RoundConstraintLayout rootView,
                                             @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivStatus,
                                             @NonNull RoundTextView tvCancel, @NonNull RoundTextView tvConfirm,
                                             @NonNull AppCompatTextView tvInfo) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.ivStatus = ivStatus;
        this.tvCancel = tvCancel;
        this.tvConfirm = tvConfirm;
        this.tvInfo = tvInfo;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogReceiveSuccessEmailBinding inflate(@NonNull LayoutInflater inflater) {
        // Forwards to the three-argument overload with a null parent and attachToParent false.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReceiveSuccessEmailBinding inflate(@NonNull LayoutInflater inflater,
                                                           @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching and makes it return the inflated root;
        // attachment, when asked for, happens through addView and needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_receive_success_email, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReceiveSuccessEmailBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // The labelled block lets each failed lookup jump straight to the error path with id
        // already set, without flags or nested ifs.
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            if (ivClose == null) {
                break missingId;
            }

            id = R.id.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            if (ivStatus == null) {
                break missingId;
            }

            // Example: a layout containing ivClose and ivStatus but lacking tvCancel leaves the
            // block here with id equal to R.id.tvCancel, and tvConfirm and tvInfo are never
            // searched.
            id = R.id.tvCancel;
            RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
            if (tvCancel == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvInfo;
            AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvInfo == null) {
                break missingId;
            }

            // Reached only after all five lookups succeed; the cast requires a
            // RoundConstraintLayout root.
            return new DialogReceiveSuccessEmailBinding((RoundConstraintLayout) rootView, ivClose,
                    ivStatus, tvCancel, tvConfirm, tvInfo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message is the fixed prefix followed by the resource name of the first missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
