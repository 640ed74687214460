/*
 * Binds the item_topic_list layout, a ConstraintLayout root holding an icon and two text views.
 * The inflate overloads create the view tree and delegate to bind. bind resolves the three
 * children by id in order and either returns the binding or throws naming the first id it could
 * not find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * 话题列表条目
 */
public final class ItemTopicListBinding implements ViewBinding {

    /**
     * Private root returned by getRoot; bind sets it by casting the given view to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivIcon;

    @NonNull
    public final TextView tvName;

    @NonNull
    public final TextView tvNumber;

    /**
     * Instances are made only by bind, after all three lookups succeed, so the public fields are
     * never null.
     */
    private ItemTopicListBinding(@NonNull ConstraintLayout rootView,
            @NonNull RoundedImageView ivIcon, @NonNull TextView tvName,
            @NonNull TextView tvNumber) {
        this.rootView = rootView;
        this.ivIcon = ivIcon;
        this.tvName = tvName;
        this.tvNumber = tvNumber;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemTopicListBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent supplies layout params, but attaching is left to addView so that bind
        // receives the item root; a null parent with attachToParent true throws
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_topic_list, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemTopicListBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup first assigns its id, so a break leaves id set to the missing view's id for
        // the message below.
        missingId: {
            id = R.id.ivIcon;
            RoundedImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivIcon == null) {
                break missingId;
            }

            id = R.id.tvName;
            TextView tvName = ViewBindings.findChildViewById(rootView, id);
            if (tvName == null) {
                break missingId;
            }

            id = R.id.tvNumber;
            TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
            if (tvNumber == null) {
                break missingId;
            }

            // Reached only after all three views were found; the cast requires a ConstraintLayout
            // root.
            return new ItemTopicListBinding((ConstraintLayout) rootView, ivIcon, tvName, tvNumber);
        }
        // Resolves the numeric id to its resource name so the NullPointerException shows which
        // child is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
