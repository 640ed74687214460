/*
 * Binds item_game_customer_service, a RoundConstraintLayout root holding a RoundedImageView icon,
 * a second image ivGameServiceNext and a game name text. bind looks the three children up in a
 * fixed order: icon, then ivGameServiceNext, then name. It stops at the first one that is absent,
 * so the error names only that view even if later ones are missing too. Both inflate overloads end
 * in bind.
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

public final class ItemGameCustomerServiceBinding implements ViewBinding {
    @NonNull
    private final RoundConstraintLayout rootView;

    @NonNull
    public final RoundedImageView ivGameIcon;

    @NonNull
    public final ImageView ivGameServiceNext;

    @NonNull
    public final TextView tvGameName;

    /**
     * Private so instances exist only after bind has found all three children.
     */
    private ItemGameCustomerServiceBinding(@NonNull RoundConstraintLayout rootView,
                                           @NonNull RoundedImageView ivGameIcon, @NonNull ImageView ivGameServiceNext,
                                           @NonNull TextView tvGameName) {
        this.rootView = rootView;
        this.ivGameIcon = ivGameIcon;
        this.ivGameServiceNext = ivGameServiceNext;
        this.tvGameName = tvGameName;
    }

    @Override
    @NonNull
    public RoundConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameCustomerServiceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameCustomerServiceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. A non-null parent only supplies layout params, and attaching
        // happens below.
        View root = inflater.inflate(R.layout.item_game_customer_service, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameCustomerServiceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            // If this lookup fails, the error names ivGameIcon and the other two children are
            // never searched.
            id = R.id.ivGameIcon;
            RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
            if (ivGameIcon == null) {
                break missingId;
            }

            id = R.id.ivGameServiceNext;
            // The generic result is cast to ImageView here. A view with this id of an unrelated
            // class throws ClassCastException instead of being reported as missing.
            ImageView ivGameServiceNext = ViewBindings.findChildViewById(rootView, id);
            if (ivGameServiceNext == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a RoundConstraintLayout.
            return new ItemGameCustomerServiceBinding((RoundConstraintLayout) rootView, ivGameIcon,
                    ivGameServiceNext, tvGameName);
        }
        // id holds whichever of the three ids failed last. For example, with the icon present and
        // ivGameServiceNext absent, the message names ivGameServiceNext.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
