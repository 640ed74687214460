/*
 * Gives typed access to the views of the fragment_post_detail_video layout, including a nested
 * binding for the included post content section. inflate builds the tree from the layout resource,
 * optionally attaches it, and passes it to bind, which resolves each required child by id in a
 * fixed order. The postContent child is not stored as a raw view: bind hands it to
 * FragmentPostDetailVideoContentBinding.bind and keeps the binding that call returns. A missing
 * child ends the lookups and raises a NullPointerException naming its id, so every field of a
 * constructed instance is filled. The root must be a ConstraintLayout, because bind casts it.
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
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.star.video.DetailVideoPlayer;

/**
 * Instances are built only through bind, since the constructor is private, and their fields never
 * change after construction.
 */
public final class FragmentPostDetailVideoBinding implements ViewBinding {
  /**
   * Exposed through getRoot; it is the view passed to bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field matches the layout child with the same id name, with one exception,
   * postContent, which holds a binding instead of a view.
   */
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
  public final ImageView ivShadow;

  /**
   * Typed as plain View, so any widget with this id satisfies the lookup.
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
   * Built by FragmentPostDetailVideoContentBinding.bind from the view found under the postContent
   * id; the children of the included layout are reached through this object's own fields.
   */
  @NonNull
  public final FragmentPostDetailVideoContentBinding postContent;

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
  public final TextView tvNoCommentTips;

  /**
   * Typed as DetailVideoPlayer, so the view carrying this id must be that class or a subclass, or
   * the generic lookup's cast fails.
   */
  @NonNull
  public final DetailVideoPlayer video;

  /**
   * Plain View, so only the id matters for the lookup, not the widget class.
   */
  @NonNull
  public final View viewStatusBar;

  /**
   * Assigns the references without any checks; bind has already made sure each argument, including
   * the nested binding, is non-null.
   */
  private FragmentPostDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppBarLayout appbarLayout, @NonNull RoundTextView bottomComment,
      @NonNull ConstraintLayout clBottom,
      @NonNull CollapsingToolbarLayout collapsingToolbarLayout, @NonNull FrameLayout flComment,
      @NonNull AppCompatImageView ivBack, @NonNull AppCompatImageView ivBottomCollectStatus,
      @NonNull RoundedImageView ivBottomCommentTopAvatar,
      @NonNull AppCompatImageView ivBottomLikeStatus,
      @NonNull AppCompatImageView ivBottomPageStatus, @NonNull AppCompatImageView ivMore,
      @NonNull ImageView ivShadow, @NonNull View line,
      @NonNull LinearLayoutCompat llBottomCommentTop, @NonNull ConstraintLayout llNoCommentTips,
      @NonNull NestedScrollView nestedScrollView,
      @NonNull FragmentPostDetailVideoContentBinding postContent, @NonNull Toolbar toolbar,
      @NonNull TextView tvBottomCollectNum, @NonNull RoundTextView tvBottomCommentTop,
      @NonNull TextView tvBottomLikeNum, @NonNull DrawableCenterTextView tvCommentSortType,
      @NonNull TextView tvCommentTitle, @NonNull TextView tvNoCommentTips,
      @NonNull DetailVideoPlayer video, @NonNull View viewStatusBar) {
    this.rootView = rootView;
    this.appbarLayout = appbarLayout;
    this.bottomComment = bottomComment;
    this.clBottom = clBottom;
    this.collapsingToolbarLayout = collapsingToolbarLayout;
    this.flComment = flComment;
    this.ivBack = ivBack;
    this.ivBottomCollectStatus = ivBottomCollectStatus;
    this.ivBottomCommentTopAvatar = ivBottomCommentTopAvatar;
    this.ivBottomLikeStatus = ivBottomLikeStatus;
    this.ivBottomPageStatus = ivBottomPageStatus;
    this.ivMore = ivMore;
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
    this.tvNoCommentTips = tvNoCommentTips;
    this.video = video;
    this.viewStatusBar = viewStatusBar;
  }

  /**
   * Satisfies ViewBinding by returning the top-level view that bind received.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Uses no parent, so the XML root's layout params are dropped and nothing is attached; the
   * caller must add the returned root to a container.
   */
  @NonNull
  public static FragmentPostDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false still lets the inflater generate layout params
    // for that parent; attaching happens separately below.
    View root = inflater.inflate(R.layout.fragment_post_detail_video, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it; the
    // one-argument overload never reaches this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so a missing child throws only after the root is already inside
    // parent.
    return bind(root);
  }

  /**
   * Accepts any tree inflated from this layout; the lookups follow field order, and the first id
   * that cannot be found is the one reported.
   */
  @NonNull
  public static FragmentPostDetailVideoBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      // findChildViewById searches the children of rootView rather than the root itself, and its
      // generic result is cast to the declared local type.
      id = R.id.appbarLayout;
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
      // Fetched as a plain View, because its typed access comes from the nested binding built just
      // below rather than from a widget class.
      View postContent = ViewBindings.findChildViewById(rootView, id);
      if (postContent == null) {
        break missingId;
      }
      // The nested bind runs only after the null check above, so it always receives an existing
      // view; its result replaces the raw view in the constructor call.
      FragmentPostDetailVideoContentBinding binding_postContent = FragmentPostDetailVideoContentBinding.bind(postContent);

      // The remaining lookups resume only after the nested binding has been created, so it is
      // built even if a later view turns out to be missing.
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

      id = R.id.tvNoCommentTips;
      TextView tvNoCommentTips = ViewBindings.findChildViewById(rootView, id);
      if (tvNoCommentTips == null) {
        break missingId;
      }

      id = R.id.video;
      DetailVideoPlayer video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.viewStatusBar;
      View viewStatusBar = ViewBindings.findChildViewById(rootView, id);
      if (viewStatusBar == null) {
        break missingId;
      }

      // Reached only when all 26 lookups succeeded; the cast throws ClassCastException if rootView
      // is not a ConstraintLayout.
      return new FragmentPostDetailVideoBinding((ConstraintLayout) rootView, appbarLayout,
          bottomComment, clBottom, collapsingToolbarLayout, flComment, ivBack,
          ivBottomCollectStatus, ivBottomCommentTopAvatar, ivBottomLikeStatus, ivBottomPageStatus,
          ivMore, ivShadow, line, llBottomCommentTop, llNoCommentTips, nestedScrollView,
          binding_postContent, toolbar, tvBottomCollectNum, tvBottomCommentTop, tvBottomLikeNum,
          tvCommentSortType, tvCommentTitle, tvNoCommentTips, video, viewStatusBar);
    }
    // getResourceName yields the package:type/entry form of the id; for example, if appbarLayout
    // and bottomComment exist but clBottom does not, the third lookup breaks and the message ends
    // with id/clBottom.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is named; ids after it in the sequence are never checked.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
