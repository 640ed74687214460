/*
 * Binds the popup_post_sort layout, exposing cardViewSort and rvSortType beneath a
 * ConstraintLayout root. Either inflate overload leads to bind, which returns an instance only
 * after both children are found.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class PopupPostSortBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView cardViewSort;

  @NonNull
  public final RecyclerView rvSortType;

  private PopupPostSortBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView cardViewSort, @NonNull RecyclerView rvSortType) {
    this.rootView = rootView;
    this.cardViewSort = cardViewSort;
    this.rvSortType = rvSortType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopupPostSortBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopupPostSortBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attaching during inflation keeps the return value as the inflated root rather than
    // parent. Attaching happens by hand afterwards and needs a non-null parent.
    View root = inflater.inflate(R.layout.popup_post_sort, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopupPostSortBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // cardViewSort is looked up before rvSortType, so when both are absent the error names
      // cardViewSort.
      id = R.id.cardViewSort;
      CardView cardViewSort = ViewBindings.findChildViewById(rootView, id);
      if (cardViewSort == null) {
        break missingId;
      }

      id = R.id.rvSortType;
      RecyclerView rvSortType = ViewBindings.findChildViewById(rootView, id);
      if (rvSortType == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout causes a ClassCastException here.
      return new PopupPostSortBinding((ConstraintLayout) rootView, cardViewSort, rvSortType);
    }
    // getResourceName gives the readable ID name used in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
