/*
 * Binds seven views from the include_item_home_bottom layout, but inflate requires a parent,
 * inflates the layout straight into it and then binds the parent itself. The root this binding
 * reports is therefore the caller's container, and all lookups search that whole container for the
 * seven ids.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class IncludeItemHomeBottomBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final AppCompatImageView ivComment;

  @NonNull
  public final AppCompatImageView ivLike;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final ConstraintLayout layoutIcon;

  @NonNull
  public final RecyclerView rvPostTags;

  @NonNull
  public final AppCompatTextView tvComment;

  @NonNull
  public final AppCompatTextView tvLike;

  private IncludeItemHomeBottomBinding(@NonNull View rootView, @NonNull AppCompatImageView ivComment,
      @NonNull AppCompatImageView ivLike, @NonNull AppCompatImageView ivShare,
      @NonNull ConstraintLayout layoutIcon, @NonNull RecyclerView rvPostTags,
      @NonNull AppCompatTextView tvComment, @NonNull AppCompatTextView tvLike) {
    this.rootView = rootView;
    this.ivComment = ivComment;
    this.ivLike = ivLike;
    this.ivShare = ivShare;
    this.layoutIcon = layoutIcon;
    this.rvPostTags = rvPostTags;
    this.tvComment = tvComment;
    this.tvLike = tvLike;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemHomeBottomBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Rejects a null parent with the message "parent" before inflation, because the content must
    // go into a container that bind can then search.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the inflated content to parent itself, so no addView call
    // follows.
    inflater.inflate(R.layout.include_item_home_bottom, parent);
    // bind searches the whole parent; if parent already holds views with these ids, for example
    // from an earlier inflate into the same container, the first match found may belong to that
    // earlier content.
    return bind(parent);
  }

  @NonNull
  public static IncludeItemHomeBottomBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run ivComment, ivLike, ivShare, layoutIcon, rvPostTags, tvComment, tvLike, and the
    // first null breaks out with its id.
    missingId: {
      id = R.id.ivComment;
      AppCompatImageView ivComment = ViewBindings.findChildViewById(rootView, id);
      if (ivComment == null) {
        break missingId;
      }

      id = R.id.ivLike;
      AppCompatImageView ivLike = ViewBindings.findChildViewById(rootView, id);
      if (ivLike == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
        break missingId;
      }

      id = R.id.layoutIcon;
      ConstraintLayout layoutIcon = ViewBindings.findChildViewById(rootView, id);
      if (layoutIcon == null) {
        break missingId;
      }

      id = R.id.rvPostTags;
      RecyclerView rvPostTags = ViewBindings.findChildViewById(rootView, id);
      if (rvPostTags == null) {
        break missingId;
      }

      id = R.id.tvComment;
      AppCompatTextView tvComment = ViewBindings.findChildViewById(rootView, id);
      if (tvComment == null) {
        break missingId;
      }

      id = R.id.tvLike;
      AppCompatTextView tvLike = ViewBindings.findChildViewById(rootView, id);
      if (tvLike == null) {
        break missingId;
      }

      // No cast is applied, so any view type can serve as root as long as it contains all seven
      // ids.
      return new IncludeItemHomeBottomBinding(rootView, ivComment, ivLike, ivShare, layoutIcon,
          rvPostTags, tvComment, tvLike);
    }
    // Reports the missing id by its resource name and throws instead of returning a partial
    // binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
