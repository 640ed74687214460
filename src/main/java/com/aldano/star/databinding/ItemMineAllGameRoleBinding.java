/*
 * Binds the views of the item_mine_all_game_role layout: a rounded constraint-layout root that
 * holds a RecyclerView and two text views. Both inflate overloads build the view tree and pass its
 * root to bind. bind looks up each child by id and creates the holder only when all three are
 * found. A caller that already has a view inflated from this layout can call bind on it directly.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;

/**
 * The private constructor runs only from bind, after every lookup has succeeded, so each public
 * field here refers to a real child view.
 */
public final class ItemMineAllGameRoleBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvGameRoleList;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvGameRoleCount;

  private ItemMineAllGameRoleBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RecyclerView rvGameRoleList, @NonNull AppCompatTextView tvGameName,
      @NonNull AppCompatTextView tvGameRoleCount) {
    this.rootView = rootView;
    this.rvGameRoleList = rvGameRoleList;
    this.tvGameName = tvGameName;
    this.tvGameRoleCount = tvGameRoleCount;
  }

  /**
   * Returns the same object that was passed to bind, typed as the layout's rounded root.
   */
  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineAllGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container, and the caller
    // must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineAllGameRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater's return value as the inflated root rather than the parent,
    // which bind needs. Attaching is done by hand below, so attachToParent true with a null parent
    // fails at addView.
    View root = inflater.inflate(R.layout.item_mine_all_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineAllGameRoleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    missingId: {
      id = R.id.rvGameRoleList;
      RecyclerView rvGameRoleList = ViewBindings.findChildViewById(rootView, id);
      if (rvGameRoleList == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameRoleCount;
      AppCompatTextView tvGameRoleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRoleCount == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a RoundConstraintLayout; any other root type
      // throws ClassCastException here.
      return new ItemMineAllGameRoleBinding((RoundConstraintLayout) rootView, rvGameRoleList,
          tvGameName, tvGameRoleCount);
    }
    // id still holds the last id tried. If tvGameName is absent, the message ends with the full
    // resource name for id/tvGameName.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
