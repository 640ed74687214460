/*
 * Binds the item_mine_follow_topic layout: a constraint-layout root with a rounded topic icon, a
 * rounded follow-status label and a topic-name text view. inflate builds the tree, optionally
 * under a parent, and bind attaches a typed reference to each of the three children. If any child
 * is absent, bind throws with the resource name of the first missing id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * Only bind can create an instance, and it does so only after all children are found.
 */
public final class ItemMineFollowTopicBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The layout element with this id must be a RoundedImageView, matching the type bind assigns to
   * it.
   */
  @NonNull
  public final RoundedImageView ivTopicIcon;

  @NonNull
  public final RoundTextView tvFollowStatus;

  @NonNull
  public final TextView tvTopicName;

  private ItemMineFollowTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivTopicIcon, @NonNull RoundTextView tvFollowStatus,
      @NonNull TextView tvTopicName) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.tvFollowStatus = tvFollowStatus;
    this.tvTopicName = tvTopicName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Gives back the root that was handed to bind.
    return rootView;
  }

  @NonNull
  public static ItemMineFollowTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent; the caller attaches the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineFollowTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attach false here makes the inflater return the layout's own root, which bind then
    // wraps. The parent only shapes layout params.
    View root = inflater.inflate(R.layout.item_mine_follow_topic, parent, false);
    // When this is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineFollowTopicBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // Each lookup sets id before searching, so a break always leaves id naming the view that was
    // not found.
    missingId: {
      id = R.id.ivTopicIcon;
      RoundedImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.tvFollowStatus;
      RoundTextView tvFollowStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowStatus == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      TextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; any other type throws ClassCastException at
      // this point.
      return new ItemMineFollowTopicBinding((ConstraintLayout) rootView, ivTopicIcon,
          tvFollowStatus, tvTopicName);
    }
    // With tvTopicName absent, id ends as R.id.tvTopicName and the message carries its full
    // resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
