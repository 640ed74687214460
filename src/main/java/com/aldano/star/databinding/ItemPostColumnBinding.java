/*
 * Binds the item_post_column layout's two RecyclerViews and a plain View to typed fields. inflate
 * builds the tree and delegates to bind. bind looks up each child in turn and either returns a
 * filled instance or throws a NullPointerException naming the first ID it cannot find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemPostColumnBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Only the list view itself is held here, so the caller must set the adapter and layout manager
   * for each RecyclerView.
   */
  @NonNull
  public final RecyclerView rvColumnLabel;

  @NonNull
  public final RecyclerView rvNotice;

  @NonNull
  public final View viewLine;

  private ItemPostColumnBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvColumnLabel, @NonNull RecyclerView rvNotice, @NonNull View viewLine) {
    this.rootView = rootView;
    this.rvColumnLabel = rvColumnLabel;
    this.rvNotice = rvNotice;
    this.viewLine = viewLine;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPostColumnBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPostColumnBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes inflate return this layout's root instead of the parent. The view
    // is added to the parent by hand only when attachToParent is set.
    View root = inflater.inflate(R.layout.item_post_column, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPostColumnBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when more than one view is missing.
      id = R.id.rvColumnLabel;
      RecyclerView rvColumnLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvColumnLabel == null) {
        break missingId;
      }

      id = R.id.rvNotice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.viewLine;
      View viewLine = ViewBindings.findChildViewById(rootView, id);
      if (viewLine == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout.
      return new ItemPostColumnBinding((ConstraintLayout) rootView, rvColumnLabel, rvNotice,
          viewLine);
    }
    // id still holds the last ID tried, which is the one that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
