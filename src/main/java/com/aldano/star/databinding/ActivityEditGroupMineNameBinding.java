/*
 * Binds the activity_edit_group_mine_name layout, a ConstraintLayout with a username field, an
 * avatar, a clear icon, two divider views, an enter button and two title texts. Both inflate
 * overloads lead to bind, which resolves the eight children by id in declaration order. bind
 * returns the binding only when every lookup succeeds. Otherwise it throws with the resource name
 * of the first id not found. The fields are final and set once in the private constructor, so a
 * binding's views never change after creation.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ActivityEditGroupMineNameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etUserName;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivClear;

  /**
   * A bare View with no subtype; bind only checks that it exists, so any view class with this id
   * satisfies it.
   */
  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundTextView tvEnter;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleHint;

  private ActivityEditGroupMineNameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etUserName, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivClear, @NonNull View line1, @NonNull View line2,
      @NonNull RoundTextView tvEnter, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTitleHint) {
    this.rootView = rootView;
    this.etUserName = etUserName;
    this.ivAvatar = ivAvatar;
    this.ivClear = ivClear;
    this.line1 = line1;
    this.line2 = line2;
    this.tvEnter = tvEnter;
    this.tvTitle = tvTitle;
    this.tvTitleHint = tvTitleHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditGroupMineNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout_* attributes from XML are not applied until it is added
    // to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditGroupMineNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here keeps the returned view equal to the inflated root, which is what bind
    // casts below.
    View root = inflater.inflate(R.layout.activity_edit_group_mine_name, parent, false);
    // attachToParent true needs a non-null parent, or addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditGroupMineNameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checks follow field order, etUserName first and tvTitleHint last. If, say, line2 and tvEnter
    // are both absent, the message names line2.
    missingId: {
      id = R.id.etUserName;
      AppCompatEditText etUserName = ViewBindings.findChildViewById(rootView, id);
      if (etUserName == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClear;
      AppCompatImageView ivClear = ViewBindings.findChildViewById(rootView, id);
      if (ivClear == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are looked up by separate ids, so one being present does not satisfy the
      // other.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.tvEnter;
      RoundTextView tvEnter = ViewBindings.findChildViewById(rootView, id);
      if (tvEnter == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleHint;
      TextView tvTitleHint = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleHint == null) {
        break missingId;
      }

      // Reached only after all eight lookups succeed. The root must also be a ConstraintLayout, or
      // the cast throws ClassCastException.
      return new ActivityEditGroupMineNameBinding((ConstraintLayout) rootView, etUserName, ivAvatar,
          ivClear, line1, line2, tvEnter, tvTitle, tvTitleHint);
    }
    // The resource name reads as "package:id/name", for example ending in ":id/tvTitleHint" when
    // that last view is the one missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
