/*
 * Binds the item_select_video_list layout, holding its AppCompatImageView ivVideoCover and
 * TextView tvVideoTime as typed fields next to the ConstraintLayout root. inflate creates the tree
 * and calls bind, which finds both views by id and throws a NullPointerException naming the first
 * one absent.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemSelectVideoListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivVideoCover;

  @NonNull
  public final TextView tvVideoTime;

  /**
   * Called only from bind, with both views already found.
   */
  private ItemSelectVideoListBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivVideoCover, @NonNull TextView tvVideoTime) {
    this.rootView = rootView;
    this.ivVideoCover = ivVideoCover;
    this.tvVideoTime = tvVideoTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSelectVideoListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSelectVideoListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping the inflater's attach flag false makes it return the layout root for bind. Attaching
    // is done next and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_select_video_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSelectVideoListBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // ivVideoCover is sought before tvVideoTime, so when both are absent the error names
    // ivVideoCover.
    missingId: {
      id = R.id.ivVideoCover;
      AppCompatImageView ivVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoCover == null) {
        break missingId;
      }

      id = R.id.tvVideoTime;
      TextView tvVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoTime == null) {
        break missingId;
      }

      // Fails with ClassCastException when the bound root is not a ConstraintLayout.
      return new ItemSelectVideoListBinding((ConstraintLayout) rootView, ivVideoCover, tvVideoTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
