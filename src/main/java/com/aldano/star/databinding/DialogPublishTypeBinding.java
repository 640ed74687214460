/*
 * Wraps the dialog_publish_type layout, a ConstraintLayout root holding three image views and two
 * text views, in a binding with one public final field per child. inflate builds the tree,
 * optionally adds it to a parent, and passes it to bind. bind resolves the five ids in declaration
 * order and constructs the binding only when all are present. A missing view stops the lookup and
 * raises a NullPointerException carrying that view's resource name, so a partly filled binding is
 * never returned.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

/**
 * The only state is the five children plus the root, all fixed at construction and never
 * reassigned.
 */
public final class DialogPublishTypeBinding implements ViewBinding {
    /**
     * Kept private; callers reach it through getRoot, which is typed as ConstraintLayout rather
     * than plain View.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivPublishClose;

    @NonNull
    public final AppCompatImageView ivPublishTypeImage;

    @NonNull
    public final AppCompatImageView ivPublishTypeVideo;

    @NonNull
    public final AppCompatTextView tvPublishImage;

    @NonNull
    public final AppCompatTextView tvPublishTypeVideo;

    /**
     * Performs no lookup of its own, which is why bind checks each argument for null before
     * calling it.
     */
    private DialogPublishTypeBinding(@NonNull ConstraintLayout rootView,
                                     @NonNull AppCompatImageView ivPublishClose, @NonNull AppCompatImageView ivPublishTypeImage,
                                     @NonNull AppCompatImageView ivPublishTypeVideo, @NonNull AppCompatTextView tvPublishImage,
                                     @NonNull AppCompatTextView tvPublishTypeVideo) {
        this.rootView = rootView;
        this.ivPublishClose = ivPublishClose;
        this.ivPublishTypeImage = ivPublishTypeImage;
        this.ivPublishTypeVideo = ivPublishTypeVideo;
        this.tvPublishImage = tvPublishImage;
        this.tvPublishTypeVideo = tvPublishTypeVideo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPublishTypeBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to the three-argument form with no parent and no attachment.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPublishTypeBinding inflate(@NonNull LayoutInflater inflater,
                                                   @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with false gives the root layout params fitted to parent while still
        // returning the inflated view itself, which is the view bind must receive.
        View root = inflater.inflate(R.layout.dialog_publish_type, parent, false);
        if (attachToParent) {
            // Reached only when attachToParent is true; with a null parent this call throws a
            // NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPublishTypeBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each step records the id before searching, so when the block is left early id names
        // exactly the view that failed.
        missingId: {
            id = R.id.ivPublishClose;
            // findChildViewById returns a generic type, so a view of another class carrying this
            // id fails with ClassCastException at this assignment rather than returning null.
            AppCompatImageView ivPublishClose = ViewBindings.findChildViewById(rootView, id);
            if (ivPublishClose == null) {
                break missingId;
            }

            id = R.id.ivPublishTypeImage;
            AppCompatImageView ivPublishTypeImage = ViewBindings.findChildViewById(rootView, id);
            if (ivPublishTypeImage == null) {
                break missingId;
            }

            id = R.id.ivPublishTypeVideo;
            AppCompatImageView ivPublishTypeVideo = ViewBindings.findChildViewById(rootView, id);
            if (ivPublishTypeVideo == null) {
                break missingId;
            }

            id = R.id.tvPublishImage;
            AppCompatTextView tvPublishImage = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishImage == null) {
                break missingId;
            }

            id = R.id.tvPublishTypeVideo;
            AppCompatTextView tvPublishTypeVideo = ViewBindings.findChildViewById(rootView, id);
            if (tvPublishTypeVideo == null) {
                break missingId;
            }

            // The cast requires the layout's top element to be a ConstraintLayout or a subclass of
            // it.
            return new DialogPublishTypeBinding((ConstraintLayout) rootView, ivPublishClose,
                    ivPublishTypeImage, ivPublishTypeVideo, tvPublishImage, tvPublishTypeVideo);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // Reported as an unchecked NullPointerException, so callers are not forced to catch it.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
