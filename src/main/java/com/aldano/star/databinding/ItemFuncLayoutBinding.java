/*
 * Holds direct references to the image and text children of an inflated item_func_layout tree, so
 * callers can use ivFunc and tvFunc without repeating id lookups. Both inflate overloads end in
 * bind, which finds each child by id and builds the holder. A binding can also be made from a view
 * that already exists by calling bind on it. Fields are final, so a binding always points at the
 * views it was built from.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemFuncLayoutBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView ivFunc;

    @NonNull
    public final TextView tvFunc;

    /**
     * Private so that instances only come from bind, which has already checked that every child is
     * non-null.
     */
    private ItemFuncLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView ivFunc,
                                  @NonNull TextView tvFunc) {
        this.rootView = rootView;
        this.ivFunc = ivFunc;
        this.tvFunc = tvFunc;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemFuncLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, the root gets no layout params from a container and is returned
        // unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemFuncLayoutBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false to the inflater even when attaching, so the result is the layout's own root
        // and not the parent. A non-null parent still lets the inflater build layout params that
        // suit it.
        View root = inflater.inflate(R.layout.item_func_layout, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemFuncLayoutBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            id = R.id.ivFunc;
            ImageView ivFunc = ViewBindings.findChildViewById(rootView, id);
            if (ivFunc == null) {
                break missingId;
            }

            id = R.id.tv_func;
            TextView tvFunc = ViewBindings.findChildViewById(rootView, id);
            if (tvFunc == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemFuncLayoutBinding((ConstraintLayout) rootView, ivFunc, tvFunc);
        }
        // Turns the numeric id into its resource name for the message. The failure is thrown as a
        // NullPointerException and not returned as null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
