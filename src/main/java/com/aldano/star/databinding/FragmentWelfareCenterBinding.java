/*
 * Binds the welfare-center screen, whose root holds a toolbar, a title and two nested sections
 * that each have their own binding class. bind finds each section's container view by id and
 * delegates to that section's bind, so one call resolves the whole tree. The two section bindings
 * are built before the toolbar and title are looked up. A failure at any level stops binding with
 * a NullPointerException.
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

import com.aldano.star.R;

public final class FragmentWelfareCenterBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Holder for the logged-in section, built from the child with id layoutLoginIn rather than
   * inflated separately.
   */
  @NonNull
  public final FragmentWelfareCenterLoginInBinding layoutLoginIn;

  @NonNull
  public final FragmentWelfareCenterLoginOutBinding layoutLoginOut;

  @NonNull
  public final ConstraintLayout layoutToolbar;

  @NonNull
  public final TextView tvWelfareTitle;

  private FragmentWelfareCenterBinding(@NonNull ConstraintLayout rootView,
      @NonNull FragmentWelfareCenterLoginInBinding layoutLoginIn,
      @NonNull FragmentWelfareCenterLoginOutBinding layoutLoginOut,
      @NonNull ConstraintLayout layoutToolbar, @NonNull TextView tvWelfareTitle) {
    this.rootView = rootView;
    this.layoutLoginIn = layoutLoginIn;
    this.layoutLoginOut = layoutLoginOut;
    this.layoutToolbar = layoutToolbar;
    this.tvWelfareTitle = tvWelfareTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welfare_center, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareCenterBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutLoginIn;
      View layoutLoginIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginIn == null) {
        break missingId;
      }
      // Delegating to the nested bind means a view missing inside the sub-layout surfaces as that
      // class's NullPointerException naming the inner id. The outer check above covers only the
      // container itself.
      FragmentWelfareCenterLoginInBinding binding_layoutLoginIn = FragmentWelfareCenterLoginInBinding.bind(layoutLoginIn);

      id = R.id.layoutLoginOut;
      View layoutLoginOut = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoginOut == null) {
        break missingId;
      }
      // Resolved the same way as the logged-in section, so both section containers must exist in
      // this layout for binding to succeed.
      FragmentWelfareCenterLoginOutBinding binding_layoutLoginOut = FragmentWelfareCenterLoginOutBinding.bind(layoutLoginOut);

      id = R.id.layoutToolbar;
      ConstraintLayout layoutToolbar = ViewBindings.findChildViewById(rootView, id);
      if (layoutToolbar == null) {
        break missingId;
      }

      id = R.id.tvWelfareTitle;
      TextView tvWelfareTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareTitle == null) {
        break missingId;
      }

      return new FragmentWelfareCenterBinding((ConstraintLayout) rootView, binding_layoutLoginIn,
          binding_layoutLoginOut, layoutToolbar, tvWelfareTitle);
    }
    // getResourceName returns the package:type/entry form, so a missing tvWelfareTitle yields a
    // message ending in id/tvWelfareTitle.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
