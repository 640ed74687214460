/*
 * Gives typed access to the four required children of dialog_receive_success_code under a
 * RoundConstraintLayout root. Control runs from an inflate overload into bind, which resolves
 * ivClose, tvConfirm, tvInfo and tvTitle one after another. A new binding is returned only when
 * every lookup succeeded; the first failed lookup ends the search and is reported by resource name
 * in a NullPointerException.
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
 * Holds no behaviour beyond lookup; each public field points into the same view tree that getRoot
 * returns.
 */
public final class DialogReceiveSuccessCodeBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    /**
     * Like the other children, guaranteed non-null because bind rejects a failed lookup before the
     * constructor runs.
     */
    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final RoundTextView tvConfirm;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    private DialogReceiveSuccessCodeBinding(@NonNull RoundConstraintLayout rootView,
                                            @NonNull AppCompatImageView ivClose, @NonNull RoundTextView tvConfirm,
                                            @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivClose = ivClose;
        this.tvConfirm = tvConfirm;
        this.tvInfo = tvInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        // Returns the same root on every call; a binding never swaps its root.
        return rootView;
    }

    @NonNull
    public static DialogReceiveSuccessCodeBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout params are not resolved against any
        // container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogReceiveSuccessCodeBinding inflate(@NonNull LayoutInflater inflater,
                                                          @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is honoured by addView instead of by the inflater, so the view handed to
        // bind is always the layout root.
        View root = inflater.inflate(R.layout.dialog_receive_success_code, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogReceiveSuccessCodeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        missingId: {
            id = R.id.ivClose;
            AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
            // ivClose is checked first, so whenever it is among several missing ids the error
            // names ivClose.
            if (ivClose == null) {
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

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The cast assumes the layout root is a RoundConstraintLayout; any other root class
            // throws ClassCastException here.
            return new DialogReceiveSuccessCodeBinding((RoundConstraintLayout) rootView, ivClose,
                    tvConfirm, tvInfo, tvTitle);
        }
        // getResourceName turns the numeric id into its package-qualified name, so the message
        // identifies the view by name rather than by number.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
