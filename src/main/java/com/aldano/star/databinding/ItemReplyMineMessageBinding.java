/*
 * Gives typed access to the eleven required child views of the item_reply_mine_message layout,
 * whose top view is a ConstraintLayout. The inflate overloads inflate that layout and hand the
 * root to bind, and bind may also be called on an already inflated view. bind finds the children
 * one by one in a fixed order and builds the binding only after all of them are present; otherwise
 * it throws a NullPointerException naming the first id it could not find. After that, the fields
 * never change, and getRoot gives back the root view.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemReplyMineMessageBinding implements ViewBinding {
  /**
   * Same object that was passed to bind; only getRoot exposes it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final LinearLayoutCompat llContent;

  @NonNull
  public final AppCompatTextView tvContent;

  @NonNull
  public final AppCompatTextView tvDesc;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final DrawableCenterTextView tvLike;

  @NonNull
  public final AppCompatTextView tvNickname;

  @NonNull
  public final AppCompatTextView tvPic;

  @NonNull
  public final DrawableCenterTextView tvReply;

  @NonNull
  public final AppCompatTextView tvReplyContent;

  /**
   * Reachable only from bind, so each reference it stores has already been checked for null.
   */
  private ItemReplyMineMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivAvatar, @NonNull RoundedImageView ivCover,
      @NonNull LinearLayoutCompat llContent, @NonNull AppCompatTextView tvContent,
      @NonNull AppCompatTextView tvDesc, @NonNull AppCompatTextView tvGameName,
      @NonNull DrawableCenterTextView tvLike, @NonNull AppCompatTextView tvNickname,
      @NonNull AppCompatTextView tvPic, @NonNull DrawableCenterTextView tvReply,
      @NonNull AppCompatTextView tvReplyContent) {
    this.rootView = rootView;
    this.ivAvatar = ivAvatar;
    this.ivCover = ivCover;
    this.llContent = llContent;
    this.tvContent = tvContent;
    this.tvDesc = tvDesc;
    this.tvGameName = tvGameName;
    this.tvLike = tvLike;
    this.tvNickname = tvNickname;
    this.tvPic = tvPic;
    this.tvReply = tvReply;
    this.tvReplyContent = tvReplyContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyMineMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent means layout params are not generated for the root, so its layout_ attributes are
    // ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyMineMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false yields params for that parent while
    // still returning the item root, not the parent.
    View root = inflater.inflate(R.layout.item_reply_mine_message, parent, false);
    // A true flag with a null parent fails at addView with a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyMineMessageBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A break from any check below leaves this block and skips the return, so control reaches the
    // throw only when some view is missing.
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.llContent;
      LinearLayoutCompat llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.tvContent;
      AppCompatTextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      AppCompatTextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // tvLike and tvReply are the two DrawableCenterTextView children; the generic lookup infers
      // that type from the assignment.
      id = R.id.tvLike;
      DrawableCenterTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      AppCompatTextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPic;
      AppCompatTextView tvPic = ViewBindings.findChildViewById(rootView, id);
      if (tvPic == null) {
        break missingId;
      }

      id = R.id.tvReply;
      DrawableCenterTextView tvReply = ViewBindings.findChildViewById(rootView, id);
      if (tvReply == null) {
        break missingId;
      }

      // Final lookup of eleven; if it succeeds, all children exist.
      id = R.id.tvReplyContent;
      AppCompatTextView tvReplyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyContent == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout and throws ClassCastException
      // otherwise.
      return new ItemReplyMineMessageBinding((ConstraintLayout) rootView, ivAvatar, ivCover,
          llContent, tvContent, tvDesc, tvGameName, tvLike, tvNickname, tvPic, tvReply,
          tvReplyContent);
    }
    // The name names only the first missing id, for example one ending in :id/ivCover if the cover
    // view were absent while the avatar was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
