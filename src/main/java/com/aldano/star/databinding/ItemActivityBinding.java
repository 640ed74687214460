/*
 * Wraps the views of the item_activity layout, whose root is a RoundConstraintLayout holding a
 * RoundedImageView and two AppCompatTextViews. Either inflate overload builds the tree and hands
 * its root to bind. bind resolves the three children by id in order, throwing at the first absent
 * one, and returns a holder whose getRoot gives back the RoundConstraintLayout.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemActivityBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot returns that type, not plain View.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivActivityThumb;

  @NonNull
  public final AppCompatTextView tvActivityContent;

  @NonNull
  public final AppCompatTextView tvActivityTitle;

  private ItemActivityBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView ivActivityThumb, @NonNull AppCompatTextView tvActivityContent,
      @NonNull AppCompatTextView tvActivityTitle) {
    this.rootView = rootView;
    this.ivActivityThumb = ivActivityThumb;
    this.tvActivityContent = tvActivityContent;
    this.tvActivityTitle = tvActivityTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the inflated root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the call returns this layout's root, not parent. When attachToParent
    // is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemActivityBinding bind(@NonNull View rootView) {
    // Holds the id currently being looked up, so that after a break it identifies the missing
    // view.
    int id;
    missingId: {
      id = R.id.ivActivityThumb;
      RoundedImageView ivActivityThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivActivityThumb == null) {
        break missingId;
      }

      id = R.id.tvActivityContent;
      AppCompatTextView tvActivityContent = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityContent == null) {
        break missingId;
      }

      id = R.id.tvActivityTitle;
      AppCompatTextView tvActivityTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityTitle == null) {
        break missingId;
      }

      // Reached only when all three children exist. The cast throws ClassCastException if the root
      // is a ViewGroup but not a RoundConstraintLayout.
      return new ItemActivityBinding((RoundConstraintLayout) rootView, ivActivityThumb,
          tvActivityContent, tvActivityTitle);
    }
    // Turns the id into its full resource name, for example a name of the form
    // package:id/tvActivityTitle if that text view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
