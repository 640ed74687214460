/*
 * Binds the item_game_detail_video_child layout to a ConstraintLayout root and five children: a
 * RoundedImageView, a RoundLinearLayout and three AppCompatTextView fields. The inflate overloads
 * create the layout and delegate to bind. bind looks the children up one by one and stops at the
 * first absent ID; otherwise it passes all five, with the cast root, to the private constructor.
 * Because the fields are final, they hold the same view objects for the binding's lifetime.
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

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemGameDetailVideoChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivThumb;

  /**
   * layoutDuration and tvVideoDuration are bound independently, each checked by its own ID. Both
   * must therefore exist somewhere beneath the root for bind to succeed.
   */
  @NonNull
  public final RoundLinearLayout layoutDuration;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final AppCompatTextView tvVideoDuration;

  private ItemGameDetailVideoChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivThumb, @NonNull RoundLinearLayout layoutDuration,
      @NonNull AppCompatTextView tvInfo, @NonNull AppCompatTextView tvTitle,
      @NonNull AppCompatTextView tvVideoDuration) {
    this.rootView = rootView;
    this.ivThumb = ivThumb;
    this.layoutDuration = layoutDuration;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
    this.tvVideoDuration = tvVideoDuration;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailVideoChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailVideoChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout root is returned and, if attachToParent is true, added to parent via addView,
    // which needs parent to be non-null.
    View root = inflater.inflate(R.layout.item_game_detail_video_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailVideoChildBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the resource of the missing child view.
    int id;
    // Lookups run ivThumb, layoutDuration, tvInfo, tvTitle, tvVideoDuration. For example, with
    // ivThumb present and tvInfo absent, id ends at R.id.tvInfo and tvTitle is never looked up.
    missingId: {
      id = R.id.ivThumb;
      RoundedImageView ivThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivThumb == null) {
        break missingId;
      }

      id = R.id.layoutDuration;
      RoundLinearLayout layoutDuration = ViewBindings.findChildViewById(rootView, id);
      if (layoutDuration == null) {
        break missingId;
      }

      id = R.id.tvInfo;
      AppCompatTextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvVideoDuration;
      AppCompatTextView tvVideoDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoDuration == null) {
        break missingId;
      }

      return new ItemGameDetailVideoChildBinding((ConstraintLayout) rootView, ivThumb,
          layoutDuration, tvInfo, tvTitle, tvVideoDuration);
    }
    // Turns the ID left by the failed step into its resource name, such as tvInfo's in the case
    // above, for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
