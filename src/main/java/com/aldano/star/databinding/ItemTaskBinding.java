/*
 * Gives typed access to the nine views of the item_task layout, including a ProgressBar and two
 * text widgets from the common widget package. The inflate overloads build the layout and pass its
 * root to bind. bind searches for each child by id, stops at the first one not found, and
 * otherwise hands all of them to the private constructor. The root RoundConstraintLayout is
 * reached only through getRoot.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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
 * 任务条目
 */
public final class ItemTaskBinding implements ViewBinding {

    /**
     * Private root, returned by getRoot; bind's cast requires the layout root to be a
     * RoundConstraintLayout.
     */
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivTaskCoin;

    @NonNull
    public final AppCompatImageView ivTaskThumb;

    /**
     * Typed as ProgressBar, so bind casts the view found under this id to that class.
     */
    @NonNull
    public final ProgressBar progressTask;

    @NonNull
    public final AppCompatTextView tvTaskCoin;

    @NonNull
    public final AppCompatTextView tvTaskCoinSymbol;

    @NonNull
    public final AppCompatTextView tvTaskNumber;

    /**
     * Declared with the common RoundTextView type, so the layout must use that widget under this
     * id or bind throws ClassCastException.
     */
    @NonNull
    public final RoundTextView tvTaskState;

    @NonNull
    public final AppCompatTextView tvTaskTitle;

    /**
     * Private constructor; bind is the only caller and passes views it has already null-checked.
     */
    private ItemTaskBinding(@NonNull RoundConstraintLayout rootView,
            @NonNull AppCompatImageView ivTaskCoin, @NonNull AppCompatImageView ivTaskThumb,
            @NonNull ProgressBar progressTask, @NonNull AppCompatTextView tvTaskCoin,
            @NonNull AppCompatTextView tvTaskCoinSymbol, @NonNull AppCompatTextView tvTaskNumber,
            @NonNull RoundTextView tvTaskState, @NonNull AppCompatTextView tvTaskTitle) {
        this.rootView = rootView;
        this.ivTaskCoin = ivTaskCoin;
        this.ivTaskThumb = ivTaskThumb;
        this.progressTask = progressTask;
        this.tvTaskCoin = tvTaskCoin;
        this.tvTaskCoinSymbol = tvTaskCoinSymbol;
        this.tvTaskNumber = tvTaskNumber;
        this.tvTaskState = tvTaskState;
        this.tvTaskTitle = tvTaskTitle;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument overload with no parent and no attaching.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false keeps the returned view as the item root, which bind needs,
        // while the parent still supplies layout params. Attaching happens only through addView,
        // which throws NullPointerException if parent is null.
        View root = inflater.inflate(R.layout.item_task, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each id is written to id before its lookup, so breaking out reports the first view in
        // this order that could not be found.
        missingId: {
            id = R.id.ivTaskCoin;
            AppCompatImageView ivTaskCoin = ViewBindings.findChildViewById(rootView, id);
            if (ivTaskCoin == null) {
                break missingId;
            }

            id = R.id.ivTaskThumb;
            AppCompatImageView ivTaskThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivTaskThumb == null) {
                break missingId;
            }

            id = R.id.progressTask;
            // The lookup searches all descendants of rootView, not only its direct children, and
            // returns null when nothing matches.
            ProgressBar progressTask = ViewBindings.findChildViewById(rootView, id);
            if (progressTask == null) {
                break missingId;
            }

            id = R.id.tvTaskCoin;
            AppCompatTextView tvTaskCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskCoin == null) {
                break missingId;
            }

            id = R.id.tvTaskCoinSymbol;
            AppCompatTextView tvTaskCoinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskCoinSymbol == null) {
                break missingId;
            }

            id = R.id.tvTaskNumber;
            AppCompatTextView tvTaskNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskNumber == null) {
                break missingId;
            }

            id = R.id.tvTaskState;
            RoundTextView tvTaskState = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskState == null) {
                break missingId;
            }

            id = R.id.tvTaskTitle;
            AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            // Reached only when all nine views exist; the cast fails if the root is not a
            // RoundConstraintLayout.
            return new ItemTaskBinding((RoundConstraintLayout) rootView, ivTaskCoin, ivTaskThumb,
                    progressTask, tvTaskCoin, tvTaskCoinSymbol, tvTaskNumber, tvTaskState,
                    tvTaskTitle);
        }
        // getResourceName turns the failing id into its resource name for the NullPointerException
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
