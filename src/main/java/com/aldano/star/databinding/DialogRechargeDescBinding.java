/*
 * Binds dialog_recharge_desc, a ConstraintLayout root containing a NestedScrollView, two plain
 * TextViews and a RoundTextView. inflate passes the built tree to bind, which resolves svContent,
 * tvDesc, tvEnter and tvTitle in that order. It either returns the filled binding or throws a
 * NullPointerException naming the first id not found.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Every field is set once from bind's results and is non-null thereafter.
 */
public final class DialogRechargeDescBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final NestedScrollView svContent;

    @NonNull
    public final TextView tvDesc;

    @NonNull
    public final RoundTextView tvEnter;

    @NonNull
    public final TextView tvTitle;

    /**
     * Private, so a binding cannot be assembled from views that skipped bind's checks.
     */
    private DialogRechargeDescBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull NestedScrollView svContent, @NonNull TextView tvDesc,
                                      @NonNull RoundTextView tvEnter, @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.svContent = svContent;
        this.tvDesc = tvDesc;
        this.tvEnter = tvEnter;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogRechargeDescBinding inflate(@NonNull LayoutInflater inflater) {
        // Shortcut for inflating without a parent and without attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogRechargeDescBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches, so it always returns the inflated root, which bind needs as
        // its starting point.
        View root = inflater.inflate(R.layout.dialog_recharge_desc, parent, false);
        if (attachToParent) {
            // Only safe with a non-null parent, since addView is called on it directly.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogRechargeDescBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // id is reassigned before every lookup so that leaving the block early keeps the failing
        // id for the message.
        missingId: {
            id = R.id.svContent;
            NestedScrollView svContent = ViewBindings.findChildViewById(rootView, id);
            // svContent is required like the rest; if it is absent the three text views after it
            // are not searched.
            if (svContent == null) {
                break missingId;
            }

            id = R.id.tvDesc;
            TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvDesc == null) {
                break missingId;
            }

            id = R.id.tvEnter;
            // Typed as RoundTextView while tvDesc and tvTitle are plain TextView; a view of the
            // wrong class under this id throws ClassCastException on assignment.
            RoundTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
            if (tvEnter == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Requires the layout root to be a ConstraintLayout; another root class throws
            // ClassCastException.
            return new DialogRechargeDescBinding((ConstraintLayout) rootView, svContent, tvDesc,
                    tvEnter, tvTitle);
        }
        // Converts the numeric id into its readable resource name for the exception message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
