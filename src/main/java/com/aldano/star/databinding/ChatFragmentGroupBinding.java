/*
 * Binds the chat_fragment_group layout to seven required views under a ConstraintLayout root: a
 * ChatView, a RoundLinearLayout, a nested ConstraintLayout, two ImageViews and two TextViews. The
 * inflate overloads create the tree and pass it to bind. bind checks the ids one by one, from
 * chatLayout through tvTitle. It either builds the binding from all seven or throws
 * NullPointerException naming the first missing id.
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

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;
import com.tencent.qcloud.tuikit.tuichat.classicui.widget.ChatView;

public final class ChatFragmentGroupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ChatView chatLayout;

  /**
   * Typed as RoundLinearLayout. A view of any other class carrying this id fails the assignment in
   * bind with ClassCastException.
   */
  @NonNull
  public final RoundLinearLayout clGroupAnnouncement;

  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivMore;

  @NonNull
  public final TextView tvGroupAnnouncementCount;

  @NonNull
  public final TextView tvTitle;

  private ChatFragmentGroupBinding(@NonNull ConstraintLayout rootView,
      @NonNull ChatView chatLayout, @NonNull RoundLinearLayout clGroupAnnouncement,
      @NonNull ConstraintLayout clTopTitle, @NonNull ImageView ivClose, @NonNull ImageView ivMore,
      @NonNull TextView tvGroupAnnouncementCount, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.chatLayout = chatLayout;
    this.clGroupAnnouncement = clGroupAnnouncement;
    this.clTopTitle = clTopTitle;
    this.ivClose = ivClose;
    this.ivMore = ivMore;
    this.tvGroupAnnouncementCount = tvGroupAnnouncementCount;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatFragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ChatFragmentGroupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_fragment_group, parent, false);
    // A true attachToParent requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatFragmentGroupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // chatLayout is checked first, so when several ids are absent and chatLayout is one of them,
      // the error names chatLayout.
      id = R.id.chatLayout;
      ChatView chatLayout = ViewBindings.findChildViewById(rootView, id);
      if (chatLayout == null) {
        break missingId;
      }

      id = R.id.clGroupAnnouncement;
      RoundLinearLayout clGroupAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (clGroupAnnouncement == null) {
        break missingId;
      }

      id = R.id.clTopTitle;
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      // ivClose and ivMore share the ImageView type, so only their ids keep them apart. The types
      // cannot catch a view bound to the wrong field.
      id = R.id.ivMore;
      ImageView ivMore = ViewBindings.findChildViewById(rootView, id);
      if (ivMore == null) {
        break missingId;
      }

      id = R.id.tvGroupAnnouncementCount;
      TextView tvGroupAnnouncementCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementCount == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Every argument is non-null here, because each lookup above either succeeded or broke out
      // of the block.
      return new ChatFragmentGroupBinding((ConstraintLayout) rootView, chatLayout,
          clGroupAnnouncement, clTopTitle, ivClose, ivMore, tvGroupAnnouncementCount, tvTitle);
    }
    // Turns the numeric id into its resource name, so the exception message identifies the missing
    // view by name rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
