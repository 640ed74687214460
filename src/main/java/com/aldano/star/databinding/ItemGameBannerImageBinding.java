/*
 * Binds the item_game_banner_image layout, exposing its thumbnail ImageView and its root
 * ConstraintLayout under the name gameBannerLayout. inflate builds the view tree and passes the
 * root to bind. bind needs only one lookup, for ivThumb, and fails with that view's resource name
 * if it is absent.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemGameBannerImageBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * The same object as rootView, since bind takes it from the root cast and not from a child
     * lookup.
     */
    @NonNull
    public final ConstraintLayout gameBannerLayout;

    @NonNull
    public final ImageView ivThumb;

    private ItemGameBannerImageBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull ConstraintLayout gameBannerLayout, @NonNull ImageView ivThumb) {
        this.rootView = rootView;
        this.gameBannerLayout = gameBannerLayout;
        this.ivThumb = ivThumb;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameBannerImageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameBannerImageBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attaching. parent only supplies layout params, and the
        // addView call below does the attaching.
        View root = inflater.inflate(R.layout.item_game_banner_image, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameBannerImageBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            // No lookup is needed because the root itself is this layout. A root of any other
            // class throws ClassCastException here, before ivThumb is searched.
            ConstraintLayout gameBannerLayout = (ConstraintLayout) rootView;

            id = R.id.ivThumb;
            ImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivThumb == null) {
                break missingId;
            }

            return new ItemGameBannerImageBinding((ConstraintLayout) rootView, gameBannerLayout, ivThumb
            );
        }
        // Reached only when the ivThumb lookup fails, so id always holds R.id.ivThumb at this
        // point.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
