/*
 * Wraps the fragment_message layout so the message screen can reach its conversation list, error
 * view, network hint, title bar and four notification entries as typed fields. The inflate methods
 * inflate the layout and hand the root to bind. bind looks up all fifteen children in a fixed
 * order and fails with the first missing ID. Together these hand back one immutable holder with
 * every view already resolved.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;
import com.tencent.qcloud.tuikit.timcommon.component.UnreadCountTextView;
import com.tencent.qcloud.tuikit.tuiconversation.classicui.widget.ConversationLayout;

public final class FragmentMessageBinding implements ViewBinding {
  /**
   * The layout's outer LinearLayoutCompat, returned by getRoot and the only reference not exposed
   * as a public field.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConversationLayout conversationLayout;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final ImageView ivAllRead;

  @NonNull
  public final ConstraintLayout layoutTitleContent;

  @NonNull
  public final ConstraintLayout llContent;

  /**
   * Container shown when the network is unstable; only the reference is kept here, and showing or
   * hiding it is left to callers.
   */
  @NonNull
  public final LinearLayoutCompat llNetworkUnstableHint;

  @NonNull
  public final TextView tvFriendFollow;

  /**
   * Each notification entry comes as a pair: a plain label and an UnreadCountTextView next to it
   * for its unread count, as with tvFriendFollow and tvFriendFollowUnRead.
   */
  @NonNull
  public final UnreadCountTextView tvFriendFollowUnRead;

  @NonNull
  public final TextView tvLikeMine;

  @NonNull
  public final UnreadCountTextView tvLikeMineUnRead;

  @NonNull
  public final TextView tvReplyMine;

  @NonNull
  public final UnreadCountTextView tvReplyMineUnRead;

  @NonNull
  public final TextView tvSystemNotification;

  @NonNull
  public final UnreadCountTextView tvSystemNotificationUnRead;

  @NonNull
  public final TextView tvTitle;

  /**
   * Private so the only way to get an instance is through bind, which checks that every argument
   * was found before calling this.
   */
  private FragmentMessageBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConversationLayout conversationLayout, @NonNull ErrorView errorView,
      @NonNull ImageView ivAllRead, @NonNull ConstraintLayout layoutTitleContent,
      @NonNull ConstraintLayout llContent, @NonNull LinearLayoutCompat llNetworkUnstableHint,
      @NonNull TextView tvFriendFollow, @NonNull UnreadCountTextView tvFriendFollowUnRead,
      @NonNull TextView tvLikeMine, @NonNull UnreadCountTextView tvLikeMineUnRead,
      @NonNull TextView tvReplyMine, @NonNull UnreadCountTextView tvReplyMineUnRead,
      @NonNull TextView tvSystemNotification,
      @NonNull UnreadCountTextView tvSystemNotificationUnRead, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.conversationLayout = conversationLayout;
    this.errorView = errorView;
    this.ivAllRead = ivAllRead;
    this.layoutTitleContent = layoutTitleContent;
    this.llContent = llContent;
    this.llNetworkUnstableHint = llNetworkUnstableHint;
    this.tvFriendFollow = tvFriendFollow;
    this.tvFriendFollowUnRead = tvFriendFollowUnRead;
    this.tvLikeMine = tvLikeMine;
    this.tvLikeMineUnRead = tvLikeMineUnRead;
    this.tvReplyMine = tvReplyMine;
    this.tvReplyMineUnRead = tvReplyMineUnRead;
    this.tvSystemNotification = tvSystemNotification;
    this.tvSystemNotificationUnRead = tvSystemNotificationUnRead;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating without a parent: the root gets no parent layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is never attached here even when attachToParent is true, so addView below runs once
    // and bind always gets the inflated root itself rather than the parent.
    View root = inflater.inflate(R.layout.fragment_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMessageBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in a fixed order, alphabetical by ID, and stop at the first null, so if both
    // errorView and tvTitle are missing only errorView is reported.
    missingId: {
      id = R.id.conversationLayout;
      // findChildViewById returns the view already typed to the local variable, so a null result,
      // not a cast, is what signals a missing child.
      ConversationLayout conversationLayout = ViewBindings.findChildViewById(rootView, id);
      if (conversationLayout == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.ivAllRead;
      ImageView ivAllRead = ViewBindings.findChildViewById(rootView, id);
      if (ivAllRead == null) {
        break missingId;
      }

      id = R.id.layoutTitleContent;
      ConstraintLayout layoutTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitleContent == null) {
        break missingId;
      }

      id = R.id.llContent;
      ConstraintLayout llContent = ViewBindings.findChildViewById(rootView, id);
      if (llContent == null) {
        break missingId;
      }

      id = R.id.llNetworkUnstableHint;
      LinearLayoutCompat llNetworkUnstableHint = ViewBindings.findChildViewById(rootView, id);
      if (llNetworkUnstableHint == null) {
        break missingId;
      }

      id = R.id.tvFriendFollow;
      TextView tvFriendFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendFollow == null) {
        break missingId;
      }

      id = R.id.tvFriendFollowUnRead;
      UnreadCountTextView tvFriendFollowUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvFriendFollowUnRead == null) {
        break missingId;
      }

      id = R.id.tvLikeMine;
      TextView tvLikeMine = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMine == null) {
        break missingId;
      }

      id = R.id.tvLikeMineUnRead;
      UnreadCountTextView tvLikeMineUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvLikeMineUnRead == null) {
        break missingId;
      }

      id = R.id.tvReplyMine;
      TextView tvReplyMine = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMine == null) {
        break missingId;
      }

      id = R.id.tvReplyMineUnRead;
      UnreadCountTextView tvReplyMineUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvReplyMineUnRead == null) {
        break missingId;
      }

      id = R.id.tvSystemNotification;
      TextView tvSystemNotification = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotification == null) {
        break missingId;
      }

      id = R.id.tvSystemNotificationUnRead;
      UnreadCountTextView tvSystemNotificationUnRead = ViewBindings.findChildViewById(rootView, id);
      if (tvSystemNotificationUnRead == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups succeed; the cast requires the inflated root to be a
      // LinearLayoutCompat.
      return new FragmentMessageBinding((LinearLayoutCompat) rootView, conversationLayout,
          errorView, ivAllRead, layoutTitleContent, llContent, llNetworkUnstableHint, tvFriendFollow,
          tvFriendFollowUnRead, tvLikeMine, tvLikeMineUnRead, tvReplyMine, tvReplyMineUnRead,
          tvSystemNotification, tvSystemNotificationUnRead, tvTitle);
    }
    // getResourceName turns the int ID into a readable name in package:type/entry form, so a
    // missing tvLikeMine yields a message ending in id/tvLikeMine rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
