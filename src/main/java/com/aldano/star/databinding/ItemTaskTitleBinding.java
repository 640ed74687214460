/*
 * Binds the item_task_title layout, a ConstraintLayout root with two text views. inflate creates
 * the layout and passes it to bind, which finds both children by id in order and throws naming the
 * first one that is absent.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

/**
 * 任务标题条
 */
public final class ItemTaskTitleBinding implements ViewBinding {

    /**
     * Exposed only through getRoot; bind sets it by casting the passed view to ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * 任务最大金币数
     */
    @NonNull
    public final AppCompatTextView tvTaskMaxCoin;

    /**
     * 任务标题
     */
    @NonNull
    public final AppCompatTextView tvTaskTitle;

    /**
     * Called only from bind once both text views have been found.
     */
    private ItemTaskTitleBinding(@NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView tvTaskMaxCoin, @NonNull AppCompatTextView tvTaskTitle) {
        this.rootView = rootView;
        this.tvTaskMaxCoin = tvTaskMaxCoin;
        this.tvTaskTitle = tvTaskTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is kept false so the returned view is the item root, and addView attaches it only
        // when asked; a null parent with attachToParent true throws NullPointerException.
        View root = inflater.inflate(R.layout.item_task_title, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTaskTitleBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // id holds the current lookup's id, so a break sends the missing one to the error path
        // below.
        missingId: {
            id = R.id.tvTaskMaxCoin;
            AppCompatTextView tvTaskMaxCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskMaxCoin == null) {
                break missingId;
            }

            id = R.id.tvTaskTitle;
            AppCompatTextView tvTaskTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTaskTitle == null) {
                break missingId;
            }

            // Only reached when both views exist; a root that is not a ConstraintLayout fails this
            // cast.
            return new ItemTaskTitleBinding((ConstraintLayout) rootView, tvTaskMaxCoin, tvTaskTitle);
        }
        // Turns the failing id into its resource name, for example the tvTaskMaxCoin entry, for
        // the exception text.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
