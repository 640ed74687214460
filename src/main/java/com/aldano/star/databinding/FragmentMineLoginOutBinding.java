/*
 * Binds the views of the fragment_mine_login_out layout to typed, final fields. The inflate
 * overloads inflate the layout and pass the root to bind, which can also be called on an existing
 * view. bind takes the root ConstraintLayout by cast, looks up the remaining children by id in a
 * fixed order, and throws a NullPointerException naming the first missing one.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.star.R;

public final class FragmentMineLoginOutBinding implements ViewBinding {
  /**
   * Holds the same ConstraintLayout instance as clRoot, since bind uses the cast root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Here clRoot is the root view itself, obtained by cast, not a child found by id.
   */
  @NonNull
  public final ConstraintLayout clRoot;

  @NonNull
  public final AppCompatImageView ivAvatar;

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

  @NonNull
  public final TextView tvLoginClick;

  /**
   * Called only from bind after all eleven lookups succeed, so no field is ever null.
   */
  private FragmentMineLoginOutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clRoot, @NonNull AppCompatImageView ivAvatar,
      @NonNull RoundConstraintLayout layoutCount, @NonNull AppCompatTextView tvCollect,
      @NonNull AppCompatTextView tvCollectCount, @NonNull AppCompatTextView tvFans,
      @NonNull AppCompatTextView tvFansCount, @NonNull AppCompatTextView tvFollow,
      @NonNull AppCompatTextView tvFollowCount, @NonNull AppCompatTextView tvGetLike,
      @NonNull AppCompatTextView tvGetLikeCount, @NonNull TextView tvLoginClick) {
    this.rootView = rootView;
    this.clRoot = clRoot;
    this.ivAvatar = ivAvatar;
    this.layoutCount = layoutCount;
    this.tvCollect = tvCollect;
    this.tvCollectCount = tvCollectCount;
    this.tvFans = tvFans;
    this.tvFansCount = tvFansCount;
    this.tvFollow = tvFollow;
    this.tvFollowCount = tvFollowCount;
    this.tvGetLike = tvGetLike;
    this.tvGetLikeCount = tvGetLikeCount;
    this.tvLoginClick = tvLoginClick;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and without parent layout params; the caller must add getRoot() to a
   * hierarchy.
   */
  @NonNull
  public static FragmentMineLoginOutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineLoginOutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns the new root rather than the parent; a true
    // attachToParent with a null parent throws at addView.
    View root = inflater.inflate(R.layout.fragment_mine_login_out, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id and ClassCastException if rootView is not a
   * ConstraintLayout or a child has an unexpected class.
   */
  @NonNull
  public static FragmentMineLoginOutBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    missingId: {
      // The cast comes first and is not guarded, so a root of another class fails here before any
      // lookup runs.
      ConstraintLayout clRoot = (ConstraintLayout) rootView;

      id = R.id.ivAvatar;
      // findChildViewById returns null for an absent id, which the check below turns into a break
      // out of missingId.
      AppCompatImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.layoutCount;
      RoundConstraintLayout layoutCount = ViewBindings.findChildViewById(rootView, id);
      if (layoutCount == null) {
        break missingId;
      }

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

      id = R.id.tvLoginClick;
      TextView tvLoginClick = ViewBindings.findChildViewById(rootView, id);
      if (tvLoginClick == null) {
        break missingId;
      }

      // Reached only when every check passed; the root appears twice, once as rootView and once as
      // clRoot.
      return new FragmentMineLoginOutBinding((ConstraintLayout) rootView, clRoot, ivAvatar,
          layoutCount, tvCollect, tvCollectCount, tvFans, tvFansCount, tvFollow, tvFollowCount,
          tvGetLike, tvGetLikeCount, tvLoginClick);
    }
    // id still holds the first missing view's id, so its full resource name, ending in something
    // like :id/tvLoginClick, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
