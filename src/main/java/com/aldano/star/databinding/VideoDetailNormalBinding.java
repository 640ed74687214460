/*
 * Binds the video_detail_normal layout, a ConstraintLayout whose twenty-one named descendants are
 * each required and exposed as a typed final field. The two inflate methods create the view
 * hierarchy and hand the root to bind; bind can also be called directly on a hierarchy that was
 * inflated elsewhere. bind resolves the ids in a fixed order, stops at the first one it cannot
 * find and reports that id by resource name. Only a fully resolved set of views reaches the
 * private constructor, so every field of a returned instance refers to a live view under
 * getRoot().
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.aldano.star.R;

public final class VideoDetailNormalBinding implements ViewBinding {
  /**
   * The view handed to bind, cast to ConstraintLayout there; a layout whose top element is of
   * another type fails with ClassCastException during binding.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final TextView current;

  @NonNull
  public final AppCompatTextView durationRemaining;

  @NonNull
  public final AppCompatImageView fullscreen;

  @NonNull
  public final AppCompatImageView ivReStart;

  @NonNull
  public final AppCompatImageView ivShare;

  @NonNull
  public final AppCompatImageView ivThumb;

  @NonNull
  public final ConstraintLayout layoutBottom;

  /**
   * Typed with a widget class from the common widget module; bind requires the view with id
   * layoutReStart to be an instance of it.
   */
  @NonNull
  public final RoundLinearLayout layoutReStart;

  @NonNull
  public final RoundLinearLayout layoutShare;

  @NonNull
  public final LinearLayout layoutTop;

  @NonNull
  public final ProgressBar loading;

  @NonNull
  public final SeekBar progress;

  @NonNull
  public final AppCompatImageView start;

  @NonNull
  public final AppCompatImageView startBottom;

  @NonNull
  public final FrameLayout surfaceContainer;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView total;

  @NonNull
  public final AppCompatTextView tvReStart;

  @NonNull
  public final AppCompatTextView tvShare;

  @NonNull
  public final AppCompatImageView volume;

  private VideoDetailNormalBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView back,
      @NonNull TextView current, @NonNull AppCompatTextView durationRemaining,
      @NonNull AppCompatImageView fullscreen, @NonNull AppCompatImageView ivReStart,
      @NonNull AppCompatImageView ivShare, @NonNull AppCompatImageView ivThumb,
      @NonNull ConstraintLayout layoutBottom, @NonNull RoundLinearLayout layoutReStart,
      @NonNull RoundLinearLayout layoutShare, @NonNull LinearLayout layoutTop,
      @NonNull ProgressBar loading, @NonNull SeekBar progress, @NonNull AppCompatImageView start,
      @NonNull AppCompatImageView startBottom, @NonNull FrameLayout surfaceContainer,
      @NonNull TextView title, @NonNull TextView total, @NonNull AppCompatTextView tvReStart,
      @NonNull AppCompatTextView tvShare, @NonNull AppCompatImageView volume) {
    this.rootView = rootView;
    this.back = back;
    this.current = current;
    this.durationRemaining = durationRemaining;
    this.fullscreen = fullscreen;
    this.ivReStart = ivReStart;
    this.ivShare = ivShare;
    this.ivThumb = ivThumb;
    this.layoutBottom = layoutBottom;
    this.layoutReStart = layoutReStart;
    this.layoutShare = layoutShare;
    this.layoutTop = layoutTop;
    this.loading = loading;
    this.progress = progress;
    this.start = start;
    this.startBottom = startBottom;
    this.surfaceContainer = surfaceContainer;
    this.title = title;
    this.total = total;
    this.tvReStart = tvReStart;
    this.tvShare = tvShare;
    this.volume = volume;
  }

  /**
   * Hands back the stored root unchanged; it is the same object passed to bind or produced by
   * inflate.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the root is built without container layout params and is
   * not placed in any view tree.
   */
  @NonNull
  public static VideoDetailNormalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent is given to the inflater only as a source of layout params, because the attach flag
   * passed to inflate is always false. Attaching is done explicitly with addView, which requires a
   * non-null parent whenever attachToParent is true.
   */
  @NonNull
  public static VideoDetailNormalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.video_detail_normal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after the optional addView, so if a required view is absent the exception is
    // thrown with the root already attached to parent.
    return bind(root);
  }

  @NonNull
  public static VideoDetailNormalBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in the order written below, so when both back and current are missing, the
    // reported name is back.
    missingId: {
      id = R.id.back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.current;
      TextView current = ViewBindings.findChildViewById(rootView, id);
      if (current == null) {
        break missingId;
      }

      id = R.id.duration_remaining;
      // The generic lookup takes its type from this declaration, so in this layout
      // duration_remaining must be an AppCompatTextView, or a ClassCastException is thrown here.
      AppCompatTextView durationRemaining = ViewBindings.findChildViewById(rootView, id);
      if (durationRemaining == null) {
        break missingId;
      }

      id = R.id.fullscreen;
      AppCompatImageView fullscreen = ViewBindings.findChildViewById(rootView, id);
      if (fullscreen == null) {
        break missingId;
      }

      id = R.id.ivReStart;
      AppCompatImageView ivReStart = ViewBindings.findChildViewById(rootView, id);
      if (ivReStart == null) {
        break missingId;
      }

      id = R.id.ivShare;
      AppCompatImageView ivShare = ViewBindings.findChildViewById(rootView, id);
      if (ivShare == null) {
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

      id = R.id.layoutShare;
      RoundLinearLayout layoutShare = ViewBindings.findChildViewById(rootView, id);
      if (layoutShare == null) {
        break missingId;
      }

      id = R.id.layout_top;
      LinearLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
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

      // R.id values are shared across the module's layouts, so the same start id may be typed
      // differently per layout; here it must be an AppCompatImageView.
      id = R.id.start;
      AppCompatImageView start = ViewBindings.findChildViewById(rootView, id);
      if (start == null) {
        break missingId;
      }

      id = R.id.startBottom;
      AppCompatImageView startBottom = ViewBindings.findChildViewById(rootView, id);
      if (startBottom == null) {
        break missingId;
      }

      id = R.id.surface_container;
      FrameLayout surfaceContainer = ViewBindings.findChildViewById(rootView, id);
      if (surfaceContainer == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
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

      id = R.id.tvShare;
      AppCompatTextView tvShare = ViewBindings.findChildViewById(rootView, id);
      if (tvShare == null) {
        break missingId;
      }

      id = R.id.volume;
      AppCompatImageView volume = ViewBindings.findChildViewById(rootView, id);
      if (volume == null) {
        break missingId;
      }

      // Only reached after all twenty-one lookups returned non-null views; the ConstraintLayout
      // cast on rootView is checked only at this point.
      return new VideoDetailNormalBinding((ConstraintLayout) rootView, back, current,
          durationRemaining, fullscreen, ivReStart, ivShare, ivThumb, layoutBottom, layoutReStart,
          layoutShare, layoutTop, loading, progress, start, startBottom, surfaceContainer, title,
          total, tvReStart, tvShare, volume);
    }
    // Reached only by break, so id holds the value of the lookup that just failed. getResourceName
    // renders it as package:type/entry, for example a name ending in id/tvShare when tvShare is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    // Failing with NullPointerException keeps partly populated bindings from ever being returned
    // to inflate or to direct callers of bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
