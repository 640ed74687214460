/*
 * Wraps the views of the dialog_role_selector layout in typed fields, so callers do not have to
 * look them up by ID. Either inflate overload builds the view tree and passes its root to bind.
 * bind finds each required child, checks that it is present and passes the root and all five
 * children to the private constructor. A view that cannot be found makes bind throw, so it never
 * returns a partly filled object.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;

public final class DialogRoleSelectorBinding implements ViewBinding {
  /**
   * Root of the layout. It is private and reached only through getRoot, which returns the
   * ConstraintLayout type rather than a plain View.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvRole;

  @NonNull
  public final AppCompatTextView tvTitle;

  /**
   * Private, so instances come only from bind, which has already checked that every view argument
   * is non-null.
   */
  private DialogRoleSelectorBinding(@NonNull ConstraintLayout rootView,
      @NonNull ErrorView errorView, @NonNull AppCompatImageView ivClose,
      @NonNull RoundConstraintLayout layoutTitle, @NonNull RecyclerView rvRole,
      @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.ivClose = ivClose;
    this.layoutTitle = layoutTitle;
    this.rvRole = rvRole;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogRoleSelectorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogRoleSelectorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent goes to the inflater with attach set to false, so the parent is used only to
    // build layout params. When attachToParent is true, the view is added by hand on the next
    // lines.
    View root = inflater.inflate(R.layout.dialog_role_selector, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogRoleSelectorBinding bind(@NonNull View rootView) {
    // Each lookup stores its ID here before searching, so after a break this variable still holds
    // the ID of the view that was missing.
    int id;
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      RoundConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvRole;
      RecyclerView rvRole = ViewBindings.findChildViewById(rootView, id);
      if (rvRole == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the bound root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new DialogRoleSelectorBinding((ConstraintLayout) rootView, errorView, ivClose,
          layoutTitle, rvRole, tvTitle);
    }
    // Example: if errorView and ivClose are found but layoutTitle is not, id still equals
    // R.id.layoutTitle. getResourceName then puts that entry's full resource name into the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
