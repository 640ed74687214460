/*
 * Binds the dialog_common_1 layout, a LinearLayout root holding a close AppCompatImageView, two
 * SmartTextViews and two TextViews, into final fields. Either inflate call builds the tree and
 * passes it to bind. bind resolves all five ids or throws, then calls the private constructor. A
 * binding therefore exists only when every view is present.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.SmartTextView;
import com.aldano.star.R;

public final class DialogCommon1Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final SmartTextView tvBottomLeft;

  @NonNull
  public final SmartTextView tvBottomRight;

  @NonNull
  public final TextView tvContent;

  @NonNull
  public final TextView tvTitle;

  /**
   * The constructor is private, so bind is the only source of instances. It stores the views it is
   * given without checking them, because bind has already ruled out nulls.
   */
  private DialogCommon1Binding(@NonNull LinearLayout rootView, @NonNull AppCompatImageView ivClose,
      @NonNull SmartTextView tvBottomLeft, @NonNull SmartTextView tvBottomRight,
      @NonNull TextView tvContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBottomLeft = tvBottomLeft;
    this.tvBottomRight = tvBottomRight;
    this.tvContent = tvContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCommon1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent here only provides layout params. It is added below only when the caller asks, so
    // the tree is never attached twice.
    View root = inflater.inflate(R.layout.dialog_common_1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCommon1Binding bind(@NonNull View rootView) {
    // Each lookup records its id first so a missing view can be reported by name.
    int id;
    // Lookups stop at the first missing view, and id names it. For example, if ivClose and
    // tvBottomLeft resolve but tvBottomRight does not, the exception names tvBottomRight, and
    // tvContent and tvTitle are never searched.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvBottomLeft;
      SmartTextView tvBottomLeft = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLeft == null) {
        break missingId;
      }

      id = R.id.tvBottomRight;
      SmartTextView tvBottomRight = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomRight == null) {
        break missingId;
      }

      id = R.id.tvContent;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root passed to bind must be a LinearLayout. Any other type throws ClassCastException
      // after every child has been found.
      return new DialogCommon1Binding((LinearLayout) rootView, ivClose, tvBottomLeft, tvBottomRight,
          tvContent, tvTitle);
    }
    // Reaching this line means the block exited early, so id holds exactly the one view that was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
