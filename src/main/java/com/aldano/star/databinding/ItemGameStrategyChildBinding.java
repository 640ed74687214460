/*
 * Binds item_game_strategy_child, a ConstraintLayout with one RecyclerView and one rounded text
 * view. It uses the id names rvStrategy and tvStrategy, which the strategy item also uses. Lookups
 * search only under the root passed to bind, so the shared names resolve to this layout's own
 * views.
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

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemGameStrategyChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvStrategy;

  @NonNull
  public final RoundTextView tvStrategy;

  private ItemGameStrategyChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvStrategy, @NonNull RoundTextView tvStrategy) {
    this.rootView = rootView;
    this.rvStrategy = rvStrategy;
    this.tvStrategy = tvStrategy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameStrategyChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameStrategyChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, is used only for layout params here; attaching happens separately below.
    View root = inflater.inflate(R.layout.item_game_strategy_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameStrategyChildBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child that is missing.
    int id;
    missingId: {
      id = R.id.rvStrategy;
      // The list is looked up first, so if both children are absent the exception names
      // rvStrategy.
      RecyclerView rvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (rvStrategy == null) {
        break missingId;
      }

      id = R.id.tvStrategy;
      RoundTextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      // This is reached only when both lookups succeed; the root must be a ConstraintLayout.
      return new ItemGameStrategyChildBinding((ConstraintLayout) rootView, rvStrategy, tvStrategy);
    }
    // id holds whichever of the two ids failed, and its resource name becomes the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
