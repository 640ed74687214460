/*
 * Wraps the activity_recharge_select_amount layout and keeps typed references to its
 * LinearLayoutCompat root and five required child views, so callers reach them without repeated
 * lookups. Both inflate overloads end in bind, which finds each child by ID. Only when all five
 * are found does it call the private constructor; otherwise it throws, naming the first ID it
 * could not find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;

public final class ActivityRechargeSelectAmountBinding implements ViewBinding {
    /**
     * Kept private and handed out only through getRoot, which the ViewBinding interface requires;
     * the child view fields are public and final.
     */
    @NonNull
    private final LinearLayoutCompat rootView;
    @NonNull
    public final RoundLinearLayout llRechargeHint;
    @NonNull
    public final RecyclerView rvRecharge;
    @NonNull
    public final TextView tvGameName;
    @NonNull
    public final TextView tvRechargeDesc;
    @NonNull
    public final TextView tvRechargeHint;

    private ActivityRechargeSelectAmountBinding(
        @NonNull LinearLayoutCompat rootView,
        @NonNull RoundLinearLayout llRechargeHint, @NonNull RecyclerView rvRecharge,
        @NonNull TextView tvGameName, @NonNull TextView tvRechargeDesc,
        @NonNull TextView tvRechargeHint) {
        this.rootView = rootView;
        this.llRechargeHint = llRechargeHint;
        this.rvRecharge = rvRecharge;
        this.tvGameName = tvGameName;
        this.tvRechargeDesc = tvRechargeDesc;
        this.tvRechargeHint = tvRechargeHint;
    }

    @Override
    public @NonNull LinearLayoutCompat getRoot() {
        return rootView;
    }

    /**
     * Without a parent the inflater has no ViewGroup to build layout params from, so the root
     * comes back detached and the caller must attach it.
     */
    public static @NonNull ActivityRechargeSelectAmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static @NonNull ActivityRechargeSelectAmountBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable ViewGroup parent, boolean attachToParent) {
        // The attach flag is always false here because inflating with true returns the parent
        // rather than the layout root, and bind needs the layout root; attaching is done by hand
        // below.
        View root = inflater.inflate(R.layout.activity_recharge_select_amount, parent, false);
        // A true flag with a null parent makes addView throw a NullPointerException, so a parent
        // is required whenever attaching is requested.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static @NonNull ActivityRechargeSelectAmountBinding bind(@NonNull View rootView) {
        // Before each lookup, id is set to the ID being searched, so after a break it holds the
        // first ID that was not found.
        int id;
        missingId: {
            id = R.id.llRechargeHint;
            // findChildViewById searches the children of rootView and their descendants, not
            // rootView itself, and returns null when nothing matches.
            RoundLinearLayout llRechargeHint = ViewBindings.findChildViewById(rootView, id);
            if (llRechargeHint == null) {
                break missingId;
            }

            id = R.id.rvRecharge;
            RecyclerView rvRecharge = ViewBindings.findChildViewById(rootView, id);
            if (rvRecharge == null) {
                break missingId;
            }

            id = R.id.tvGameName;
            TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
            if (tvGameName == null) {
                break missingId;
            }

            id = R.id.tvRechargeDesc;
            TextView tvRechargeDesc = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeDesc == null) {
                break missingId;
            }

            id = R.id.tvRechargeHint;
            TextView tvRechargeHint = ViewBindings.findChildViewById(rootView, id);
            if (tvRechargeHint == null) {
                break missingId;
            }

            // The cast throws ClassCastException if the layout's root is not a LinearLayoutCompat.
            return new ActivityRechargeSelectAmountBinding((LinearLayoutCompat) rootView, llRechargeHint,
                    rvRecharge, tvGameName, tvRechargeDesc, tvRechargeHint);
        }
        // For example, if llRechargeHint and rvRecharge are found but tvGameName is not, id still
        // holds R.id.tvGameName, the later two views are never searched, and getResourceName turns
        // that number into its full package:id/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
