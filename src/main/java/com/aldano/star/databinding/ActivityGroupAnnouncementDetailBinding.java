/*
 * Wraps R.layout.activity_group_announcement_detail, a LinearLayoutCompat holding a count text and
 * a DrawableCenterTextView title, in a holder with typed fields. inflate produces the view tree,
 * and bind checks that both text views exist before building the holder. A missing view makes bind
 * throw with its resource name.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.star.R;

public final class ActivityGroupAnnouncementDetailBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatTextView tvGroupAnnouncementCount;

  @NonNull
  public final DrawableCenterTextView tvGroupAnnouncementTitle;

  private ActivityGroupAnnouncementDetailBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatTextView tvGroupAnnouncementCount,
      @NonNull DrawableCenterTextView tvGroupAnnouncementTitle) {
    this.rootView = rootView;
    this.tvGroupAnnouncementCount = tvGroupAnnouncementCount;
    this.tvGroupAnnouncementTitle = tvGroupAnnouncementTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root keeps only the layout params it gets without a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupAnnouncementDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false even when attaching, so the inflater returns the layout root and
    // addView below does the attach.
    View root = inflater.inflate(R.layout.activity_group_announcement_detail, parent, false);
    // attachToParent true requires a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupAnnouncementDetailBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The count is looked up before the title, so if both are absent the exception names the
      // count view.
      id = R.id.tvGroupAnnouncementCount;
      AppCompatTextView tvGroupAnnouncementCount = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementCount == null) {
        break missingId;
      }

      id = R.id.tvGroupAnnouncementTitle;
      DrawableCenterTextView tvGroupAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementTitle == null) {
        break missingId;
      }

      // The root must be a LinearLayoutCompat for this cast to pass.
      return new ActivityGroupAnnouncementDetailBinding((LinearLayoutCompat) rootView,
          tvGroupAnnouncementCount, tvGroupAnnouncementTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
