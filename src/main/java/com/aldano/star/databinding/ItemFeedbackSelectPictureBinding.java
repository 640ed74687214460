/*
 * Binds the three images and two nested RelativeLayouts of item_feedback_select_picture. inflate
 * creates the layout and gives the root to bind, which finds each child and returns a holder whose
 * fields are never null. A failed lookup throws a NullPointerException naming the missing id
 * instead.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemFeedbackSelectPictureBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivAdd;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivPicture;

  /**
   * rlItem is found through a descendant search, so it must be a child inside the root rather than
   * the root RelativeLayout itself, which is reached through getRoot.
   */
  @NonNull
  public final RelativeLayout rlItem;

  @NonNull
  public final RelativeLayout rlPicture;

  private ItemFeedbackSelectPictureBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView ivAdd, @NonNull ImageView ivDelete, @NonNull ImageView ivPicture,
      @NonNull RelativeLayout rlItem, @NonNull RelativeLayout rlPicture) {
    this.rootView = rootView;
    this.ivAdd = ivAdd;
    this.ivDelete = ivDelete;
    this.ivPicture = ivPicture;
    this.rlItem = rlItem;
    this.rlPicture = rlPicture;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemFeedbackSelectPictureBinding inflate(@NonNull LayoutInflater inflater) {
    // This overload passes no parent, so the root's layout_ attributes give no params until a
    // container adds the view.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemFeedbackSelectPictureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching is left to the flag below, so a true flag
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.item_feedback_select_picture, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemFeedbackSelectPictureBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // The three images are checked before the two layouts; if ivPicture and rlItem are both
      // missing, the error names ivPicture.
      ImageView ivAdd = ViewBindings.findChildViewById(rootView, R.id.ivAdd);
      if (ivAdd == null) {
        id = R.id.ivAdd;
        break missingId;
      }

      ImageView ivDelete = ViewBindings.findChildViewById(rootView, R.id.ivDelete);
      if (ivDelete == null) {
        id = R.id.ivDelete;
        break missingId;
      }

      ImageView ivPicture = ViewBindings.findChildViewById(rootView, R.id.ivPicture);
      if (ivPicture == null) {
        id = R.id.ivPicture;
        break missingId;
      }

      // Each child of the root is searched in turn, so if two subtrees hold rlItem, the one under
      // the earlier child is bound.
      RelativeLayout rlItem = ViewBindings.findChildViewById(rootView, R.id.rlItem);
      if (rlItem == null) {
        id = R.id.rlItem;
        break missingId;
      }

      RelativeLayout rlPicture = ViewBindings.findChildViewById(rootView, R.id.rlPicture);
      if (rlPicture == null) {
        id = R.id.rlPicture;
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ItemFeedbackSelectPictureBinding((RelativeLayout) rootView, ivAdd, ivDelete,
          ivPicture, rlItem, rlPicture);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
