/*
 * Gathers the three views of the item_welfare_sign_in_content layout (an AppCompatImageView, an
 * AppCompatTextView and a RoundTextView) into final fields. inflate creates the layout and hands
 * its root to bind, which looks up each id in turn and refuses to build the object if any one is
 * missing.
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
import com.aldano.star.R;

public final class ItemWelfareSignInContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSignInIcon;

  @NonNull
  public final AppCompatTextView tvSignInAmount;

  @NonNull
  public final RoundTextView viewBgSignIn;

  /**
   * Private so that only bind, after finding all three views, can create an instance.
   */
  private ItemWelfareSignInContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivSignInIcon, @NonNull AppCompatTextView tvSignInAmount,
      @NonNull RoundTextView viewBgSignIn) {
    this.rootView = rootView;
    this.ivSignInIcon = ivSignInIcon;
    this.tvSignInAmount = tvSignInAmount;
    this.viewBgSignIn = viewBgSignIn;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareSignInContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareSignInContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout parameters; the inflater returns the
    // layout root itself, and attaching happens below.
    View root = inflater.inflate(R.layout.item_welfare_sign_in_content, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareSignInContentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing child view.
    int id;
    // id always holds the last id tried, so a break reports exactly the view that was not found;
    // for example, a missing tvSignInAmount breaks at the second check with id equal to
    // R.id.tvSignInAmount.
    missingId: {
      id = R.id.ivSignInIcon;
      AppCompatImageView ivSignInIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivSignInIcon == null) {
        break missingId;
      }

      id = R.id.tvSignInAmount;
      AppCompatTextView tvSignInAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSignInAmount == null) {
        break missingId;
      }

      id = R.id.viewBgSignIn;
      RoundTextView viewBgSignIn = ViewBindings.findChildViewById(rootView, id);
      if (viewBgSignIn == null) {
        break missingId;
      }

      // The cast fails with ClassCastException unless the root is a ConstraintLayout.
      return new ItemWelfareSignInContentBinding((ConstraintLayout) rootView, ivSignInIcon,
          tvSignInAmount, viewBgSignIn);
    }
    // Turns the id into its full resource name for the message; an id unknown to these resources
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
