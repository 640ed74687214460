/*
 * Binds the app_top_message_notifications layout, whose root is a RelativeLayout, to three typed
 * child views: an image view, a text view and a RoundTextView. Both inflate overloads build the
 * tree and end in bind. bind finds each child by id in order and only then calls the private
 * constructor, or throws naming the first id it could not find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class AppTopMessageNotificationsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final AppCompatImageView ivMessageIcon;

  @NonNull
  public final AppCompatTextView tvMessageContent;

  @NonNull
  public final RoundTextView tvOperation;

  private AppTopMessageNotificationsBinding(@NonNull RelativeLayout rootView,
      @NonNull AppCompatImageView ivMessageIcon, @NonNull AppCompatTextView tvMessageContent,
      @NonNull RoundTextView tvOperation) {
    this.rootView = rootView;
    this.ivMessageIcon = ivMessageIcon;
    this.tvMessageContent = tvMessageContent;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppTopMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppTopMessageNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.app_top_message_notifications, parent, false);
    // A true attachToParent with a null parent fails here with NullPointerException. The
    // one-argument inflate avoids this by passing false.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppTopMessageNotificationsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookup order decides which id is reported when several are absent: ivMessageIcon is
      // checked first and tvOperation last.
      id = R.id.ivMessageIcon;
      AppCompatImageView ivMessageIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivMessageIcon == null) {
        break missingId;
      }

      id = R.id.tvMessageContent;
      AppCompatTextView tvMessageContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageContent == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      RoundTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // The cast requires rootView to be a RelativeLayout. Binding any other root type throws
      // ClassCastException even when all three children exist.
      return new AppTopMessageNotificationsBinding((RelativeLayout) rootView, ivMessageIcon,
          tvMessageContent, tvOperation);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
