/*
 * Binds the include_mine_count layout, whose RoundConstraintLayout root is also exposed as
 * layoutCount, plus eight AppCompatTextViews found by id. The inflate overloads build the layout
 * detached and pass its root to bind. bind casts the root first, then looks up the eight text
 * views in order and throws naming the first one absent, so a finished binding has all nine
 * references set.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;

public final class IncludeMineCountBinding implements ViewBinding {
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundConstraintLayout layoutCount;

  @NonNull
  public final AppCompatTextView tvCollect;

  @NonNull
  public final AppCompatTextView tvCollectCount;

  @NonNull
  public final AppCompatTextView tvFans;

  @NonNull
  public final AppCompatTextView tvFansCount;

  @NonNull
  public final AppCompatTextView tvFollow;

  @NonNull
  public final AppCompatTextView tvFollowCount;

  @NonNull
  public final AppCompatTextView tvGetLike;

  @NonNull
  public final AppCompatTextView tvGetLikeCount;

  private IncludeMineCountBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout layoutCount, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvCollectCount, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvFansCount, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvFollowCount, @NonNull AppCompatTextView tvGetLike,
      @NonNull AppCompatTextView tvGetLikeCount) {
    this.rootView = rootView;
    this.layoutCount = layoutCount;
    this.tvCollect = tvCollect;
    this.tvCollectCount = tvCollectCount;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvGetLike = tvGetLike;
    this.tvGetLikeCount = tvGetLikeCount;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeMineCountBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent and so without container layout params; the caller
    // attaches it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeMineCountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always detached here so bind gets the layout root; a non-null parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.include_mine_count, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The cast of rootView comes before any lookup, so a root that is not a RoundConstraintLayout
   * throws ClassCastException before any missing-id check runs.
   */
  @NonNull
  public static IncludeMineCountBinding bind(@NonNull View rootView) {
    // The root view itself is the layoutCount view.
    RoundConstraintLayout layoutCount = (RoundConstraintLayout) rootView;

    // Breaks out with the id of the first required view that is missing.
    int id;
    // Order is tvCollect, tvCollectCount, tvFans, tvFansCount, tvFollow, tvFollowCount, tvGetLike,
    // tvGetLikeCount; with tvFans and tvGetLike both missing, the message names tvFans.
    missingId: {
      id = R.id.tvCollect;
      AppCompatTextView tvCollect = ViewBindings.findChildViewById(rootView, id);
      if (tvCollect == null) {
        break missingId;
      }

      id = R.id.tvCollectCount;
      AppCompatTextView tvCollectCount = ViewBindings.findChildViewById(rootView, id);
      if (tvCollectCount == null) {
        break missingId;
      }

      id = R.id.tvFans;
      AppCompatTextView tvFans = ViewBindings.findChildViewById(rootView, id);
      if (tvFans == null) {
        break missingId;
      }

      id = R.id.tvFansCount;
      AppCompatTextView tvFansCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFansCount == null) {
        break missingId;
      }

      id = R.id.tvFollow;
      AppCompatTextView tvFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFollow == null) {
        break missingId;
      }

      id = R.id.tvFollowCount;
      AppCompatTextView tvFollowCount = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowCount == null) {
        break missingId;
      }

      id = R.id.tvGetLike;
      AppCompatTextView tvGetLike = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLike == null) {
        break missingId;
      }

      id = R.id.tvGetLikeCount;
      AppCompatTextView tvGetLikeCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGetLikeCount == null) {
        break missingId;
      }

      // The first two arguments are the same view, once as the root and once as layoutCount.
      return new IncludeMineCountBinding((RoundConstraintLayout) rootView, layoutCount, tvCollect,
          tvCollectCount, tvFans, tvFansCount, tvFollow, tvFollowCount, tvGetLike, tvGetLikeCount);
    }
    // Only reached through a break; getResourceName converts the stored int id to a readable name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
