/*
 * Holds typed references to two views of the fragment_group_announcement_list layout, plus its
 * ConstraintLayout root. inflate creates the layout and passes it to bind. bind looks up each view
 * by ID below the root and builds the binding only when both are found, otherwise it throws with
 * the missing ID's name.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.star.R;

public final class FragmentGroupAnnouncementListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayoutCompat llTopTips;

  @NonNull
  public final DrawableCenterTextView tvGroupAnnouncementTitle;

  private FragmentGroupAnnouncementListBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat llTopTips,
      @NonNull DrawableCenterTextView tvGroupAnnouncementTitle) {
    this.rootView = rootView;
    this.llTopTips = llTopTips;
    this.tvGroupAnnouncementTitle = tvGroupAnnouncementTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGroupAnnouncementListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGroupAnnouncementListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout params. Attaching happens through addView, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_group_announcement_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGroupAnnouncementListBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Lookups run llTopTips first, so if both views are missing, the error names llTopTips.
    missingId: {
      id = R.id.llTopTips;
      LinearLayoutCompat llTopTips = ViewBindings.findChildViewById(rootView, id);
      if (llTopTips == null) {
        break missingId;
      }

      id = R.id.tvGroupAnnouncementTitle;
      DrawableCenterTextView tvGroupAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupAnnouncementTitle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentGroupAnnouncementListBinding((ConstraintLayout) rootView, llTopTips,
          tvGroupAnnouncementTitle);
    }
    // getResourceName gives the full resource name of the failing ID for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
