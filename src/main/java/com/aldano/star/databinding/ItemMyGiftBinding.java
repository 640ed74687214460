/*
 * Looks up each required child view of the item_my_gift layout once and holds it in a typed final
 * field, so callers reach views without repeated findViewById calls. The two inflate overloads
 * build the view tree and then hand it to bind, which is the only place the fields are filled.
 * bind can also be called directly on a tree inflated elsewhere. Lookups stop at the first view
 * that is absent, and that failure is reported as a NullPointerException naming the view's
 * resource ID.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * Holds only view references, all final and set once in bind, so each inflated tree needs its own
 * instance.
 */
public final class ItemMyGiftBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, so the ViewBinding interface sees the root with its
   * concrete ConstraintLayout type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivCopy;

  @NonNull
  public final RoundedImageView ivGameLogo;

  @NonNull
  public final RoundedImageView ivGiftBottomBg;

  @NonNull
  public final RoundedImageView ivGiftTopBg;

  @NonNull
  public final ConstraintLayout layoutCode;

  @NonNull
  public final ConstraintLayout layoutGiftBottom;

  @NonNull
  public final ConstraintLayout layoutGiftTop;

  @NonNull
  public final AppCompatTextView tvCode;

  @NonNull
  public final AppCompatTextView tvCoin;

  @NonNull
  public final AppCompatTextView tvCopy;

  @NonNull
  public final AppCompatTextView tvEndTime;

  @NonNull
  public final RoundTextView tvExpiredState;

  @NonNull
  public final RoundTextView tvGameName;

  @NonNull
  public final RoundTextView tvGiftBottomBg;

  @NonNull
  public final AppCompatTextView tvGiftName;

  @NonNull
  public final AppCompatTextView tvPayTime;

  @NonNull
  public final AppCompatTextView tvUseModel;

  /**
   * Typed as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View viewBottomMargin;

  @NonNull
  public final View viewCodeMargin;

  /**
   * Private so that every instance comes from bind, which has already checked that none of these
   * arguments is null.
   */
  private ItemMyGiftBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivCopy, @NonNull RoundedImageView ivGameLogo,
      @NonNull RoundedImageView ivGiftBottomBg, @NonNull RoundedImageView ivGiftTopBg,
      @NonNull ConstraintLayout layoutCode, @NonNull ConstraintLayout layoutGiftBottom,
      @NonNull ConstraintLayout layoutGiftTop, @NonNull AppCompatTextView tvCode,
      @NonNull AppCompatTextView tvCoin, @NonNull AppCompatTextView tvCopy,
      @NonNull AppCompatTextView tvEndTime, @NonNull RoundTextView tvExpiredState,
      @NonNull RoundTextView tvGameName, @NonNull RoundTextView tvGiftBottomBg,
      @NonNull AppCompatTextView tvGiftName, @NonNull AppCompatTextView tvPayTime,
      @NonNull AppCompatTextView tvUseModel, @NonNull View viewBottomMargin,
      @NonNull View viewCodeMargin) {
    this.rootView = rootView;
    this.ivCopy = ivCopy;
    this.ivGameLogo = ivGameLogo;
    this.ivGiftBottomBg = ivGiftBottomBg;
    this.ivGiftTopBg = ivGiftTopBg;
    this.layoutCode = layoutCode;
    this.layoutGiftBottom = layoutGiftBottom;
    this.layoutGiftTop = layoutGiftTop;
    this.tvCode = tvCode;
    this.tvCoin = tvCoin;
    this.tvCopy = tvCopy;
    this.tvEndTime = tvEndTime;
    this.tvExpiredState = tvExpiredState;
    this.tvGameName = tvGameName;
    this.tvGiftBottomBg = tvGiftBottomBg;
    this.tvGiftName = tvGiftName;
    this.tvPayTime = tvPayTime;
    this.tvUseModel = tvUseModel;
    this.viewBottomMargin = viewBottomMargin;
    this.viewCodeMargin = viewCodeMargin;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMyGiftBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than the
    // parent. A given parent still supplies the root's layout params, and the view is attached by
    // hand on the next lines only when asked.
    View root = inflater.inflate(R.layout.item_my_gift, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Every inflate path ends here, so the same missing-view checks apply whether or not this
    // class did the inflating.
    return bind(root);
  }

  @NonNull
  public static ItemMyGiftBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID of the lookup
    // that failed, which the error message below uses.
    int id;
    missingId: {
      // Lookups run in a fixed order and the block breaks at the first null. For example, if both
      // ivCopy and tvCode are absent, only ivCopy's ID is reported.
      id = R.id.ivCopy;
      // findChildViewById returns null when no matching view is found, and that null is the only
      // signal that triggers the break.
      AppCompatImageView ivCopy = ViewBindings.findChildViewById(rootView, id);
      if (ivCopy == null) {
        break missingId;
      }

      id = R.id.ivGameLogo;
      RoundedImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.ivGiftBottomBg;
      RoundedImageView ivGiftBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBottomBg == null) {
        break missingId;
      }

      id = R.id.ivGiftTopBg;
      RoundedImageView ivGiftTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTopBg == null) {
        break missingId;
      }

      id = R.id.layoutCode;
      ConstraintLayout layoutCode = ViewBindings.findChildViewById(rootView, id);
      if (layoutCode == null) {
        break missingId;
      }

      id = R.id.layoutGiftBottom;
      ConstraintLayout layoutGiftBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftBottom == null) {
        break missingId;
      }

      id = R.id.layoutGiftTop;
      ConstraintLayout layoutGiftTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutGiftTop == null) {
        break missingId;
      }

      id = R.id.tvCode;
      AppCompatTextView tvCode = ViewBindings.findChildViewById(rootView, id);
      if (tvCode == null) {
        break missingId;
      }

      id = R.id.tvCoin;
      AppCompatTextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvCopy;
      AppCompatTextView tvCopy = ViewBindings.findChildViewById(rootView, id);
      if (tvCopy == null) {
        break missingId;
      }

      id = R.id.tvEndTime;
      AppCompatTextView tvEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvEndTime == null) {
        break missingId;
      }

      id = R.id.tvExpiredState;
      RoundTextView tvExpiredState = ViewBindings.findChildViewById(rootView, id);
      if (tvExpiredState == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      RoundTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGiftBottomBg;
      RoundTextView tvGiftBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBottomBg == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvPayTime;
      AppCompatTextView tvPayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPayTime == null) {
        break missingId;
      }

      id = R.id.tvUseModel;
      AppCompatTextView tvUseModel = ViewBindings.findChildViewById(rootView, id);
      if (tvUseModel == null) {
        break missingId;
      }

      id = R.id.viewBottomMargin;
      View viewBottomMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewBottomMargin == null) {
        break missingId;
      }

      id = R.id.viewCodeMargin;
      View viewCodeMargin = ViewBindings.findChildViewById(rootView, id);
      if (viewCodeMargin == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so a layout with a different root type fails here
      // with a ClassCastException rather than the missing-view error.
      return new ItemMyGiftBinding((ConstraintLayout) rootView, ivCopy, ivGameLogo,
          ivGiftBottomBg, ivGiftTopBg, layoutCode, layoutGiftBottom, layoutGiftTop, tvCode, tvCoin,
          tvCopy, tvEndTime, tvExpiredState, tvGameName, tvGiftBottomBg, tvGiftName, tvPayTime,
          tvUseModel, viewBottomMargin, viewCodeMargin);
    }
    // Reached only by a break from the block above. getResourceName turns the numeric ID into its
    // package:type/entry name so the message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
