/*
 * Gives typed access to twenty-nine child views of the fragment_post_detail_video_content layout,
 * so callers use fields instead of repeated ID lookups. Either inflate overload builds the layout
 * and hands its root to bind. bind finds each child by ID and passes all of them, together with
 * the root cast to ConstraintLayout, to the private constructor. Every field is final and set
 * once, so the binding never changes after it is built. If any one of the expected IDs is absent,
 * bind throws before any binding exists, so callers never receive a partly filled object.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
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

public final class FragmentPostDetailVideoContentBinding implements ViewBinding {
  /**
   * The layout's top view, exactly the one bind received; it is not one of the child lookups and
   * is reached only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below is assigned once by the constructor with a view that bind found under
   * the root, so none is null on a built binding. If the layout holds a view of another class
   * under the same ID, it fails in bind with a ClassCastException at that lookup's assignment.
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
  public final RoundedImageView ivAvatar;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final AppCompatImageView ivOfficialLabel;

  @NonNull
  public final ImageView ivPostContentCollect;

  @NonNull
  public final ImageView ivPostContentLike;

  @NonNull
  public final View line1;

  @NonNull
  public final LinearLayoutCompat llPostInfo;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RoundTextView tvFollowGame;

  @NonNull
  public final RoundTextView tvFollowUser;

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
  public final TextView tvNickname;

  @NonNull
  public final TextView tvPostContent;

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
  public final SmartTextView tvUserType;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so a binding can only come from bind, which has already checked every argument for
   * null. The argument order must match the call at the end of bind exactly, because many
   * neighbouring parameters share a type and a swap would still compile.
   */
  private FragmentPostDetailVideoContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPostContentCollect,
      @NonNull RoundConstraintLayout clPostContentGameInfo,
      @NonNull ConstraintLayout clPostContentLike,
      @NonNull ConstraintLayout clPostContentShare, @NonNull RoundedImageView ivAvatar,
      @NonNull RoundedImageView ivGameIcon, @NonNull AppCompatImageView ivOfficialLabel,
      @NonNull ImageView ivPostContentCollect, @NonNull ImageView ivPostContentLike,
      @NonNull View line1, @NonNull LinearLayoutCompat llPostInfo, @NonNull RecyclerView rvTopic,
      @NonNull RoundTextView tvFollowGame, @NonNull RoundTextView tvFollowUser,
      @NonNull TextView tvGameName, @NonNull SmartTextView tvGameType,
      @NonNull DrawableCenterTextView tvGoForum, @NonNull TextView tvIsEssence,
      @NonNull DrawableCenterTextView tvIsOfficial, @NonNull TextView tvIsTop,
      @NonNull TextView tvNickname, @NonNull TextView tvPostContent,
      @NonNull TextView tvPostContentCollectNum, @NonNull TextView tvPostContentLikeNum,
      @NonNull TextView tvPostInfo, @NonNull TextView tvPostTime, @NonNull TextView tvPostTitle,
      @NonNull SmartTextView tvUserType, @NonNull View viewPlaceholder) {
    // Plain assignments with no checks of their own; the non-null promise on each field rests
    // entirely on bind.
    this.rootView = rootView;
    this.clPostContentCollect = clPostContentCollect;
    this.clPostContentGameInfo = clPostContentGameInfo;
    this.clPostContentLike = clPostContentLike;
    this.clPostContentShare = clPostContentShare;
    this.ivAvatar = ivAvatar;
    this.ivGameIcon = ivGameIcon;
    this.ivOfficialLabel = ivOfficialLabel;
    this.ivPostContentCollect = ivPostContentCollect;
    this.ivPostContentLike = ivPostContentLike;
    this.line1 = line1;
    this.llPostInfo = llPostInfo;
    this.rvTopic = rvTopic;
    this.tvFollowGame = tvFollowGame;
    this.tvFollowUser = tvFollowUser;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvGoForum = tvGoForum;
    this.tvIsEssence = tvIsEssence;
    this.tvIsOfficial = tvIsOfficial;
    this.tvIsTop = tvIsTop;
    this.tvNickname = tvNickname;
    this.tvPostContent = tvPostContent;
    this.tvPostContentCollectNum = tvPostContentCollectNum;
    this.tvPostContentLikeNum = tvPostContentLikeNum;
    this.tvPostInfo = tvPostInfo;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
    this.tvUserType = tvUserType;
    this.viewPlaceholder = viewPlaceholder;
  }

  /**
   * Returns the same object that was passed to bind, typed as ConstraintLayout because bind cast
   * it before construction.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root's layout attributes are not resolved against any container and
   * the view is attached nowhere; the caller must add getRoot() itself.
   */
  @NonNull
  public static FragmentPostDetailVideoContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailVideoContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params and the
    // inflater returns the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.fragment_post_detail_video_content, parent, false);
    // When attaching, the root is appended after the parent's existing children; parent must be
    // non-null in this case because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each expected child in a fixed order and builds the binding only when all are found;
   * otherwise it throws, naming the first absent ID in that order. It accepts any already inflated
   * instance of this layout, not only one from inflate.
   */
  @NonNull
  public static FragmentPostDetailVideoContentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported below.
    int id;
    // Labeled block: a failed lookup breaks out past the return and leaves id holding the ID that
    // failed. For example, if tvGoForum is absent but every earlier view exists, id equals
    // R.id.tvGoForum when control reaches the message below, and later views are never searched.
    missingId: {
      id = R.id.clPostContentCollect;
      // findChildViewById searches the root's descendants, so an ID placed on the root view itself
      // is not matched here.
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

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivOfficialLabel;
      AppCompatImageView ivOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLabel == null) {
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

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.llPostInfo;
      LinearLayoutCompat llPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPostInfo == null) {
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

      id = R.id.tvFollowUser;
      RoundTextView tvFollowUser = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowUser == null) {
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

      id = R.id.tvNickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      id = R.id.tvPostContent;
      TextView tvPostContent = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContent == null) {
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

      id = R.id.tvUserType;
      SmartTextView tvUserType = ViewBindings.findChildViewById(rootView, id);
      if (tvUserType == null) {
        break missingId;
      }

      id = R.id.viewPlaceholder;
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // The root is cast only after all lookups succeed, so a top view that is not a
      // ConstraintLayout surfaces as a ClassCastException only when every child was found.
      return new FragmentPostDetailVideoContentBinding((ConstraintLayout) rootView,
          clPostContentCollect, clPostContentGameInfo, clPostContentLike, clPostContentShare,
          ivAvatar, ivGameIcon, ivOfficialLabel, ivPostContentCollect, ivPostContentLike, line1,
          llPostInfo, rvTopic, tvFollowGame, tvFollowUser, tvGameName, tvGameType, tvGoForum,
          tvIsEssence, tvIsOfficial, tvIsTop, tvNickname, tvPostContent, tvPostContentCollectNum,
          tvPostContentLikeNum, tvPostInfo, tvPostTime, tvPostTitle, tvUserType, viewPlaceholder);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message;
    // it throws Resources.NotFoundException instead if these resources do not know the ID.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException here means a required view is absent, which is distinct from the
    // ClassCastException raised for a view of the wrong class.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
