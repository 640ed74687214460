/*
 * Binds the views of the post detail image-text layout to typed final fields, so callers reach
 * each view without looking up ids themselves. Both inflate methods inflate the layout and end in
 * bind, while callers holding an already inflated root call bind directly. bind looks up each view
 * by id in a fixed order and hands the postContent child to its own nested binding. It builds the
 * object only after every lookup succeeds, and the first id not found becomes a
 * NullPointerException naming that resource. The fields keep the references found at bind time and
 * are never reassigned.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.SmartTextView;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * Holds one final reference per looked-up view plus the root. Instances come only from bind,
 * because the constructor is private.
 */
public final class FragmentPostDetailImageTextBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object passed to bind, cast to
   * ConstraintLayout there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppBarLayout appbarLayout;

  @NonNull
  public final RoundTextView bottomComment;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbarLayout;

  @NonNull
  public final CoordinatorLayout coordinatorLayout;

  @NonNull
  public final FrameLayout flComment;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final AppCompatImageView ivBack;

  @NonNull
  public final AppCompatImageView ivBottomCollectStatus;

  @NonNull
  public final RoundedImageView ivBottomCommentTopAvatar;

  @NonNull
  public final AppCompatImageView ivBottomLikeStatus;

  @NonNull
  public final AppCompatImageView ivBottomPageStatus;

  @NonNull
  public final AppCompatImageView ivMore;

  @NonNull
  public final AppCompatImageView ivOfficialLabel;

  @NonNull
  public final ImageView ivShadow;

  /**
   * Typed as plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View line;

  @NonNull
  public final LinearLayoutCompat llBottomCommentTop;

  @NonNull
  public final ConstraintLayout llNoCommentTips;

  @NonNull
  public final NestedScrollView nestedScrollView;

  /**
   * A nested binding rather than a view: its own fields are filled by
   * FragmentPostDetailImageTextContentBinding.bind from the child whose id is postContent.
   */
  @NonNull
  public final FragmentPostDetailImageTextContentBinding postContent;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvBottomCollectNum;

  @NonNull
  public final RoundTextView tvBottomCommentTop;

  @NonNull
  public final TextView tvBottomLikeNum;

  @NonNull
  public final DrawableCenterTextView tvCommentSortType;

  @NonNull
  public final TextView tvCommentTitle;

  @NonNull
  public final RoundTextView tvFollowUser;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvNoCommentTips;

  @NonNull
  public final SmartTextView tvUserType;

  /**
   * Stores the references without checking them. The non-null guarantee on every field comes from
   * bind, which calls this only after every lookup has returned a view.
   */
  private FragmentPostDetailImageTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RoundTextView bottomComment,
      @NonNull ConstraintLayout clBottom, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull CoordinatorLayout coordinatorLayout, @NonNull FrameLayout flComment,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivBack,
      @NonNull AppCompatImageView ivBottomCollectStatus,
      @NonNull RoundedImageView ivBottomCommentTopAvatar,
      @NonNull AppCompatImageView ivBottomLikeStatus,
      @NonNull AppCompatImageView ivBottomPageStatus, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivOfficialLabel, @NonNull ImageView ivShadow, @NonNull View line,
      @NonNull LinearLayoutCompat llBottomCommentTop, @NonNull ConstraintLayout llNoCommentTips,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull FragmentPostDetailImageTextContentBinding postContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvBottomCollectNum, @NonNull RoundTextView tvBottomCommentTop,
      @NonNull TextView tvBottomLikeNum, @NonNull DrawableCenterTextView tvCommentSortType,
      @NonNull TextView tvCommentTitle, @NonNull RoundTextView tvFollowUser,
      @NonNull TextView tvNickname, @NonNull TextView tvNoCommentTips,
      @NonNull SmartTextView tvUserType) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomComment = bottomComment;
    this.clBottom = clBottom;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.coordinatorLayout = coordinatorLayout;
    this.flComment = flComment;
    this.ivAvatar = ivAvatar;
    this.ivBack = ivBack;
    this.ivBottomCollectStatus = ivBottomCollectStatus;
    this.ivBottomCommentTopAvatar = ivBottomCommentTopAvatar;
    this.ivBottomLikeStatus = ivBottomLikeStatus;
    this.ivBottomPageStatus = ivBottomPageStatus;
    this.ivMore = ivMore;
    this.ivOfficialLabel = ivOfficialLabel;
    this.ivShadow = ivShadow;
    this.line = line;
    this.llBottomCommentTop = llBottomCommentTop;
    this.llNoCommentTips = llNoCommentTips;
    this.nestedScrollView = nestedScrollView;
    this.postContent = postContent;
    this.toolbar = toolbar;
    this.tvBottomCollectNum = tvBottomCollectNum;
    this.tvBottomCommentTop = tvBottomCommentTop;
    this.tvBottomLikeNum = tvBottomLikeNum;
    this.tvCommentSortType = tvCommentSortType;
    this.tvCommentTitle = tvCommentTitle;
    this.tvFollowUser = tvFollowUser;
    this.tvNickname = tvNickname;
    this.tvNoCommentTips = tvNoCommentTips;
    this.tvUserType = tvUserType;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the view given to bind, which is the top of the hierarchy that every other field was
    // found under.
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is not attached and the caller must add it to a
    // hierarchy itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false and adds the root by hand afterwards. This way a
    // non-null parent still supplies layout params for the root, while bind always receives the
    // layout root; inflating with attach set to true would return the parent instead.
    View root = inflater.inflate(R.layout.fragment_post_detail_image_text, parent, false);
    // A true attachToParent needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailImageTextBinding bind(@NonNull View rootView) {
    // Any missing view breaks out with its id, which is reported in the exception below.
    int id;
    // The labeled block lets each failed lookup jump past the constructor call with id still
    // holding the failing resource id. Control leaves the block normally only by returning the
    // finished binding.
    missingId: {
      id = R.id.appbarLayout;
      // findChildViewById is generic, so the result is cast to the declared type at this
      // assignment. A view with this id but an incompatible class fails with ClassCastException
      // rather than the missing-id exception below.
      AppBarLayout appbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarLayout == null) {
        break missingId;
      }

      id = R.id.bottomComment;
      RoundTextView bottomComment = ViewBindings.findChildViewById(rootView, id);
      if (bottomComment == null) {
        break missingId;
      }

      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.collapsingToolbarLayout;
      CollapsingToolbarLayout collapsingToolbarLayout = ViewBindings.findChildViewById(rootView, id);
      if (collapsingToolbarLayout == null) {
        break missingId;
      }

      id = R.id.coordinatorLayout;
      CoordinatorLayout coordinatorLayout = ViewBindings.findChildViewById(rootView, id);
      if (coordinatorLayout == null) {
        break missingId;
      }

      id = R.id.flComment;
      FrameLayout flComment = ViewBindings.findChildViewById(rootView, id);
      if (flComment == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      // Lookups stop at the first absent view. For example, if ivBack and toolbar are both absent,
      // id ends as R.id.ivBack, toolbar is never checked, and only ivBack is named in the
      // exception.
      id = R.id.ivBack;
      AppCompatImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.ivBottomCollectStatus;
      AppCompatImageView ivBottomCollectStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCollectStatus == null) {
        break missingId;
      }

      id = R.id.ivBottomCommentTopAvatar;
      RoundedImageView ivBottomCommentTopAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomCommentTopAvatar == null) {
        break missingId;
      }

      id = R.id.ivBottomLikeStatus;
      AppCompatImageView ivBottomLikeStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomLikeStatus == null) {
        break missingId;
      }

      id = R.id.ivBottomPageStatus;
      AppCompatImageView ivBottomPageStatus = ViewBindings.findChildViewById(rootView, id);
      if (ivBottomPageStatus == null) {
        break missingId;
      }

      id = R.id.ivMore;
      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.ivOfficialLabel;
      AppCompatImageView ivOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLabel == null) {
        break missingId;
      }

      id = R.id.ivShadow;
      ImageView ivShadow = ViewBindings.findChildViewById(rootView, id);
      if (ivShadow == null) {
        break missingId;
      }

      id = R.id.line;
      // Fetched as plain View, so a view of any class with this id passes the lookup.
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.llBottomCommentTop;
      LinearLayoutCompat llBottomCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (llBottomCommentTop == null) {
        break missingId;
      }

      id = R.id.llNoCommentTips;
      ConstraintLayout llNoCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (llNoCommentTips == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.postContent;
      // Fetched as plain View because only its id matters here; its children are typed by the
      // nested binding.
      View postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }
      // Binding the nested layout here, in the middle of the lookups, means any exception from
      // FragmentPostDetailImageTextContentBinding.bind propagates before toolbar and the later
      // views are checked, bypassing this method's missing-id handling.
      FragmentPostDetailImageTextContentBinding binding_postContent = FragmentPostDetailImageTextContentBinding.bind(postContent);

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tvBottomCollectNum;
      TextView tvBottomCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCollectNum == null) {
        break missingId;
      }

      id = R.id.tvBottomCommentTop;
      RoundTextView tvBottomCommentTop = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomCommentTop == null) {
        break missingId;
      }

      id = R.id.tvBottomLikeNum;
      TextView tvBottomLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomLikeNum == null) {
        break missingId;
      }

      id = R.id.tvCommentSortType;
      DrawableCenterTextView tvCommentSortType = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentSortType == null) {
        break missingId;
      }

      id = R.id.tvCommentTitle;
      TextView tvCommentTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentTitle == null) {
        break missingId;
      }

      id = R.id.tvFollowUser;
      RoundTextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
        break missingId;
      }

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvNoCommentTips;
      TextView tvNoCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommentTips == null) {
        break missingId;
      }

      id = R.id.tvUserType;
      SmartTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      // The root cast happens only after all lookups succeed. A root of another class therefore
      // fails with ClassCastException here, not with the missing-id message.
      return new FragmentPostDetailImageTextBinding((ConstraintLayout) rootView, appbarLayout,
          bottomComment, clBottom, collapsingToolbarLayout, coordinatorLayout, flComment, ivAvatar,
          ivBack, ivBottomCollectStatus, ivBottomCommentTopAvatar, ivBottomLikeStatus,
          ivBottomPageStatus, ivMore, ivOfficialLabel, ivShadow, line, llBottomCommentTop,
          llNoCommentTips, nestedScrollView, binding_postContent, toolbar, tvBottomCollectNum,
          tvBottomCommentTop, tvBottomLikeNum, tvCommentSortType, tvCommentTitle, tvFollowUser,
          tvNickname, tvNoCommentTips, tvUserType);
    }
    // Runs only on the failure path, converting the int id into its package:type/entry resource
    // name, so the message identifies the view rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws instead of returning null, so bind either returns a binding whose fields are all
    // non-null or does not return at all.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
