/*
 * Binds the video_list_layout layout, rooted at a ConstraintLayout, to fourteen required
 * descendant views held in typed final fields. Both inflate methods build the hierarchy and
 * delegate to bind, and bind can also be applied to a hierarchy that already exists. bind looks up
 * each id in the order written and builds an instance only when every view is present. Otherwise
 * it throws, naming the first id it could not find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class VideoListLayoutBinding implements ViewBinding {
  /**
   * Set from bind's argument after a cast to ConstraintLayout, which throws ClassCastException if
   * the layout's top view is of another type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ProgressBar bottomProgressbar;

  @NonNull
  public final TextView current;

  /**
   * In this layout duration_remaining must be a RoundTextView from the common widget module;
   * bind's typed lookup enforces that class.
   */
  @NonNull
  public final RoundTextView durationRemaining;

  @NonNull
  public final AppCompatImageView ivReStart;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final RoundLinearLayout layoutReStart;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final AppCompatImageView start;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView total;

  @NonNull
  public final AppCompatTextView tvReStart;

  @NonNull
  public final AppCompatImageView volume;

  /**
   * Reachable only from bind, which passes views it has already checked for null.
   */
  private VideoListLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar bottomProgressbar, @NonNull TextView current,
      @NonNull RoundTextView durationRemaining, @NonNull AppCompatImageView ivReStart,
      @NonNull AppCompatImageView ivThumb, @NonNull ConstraintLayout layoutBottom,
      @NonNull RoundLinearLayout layoutReStart, @NonNull ProgressBar loading,
      @NonNull SeekBar progress, @NonNull AppCompatImageView start,
      @NonNull FrameLayout surfaceContainer, @NonNull TextView total,
      @NonNull AppCompatTextView tvReStart, @NonNull AppCompatImageView volume) {
    this.rootView = rootView;
    this.bottomProgressbar = bottomProgressbar;
    this.current = current;
    this.durationRemaining = durationRemaining;
    this.ivReStart = ivReStart;
    this.ivThumb = ivThumb;
    this.layoutBottom = layoutBottom;
    this.layoutReStart = layoutReStart;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.surfaceContainer = surfaceContainer;
    this.total = total;
    this.tvReStart = tvReStart;
    this.volume = volume;
  }

  /**
   * Returns the root captured in bind, with no lookup or copy.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the root carries no container layout params and is left detached for the
   * caller to add.
   */
  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * The inflater is always told not to attach, so parent only shapes the root's layout params; the
   * explicit addView that follows needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static VideoListLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_list_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The optional addView has already run when bind checks the ids, so a missing view is reported
    // after the root has been added to parent.
    return bind(root);
  }

  @NonNull
  public static VideoListLayoutBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written, so the reported id is the first missing one in this
    // sequence, for example bottom_progressbar ahead of current.
    missingId: {
      id = R.id.bottom_progressbar;
      ProgressBar bottomProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (bottomProgressbar == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.duration_remaining;
      RoundTextView durationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (durationRemaining == null) {
        break missingId;
      }

      id = R.id.ivReStart;
      AppCompatImageView ivReStart = ViewBindings.findChildViewById(rootView, id);
      if (ivReStart == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      AppCompatImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      id = R.id.layoutReStart;
      RoundLinearLayout layoutReStart = ViewBindings.findChildViewById(rootView, id);
      if (layoutReStart == null) {
        break missingId;
      }

      id = R.id.loading;
      ProgressBar loading = ViewBindings.findChildViewById(rootView, id);
      if (loading == null) {
        break missingId;
      }

      id = R.id.progress;
      SeekBar progress = ViewBindings.findChildViewById(rootView, id);
      if (progress == null) {
        break missingId;
      }

      id = R.id.start;
      AppCompatImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.total;
      TextView total = ViewBindings.findChildViewById(rootView, id);
      if (total == null) {
        break missingId;
      }

      id = R.id.tvReStart;
      AppCompatTextView tvReStart = ViewBindings.findChildViewById(rootView, id);
      if (tvReStart == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Every lookup above succeeded by this point, so all fields are non-null; only the root's
      // ConstraintLayout type is still unchecked.
      return new VideoListLayoutBinding((ConstraintLayout) rootView, bottomProgressbar, current,
          durationRemaining, ivReStart, ivThumb, layoutBottom, layoutReStart, loading, progress,
          start, surfaceContainer, total, tvReStart, volume);
    }
    // id keeps the value of the failed lookup when the block is left by break. getResourceName
    // expands it to package:type/entry, for example a name ending in id/volume when volume is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null guarantees that callers of inflate and bind only ever
    // hold fully bound instances.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
