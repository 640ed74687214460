/*
 * Binds the bottom_dialog_share layout to its four required children: a plain View, two
 * RecyclerViews and a TextView, under a ConstraintLayout root. Both inflate overloads lead into
 * bind. bind checks each id in order and builds the binding only when all four are present;
 * otherwise it throws with the missing id's resource name.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class BottomDialogShareBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Typed as plain View, so its lookup accepts a view of any class that has this id.
   */
  @NonNull
  public final View line;

  @NonNull
  public final RecyclerView rvOtherOperation;

  @NonNull
  public final RecyclerView rvShareType;

  @NonNull
  public final TextView tvTitle;

  private BottomDialogShareBinding(@NonNull ConstraintLayout rootView, @NonNull View line,
      @NonNull RecyclerView rvOtherOperation, @NonNull RecyclerView rvShareType,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.line = line;
    this.rvOtherOperation = rvOtherOperation;
    this.rvShareType = rvShareType;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomDialogShareBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomDialogShareBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater gets parent only for layout parameters. Attaching is left to the explicit
    // addView below, so the returned root is always the layout root.
    View root = inflater.inflate(R.layout.bottom_dialog_share, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomDialogShareBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // The two RecyclerViews are told apart only by their ids. If the ids were exchanged in the
      // layout, the fields would be exchanged with no error, since both lookups have the same
      // type.
      id = R.id.rvOtherOperation;
      RecyclerView rvOtherOperation = ViewBindings.findChildViewById(rootView, id);
      if (rvOtherOperation == null) {
        break missingId;
      }

      id = R.id.rvShareType;
      RecyclerView rvShareType = ViewBindings.findChildViewById(rootView, id);
      if (rvShareType == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new BottomDialogShareBinding((ConstraintLayout) rootView, line, rvOtherOperation,
          rvShareType, tvTitle);
    }
    // Reached only through a break, when id still holds the id of the failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
