/*
 * Wraps the activity_recharge_select_game layout with typed references to its ConstraintLayout
 * root and three required children. inflate builds the view tree and hands it to bind, which
 * returns a binding only when every child is found and throws otherwise.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ActivityRechargeSelectGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final RecyclerView rvGames;

  @NonNull
  public final TextView tvSelectGameTitle;

  private ActivityRechargeSelectGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivTopBg, @NonNull RecyclerView rvGames,
      @NonNull TextView tvSelectGameTitle) {
    this.rootView = rootView;
    this.ivTopBg = ivTopBg;
    this.rvGames = rvGames;
    this.tvSelectGameTitle = tvSelectGameTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityRechargeSelectGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityRechargeSelectGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag is false so the inflater returns the layout root; a non-null parent only lends its
    // layout params, and attaching follows below.
    View root = inflater.inflate(R.layout.activity_recharge_select_game, parent, false);
    // Asking to attach while passing a null parent ends in a NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityRechargeSelectGameBinding bind(@NonNull View rootView) {
    // The lookups run in field order; id keeps the ID being searched so that a break reports
    // exactly the view that was absent.
    int id;
    missingId: {
      id = R.id.ivTopBg;
      ImageView ivTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivTopBg == null) {
        break missingId;
      }

      id = R.id.rvGames;
      RecyclerView rvGames = ViewBindings.findChildViewById(rootView, id);
      if (rvGames == null) {
        break missingId;
      }

      id = R.id.tvSelectGameTitle;
      TextView tvSelectGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectGameTitle == null) {
        break missingId;
      }

      // If the layout's root is not a ConstraintLayout, this cast throws ClassCastException
      // instead of returning a binding.
      return new ActivityRechargeSelectGameBinding((ConstraintLayout) rootView, ivTopBg, rvGames,
          tvSelectGameTitle);
    }
    // Reached only through a break; for example, a missing rvGames leaves id at R.id.rvGames and
    // tvSelectGameTitle is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
