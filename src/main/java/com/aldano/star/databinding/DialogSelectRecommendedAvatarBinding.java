/*
 * Maps the dialog_select_recommended_avatar layout onto typed fields for its close image, list,
 * enter button and title. inflate creates the view tree under a ConstraintLayout root and passes
 * it to bind. bind looks up the four children one after another. Only when all of them are found
 * does it call the private constructor; otherwise it throws with the resource name of the first ID
 * it could not find.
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

public final class DialogSelectRecommendedAvatarBinding implements ViewBinding {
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

  /**
   * Only bind calls this constructor, and only after all four lookups have succeeded.
   */
  private DialogSelectRecommendedAvatarBinding(@NonNull ConstraintLayout rootView,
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
  public static DialogSelectRecommendedAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectRecommendedAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false lets the parent shape the layout params while the view
    // stays detached until the next step.
    View root = inflater.inflate(R.layout.dialog_select_recommended_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectRecommendedAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Every failed check breaks out of this block, so the code after it runs only when a view is
    // missing.
    missingId: {
      // Lookup order sets which ID is reported when more than one view is absent: ivClose first,
      // tvTitle last.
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
      RoundTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so binding a view tree with another root type fails
      // with ClassCastException.
      return new DialogSelectRecommendedAvatarBinding((ConstraintLayout) rootView, ivClose,
          recyclerView, tvEnter, tvTitle);
    }
    // Example: a layout lacking only recyclerView passes the ivClose check and breaks on the
    // second lookup. The message then carries the resource name of R.id.recyclerView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
