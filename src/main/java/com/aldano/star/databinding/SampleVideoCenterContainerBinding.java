/*
 * Binds the sample_video_center_container layout: a ConstraintLayout root, two TextViews, an
 * ImageView and a RoundLinearLayout. inflate builds the tree, and bind finds four children by ID.
 * videoCenterContainer is not looked up at all; it is the root view itself. An instance exists
 * only if every lookup succeeds.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;

public final class SampleVideoCenterContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Points to the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final ConstraintLayout videoCenterContainer;

  @NonNull
  public final TextView videoCenterNetConfirm;

  @NonNull
  public final ImageView videoCenterStartIcon;

  @NonNull
  public final RoundLinearLayout videoCenterStartLayout;

  @NonNull
  public final TextView videoCenterStartText;

  private SampleVideoCenterContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout videoCenterContainer,
      @NonNull TextView videoCenterNetConfirm, @NonNull ImageView videoCenterStartIcon,
      @NonNull RoundLinearLayout videoCenterStartLayout,
      @NonNull TextView videoCenterStartText) {
    this.rootView = rootView;
    this.videoCenterContainer = videoCenterContainer;
    this.videoCenterNetConfirm = videoCenterNetConfirm;
    this.videoCenterStartIcon = videoCenterStartIcon;
    this.videoCenterStartLayout = videoCenterStartLayout;
    this.videoCenterStartText = videoCenterStartText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SampleVideoCenterContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SampleVideoCenterContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false keeps root as the layout's own top view, which bind
    // needs. It is added to parent only when attachToParent is true, and a null parent then fails
    // at addView.
    View root = inflater.inflate(R.layout.sample_video_center_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SampleVideoCenterContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This cast runs before any lookup, so a root of the wrong type throws ClassCastException
      // before the missing-view check can run.
      ConstraintLayout videoCenterContainer = (ConstraintLayout) rootView;

      // Lookups stop at the first absent view. If video_center_start_icon is missing, id holds its
      // value at the break, the message names it, and the two later IDs are skipped.
      id = R.id.video_center_net_confirm;
      TextView videoCenterNetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (videoCenterNetConfirm == null) {
        break missingId;
      }

      id = R.id.video_center_start_icon;
      ImageView videoCenterStartIcon = ViewBindings.findChildViewById(rootView, id);
      if (videoCenterStartIcon == null) {
        break missingId;
      }

      id = R.id.video_center_start_layout;
      RoundLinearLayout videoCenterStartLayout = ViewBindings.findChildViewById(rootView, id);
      if (videoCenterStartLayout == null) {
        break missingId;
      }

      id = R.id.video_center_start_text;
      TextView videoCenterStartText = ViewBindings.findChildViewById(rootView, id);
      if (videoCenterStartText == null) {
        break missingId;
      }

      return new SampleVideoCenterContainerBinding((ConstraintLayout) rootView,
          videoCenterContainer, videoCenterNetConfirm, videoCenterStartIcon, videoCenterStartLayout,
          videoCenterStartText);
    }
    // Turns the numeric ID into a resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
