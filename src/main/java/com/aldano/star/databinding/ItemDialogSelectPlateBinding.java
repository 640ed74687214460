/*
 * Holds a direct reference to the title view of the item_dialog_select_plate layout, so callers
 * can reach it without repeated lookups. Both inflate overloads build the layout and pass its root
 * to bind, which finds the one required child and returns an immutable holder. bind can also be
 * called on its own for a view that was inflated somewhere else.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemDialogSelectPlateBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvTitle;

  private ItemDialogSelectPlateBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvTitle) {
    this.rootView = rootView;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogSelectPlateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogSelectPlateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for it; attaching is left
    // to the flag below, so a true flag with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_dialog_select_plate, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogSelectPlateBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The search covers only descendants of the root, walking child subtrees in order, so the
      // root itself never matches and the first subtree holding the id wins.
      RoundTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; binding a view with any other
      // root type throws ClassCastException.
      return new ItemDialogSelectPlateBinding((ConstraintLayout) rootView, tvTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing title produces a message
    // ending in com.aldano.star:id/tvTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
