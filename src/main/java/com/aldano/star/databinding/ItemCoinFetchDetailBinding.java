/*
 * Binds R.layout.item_coin_fetch_detail, a RoundConstraintLayout root with four TextViews, to
 * final fields. Both inflate overloads inflate without attaching and pass the root to bind. bind
 * resolves each child by id, fails on the first one missing, then casts the root and calls the
 * private constructor.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;

public final class ItemCoinFetchDetailBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final TextView tvCoin;

  @NonNull
  public final TextView tvDesc;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvTime;

  private ItemCoinFetchDetailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull TextView tvCoin, @NonNull TextView tvDesc, @NonNull TextView tvName,
      @NonNull TextView tvTime) {
    this.rootView = rootView;
    this.tvCoin = tvCoin;
    this.tvDesc = tvDesc;
    this.tvName = tvName;
    this.tvTime = tvTime;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCoinFetchDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so no layout params come from a parent and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCoinFetchDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view the item root. A given parent is still used for layout params.
    View root = inflater.inflate(R.layout.item_coin_fetch_detail, parent, false);
    if (attachToParent) {
      // Only runs when attachToParent is true, which requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCoinFetchDetailBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order tvCoin, tvDesc, tvName, tvTime. The first null leaves the block with
    // id pointing at that view.
    missingId: {
      id = R.id.tvCoin;
      TextView tvCoin = ViewBindings.findChildViewById(rootView, id);
      if (tvCoin == null) {
        break missingId;
      }

      id = R.id.tvDesc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvTime;
      TextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      // Throws ClassCastException if rootView is not a RoundConstraintLayout.
      return new ItemCoinFetchDetailBinding((RoundConstraintLayout) rootView, tvCoin, tvDesc,
          tvName, tvTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the missing view's resource name rather than handing back a binding with null
    // fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
