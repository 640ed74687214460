/*
 * Binds the item_game_detail_to_forum layout, a ConstraintLayout root holding one required
 * RoundTextView, tvStrategy. Either inflate overload builds the layout and passes its root to
 * bind. bind looks up tvStrategy and either wraps both views in a new instance or throws an
 * exception naming R.id.tvStrategy.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemGameDetailToForumBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundTextView tvStrategy;

  private ItemGameDetailToForumBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundTextView tvStrategy) {
    this.rootView = rootView;
    this.tvStrategy = tvStrategy;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailToForumBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailToForumBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach. The root is added to parent only when attachToParent
    // is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_detail_to_forum, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailToForumBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the resource of the missing child view.
    int id;
    missingId: {
      id = R.id.tvStrategy;
      RoundTextView tvStrategy = ViewBindings.findChildViewById(rootView, id);
      if (tvStrategy == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the bound view is not a ConstraintLayout.
      return new ItemGameDetailToForumBinding((ConstraintLayout) rootView, tvStrategy);
    }
    // id can only be R.id.tvStrategy here, since it is the single lookup in the block above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
