/*
 * Binds the item_game_banner_indicator layout, whose only bound view is its RoundFrameLayout root,
 * exposed again as viewBackground. bind does no child lookups, so it fails only on a null root or
 * a root of the wrong class. inflate builds the tree and hands the root straight to bind.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldano.common.widget.view.widget.RoundFrameLayout;
import com.aldano.star.R;

public final class ItemGameBannerIndicatorBinding implements ViewBinding {
    @NonNull
    private final RoundFrameLayout rootView;

    /**
     * Refers to the same object as rootView, since both come from the one root cast in bind.
     */
    @NonNull
    public final RoundFrameLayout viewBackground;

    private ItemGameBannerIndicatorBinding(@NonNull RoundFrameLayout rootView,
                                           @NonNull RoundFrameLayout viewBackground) {
        this.rootView = rootView;
        this.viewBackground = viewBackground;
    }

    @Override
    @NonNull
    public RoundFrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameBannerIndicatorBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached; if attachToParent is true, parent must be non-null for the addView
        // call below.
        View root = inflater.inflate(R.layout.item_game_banner_indicator, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameBannerIndicatorBinding bind(@NonNull View rootView) {
        // Checked explicitly because there is no lookup step here that would reject a null root.
        // The message names the parameter.
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }

        // Throws ClassCastException if the layout's root is not a RoundFrameLayout.
        RoundFrameLayout viewBackground = (RoundFrameLayout) rootView;

        return new ItemGameBannerIndicatorBinding((RoundFrameLayout) rootView, viewBackground);
    }
}
