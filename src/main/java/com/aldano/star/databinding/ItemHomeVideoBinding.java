/*
 * Binds the item_home_video layout: a CardView and an ItemVideoPlayer under a ConstraintLayout
 * root that is also exposed as the public rootView field. inflate builds the layout and passes its
 * root to bind. bind requires both child ids to resolve and otherwise throws a
 * NullPointerException naming the missing one.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.video.ItemVideoPlayer;

public final class ItemHomeVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final CardView layoutContent;

  /**
   * Same object as root, since both come from casting the bind argument.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ItemVideoPlayer videoPostItem;

  private ItemHomeVideoBinding(@NonNull ConstraintLayout root, @NonNull CardView layoutContent,
      @NonNull ConstraintLayout rootView, @NonNull ItemVideoPlayer videoPostItem) {
    this.root = root;
    this.layoutContent = layoutContent;
    this.rootView = rootView;
    this.videoPostItem = videoPostItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates against parent without attaching, then adds the root only if attachToParent is
    // true; a null parent on that path throws NullPointerException.
    View root = inflater.inflate(R.layout.item_home_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutContent;
      CardView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      // Cast before the videoPostItem lookup, so a root of the wrong type throws
      // ClassCastException even when videoPostItem is also absent.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.videoPostItem;
      // The view must be an ItemVideoPlayer; a layout declaring another class under this id fails
      // on assignment.
      ItemVideoPlayer videoPostItem = ViewBindings.findChildViewById(rootView, id);
      if (videoPostItem == null) {
        break missingId;
      }

      // root and rootView receive the same cast object.
      return new ItemHomeVideoBinding((ConstraintLayout) rootView, layoutContent, rootView_,
          videoPostItem);
    }
    // id is whichever lookup failed, layoutContent or videoPostItem, and is shown by its resource
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
