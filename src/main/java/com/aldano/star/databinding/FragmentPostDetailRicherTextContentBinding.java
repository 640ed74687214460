/*
 * Holds typed references to the views of the fragment_post_detail_richer_text_content layout, so
 * callers can reach them without their own findViewById calls. The inflate overloads build the
 * view tree from the layout resource and pass it to bind. bind looks up each required child by id
 * in a fixed order and only then calls the private constructor. An absent child stops the lookups
 * and becomes a NullPointerException naming that id, so an instance exists only when every listed
 * view was found. The root must be a ConstraintLayout, because bind casts it to that type.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.SmartTextView;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * Instances cannot change: every view field is final and assigned once, and the private
 * constructor leaves bind as the only way to build one.
 */
public final class FragmentPostDetailRicherTextContentBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot; it is the same object that was passed to bind, cast
   * to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is the child view whose resource id has the same name, and bind has checked
   * that none of them is null.
   */
  @NonNull
  public final ConstraintLayout clPostContentCollect;

  @NonNull
  public final RoundConstraintLayout clPostContentGameInfo;

  @NonNull
  public final ConstraintLayout clPostContentLike;

  @NonNull
  public final ConstraintLayout clPostContentShare;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final ImageView ivPostContentCollect;

  @NonNull
  public final ImageView ivPostContentLike;

  @NonNull
  public final LinearLayoutCompat llPostInfo;

  @NonNull
  public final RecyclerView rvPostContent;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RoundTextView tvFollowGame;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final SmartTextView tvGameType;

  @NonNull
  public final DrawableCenterTextView tvGoForum;

  @NonNull
  public final TextView tvIsEssence;

  @NonNull
  public final DrawableCenterTextView tvIsOfficial;

  @NonNull
  public final TextView tvIsTop;

  @NonNull
  public final TextView tvPostContentCollectNum;

  @NonNull
  public final TextView tvPostContentLikeNum;

  @NonNull
  public final TextView tvPostInfo;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final TextView tvPostTitle;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Stores the references without checking them, so every argument must already be verified as
   * non-null, which bind does before it calls here.
   */
  private FragmentPostDetailRicherTextContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPostContentCollect,
      @NonNull RoundConstraintLayout clPostContentGameInfo,
      @NonNull ConstraintLayout clPostContentLike, @NonNull ConstraintLayout clPostContentShare,
      @NonNull RoundedImageView ivGameIcon, @NonNull ImageView ivPostContentCollect,
      @NonNull ImageView ivPostContentLike, @NonNull LinearLayoutCompat llPostInfo,
      @NonNull RecyclerView rvPostContent, @NonNull RecyclerView rvTopic,
      @NonNull RoundTextView tvFollowGame, @NonNull TextView tvGameName,
      @NonNull SmartTextView tvGameType, @NonNull DrawableCenterTextView tvGoForum,
      @NonNull TextView tvIsEssence, @NonNull DrawableCenterTextView tvIsOfficial,
      @NonNull TextView tvIsTop, @NonNull TextView tvPostContentCollectNum,
      @NonNull TextView tvPostContentLikeNum, @NonNull TextView tvPostInfo,
      @NonNull TextView tvPostTime, @NonNull TextView tvPostTitle, @NonNull View viewPlaceholder) {
    this.rootView = rootView;
    this.clPostContentCollect = clPostContentCollect;
    this.clPostContentGameInfo = clPostContentGameInfo;
    this.clPostContentLike = clPostContentLike;
    this.clPostContentShare = clPostContentShare;
    this.ivGameIcon = ivGameIcon;
    this.ivPostContentCollect = ivPostContentCollect;
    this.ivPostContentLike = ivPostContentLike;
    this.llPostInfo = llPostInfo;
    this.rvPostContent = rvPostContent;
    this.rvTopic = rvTopic;
    this.tvFollowGame = tvFollowGame;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvGoForum = tvGoForum;
    this.tvIsEssence = tvIsEssence;
    this.tvIsOfficial = tvIsOfficial;
    this.tvIsTop = tvIsTop;
    this.tvPostContentCollectNum = tvPostContentCollectNum;
    this.tvPostContentLikeNum = tvPostContentLikeNum;
    this.tvPostInfo = tvPostInfo;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
    this.viewPlaceholder = viewPlaceholder;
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
   * Inflates with no parent, so the layout params declared on the XML root are not applied and the
   * view is not attached; the caller places it.
   */
  @NonNull
  public static FragmentPostDetailRicherTextContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailRicherTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent with attachToRoot false lets the inflater create layout params that suit that
    // parent, while attaching stays a separate, explicit step below.
    View root = inflater.inflate(R.layout.fragment_post_detail_richer_text_content, parent, false);
    // When attachToParent is true, parent must be non-null because addView is called on it; the
    // one-argument overload never takes this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after the optional attach, so a missing child throws only after the root has
    // already been added to parent.
    return bind(root);
  }

  /**
   * Works on any tree inflated from this layout, including one inflated elsewhere; lookups run in
   * field order, and the first absent id decides the error.
   */
  @NonNull
  public static FragmentPostDetailRicherTextContentBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then holds the id of that view.
    int id;
    missingId: {
      // ViewBindings.findChildViewById searches the children of rootView rather than rootView
      // itself, and its generic return is cast to the declared local type.
      id = R.id.clPostContentCollect;
      ConstraintLayout clPostContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentCollect == null) {
        break missingId;
      }

      id = R.id.clPostContentGameInfo;
      RoundConstraintLayout clPostContentGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentGameInfo == null) {
        break missingId;
      }

      id = R.id.clPostContentLike;
      ConstraintLayout clPostContentLike = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentLike == null) {
        break missingId;
      }

      id = R.id.clPostContentShare;
      ConstraintLayout clPostContentShare = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentShare == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivPostContentCollect;
      ImageView ivPostContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivPostContentCollect == null) {
        break missingId;
      }

      id = R.id.ivPostContentLike;
      ImageView ivPostContentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPostContentLike == null) {
        break missingId;
      }

      id = R.id.llPostInfo;
      LinearLayoutCompat llPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPostInfo == null) {
        break missingId;
      }

      id = R.id.rvPostContent;
      RecyclerView rvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (rvPostContent == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvFollowGame;
      RoundTextView tvFollowGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowGame == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      SmartTextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvGoForum;
      DrawableCenterTextView tvGoForum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoForum == null) {
        break missingId;
      }

      id = R.id.tvIsEssence;
      TextView tvIsEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvIsEssence == null) {
        break missingId;
      }

      id = R.id.tvIsOfficial;
      DrawableCenterTextView tvIsOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOfficial == null) {
        break missingId;
      }

      id = R.id.tvIsTop;
      TextView tvIsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tvPostContentCollectNum;
      TextView tvPostContentCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContentCollectNum == null) {
        break missingId;
      }

      id = R.id.tvPostContentLikeNum;
      TextView tvPostContentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContentLikeNum == null) {
        break missingId;
      }

      id = R.id.tvPostInfo;
      TextView tvPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostInfo == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      TextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      // Typed as plain View, so any widget carrying this id passes the check.
      id = R.id.viewPlaceholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all 23 lookups returned non-null; the cast throws ClassCastException if
      // rootView is not a ConstraintLayout.
      return new FragmentPostDetailRicherTextContentBinding((ConstraintLayout) rootView,
          clPostContentCollect, clPostContentGameInfo, clPostContentLike, clPostContentShare,
          ivGameIcon, ivPostContentCollect, ivPostContentLike, llPostInfo, rvPostContent, rvTopic,
          tvFollowGame, tvGameName, tvGameType, tvGoForum, tvIsEssence, tvIsOfficial, tvIsTop,
          tvPostContentCollectNum, tvPostContentLikeNum, tvPostInfo, tvPostTime, tvPostTitle,
          viewPlaceholder);
    }
    // getResourceName turns the numeric id into its package:type/entry form; for example, if only
    // clPostContentGameInfo is absent, the first lookup succeeds, the second breaks, and the
    // message ends with id/clPostContentGameInfo.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first missing view is reported, because the ids after it are never looked up once
    // one fails.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
