/*
 * Wraps the fragment_mine layout so the profile screen can reach its top bar views and two
 * included sub-layouts, one for each login state, as typed fields. The inflate methods inflate the
 * layout and pass the root to bind. bind resolves each child in order and wraps the two included
 * roots in their own binding objects. It either returns the finished binding or throws naming the
 * first missing ID.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The same object as rootView, because the layout's outermost ConstraintLayout carries this ID,
   * so it is exposed under both getRoot and this field.
   */
  @NonNull
  public final ConstraintLayout flRoot;

  @NonNull
  public final RoundedImageView ivBarAvatar;

  @NonNull
  public final AppCompatImageView ivBarSetting;

  @NonNull
  public final AppCompatImageView ivBarShare;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  /**
   * Nested bindings rather than plain views, so callers reach views inside the included layouts
   * through loginIn and loginOut directly.
   */
  @NonNull
  public final FragmentMineLoginInBinding loginIn;

  @NonNull
  public final FragmentMineLoginOutBinding loginOut;

  @NonNull
  public final View topBarBg;

  @NonNull
  public final AppCompatTextView tvBarNickname;

  @NonNull
  public final View viewStatusBar;

  private FragmentMineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout flRoot, @NonNull RoundedImageView ivBarAvatar,
      @NonNull AppCompatImageView ivBarSetting, @NonNull AppCompatImageView ivBarShare,
      @NonNull ConstraintLayout layoutTitleContent, @NonNull FragmentMineLoginInBinding loginIn,
      @NonNull FragmentMineLoginOutBinding loginOut, @NonNull View topBarBg,
      @NonNull AppCompatTextView tvBarNickname, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.flRoot = flRoot;
    this.ivBarAvatar = ivBarAvatar;
    this.ivBarSetting = ivBarSetting;
    this.ivBarShare = ivBarShare;
    this.layoutTitleContent = layoutTitleContent;
    this.loginIn = loginIn;
    this.loginOut = loginOut;
    this.topBarBg = topBarBg;
    this.tvBarNickname = tvBarNickname;
    this.viewStatusBar = viewStatusBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is only used for layout params during inflation; attaching is done by addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root is cast directly instead of searched for, because the lookups below only examine
      // the root's descendants and would not match the root itself.
      ConstraintLayout flRoot = (ConstraintLayout) rootView;

      id = R.id.ivBarAvatar;
      RoundedImageView ivBarAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBarAvatar == null) {
        break missingId;
      }

      id = R.id.ivBarSetting;
      AppCompatImageView ivBarSetting = ViewBindings.findChildViewById(rootView, id);
      if (ivBarSetting == null) {
        break missingId;
      }

      id = R.id.ivBarShare;
      AppCompatImageView ivBarShare = ViewBindings.findChildViewById(rootView, id);
      if (ivBarShare == null) {
        break missingId;
      }

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.loginIn;
      // The included layout's root is found as a plain View first, so a missing include is
      // reported under R.id.loginIn before any nested binding is attempted.
      View loginIn = ViewBindings.findChildViewById(rootView, id);
      if (loginIn == null) {
        break missingId;
      }
      // Wrapping is handed to the included layout's own binding class, so that class's bind, not
      // this one, resolves the views inside the include.
      FragmentMineLoginInBinding binding_loginIn = FragmentMineLoginInBinding.bind(loginIn);

      id = R.id.loginOut;
      View loginOut = ViewBindings.findChildViewById(rootView, id);
      if (loginOut == null) {
        break missingId;
      }
      FragmentMineLoginOutBinding binding_loginOut = FragmentMineLoginOutBinding.bind(loginOut);

      id = R.id.topBarBg;
      View topBarBg = ViewBindings.findChildViewById(rootView, id);
      if (topBarBg == null) {
        break missingId;
      }

      id = R.id.tvBarNickname;
      AppCompatTextView tvBarNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvBarNickname == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // rootView goes in twice, once as the root and once as flRoot, because both refer to the
      // same ConstraintLayout.
      return new FragmentMineBinding((ConstraintLayout) rootView, flRoot, ivBarAvatar, ivBarSetting,
          ivBarShare, layoutTitleContent, binding_loginIn, binding_loginOut, topBarBg,
          tvBarNickname, viewStatusBar);
    }
    // Reached only through a break, with id left at the first lookup that returned null; for
    // example, a layout without viewStatusBar passes every earlier check and reports
    // id/viewStatusBar.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
