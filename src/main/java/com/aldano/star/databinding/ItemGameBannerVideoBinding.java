/*
 * Binds item_game_banner_video, exposing the DetailVideoPlayer held inside its ConstraintLayout
 * root. Both inflate overloads lead to bind. bind finds videoGameBanner by id and throws with that
 * id's resource name if it is missing, so a binding never holds a null player.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.video.DetailVideoPlayer;

public final class ItemGameBannerVideoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final DetailVideoPlayer videoGameBanner;

    /**
     * Private so every instance has passed the lookup in bind.
     */
    private ItemGameBannerVideoBinding(@NonNull ConstraintLayout rootView,
                                       @NonNull DetailVideoPlayer videoGameBanner) {
        this.rootView = rootView;
        this.videoGameBanner = videoGameBanner;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameBannerVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameBannerVideoBinding inflate(@NonNull LayoutInflater inflater,
                                                     @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the root returned is the layout's own and parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.item_game_banner_video, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameBannerVideoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            id = R.id.videoGameBanner;
            // findChildViewById returns a generic type, so if a view with this id is not a
            // DetailVideoPlayer, the ClassCastException surfaces at this assignment.
            DetailVideoPlayer videoGameBanner = ViewBindings.findChildViewById(rootView, id);
            if (videoGameBanner == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemGameBannerVideoBinding((ConstraintLayout) rootView, videoGameBanner);
        }
        // Only reachable after the videoGameBanner lookup returns null, so id is
        // R.id.videoGameBanner here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
