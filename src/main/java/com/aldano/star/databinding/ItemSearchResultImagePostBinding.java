/*
 * Gives typed access to the five child views of the item_search_result_image_post layout and to
 * its ConstraintLayout root. Both inflate overloads build the view tree and pass its root to bind.
 * bind finds each child by id and hands them to the private constructor, and it also works on a
 * tree inflated elsewhere. Every field is final and set once, so a binding stays tied to the one
 * tree it was made from.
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

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemSearchResultImagePostBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final RoundLinearLayout layoutOfficial;

  @NonNull
  public final RoundTextView tvDuration;

  @NonNull
  public final AppCompatTextView tvLookNumber;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked each view for null.
   */
  private ItemSearchResultImagePostBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull RoundLinearLayout layoutOfficial,
      @NonNull RoundTextView tvDuration, @NonNull AppCompatTextView tvLookNumber,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.layoutOfficial = layoutOfficial;
    this.tvDuration = tvDuration;
    this.tvLookNumber = tvLookNumber;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultImagePostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultImagePostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, so it returns the layout root rather than parent
    // and bind gets the right view. The addView below does the attaching, and a true
    // attachToParent with a null parent fails there.
    View root = inflater.inflate(R.layout.item_search_result_image_post, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultImagePostBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Before each lookup, id is set to the id being sought, so a break leaves the id of the first
    // missing view, in the order ivThumb, layoutOfficial, tvDuration, tvLookNumber, tvTitle.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutOfficial;
      RoundLinearLayout layoutOfficial = ViewBindings.findChildViewById(rootView, id);
      if (layoutOfficial == null) {
        break missingId;
      }

      id = R.id.tvDuration;
      RoundTextView tvDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvDuration == null) {
        break missingId;
      }

      id = R.id.tvLookNumber;
      AppCompatTextView tvLookNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvLookNumber == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemSearchResultImagePostBinding((ConstraintLayout) rootView, ivThumb,
          layoutOfficial, tvDuration, tvLookNumber, tvTitle);
    }
    // getResourceName gives a full name of the form package:id/entry, so the message names the
    // view rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
