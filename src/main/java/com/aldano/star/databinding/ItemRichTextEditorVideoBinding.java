/*
 * Exposes the seven required child views of the item_rich_text_editor_video layout, whose top view
 * is a ConstraintLayout, as typed final fields. The inflate overloads inflate the layout and
 * forward its root to bind, which can also wrap a view that was inflated elsewhere. bind checks
 * for each id in a fixed order; the first one it cannot find ends the search with a
 * NullPointerException that names that id. Only when all seven views are found does it call the
 * private constructor. getRoot returns the view that was passed to bind.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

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

public final class ItemRichTextEditorVideoBinding implements ViewBinding {
  /**
   * The view bind received, cast to ConstraintLayout and returned by getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final AppCompatImageView ivErrorIcon;

  @NonNull
  public final RoundedImageView ivThumb;

  @NonNull
  public final ProgressBar progressUpload;

  @NonNull
  public final RoundTextView tvChangeThumb;

  @NonNull
  public final AppCompatTextView tvProgress;

  @NonNull
  public final RoundTextView viewForeground;

  /**
   * Private and called only from bind after every view has been found, so no argument can be null.
   */
  private ItemRichTextEditorVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull AppCompatImageView ivErrorIcon,
      @NonNull RoundedImageView ivThumb, @NonNull ProgressBar progressUpload,
      @NonNull RoundTextView tvChangeThumb, @NonNull AppCompatTextView tvProgress,
      @NonNull RoundTextView viewForeground) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivErrorIcon = ivErrorIcon;
    this.ivThumb = ivThumb;
    this.progressUpload = progressUpload;
    this.tvChangeThumb = tvChangeThumb;
    this.tvProgress = tvProgress;
    this.viewForeground = viewForeground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextEditorVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent leaves the root with no generated layout params, so its layout_
    // attributes are lost.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextEditorVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A parent with attach set to false gives the root matching layout params while still
    // returning the root itself for bind.
    View root = inflater.inflate(R.layout.item_rich_text_editor_video, parent, false);
    // Manual attach; passing true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextEditorVideoBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be named in the error.
    int id;
    // A missing view breaks out of this block past the return; because the search stops at the
    // first gap, views after it are never checked.
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivErrorIcon;
      AppCompatImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      // The generic lookup takes its type from the assignment, so this view must be a ProgressBar;
      // a different class throws ClassCastException rather than giving null.
      id = R.id.progressUpload;
      ProgressBar progressUpload = ViewBindings.findChildViewById(rootView, id);
      if (progressUpload == null) {
        break missingId;
      }

      id = R.id.tvChangeThumb;
      RoundTextView tvChangeThumb = ViewBindings.findChildViewById(rootView, id);
      if (tvChangeThumb == null) {
        break missingId;
      }

      id = R.id.tvProgress;
      AppCompatTextView tvProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvProgress == null) {
        break missingId;
      }

      // Seventh and last lookup; passing it means every required view exists.
      id = R.id.viewForeground;
      RoundTextView viewForeground = ViewBindings.findChildViewById(rootView, id);
      if (viewForeground == null) {
        break missingId;
      }

      // The cast assumes a ConstraintLayout root; a root of any other class throws
      // ClassCastException here.
      return new ItemRichTextEditorVideoBinding((ConstraintLayout) rootView, ivDelete, ivErrorIcon,
          ivThumb, progressUpload, tvChangeThumb, tvProgress, viewForeground);
    }
    // For example, if ivThumb were missing, id still equals R.id.ivThumb, and the message ends
    // with the package name followed by :id/ivThumb.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
