/*
 * Wraps the activity_search layout with typed references to its ConstraintLayout root and thirteen
 * required descendants, some of them containers that also hold other bound views. inflate creates
 * the view tree and passes the root to bind. bind looks up each descendant by ID in a fixed order
 * and builds the binding only when all thirteen are found. The first lookup that returns null
 * stops the search and causes a NullPointerException naming that ID, so a usable binding never has
 * a null field. All references are final, so they stay bound to the same views for the life of the
 * binding.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ActivitySearchBinding implements ViewBinding {
  /**
   * Private so that callers reach the root only through getRoot, as ViewBinding defines.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatEditText etGameSearch;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivGameSearch;

  @NonNull
  public final AppCompatImageView ivHistoryClear;

  /**
   * Typed as RoundConstraintLayout, a library widget rather than a plain ConstraintLayout, so
   * bind's lookup hands back that exact type.
   */
  @NonNull
  public final RoundConstraintLayout layoutGameSearch;

  @NonNull
  public final ConstraintLayout layoutHistory;

  @NonNull
  public final ConstraintLayout layoutHot;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RecyclerView rvHistory;

  @NonNull
  public final RecyclerView rvHot;

  @NonNull
  public final AppCompatTextView tvHistoryTitle;

  @NonNull
  public final AppCompatTextView tvHotTitle;

  @NonNull
  public final RoundTextView tvSearch;

  /**
   * Private: the only way in is bind, which has already checked that every argument is non-null.
   */
  private ActivitySearchBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatEditText etGameSearch, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivGameSearch, @NonNull AppCompatImageView ivHistoryClear,
      @NonNull RoundConstraintLayout layoutGameSearch, @NonNull ConstraintLayout layoutHistory,
      @NonNull ConstraintLayout layoutHot, @NonNull ConstraintLayout layoutTitle,
      @NonNull RecyclerView rvHistory, @NonNull RecyclerView rvHot,
      @NonNull AppCompatTextView tvHistoryTitle, @NonNull AppCompatTextView tvHotTitle,
      @NonNull RoundTextView tvSearch) {
    this.rootView = rootView;
    this.etGameSearch = etGameSearch;
    this.ivClose = ivClose;
    this.ivGameSearch = ivGameSearch;
    this.ivHistoryClear = ivHistoryClear;
    this.layoutGameSearch = layoutGameSearch;
    this.layoutHistory = layoutHistory;
    this.layoutHot = layoutHot;
    this.layoutTitle = layoutTitle;
    this.rvHistory = rvHistory;
    this.rvHot = rvHot;
    this.tvHistoryTitle = tvHistoryTitle;
    this.tvHotTitle = tvHotTitle;
    this.tvSearch = tvSearch;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with a null parent and no attaching, so the returned root
   * is detached and has no layout params from a parent.
   */
  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false on purpose: with true, LayoutInflater returns the parent, which would
    // then be passed to bind and cast to ConstraintLayout instead of the layout's own root.
    View root = inflater.inflate(R.layout.activity_search, parent, false);
    // When attaching, parent must be non-null or addView throws a NullPointerException; when not
    // attaching, parent may be null.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind does all ID checking, so the inflate overloads and direct callers of bind get the same
    // error for a missing view.
    return bind(root);
  }

  @NonNull
  public static ActivitySearchBinding bind(@NonNull View rootView) {
    // id is overwritten before every lookup, so when a lookup fails and control breaks out, it
    // still holds the failing ID for the message.
    int id;
    // A labeled block lets any of the thirteen null checks jump to the single error path below
    // without repeating it.
    missingId: {
      id = R.id.etGameSearch;
      // findChildViewById walks the children of rootView and their subtrees; it does not test
      // rootView itself, and a non-ViewGroup root always yields null.
      AppCompatEditText etGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (etGameSearch == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGameSearch;
      AppCompatImageView ivGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivGameSearch == null) {
        break missingId;
      }

      id = R.id.ivHistoryClear;
      AppCompatImageView ivHistoryClear = ViewBindings.findChildViewById(rootView, id);
      if (ivHistoryClear == null) {
        break missingId;
      }

      id = R.id.layoutGameSearch;
      RoundConstraintLayout layoutGameSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutGameSearch == null) {
        break missingId;
      }

      // Containers such as layoutHistory and layoutHot are looked up from rootView like any other
      // view, so nesting in the XML does not change the order of checks.
      id = R.id.layoutHistory;
      ConstraintLayout layoutHistory = ViewBindings.findChildViewById(rootView, id);
      if (layoutHistory == null) {
        break missingId;
      }

      id = R.id.layoutHot;
      ConstraintLayout layoutHot = ViewBindings.findChildViewById(rootView, id);
      if (layoutHot == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.rvHistory;
      RecyclerView rvHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvHistory == null) {
        break missingId;
      }

      id = R.id.rvHot;
      RecyclerView rvHot = ViewBindings.findChildViewById(rootView, id);
      if (rvHot == null) {
        break missingId;
      }

      id = R.id.tvHistoryTitle;
      AppCompatTextView tvHistoryTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHistoryTitle == null) {
        break missingId;
      }

      id = R.id.tvHotTitle;
      AppCompatTextView tvHotTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvHotTitle == null) {
        break missingId;
      }

      id = R.id.tvSearch;
      RoundTextView tvSearch = ViewBindings.findChildViewById(rootView, id);
      if (tvSearch == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout; a layout whose top element has another type makes
      // this throw ClassCastException even though every child was found.
      return new ActivitySearchBinding((ConstraintLayout) rootView, etGameSearch, ivClose,
          ivGameSearch, ivHistoryClear, layoutGameSearch, layoutHistory, layoutHot, layoutTitle,
          rvHistory, rvHot, tvHistoryTitle, tvHotTitle, tvSearch);
    }
    // For example, if the first eight lookups succeed and rvHistory is null, id holds
    // R.id.rvHistory, rvHot and the later views are never searched, and getResourceName gives the
    // full package:id/rvHistory name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
