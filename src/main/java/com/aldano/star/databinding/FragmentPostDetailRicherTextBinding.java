/*
 * Gives typed references to every required view inside the fragment_post_detail_richer_text
 * layout, which has a ConstraintLayout root. Either inflate overload creates the layout with
 * attachment turned off, optionally adds it to a parent, and then hands the root to bind. bind
 * looks up each child by ID in a fixed order. It builds a nested binding for the included post
 * content, and only when every lookup succeeds does it call the private constructor, which copies
 * the views into final fields. If any lookup fails, nothing is constructed and a
 * NullPointerException names the missing view's resource.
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
 * Instances are immutable once built: every field is final and assigned exactly once in the
 * constructor, so a binding always refers to the view tree that bind was given.
 */
public final class FragmentPostDetailRicherTextBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. It is typed ConstraintLayout because bind casts the
   * incoming root to that class.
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
   * Declared as a plain View, so whatever widget carries this ID in the layout satisfies the
   * lookup.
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
   * Holds a nested binding rather than a View. Its views are reached through this object, which
   * bind creates from the included layout's root.
   */
  @NonNull
  public final FragmentPostDetailRicherTextContentBinding postContent;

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

  private FragmentPostDetailRicherTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RoundTextView bottomComment,
      @NonNull ConstraintLayout clBottom, @NonNull CollapsingToolbarLayout collapsingToolbarLayout,
      @NonNull FrameLayout flComment, @NonNull RoundedImageView ivAvatar,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBottomCollectStatus,
      @NonNull RoundedImageView ivBottomCommentTopAvatar,
      @NonNull AppCompatImageView ivBottomLikeStatus,
      @NonNull AppCompatImageView ivBottomPageStatus, @NonNull AppCompatImageView ivMore,
      @NonNull AppCompatImageView ivOfficialLabel, @NonNull ImageView ivShadow, @NonNull View line,
      @NonNull LinearLayoutCompat llBottomCommentTop, @NonNull ConstraintLayout llNoCommentTips,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull FragmentPostDetailRicherTextContentBinding postContent, @NonNull Toolbar toolbar,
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
    // Returns the same view that bind received, not a copy, so repeated calls yield the identical
    // root.
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailRicherTextBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to generate layout parameters from. The
    // root's layout_ attributes take effect only once the caller adds it to a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailRicherTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here, so the parent only supplies layout parameters. Inflating
    // with attachment true would return the parent instead of the layout's own root, and bind
    // needs the layout root.
    View root = inflater.inflate(R.layout.fragment_post_detail_richer_text, parent, false);
    // Precondition: when attachToParent is true, parent must be non-null, otherwise this addView
    // call throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPostDetailRicherTextBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one leaves the block
    // and is reported by its resource name.
    int id;
    // The labeled block replaces an exception per lookup. Any break jumps past the return to the
    // error code below, and id still holds the ID of the lookup that failed. For example, if
    // ivBack is absent, the six lookups before it succeed, id is set to R.id.ivBack, the check
    // breaks out, and the thrown message names ivBack's resource.
    missingId: {
      id = R.id.appbarLayout;
      // The generic return type is inferred from the variable it is assigned to. A view found
      // under this ID but of a different class fails the implicit cast with a ClassCastException
      // rather than taking the break path.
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
      // The included layout's root is fetched as a plain View because only its presence is checked
      // here. Its typed children are resolved by the nested binding.
      View postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }
      // Runs before the remaining lookups, so it executes even if a later ID turns out to be
      // missing. Any exception it throws is not caught here and propagates directly to the caller
      // of bind.
      FragmentPostDetailRicherTextContentBinding binding_postContent = FragmentPostDetailRicherTextContentBinding.bind(postContent);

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

      // The cast requires rootView itself to be a ConstraintLayout. That requirement is checked
      // only after all children have been found, and a mismatch throws a ClassCastException
      // instead of the missing-view error.
      return new FragmentPostDetailRicherTextBinding((ConstraintLayout) rootView, appbarLayout,
          bottomComment, clBottom, collapsingToolbarLayout, flComment, ivAvatar, ivBack,
          ivBottomCollectStatus, ivBottomCommentTopAvatar, ivBottomLikeStatus, ivBottomPageStatus,
          ivMore, ivOfficialLabel, ivShadow, line, llBottomCommentTop, llNoCommentTips,
          nestedScrollView, binding_postContent, toolbar, tvBottomCollectNum, tvBottomCommentTop,
          tvBottomLikeNum, tvCommentSortType, tvCommentTitle, tvFollowUser, tvNickname,
          tvNoCommentTips, tvUserType);
    }
    // Reached only through a break, so id is always a real resource ID from R. getResourceName
    // returns the fully qualified package:type/entry form, which identifies exactly which view was
    // not found.
    String missingId = rootView.getResources().getResourceName(id);
    // No partially filled binding is ever returned. A caller either gets every view or gets this
    // exception carrying the resource name.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
