/*
 * Binds the item_strategy layout, rooted at a ConstraintLayout, to seven typed child-view fields.
 * The inflate overloads create the layout and hand it to bind. bind resolves each id in
 * declaration order and only then builds the instance, so every public field is set or the call
 * throws before any binding object exists. getRoot returns the ConstraintLayout so it can be
 * attached to a list or parent.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * 攻略条目
 */
public final class ItemStrategyBinding implements ViewBinding {

    /**
     * Private root returned by getRoot; bind sets it by casting the view it was given.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Strategy-item-cover
     */
    @NonNull
    public final RoundedImageView ivThumb;

    /**
     * Like the other fields, found by id anywhere below rootView rather than only among its direct
     * children, so nesting inside the layout does not matter.
     */
    @NonNull
    public final AppCompatImageView ivTime;

    /**
     * Strategy-item-icon-view-number
     */
    @NonNull
    public final AppCompatImageView ivViewNumber;

    /**
     * Strategy-item-text-duration
     */
    @NonNull
    public final RoundTextView tvDuration;

    /**
     * Strategy-item-text-time
     */
    @NonNull
    public final AppCompatTextView tvTime;

    /**
     * Strategy-item-text-title
     */
    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Strategy-item-text-view-num
     */
    @NonNull
    public final AppCompatTextView tvViewNum;

    /**
     * Private, so instances come only from bind, which has already checked that each argument is
     * non-null.
     */
    private ItemStrategyBinding(@NonNull ConstraintLayout rootView, @NonNull RoundedImageView ivThumb,
            @NonNull AppCompatImageView ivTime, @NonNull AppCompatImageView ivViewNumber,
            @NonNull RoundTextView tvDuration, @NonNull AppCompatTextView tvTime,
            @NonNull AppCompatTextView tvTitle, @NonNull AppCompatTextView tvViewNum) {
        this.rootView = rootView;
        this.ivThumb = ivThumb;
        this.ivTime = ivTime;
        this.ivViewNumber = ivViewNumber;
        this.tvDuration = tvDuration;
        this.tvTime = tvTime;
        this.tvTitle = tvTitle;
        this.tvViewNum = tvViewNum;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemStrategyBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates with a null parent and attach false; the caller is then responsible for adding
        // getRoot to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemStrategyBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is always false here because inflating with attach true would return the parent
        // instead of the item root. addView does the attaching instead, and with a null parent it
        // throws NullPointerException.
        View root = inflater.inflate(R.layout.item_strategy, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemStrategyBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id is assigned before every lookup, so after a break it still holds the id that failed,
        // and the code after this block can name it.
        missingId: {
            id = R.id.ivThumb;
            // findChildViewById is generic, so the result is cast to RoundedImageView on
            // assignment; another widget class under this id throws ClassCastException here.
            RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            id = R.id.ivTime;
            AppCompatImageView ivTime = ViewBindings.findChildViewById(rootView, id);
            if (ivTime == null) {
                break missingId;
            }

            id = R.id.ivViewNumber;
            AppCompatImageView ivViewNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivViewNumber == null) {
                break missingId;
            }

            id = R.id.tvDuration;
            RoundTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
            if (tvDuration == null) {
                break missingId;
            }

            id = R.id.tvTime;
            AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
            if (tvTime == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            id = R.id.tvViewNum;
            AppCompatTextView tvViewNum = ViewBindings.findChildViewById(rootView, id);
            if (tvViewNum == null) {
                break missingId;
            }

            // Only reachable once all seven lookups succeeded; a root that is not a
            // ConstraintLayout fails this cast.
            return new ItemStrategyBinding((ConstraintLayout) rootView, ivThumb, ivTime,
                    ivViewNumber, tvDuration, tvTime, tvTitle, tvViewNum);
        }
        // Resolves the failing id to its resource name, for example the tvViewNum entry if that
        // child is absent, so the NullPointerException message identifies the view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
