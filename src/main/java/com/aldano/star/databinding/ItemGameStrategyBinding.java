/*
 * Binds the item_game_strategy layout, which holds two RecyclerViews, a rounded text view and an
 * AppCompatTextView title under a ConstraintLayout. The binding exposes the lists only as views,
 * and nothing here sets their adapters or layout managers. inflate builds the tree and delegates
 * to bind. bind resolves each id in turn and either returns a full holder or throws naming the
 * first id it could not find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemGameStrategyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvLabel;

  @NonNull
  public final RecyclerView rvStrategy;

  @NonNull
  public final RoundTextView tvStrategy;

  @NonNull
  public final AppCompatTextView tvTitle;

  private ItemGameStrategyBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvLabel, @NonNull RecyclerView rvStrategy,
      @NonNull RoundTextView tvStrategy, @NonNull AppCompatTextView tvTitle) {
    this.rootView = rootView;
    this.rvLabel = rvLabel;
    this.rvStrategy = rvStrategy;
    this.tvStrategy = tvStrategy;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameStrategyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameStrategyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, so the view passed to bind is always the layout root,
    // whatever the flag.
    View root = inflater.inflate(R.layout.item_game_strategy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameStrategyBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.rvLabel;
      RecyclerView rvLabel = ViewBindings.findChildViewById(rootView, id);
      if (rvLabel == null) {
        break missingId;
      }

      id = R.id.rvStrategy;
      RecyclerView rvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rvStrategy == null) {
        break missingId;
      }

      id = R.id.tvStrategy;
      RoundTextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      // tvTitle must be an AppCompatTextView, because a plain TextView under this id would fail
      // the assignment cast.
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // This is reached only with all four children found; the root must be a ConstraintLayout for
      // the cast to pass.
      return new ItemGameStrategyBinding((ConstraintLayout) rootView, rvLabel, rvStrategy,
          tvStrategy, tvTitle);
    }
    // If rvLabel is missing, the message names rvLabel and the other three ids are never looked
    // up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
