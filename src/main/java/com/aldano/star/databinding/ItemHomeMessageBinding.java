/*
 * Gives typed access to the item_home_message layout: an image view and two text views under a
 * ConstraintLayout root. inflate builds the layout and forwards the root to bind, which checks the
 * three ids in order. It returns a binding only if all three are found; otherwise it throws a
 * NullPointerException naming the first one missing. The fields are final, so a binding always
 * points at the views of the one tree it was built from.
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

import com.aldano.star.R;

public final class ItemHomeMessageBinding implements ViewBinding {
  /**
   * Root returned by getRoot; it is the view given to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ImageView ivMessageTag;

  @NonNull
  public final TextView tvMessageDes;

  @NonNull
  public final TextView tvMessageTime;

  /**
   * Private, so the only path to an instance runs through bind's checks, keeping every field
   * non-null.
   */
  private ItemHomeMessageBinding(@NonNull ConstraintLayout root, @NonNull ImageView ivMessageTag,
      @NonNull TextView tvMessageDes, @NonNull TextView tvMessageTime) {
    this.root = root;
    this.ivMessageTag = ivMessageTag;
    this.tvMessageDes = tvMessageDes;
    this.tvMessageTime = tvMessageTime;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. Attaching happens afterwards when asked, so the returned
    // binding's root is the layout root in both cases.
    View root = inflater.inflate(R.layout.item_home_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeMessageBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The order decides the reported id: if tvMessageDes and tvMessageTime are both missing,
      // only tvMessageDes is named.
      id = R.id.ivMessageTag;
      ImageView ivMessageTag = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageTag == null) {
        break missingId;
      }

      id = R.id.tvMessageDes;
      TextView tvMessageDes = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDes == null) {
        break missingId;
      }

      id = R.id.tvMessageTime;
      TextView tvMessageTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTime == null) {
        break missingId;
      }

      // ClassCastException here means the root is not a ConstraintLayout, even though all three
      // children were found.
      return new ItemHomeMessageBinding((ConstraintLayout) rootView, ivMessageTag, tvMessageDes,
          tvMessageTime);
    }
    // getResourceName turns the id into its package-qualified name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
