/*
 * Binds the role selector dialog item, whose root is a RoundConstraintLayout, to an image selector
 * and two text views. inflate creates the layout and forwards its root to bind. bind looks up the
 * three children by id in order and throws on the first one missing, naming its id. No field
 * changes after construction.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;

public final class ItemDialogRoleSelectorBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout, so getRoot returns that type, and bind's final cast throws
   * ClassCastException for any other root.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivSelector;

  @NonNull
  public final AppCompatTextView tvInfo;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemDialogRoleSelectorBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivSelector, @NonNull AppCompatTextView tvInfo,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.ivSelector = ivSelector;
    this.tvInfo = tvInfo;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDialogRoleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDialogRoleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching through addView below keeps the returned root as the item itself. attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_dialog_role_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDialogRoleSelectorBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each lookup, so after a break it names the absent view. ivSelector is
    // checked first, then tvInfo, then tvTitle.
    missingId: {
      id = R.id.ivSelector;
      AppCompatImageView ivSelector = ViewBindings.findChildViewById(rootView, id);
      if (ivSelector == null) {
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

      return new ItemDialogRoleSelectorBinding((RoundConstraintLayout) rootView, ivSelector, tvInfo,
          tvTitle);
    }
    // Reached only through a break; a missing tvInfo, for example, produces a message ending in
    // ":id/tvInfo".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
