/*
 * Binds the dialog_select_user_avatar layout to ivClose, recyclerView, tvEnter and tvTitle beneath
 * a ConstraintLayout root. inflate turns the resource into views and defers to bind. bind searches
 * the four ids in that order and builds the binding only when all are present; otherwise it throws
 * naming the first absent id. tvEnter is typed as a RoundTextView, so the layout must declare that
 * class or a subclass for that id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogSelectUserAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final RoundTextView tvEnter;

  @NonNull
  public final TextView tvTitle;

  private DialogSelectUserAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivClose, @NonNull RecyclerView recyclerView,
      @NonNull RoundTextView tvEnter, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.recyclerView = recyclerView;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectUserAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    // Calls the three-argument form with a null parent, so the root gets no LayoutParams from the
    // inflater and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectUserAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. When attachToParent is true, parent must be non-null, because
    // the explicit addView below is what attaches the root.
    View root = inflater.inflate(R.layout.dialog_select_user_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectUserAvatarBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    missingId: {
      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      // Assigning to RoundTextView casts the found view, so a plain TextView under this id throws
      // ClassCastException instead of taking the missing-id path.
      RoundTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all four lookups succeeded; the cast requires rootView itself to be a
      // ConstraintLayout.
      return new DialogSelectUserAvatarBinding((ConstraintLayout) rootView, ivClose, recyclerView,
          tvEnter, tvTitle);
    }
    // For example, if tvEnter is absent, id holds R.id.tvEnter, ivClose and recyclerView were
    // found, and tvTitle is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
