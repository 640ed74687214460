/*
 * Maps the item_system_notification layout, rooted at a RoundConstraintLayout, onto seven final
 * view fields. The inflate methods create the view tree and delegate to bind. bind looks up the
 * children in a fixed order and either constructs the binding or throws naming the first missing
 * id. Callers reach the root through getRoot and the children through the public fields.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * 系统通知条目
 */
public final class ItemSystemNotificationBinding implements ViewBinding {

    /**
     * Held privately and exposed by getRoot; bind obtains it by casting the supplied view to
     * RoundConstraintLayout.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivCover;

    @NonNull
    public final ImageView ivNext;

    /**
     * Plain View, so any view class placed under this id satisfies bind.
     */
    @NonNull
    public final View line;

    @NonNull
    public final TextView tvContent;

    @NonNull
    public final TextView tvDetail;

    @NonNull
    public final TextView tvTime;

    @NonNull
    public final TextView tvTitle;

    /**
     * Only bind calls this, after every lookup has returned a view, so no field is ever null.
     */
    private ItemSystemNotificationBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull RoundedImageView ivCover, @NonNull ImageView ivNext, @NonNull View line,
            @NonNull TextView tvContent, @NonNull TextView tvDetail, @NonNull TextView tvTime,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.ivCover = ivCover;
        this.ivNext = ivNext;
        this.line = line;
        this.tvContent = tvContent;
        this.tvDetail = tvDetail;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemSystemNotificationBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only for layout params; attaching is left to addView below, and a
        // null parent with attachToParent true throws NullPointerException there.
        View root = inflater.inflate(R.layout.item_system_notification, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemSystemNotificationBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Leaving this block through break skips the constructor and falls into the error path
        // with id still set to the view that was not found.
        missingId: {
            id = R.id.ivCover;
            RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
            if (ivCover == null) {
                break missingId;
            }

            id = R.id.ivNext;
            // The found view is cast to ImageView on assignment, so a different widget type under
            // this id fails with ClassCastException.
            ImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvContent;
            TextView tvContent = ViewBindings.findChildViewById(rootView, id);
            if (tvContent == null) {
                break missingId;
            }

            id = R.id.tvDetail;
            TextView tvDetail = ViewBindings.findChildViewById(rootView, id);
            if (tvDetail == null) {
                break missingId;
            }

            id = R.id.tvTime;
            TextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Runs only after all seven views were found; the cast requires the root to be a
            // RoundConstraintLayout.
            return new ItemSystemNotificationBinding((RoundConstraintLayout) rootView, ivCover,
                    ivNext, line, tvContent, tvDetail, tvTime, tvTitle);
        }
        // Converts the id that failed into its resource name so the exception message reports
        // which child the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
