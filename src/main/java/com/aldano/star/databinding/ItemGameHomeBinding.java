/*
 * Binds the item_game_home layout to typed fields: a rounded icon image, three text views and a
 * rounded operation label under a ConstraintLayout root. Callers either use one of the two inflate
 * methods, which both end in bind, or pass an already inflated view straight to bind. bind looks
 * up the five children by id in a fixed order and builds the holder only when all are found.
 * Otherwise it throws, so a returned binding never holds a null child.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemGameHomeBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot, which returns it typed as the layout's
   * ConstraintLayout root.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final TextView tvGameDescribe;

  @NonNull
  public final TextView tvGameLabel;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final RoundTextView tvOperation;

  private ItemGameHomeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGameIcon, @NonNull TextView tvGameDescribe,
      @NonNull TextView tvGameLabel, @NonNull TextView tvGameName,
      @NonNull RoundTextView tvOperation) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDescribe = tvGameDescribe;
    this.tvGameLabel = tvGameLabel;
    this.tvGameName = tvGameName;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // The parent is null, so the inflated root gets no layout params from a container until it is
    // later added to one.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // This always inflates with attach false and adds the view separately below, so the view
    // handed to bind is the layout's own root and not the parent. A true flag needs a non-null
    // parent, since addView is called on it.
    View root = inflater.inflate(R.layout.item_game_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameHomeBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameDescribe;
      TextView tvGameDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescribe == null) {
        break missingId;
      }

      id = R.id.tvGameLabel;
      TextView tvGameLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameLabel == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      RoundTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // The cast requires the passed view to be a ConstraintLayout. Any other root type fails here
      // with ClassCastException.
      return new ItemGameHomeBinding((ConstraintLayout) rootView, ivGameIcon, tvGameDescribe,
          tvGameLabel, tvGameName, tvOperation);
    }
    // This turns the int id left by the failed lookup into its resource name of the form
    // package:id/entry. For example, a missing tvGameName is reported by name and not as a bare
    // number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
