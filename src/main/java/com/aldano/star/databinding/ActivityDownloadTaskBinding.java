/*
 * Binds the activity_download_task layout: a RelativeLayout root containing an ErrorView and a
 * RecyclerView. inflate builds the tree and passes the root to bind. bind looks up both children
 * by id, first errorView and then rvDownload, and returns a binding only when both are found.
 * Otherwise it throws a NullPointerException carrying the resource name of the first missing id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;

public final class ActivityDownloadTaskBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RecyclerView rvDownload;

  private ActivityDownloadTaskBinding(@NonNull RelativeLayout rootView,
      @NonNull ErrorView errorView, @NonNull RecyclerView rvDownload) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.rvDownload = rvDownload;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDownloadTaskBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form never attaches, so the caller adds getRoot() to a container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDownloadTaskBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params; attaching separately keeps the returned
    // view equal to the layout's own root.
    View root = inflater.inflate(R.layout.activity_download_task, parent, false);
    // Requires a non-null parent when true, since addView is called on it unguarded.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDownloadTaskBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Because errorView is checked first, a layout lacking both children reports errorView.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.rvDownload;
      RecyclerView rvDownload = ViewBindings.findChildViewById(rootView, id);
      if (rvDownload == null) {
        break missingId;
      }

      // The root cast requires a RelativeLayout; a different root type throws ClassCastException.
      return new ActivityDownloadTaskBinding((RelativeLayout) rootView, errorView, rvDownload);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
