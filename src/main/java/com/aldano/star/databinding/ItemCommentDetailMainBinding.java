/*
 * Binds the views of the comment detail item layout to typed final fields so callers avoid
 * repeated lookups. Either inflate overload creates the layout and passes its root to bind. bind
 * looks up each required child by id in a fixed order and stops at the first one that is absent.
 * Every field is set once in the private constructor, and getRoot returns the layout root.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.SmartTextView;
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemCommentDetailMainBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind passes its one argument, cast twice, so this is the same object as
   * the public rootView field.
   */
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final AppCompatImageView ivAddFollow;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivCommentThumb;

  @NonNull
  public final AppCompatImageView ivFollow;

  @NonNull
  public final AppCompatImageView ivOfficialLabel;

  @NonNull
  public final RoundLinearLayout llSecondComment;

  @NonNull
  public final LinearLayout lyUnfoldAll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Not found by a child lookup: bind fills it by casting its own argument, so it is the layout
   * root itself rather than a descendant.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final TextView tvComment;

  @NonNull
  public final SmartTextView tvCommentContent;

  @NonNull
  public final TextView tvLike;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final SmartTextView tvPublishArea;

  @NonNull
  public final TextView tvPublishTime;

  /**
   * Private, so instances come only from bind, which has checked every argument for null before
   * calling.
   */
  private ItemCommentDetailMainBinding(@NonNull ConstraintLayout rootView_, @NonNull View bottomLine,
      @NonNull AppCompatImageView ivAddFollow, @NonNull RoundedImageView ivAvatar,
      @NonNull RoundedImageView ivCommentThumb, @NonNull AppCompatImageView ivFollow,
      @NonNull AppCompatImageView ivOfficialLabel, @NonNull RoundLinearLayout llSecondComment,
      @NonNull LinearLayout lyUnfoldAll, @NonNull RecyclerView recyclerView,
      @NonNull ConstraintLayout rootView, @NonNull TextView tvComment,
      @NonNull SmartTextView tvCommentContent, @NonNull TextView tvLike,
      @NonNull TextView tvNickName, @NonNull SmartTextView tvPublishArea,
      @NonNull TextView tvPublishTime) {
    this.rootView_ = rootView_;
    this.bottomLine = bottomLine;
    this.ivAddFollow = ivAddFollow;
    this.ivAvatar = ivAvatar;
    this.ivCommentThumb = ivCommentThumb;
    this.ivFollow = ivFollow;
    this.ivOfficialLabel = ivOfficialLabel;
    this.llSecondComment = llSecondComment;
    this.lyUnfoldAll = lyUnfoldAll;
    this.recyclerView = recyclerView;
    this.rootView = rootView;
    this.tvComment = tvComment;
    this.tvCommentContent = tvCommentContent;
    this.tvLike = tvLike;
    this.tvNickName = tvNickName;
    this.tvPublishArea = tvPublishArea;
    this.tvPublishTime = tvPublishTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemCommentDetailMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and stays
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentDetailMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build matching layout params. Attachment is
    // kept false here and done by hand below, so bind gets the item's own root; an attaching
    // inflate would return the parent instead.
    View root = inflater.inflate(R.layout.item_comment_detail_main, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent; with a null parent this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentDetailMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each step stores the id before its lookup, so when a null result breaks out of this block,
    // id still names the missing view for the message below. Because the order is fixed, only the
    // first absent view is reported: if both ivAvatar and tvLike are missing, the error names
    // ivAvatar.
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivAddFollow;
      AppCompatImageView ivAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivAddFollow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivCommentThumb;
      RoundedImageView ivCommentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentThumb == null) {
        break missingId;
      }

      id = R.id.ivFollow;
      AppCompatImageView ivFollow = ViewBindings.findChildViewById(rootView, id);
      if (ivFollow == null) {
        break missingId;
      }

      id = R.id.ivOfficialLabel;
      AppCompatImageView ivOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLabel == null) {
        break missingId;
      }

      id = R.id.llSecondComment;
      RoundLinearLayout llSecondComment = ViewBindings.findChildViewById(rootView, id);
      if (llSecondComment == null) {
        break missingId;
      }

      id = R.id.lyUnfoldAll;
      LinearLayout lyUnfoldAll = ViewBindings.findChildViewById(rootView, id);
      if (lyUnfoldAll == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // This cast sits between lookups. It throws ClassCastException for a root that is not a
      // ConstraintLayout, but only once every earlier lookup has succeeded.
      ConstraintLayout rootView1 = (ConstraintLayout) rootView;

      id = R.id.tvComment;
      TextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvCommentContent;
      SmartTextView tvCommentContent = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentContent == null) {
        break missingId;
      }

      id = R.id.tvLike;
      TextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPublishArea;
      SmartTextView tvPublishArea = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishArea == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      // The first argument and rootView1 are one object; they fill both getRoot's private field
      // and the public rootView field.
      return new ItemCommentDetailMainBinding((ConstraintLayout) rootView, bottomLine, ivAddFollow,
          ivAvatar, ivCommentThumb, ivFollow, ivOfficialLabel, llSecondComment, lyUnfoldAll,
          recyclerView, rootView1, tvComment, tvCommentContent, tvLike, tvNickName, tvPublishArea,
          tvPublishTime);
    }
    // Reached only through a break. getResourceName turns the int id into a "package:type/name"
    // string, so a missing tvNickName gives a message ending in ":id/tvNickName".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
