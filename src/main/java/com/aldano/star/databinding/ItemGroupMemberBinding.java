/*
 * Binds the item_group_member layout, whose only required child is the rounded image view with id
 * ivAvatar. inflate builds the layout and passes its root to bind, which either returns a binding
 * holding that view or throws naming the missing id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemGroupMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final RoundedImageView ivAvatar;

  private ItemGroupMemberBinding(@NonNull LinearLayoutCompat root,
      @NonNull RoundedImageView ivAvatar) {
    this.root = root;
    this.ivAvatar = ivAvatar;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent for layout params but never attached by the inflater; attachToParent
    // decides whether addView runs, and a null parent then throws.
    View root = inflater.inflate(R.layout.item_group_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupMemberBinding bind(@NonNull View rootView) {
    // Holds the id under test so the code after the block can name it. A break out of missingId
    // skips the return, so reaching the throw always means the ivAvatar lookup returned null.
    int id;
    missingId: {
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat and throws ClassCastException
      // otherwise.
      return new ItemGroupMemberBinding((LinearLayoutCompat) rootView, ivAvatar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
