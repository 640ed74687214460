/*
 * Wraps the item_reply layout so callers reach its thirteen named child views as typed fields
 * instead of calling findViewById themselves. A binding comes from one of the inflate overloads,
 * which inflate the layout and pass its root to bind, or from bind directly for a view that
 * already exists. bind looks up each id in a fixed order and calls the private constructor only
 * when every lookup has succeeded, so every field of a finished instance is set and non-null. The
 * layout's top view is expected to be a ConstraintLayout, and getRoot returns that same view.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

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

public final class ItemReplyBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot; it is the very View passed to bind, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final RoundedImageView ivCommentThumb;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivOfficialLabel;

  @NonNull
  public final ConstraintLayout layoutIcon;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final RoundTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvPublishTitle;

  /**
   * Private so instances come only from bind, which has already rejected every null argument; the
   * constructor just stores the references.
   */
  private ItemReplyBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView btMore,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivComment,
      @NonNull RoundedImageView ivCommentThumb, @NonNull AppCompatImageView ivLike,
      @NonNull AppCompatImageView ivOfficialLabel, @NonNull ConstraintLayout layoutIcon,
      @NonNull AppCompatTextView tvComment, @NonNull RoundTextView tvInfo,
      @NonNull AppCompatTextView tvLike, @NonNull TextView tvNickName,
      @NonNull TextView tvPublishTime, @NonNull TextView tvPublishTitle) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.ivAvatar = ivAvatar;
    this.ivComment = ivComment;
    this.ivCommentThumb = ivCommentThumb;
    this.ivLike = ivLike;
    this.ivOfficialLabel = ivOfficialLabel;
    this.layoutIcon = layoutIcon;
    this.tvComment = tvComment;
    this.tvInfo = tvInfo;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvPublishTime = tvPublishTime;
    this.tvPublishTitle = tvPublishTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater does not build layout params for the root, so the root's
    // layout_ attributes from the XML are dropped; use the three-argument form when the container
    // is known.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is passed so layout params are built for it, but attach is always false so the
    // inflater returns the item root itself rather than the parent, which is the view bind needs.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    // Attaching is done by hand here instead; a true flag requires a non-null parent, otherwise
    // addView is called on null and throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A failed lookup breaks out of this labeled block, which skips the constructor and falls
    // through to the error code below. Lookups stop at the first missing view, so only that one is
    // reported even if several are absent.
    missingId: {
      id = R.id.btMore;
      ImageView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivCommentThumb;
      RoundedImageView ivCommentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentThumb == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivOfficialLabel;
      AppCompatImageView ivOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLabel == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      ConstraintLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      RoundTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // Last of the thirteen lookups; reaching the return below means all of them found a view.
      id = R.id.tvPublishTitle;
      TextView tvPublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTitle == null) {
        break missingId;
      }

      // The cast assumes the layout's top view is a ConstraintLayout; a root of any other class
      // throws ClassCastException here, after every child lookup has passed.
      return new ItemReplyBinding((ConstraintLayout) rootView, btMore, ivAvatar, ivComment,
          ivCommentThumb, ivLike, ivOfficialLabel, layoutIcon, tvComment, tvInfo, tvLike, tvNickName,
          tvPublishTime, tvPublishTitle);
    }
    // getResourceName turns the integer id into its package:type/entry form. For example, if
    // tvLike were absent, id still holds R.id.tvLike and the message ends with the app package
    // followed by :id/tvLike.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
