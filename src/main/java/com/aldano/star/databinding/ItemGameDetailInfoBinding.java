/*
 * Binds item_game_detail_info, exposing the RecyclerView rvGameDetailInfo inside its
 * ConstraintLayout root. inflate builds the tree and passes the root to bind. bind finds the list
 * by id and throws with its resource name if it is absent, so callers can use the field without a
 * null check.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemGameDetailInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvGameDetailInfo;

    /**
     * Private so every binding comes from bind after its lookup has succeeded.
     */
    private ItemGameDetailInfoBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull RecyclerView rvGameDetailInfo) {
        this.rootView = rootView;
        this.rvGameDetailInfo = rvGameDetailInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailInfoBinding inflate(@NonNull LayoutInflater inflater,
                                                    @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the returned root is the layout's own view. parent
        // only shapes its layout params.
        View root = inflater.inflate(R.layout.item_game_detail_info, parent, false);
        // parent must be non-null if attachToParent is true, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailInfoBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            id = R.id.rvGameDetailInfo;
            // A view with this id that is not a RecyclerView fails with ClassCastException at this
            // assignment, not through the missing-view path.
            RecyclerView rvGameDetailInfo = ViewBindings.findChildViewById(rootView, id);
            if (rvGameDetailInfo == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemGameDetailInfoBinding((ConstraintLayout) rootView, rvGameDetailInfo);
        }
        // The only break leads here from the list lookup, so id is R.id.rvGameDetailInfo whenever
        // this runs.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
