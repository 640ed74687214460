/*
 * Binds item_game_detail_introduce, a ConstraintLayout root with an AppCompatImageView ivNext, a
 * LabelRecyclerView, an ExpandableTextView and an AppCompatTextView title. bind resolves the four
 * children in order: ivNext, rvLabel, tvGameInfo, then tvTitle. It throws at the first one that is
 * absent, so a binding is built only when every child exists. Both inflate overloads end in bind.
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

import com.aldano.star.R;
import com.aldano.star.main.game.detail.label.LabelRecyclerView;
import com.aldano.star.widget.ExpandableTextView;

public final class ItemGameDetailIntroduceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatImageView ivNext;

    @NonNull
    public final LabelRecyclerView rvLabel;

    @NonNull
    public final ExpandableTextView tvGameInfo;

    @NonNull
    public final AppCompatTextView tvTitle;

    /**
     * Private so every instance comes from bind, after all four lookups have returned non-null
     * views.
     */
    private ItemGameDetailIntroduceBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull AppCompatImageView ivNext, @NonNull LabelRecyclerView rvLabel,
                                           @NonNull ExpandableTextView tvGameInfo, @NonNull AppCompatTextView tvTitle) {
        this.rootView = rootView;
        this.ivNext = ivNext;
        this.rvLabel = rvLabel;
        this.tvGameInfo = tvGameInfo;
        this.tvTitle = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailIntroduceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Passes false even when attaching, so the result is the layout's own root. A non-null
        // parent only lets the inflater make matching layout params.
        View root = inflater.inflate(R.layout.item_game_detail_introduce, parent, false);
        // parent must be non-null when attachToParent is true, because addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailIntroduceBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            // First in the lookup order, so a missing ivNext is reported even when the other three
            // children are also missing.
            id = R.id.ivNext;
            AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
            if (ivNext == null) {
                break missingId;
            }

            id = R.id.rvLabel;
            // The generic result is cast to LabelRecyclerView here. A view with this id of another
            // class throws ClassCastException instead of being reported as missing.
            LabelRecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
            if (rvLabel == null) {
                break missingId;
            }

            id = R.id.tvGameInfo;
            // The same applies here: a view with id tvGameInfo must be an ExpandableTextView or
            // this assignment throws ClassCastException.
            ExpandableTextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
            if (tvGameInfo == null) {
                break missingId;
            }

            id = R.id.tvTitle;
            AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemGameDetailIntroduceBinding((ConstraintLayout) rootView, ivNext, rvLabel,
                    tvGameInfo, tvTitle);
        }
        // id holds the first id whose lookup returned null. For example, with ivNext and rvLabel
        // present but tvGameInfo absent, the message names tvGameInfo and tvTitle is never
        // checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
