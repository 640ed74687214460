/*
 * Binds the item_game_detail_video layout to a ConstraintLayout root holding a VideoRecyclerView
 * and a title text view. The inflate path inflates the layout, optionally adds it to a parent, and
 * calls bind. bind requires rvGameVideo and then tvTitle, and throws naming whichever is found
 * missing first.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.main.game.detail.video.VideoRecyclerView;

public final class ItemGameDetailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The lookup result is assigned without an explicit cast. A view of another class under
   * R.id.rvGameVideo therefore fails with ClassCastException at that assignment in bind, before
   * the constructor runs.
   */
  @NonNull
  public final VideoRecyclerView rvGameVideo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGameDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull VideoRecyclerView rvGameVideo, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvGameVideo = rvGameVideo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent only shapes the root's layout params; attachment, if requested, is the
    // separate addView call.
    View root = inflater.inflate(R.layout.item_game_detail_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailVideoBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the resource of the missing child view.
    int id;
    missingId: {
      id = R.id.rvGameVideo;
      VideoRecyclerView rvGameVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvGameVideo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached once both children are found; the root is cast to ConstraintLayout for getRoot.
      return new ItemGameDetailVideoBinding((ConstraintLayout) rootView, rvGameVideo, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
