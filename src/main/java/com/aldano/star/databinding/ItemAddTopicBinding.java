/*
 * Wraps the views of the item_add_topic layout: a RoundLinearLayout root holding two ImageViews
 * and a TextView. inflate creates the tree and passes its root to bind. bind looks up the three
 * children by id and returns a holder for them, or throws naming the first id it could not find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;

public final class ItemAddTopicBinding implements ViewBinding {
  /**
   * Typed as RoundLinearLayout, which is what getRoot returns.
   */
  @NonNull
  private final RoundLinearLayout rootView;

  @NonNull
  public final ImageView ivDelete;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final TextView tvName;

  private ItemAddTopicBinding(@NonNull RoundLinearLayout rootView, @NonNull ImageView ivDelete,
      @NonNull ImageView ivIcon, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivIcon = ivIcon;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public RoundLinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes the inflater return the item's own root. Attachment is done afterwards by
    // addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_add_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAddTopicBinding bind(@NonNull View rootView) {
    // Assigned before each lookup, so a break leaves it pointing at the first view not found.
    int id;
    missingId: {
      id = R.id.ivDelete;
      ImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      // The cast to RoundLinearLayout throws ClassCastException if the root is a ViewGroup of
      // another type. This is reached only after all three lookups succeeded.
      return new ItemAddTopicBinding((RoundLinearLayout) rootView, ivDelete, ivIcon, tvName);
    }
    // Resolves the id to its resource name for the message, for example a name of the form
    // package:id/ivIcon when that image is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
