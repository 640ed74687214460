/*
 * Gives typed access to the item_group_announcement layout: a rounded image view, an image view
 * and three text views under a ConstraintLayout root. inflate builds the layout and forwards the
 * root to bind. bind looks up each child by id and builds the binding only when all five are
 * present; otherwise it throws with the name of the first absent id. Fields are final and set
 * once, so one binding stays tied to one inflated view tree.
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

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemGroupAnnouncementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivTop;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvTime;

  /**
   * Only reachable through bind, after every view has been found, which keeps the public fields
   * non-null.
   */
  private ItemGroupAnnouncementBinding(@NonNull ConstraintLayout root,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivTop,
      @NonNull AppCompatTextView tvContent, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvTime) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.ivTop = ivTop;
    this.tvContent = tvContent;
    this.tvNickname = tvNickname;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAnnouncementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to size the root's layout params. Attaching is done by hand
    // afterwards, so a true flag with a null parent fails at addView with NullPointerException.
    View root = inflater.inflate(R.layout.item_group_announcement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAnnouncementBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // Lookup order sets which id gets reported. With ivTop and tvTime both absent, the loop
      // stops at ivTop, and its name appears in the exception.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivTop;
      AppCompatImageView ivTop = ViewBindings.findChildViewById(rootView, id);
      if (ivTop == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // rootView must be a ConstraintLayout. Any other root type throws ClassCastException here,
      // even though every child was found.
      return new ItemGroupAnnouncementBinding((ConstraintLayout) rootView, ivAvatar, ivTop,
          tvContent, tvNickname, tvTime);
    }
    // getResourceName gives the package-qualified name, which makes the failure message readable
    // instead of a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
