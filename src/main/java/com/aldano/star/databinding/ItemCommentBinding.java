/*
 * Binds R.layout.item_comment, the largest layout here, to final fields: fourteen children looked
 * up by id, including a nested RecyclerView, plus the root. As in the other bindings, inflate
 * inflates without attaching and passes the root to bind. bind looks each child up by id in field
 * order and stops on the first one missing, reporting its resource name. The root is exposed
 * twice, as root through getRoot and as the public rootView field. bind sets both from the same
 * argument, so they always refer to one object.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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

public final class ItemCommentBinding implements ViewBinding {
  /**
   * Returned by getRoot. It holds the same object as the public rootView field.
   */
  @NonNull
  private final ConstraintLayout root;

  /**
   * Typed as plain View, so a view of any class with this id satisfies the lookup.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivCommentThumb;

  @NonNull
  public final AppCompatImageView ivOfficialLabel;

  @NonNull
  public final RoundLinearLayout llSecondComment;

  @NonNull
  public final LinearLayout lyUnfoldAll;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Never looked up by id. bind fills it with the root itself, so it is always the same instance
   * as root.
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

  private ItemCommentBinding(@NonNull ConstraintLayout root, @NonNull View bottomLine,
      @NonNull ImageView btMore, @NonNull RoundedImageView ivAvatar,
      @NonNull RoundedImageView ivCommentThumb, @NonNull AppCompatImageView ivOfficialLabel,
      @NonNull RoundLinearLayout llSecondComment, @NonNull LinearLayout lyUnfoldAll,
      @NonNull RecyclerView recyclerView, @NonNull ConstraintLayout rootView,
      @NonNull TextView tvComment, @NonNull SmartTextView tvCommentContent,
      @NonNull TextView tvLike, @NonNull TextView tvNickName,
      @NonNull SmartTextView tvPublishArea, @NonNull TextView tvPublishTime) {
    this.root = root;
    this.bottomLine = bottomLine;
    this.btMore = btMore;
    this.ivAvatar = ivAvatar;
    this.ivCommentThumb = ivCommentThumb;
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
    return root;
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and does not attach the result. The caller must add getRoot() to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the item root rather than the parent, which bind depends on. A
    // given parent still provides layout params.
    View root = inflater.inflate(R.layout.item_comment, parent, false);
    if (attachToParent) {
      // Only reached when attachToParent is true, so parent must be non-null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCommentBinding bind(@NonNull View rootView) {
    int id;
    // For example, if ivAvatar is absent, bind breaks after bottomLine and btMore are found. The
    // message carries the resource name of R.id.ivAvatar, and the remaining eleven views are never
    // searched.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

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

      id = R.id.ivCommentThumb;
      RoundedImageView ivCommentThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivCommentThumb == null) {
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

      // This cast runs before the text-view lookups. A root that is not a ConstraintLayout throws
      // ClassCastException here, even if a later child is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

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

      // rootView is cast again for the root parameter. Both casts yield the same object, so root
      // and rootView end up identical.
      return new ItemCommentBinding((ConstraintLayout) rootView, bottomLine, btMore, ivAvatar,
          ivCommentThumb, ivOfficialLabel, llSecondComment, lyUnfoldAll, recyclerView,
          rootView_, tvComment, tvCommentContent, tvLike, tvNickName, tvPublishArea, tvPublishTime);
    }
    // Reached only through a break. The exception message names the first missing view by its
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
