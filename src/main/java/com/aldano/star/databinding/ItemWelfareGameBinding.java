/*
 * Binds the item_welfare_game layout: a game logo and name, top and bottom gift sections, a
 * RecyclerView for gift packs, two rounded action buttons and two divider views. Construction
 * always goes inflate, then bind, then the private constructor. bind checks the nine children in
 * declaration order and stops at the first one missing. The RecyclerView is only held as a
 * reference; this class sets no adapter or data on it.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemWelfareGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameLogo;

  @NonNull
  public final ConstraintLayout layoutGiftBottom;

  @NonNull
  public final ConstraintLayout layoutGiftTop;

  /**
   * Only this reference is held; any layout manager or adapter must be set on it by whoever uses
   * the binding.
   */
  @NonNull
  public final RecyclerView rvGameGiftPack;

  @NonNull
  public final RoundTextView tvGameName;

  @NonNull
  public final RoundTextView tvLookMore;

  @NonNull
  public final RoundTextView tvReceiveAll;

  /**
   * viewBottomLine1 and viewBottomLine2 are typed as plain View, so without a cast callers can
   * only touch generic properties such as visibility.
   */
  @NonNull
  public final View viewBottomLine1;

  @NonNull
  public final View viewBottomLine2;

  private ItemWelfareGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGameLogo, @NonNull ConstraintLayout layoutGiftBottom,
      @NonNull ConstraintLayout layoutGiftTop, @NonNull RecyclerView rvGameGiftPack,
      @NonNull RoundTextView tvGameName, @NonNull RoundTextView tvLookMore,
      @NonNull RoundTextView tvReceiveAll, @NonNull View viewBottomLine1,
      @NonNull View viewBottomLine2) {
    this.rootView = rootView;
    this.ivGameLogo = ivGameLogo;
    this.layoutGiftBottom = layoutGiftBottom;
    this.layoutGiftTop = layoutGiftTop;
    this.rvGameGiftPack = rvGameGiftPack;
    this.tvGameName = tvGameName;
    this.tvLookMore = tvLookMore;
    this.tvReceiveAll = tvReceiveAll;
    this.viewBottomLine1 = viewBottomLine1;
    this.viewBottomLine2 = viewBottomLine2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareGameBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is neither attached nor given container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params during inflation; attaching happens separately
    // below. This keeps bind's argument the item root, and a true attachToParent requires parent
    // to be non-null.
    View root = inflater.inflate(R.layout.item_welfare_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareGameBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before every lookup, so after a break it still names the failed view. For
    // example, if the logo and both gift sections are found but rvGameGiftPack is not, the error
    // names rvGameGiftPack and the five later lookups are skipped.
    missingId: {
      id = R.id.ivGameLogo;
      RoundedImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.layoutGiftBottom;
      // Both gift sections are ConstraintLayouts nested inside the root ConstraintLayout, and each
      // is looked up by its own id.
      ConstraintLayout layoutGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftBottom == null) {
        break missingId;
      }

      id = R.id.layoutGiftTop;
      ConstraintLayout layoutGiftTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTop == null) {
        break missingId;
      }

      id = R.id.rvGameGiftPack;
      RecyclerView rvGameGiftPack = ViewBindings.findChildViewById(rootView, id);
      if (rvGameGiftPack == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      RoundTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvLookMore;
      RoundTextView tvLookMore = ViewBindings.findChildViewById(rootView, id);
      if (tvLookMore == null) {
        break missingId;
      }

      id = R.id.tvReceiveAll;
      RoundTextView tvReceiveAll = ViewBindings.findChildViewById(rootView, id);
      if (tvReceiveAll == null) {
        break missingId;
      }

      id = R.id.viewBottomLine1;
      View viewBottomLine1 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine1 == null) {
        break missingId;
      }

      id = R.id.viewBottomLine2;
      View viewBottomLine2 = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomLine2 == null) {
        break missingId;
      }

      // All nine references are non-null at this point. The cast throws ClassCastException if the
      // layout's root is not a ConstraintLayout.
      return new ItemWelfareGameBinding((ConstraintLayout) rootView, ivGameLogo, layoutGiftBottom,
          layoutGiftTop, rvGameGiftPack, tvGameName, tvLookMore, tvReceiveAll, viewBottomLine1,
          viewBottomLine2);
    }
    // getResourceName converts the int id into its package:type/entry name, so the thrown message
    // shows a readable id instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
