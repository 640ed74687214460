/*
 * Binds item_game_detail_info_child, a ConstraintLayout root holding a plain View named line and
 * two AppCompatTextViews, tvGameType and tvGameTypeSymbol. bind looks these up in a fixed order:
 * line, tvGameType, tvGameTypeSymbol. It throws at the first one missing, naming that view's
 * resource. Both inflate overloads feed into bind, and the resulting fields are final references
 * to the bound views.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemGameDetailInfoChildBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Typed as plain View, so any widget class with this id in the layout satisfies the binding.
     */
    @NonNull
    public final View line;

    @NonNull
    public final AppCompatTextView tvGameType;

    @NonNull
    public final AppCompatTextView tvGameTypeSymbol;

    /**
     * Private so that instances exist only after bind has resolved all three children.
     */
    private ItemGameDetailInfoChildBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
                                           @NonNull AppCompatTextView tvGameType, @NonNull AppCompatTextView tvGameTypeSymbol) {
        this.rootView = rootView;
        this.line = line;
        this.tvGameType = tvGameType;
        this.tvGameTypeSymbol = tvGameTypeSymbol;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ItemGameDetailInfoChildBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGameDetailInfoChildBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached. parent, when given, supplies layout params, and the addView below
        // attaches it.
        View root = inflater.inflate(R.layout.item_game_detail_info_child, parent, false);
        // parent must be non-null whenever attachToParent is true.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGameDetailInfoChildBinding bind(@NonNull View rootView) {
        // Each lookup records its id so the error names the first missing view.
        int id;
        missingId:
        {
            id = R.id.line;
            // Because the target type is View, this lookup can only fail by returning null, never
            // by a wrong cast.
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.tvGameType;
            // Not reached if line was missing, so a layout lacking both line and tvGameType
            // reports only line.
            AppCompatTextView tvGameType = ViewBindings.findChildViewById(rootView, id);
            if (tvGameType == null) {
                break missingId;
            }

            id = R.id.tvGameTypeSymbol;
            AppCompatTextView tvGameTypeSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvGameTypeSymbol == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new ItemGameDetailInfoChildBinding((ConstraintLayout) rootView, line, tvGameType,
                    tvGameTypeSymbol);
        }
        // id holds the id of the first child that failed its lookup. For example, if line and
        // tvGameType are found but tvGameTypeSymbol is not, the message names tvGameTypeSymbol.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
