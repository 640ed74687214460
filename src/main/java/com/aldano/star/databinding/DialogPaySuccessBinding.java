/*
 * Binds the views of the dialog_pay_success layout to typed fields so callers skip repeated id
 * lookups. Either inflate overload builds the view tree and hands its root to bind. bind looks up
 * four required children in a fixed order and either returns a binding holding them or throws
 * naming the first id it could not find. The instance is immutable once built, and its root is
 * reached through getRoot.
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
 * Instances come only from bind, so every field is non-null for the binding's whole life.
 */
public final class DialogPaySuccessBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivStatus;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvContent;

    @NonNull
    public final AppCompatTextView tvStatus;

    /**
     * Private so that the null checks in bind cannot be bypassed; it only stores references.
     */
    private DialogPaySuccessBinding(@NonNull RoundConstraintLayout rootView,
                                    @NonNull AppCompatImageView ivStatus, @NonNull RoundTextView tvConfirm,
                                    @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvStatus) {
        this.rootView = rootView;
        this.ivStatus = ivStatus;
        this.tvConfirm = tvConfirm;
        this.tvContent = tvContent;
        this.tvStatus = tvStatus;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation: the caller is responsible for adding getRoot() to a window or
        // parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPaySuccessBinding inflate(@NonNull LayoutInflater inflater,
                                                  @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater always gets false so it returns the inflated root rather than parent, while
        // parent still supplies layout params; attaching is done by addView below, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.dialog_pay_success, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPaySuccessBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivStatus;
            AppCompatImageView ivStatus = ViewBindings.findChildViewById(rootView, id);
            // On a miss, id still holds R.id.ivStatus, so the error below names it and the later
            // views are never looked up.
            if (ivStatus == null) {
                break missingId;
            }

            id = R.id.tvConfirm;
            RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm == null) {
                break missingId;
            }

            id = R.id.tvContent;
            AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvStatus;
            AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
            if (tvStatus == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a
            // RoundConstraintLayout.
            return new DialogPaySuccessBinding((RoundConstraintLayout) rootView, ivStatus, tvConfirm,
                    tvContent, tvStatus);
        }
        // For example, with tvContent absent and the two views before it present, id is
        // R.id.tvContent here and the message ends with its full resource name.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
