/*
 * Holds references to nine child views of the fragment_strategy layout plus its ConstraintLayout
 * root. inflate builds the layout and passes it to bind, and bind can also be called on a view
 * inflated elsewhere. bind resolves the children by id in a fixed order and builds the holder only
 * when all are found. Otherwise it throws with the name of the first missing id. Every reference
 * is final and assigned once in the private constructor.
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
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivGameDeveloper;

  @NonNull
  public final RoundedImageView ivGameLogo;

  @NonNull
  public final RoundConstraintLayout layoutGameInfo;

  @NonNull
  public final ConstraintLayout layoutTop;

  /**
   * This field is filled from the id recycler_view, not from an id matching the field's name, so
   * the field name and the layout id are kept in step separately.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * SmartRefreshLayout comes from an external refresh library, so bind accepts only a view of that
   * class under refreshSmart.
   */
  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final AppCompatTextView tvGameDeveloper;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final View viewRoundBackground;

  /**
   * Private so that instances come only from bind, which passes only views it has already found
   * non-null.
   */
  private FragmentStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivGameDeveloper, @NonNull RoundedImageView ivGameLogo,
      @NonNull RoundConstraintLayout layoutGameInfo, @NonNull ConstraintLayout layoutTop,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshSmart,
      @NonNull AppCompatTextView tvGameDeveloper, @NonNull AppCompatTextView tvGameName,
      @NonNull View viewRoundBackground) {
    this.rootView = rootView;
    this.ivGameDeveloper = ivGameDeveloper;
    this.ivGameLogo = ivGameLogo;
    this.layoutGameInfo = layoutGameInfo;
    this.layoutTop = layoutTop;
    this.recyclerView = recyclerView;
    this.refreshSmart = refreshSmart;
    this.tvGameDeveloper = tvGameDeveloper;
    this.tvGameName = tvGameName;
    this.viewRoundBackground = viewRoundBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, while the parent
    // still supplies its layout params.
    View root = inflater.inflate(R.layout.fragment_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStrategyBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // Lookups run in field order. The first null breaks out with id still set, so when layoutTop
    // and tvGameName are both absent, only layoutTop is named.
    missingId: {
      id = R.id.ivGameDeveloper;
      AppCompatImageView ivGameDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (ivGameDeveloper == null) {
        break missingId;
      }

      id = R.id.ivGameLogo;
      RoundedImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      id = R.id.layoutGameInfo;
      RoundConstraintLayout layoutGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameInfo == null) {
        break missingId;
      }

      id = R.id.layoutTop;
      ConstraintLayout layoutTop = ViewBindings.findChildViewById(rootView, id);
      if (layoutTop == null) {
        break missingId;
      }

      // If this lookup fails, the error message names recycler_view, the id, not the field name
      // recyclerView.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshSmart;
      SmartRefreshLayout refreshSmart = ViewBindings.findChildViewById(rootView, id);
      if (refreshSmart == null) {
        break missingId;
      }

      id = R.id.tvGameDeveloper;
      AppCompatTextView tvGameDeveloper = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDeveloper == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.viewRoundBackground;
      View viewRoundBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewRoundBackground == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. The cast requires a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new FragmentStrategyBinding((ConstraintLayout) rootView, ivGameDeveloper, ivGameLogo,
          layoutGameInfo, layoutTop, recyclerView, refreshSmart, tvGameDeveloper, tvGameName,
          viewRoundBackground);
    }
    // getResourceName renders the failing id as a package:type/entry string, which is appended to
    // the fixed message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
