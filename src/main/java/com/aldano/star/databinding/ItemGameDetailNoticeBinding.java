/*
 * Binds item_game_detail_notice, a ConstraintLayout root holding a RecyclerView rvNotice and a
 * title AppCompatTextView tvNoticeTitle. bind finds the list first, then the title, and throws at
 * the first one missing, with that view's resource name. Both inflate overloads lead to bind, so a
 * binding obtained either way holds non-null references to both children.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemGameDetailNoticeBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final RecyclerView rvNotice;

    @NonNull
    public final AppCompatTextView tvNoticeTitle;

    /**
     * Private so instances exist only after bind has found both children.
     */
    private ItemGameDetailNoticeBinding(@NonNull ConstraintLayout rootView,
                                        @NonNull RecyclerView rvNotice, @NonNull AppCompatTextView tvNoticeTitle) {
        this.rootView = rootView;
        this.rvNotice = rvNotice;
        this.tvNoticeTitle = tvNoticeTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailNoticeBinding inflate(@NonNull LayoutInflater inflater,
                                                      @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. parent, if given, supplies layout params, and attaching happens
        // below.
        View root = inflater.inflate(R.layout.item_game_detail_notice, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailNoticeBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            id = R.id.rvNotice;
            // Searched first, so if both children are missing, the error names rvNotice.
            RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
            if (rvNotice == null) {
                break missingId;
            }

            id = R.id.tvNoticeTitle;
            // A view with this id that is not an AppCompatTextView throws ClassCastException at
            // this assignment.
            AppCompatTextView tvNoticeTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvNoticeTitle == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemGameDetailNoticeBinding((ConstraintLayout) rootView, rvNotice, tvNoticeTitle);
        }
        // id is R.id.rvNotice if the first lookup failed, or R.id.tvNoticeTitle if only the second
        // did.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
