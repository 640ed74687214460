/*
 * Wraps the activity_report layout: a RelativeLayout root and five required children, looked up by
 * snake_case IDs and stored in camelCase fields. inflate creates the views and bind checks each
 * child in turn. bind throws a NullPointerException naming the first missing ID rather than
 * returning a binding with gaps, so all five public fields are non-null.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ActivityReportBinding implements ViewBinding {
  /**
   * Returned by getRoot; callers attach or display this view, not the individual children.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btCommit;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RelativeLayout rlTitle;

  @NonNull
  public final TextView tvHit;

  @NonNull
  public final RecyclerView wlList;

  private ActivityReportBinding(@NonNull RelativeLayout rootView, @NonNull TextView btCommit,
      @NonNull ImageView ivBack, @NonNull RelativeLayout rlTitle, @NonNull TextView tvHit,
      @NonNull RecyclerView wlList) {
    this.rootView = rootView;
    this.btCommit = btCommit;
    this.ivBack = ivBack;
    this.rlTitle = rlTitle;
    this.tvHit = tvHit;
    this.wlList = wlList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing no parent means the root's layout_* attributes get no parent to build layout params
    // from, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityReportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here, so it returns the layout root that bind expects.
    View root = inflater.inflate(R.layout.activity_report, parent, false);
    // When attaching, parent must be non-null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityReportBinding bind(@NonNull View rootView) {
    // id always carries the ID of the current lookup, which is what the error message below
    // reports after a break.
    int id;
    missingId: {
      // The field names differ from the IDs: bt_commit binds to btCommit, and likewise iv_back,
      // rl_title, tv_hit and wl_list bind to ivBack, rlTitle, tvHit and wlList.
      id = R.id.bt_commit;
      TextView btCommit = ViewBindings.findChildViewById(rootView, id);
      if (btCommit == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = R.id.rl_title;
      RelativeLayout rlTitle = ViewBindings.findChildViewById(rootView, id);
      if (rlTitle == null) {
        break missingId;
      }

      id = R.id.tv_hit;
      TextView tvHit = ViewBindings.findChildViewById(rootView, id);
      if (tvHit == null) {
        break missingId;
      }

      id = R.id.wl_list;
      RecyclerView wlList = ViewBindings.findChildViewById(rootView, id);
      if (wlList == null) {
        break missingId;
      }

      // The cast to RelativeLayout throws ClassCastException if the root element of the layout has
      // a different type.
      return new ActivityReportBinding((RelativeLayout) rootView, btCommit, ivBack, rlTitle, tvHit,
          wlList);
    }
    // For example, if bt_commit and iv_back are found but rl_title is not, the message names
    // rl_title, and tv_hit and wl_list are never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
