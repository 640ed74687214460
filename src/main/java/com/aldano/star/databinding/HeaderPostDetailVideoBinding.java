/*
 * Holds typed references to the views of the header_post_detail_video layout so callers reach them
 * without their own id lookups. Either inflate overload builds the layout and passes its root to
 * bind, and callers that already hold the inflated view call bind directly. bind resolves
 * seventeen child views by id in a fixed order and either builds the holder or throws naming the
 * first id it could not find. All fields are final and set once in the private constructor.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.star.video.LandLayoutVideo;

public final class HeaderPostDetailVideoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btAddFollow;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivVideoPlayerCount;

  @NonNull
  public final ImageView ivVideoTime;

  /**
   * line, line1, line3 and lineComment are typed only as View, so using anything beyond View
   * methods on them needs a cast by the caller.
   */
  @NonNull
  public final View line;

  @NonNull
  public final View line1;

  @NonNull
  public final View line3;

  @NonNull
  public final View lineComment;

  @NonNull
  public final TextView tvCommentHot;

  @NonNull
  public final TextView tvCommentNew;

  @NonNull
  public final TextView tvCommentNum;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvVideoCount;

  /**
   * bind assigns whatever view carries R.id.video here; if that view is not a LandLayoutVideo, the
   * assignment in bind fails with a ClassCastException rather than the missing-view exception.
   */
  @NonNull
  public final LandLayoutVideo video;

  @NonNull
  public final TextView webContent;

  @NonNull
  public final TextView webTitle;

  /**
   * Private, so bind is the only way to get an instance and every instance has passed all
   * seventeen lookups.
   */
  private HeaderPostDetailVideoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btAddFollow, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivVideoPlayerCount, @NonNull ImageView ivVideoTime, @NonNull View line,
      @NonNull View line1, @NonNull View line3, @NonNull View lineComment,
      @NonNull TextView tvCommentHot, @NonNull TextView tvCommentNew,
      @NonNull TextView tvCommentNum, @NonNull TextView tvNickName,
      @NonNull TextView tvPublishTime, @NonNull TextView tvVideoCount, @NonNull LandLayoutVideo video,
      @NonNull TextView webContent, @NonNull TextView webTitle) {
    this.rootView = rootView;
    this.btAddFollow = btAddFollow;
    this.ivAvatar = ivAvatar;
    this.ivVideoPlayerCount = ivVideoPlayerCount;
    this.ivVideoTime = ivVideoTime;
    this.line = line;
    this.line1 = line1;
    this.line3 = line3;
    this.lineComment = lineComment;
    this.tvCommentHot = tvCommentHot;
    this.tvCommentNew = tvCommentNew;
    this.tvCommentNum = tvCommentNum;
    this.tvNickName = tvNickName;
    this.tvPublishTime = tvPublishTime;
    this.tvVideoCount = tvVideoCount;
    this.video = video;
    this.webContent = webContent;
    this.webTitle = webTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderPostDetailVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the returned root gets no layout params from a container and the caller
    // must add it to one itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderPostDetailVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so a given parent only supplies layout params for the
    // root. Attaching through inflate would make it return the parent, and bind would then receive
    // the parent instead of this layout's root.
    View root = inflater.inflate(R.layout.header_post_detail_video, parent, false);
    if (attachToParent) {
      // With attachToParent true the parent must be non-null, since addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderPostDetailVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // A full pass returns from inside this labeled block, so the code after it runs only when a
    // lookup failed and id holds that view's id.
    missingId: {
      id = R.id.btAddFollow;
      // findChildViewById searches the views under rootView, and the lookup order fixes which id
      // is reported: with both ivAvatar and video missing, the message names ivAvatar because it
      // is checked second and video fifteenth.
      ImageView btAddFollow = ViewBindings.findChildViewById(rootView, id);
      if (btAddFollow == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.iv_video_player_count;
      ImageView ivVideoPlayerCount = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoPlayerCount == null) {
        break missingId;
      }

      id = R.id.iv_video_time;
      ImageView ivVideoTime = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoTime == null) {
        break missingId;
      }

      id = R.id.line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line3;
      View line3 = ViewBindings.findChildViewById(rootView, id);
      if (line3 == null) {
        break missingId;
      }

      id = R.id.line_comment;
      View lineComment = ViewBindings.findChildViewById(rootView, id);
      if (lineComment == null) {
        break missingId;
      }

      id = R.id.tvCommentHot;
      TextView tvCommentHot = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentHot == null) {
        break missingId;
      }

      id = R.id.tvCommentNew;
      TextView tvCommentNew = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNew == null) {
        break missingId;
      }

      id = R.id.tvCommentNum;
      TextView tvCommentNum = ViewBindings.findChildViewById(rootView, id);
      if (tvCommentNum == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tv_video_count;
      TextView tvVideoCount = ViewBindings.findChildViewById(rootView, id);
      if (tvVideoCount == null) {
        break missingId;
      }

      id = R.id.video;
      LandLayoutVideo video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.webContent;
      TextView webContent = ViewBindings.findChildViewById(rootView, id);
      if (webContent == null) {
        break missingId;
      }

      id = R.id.webTitle;
      TextView webTitle = ViewBindings.findChildViewById(rootView, id);
      if (webTitle == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after every lookup succeeded, so a root of
      // another type fails here with a ClassCastException.
      return new HeaderPostDetailVideoBinding((ConstraintLayout) rootView, btAddFollow, ivAvatar,
          ivVideoPlayerCount, ivVideoTime, line, line1, line3, lineComment, tvCommentHot,
          tvCommentNew, tvCommentNum, tvNickName, tvPublishTime, tvVideoCount, video, webContent,
          webTitle);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
