/*
 * Binds the title line and title text of item_download_task_title under a LinearLayoutCompat root.
 * inflate builds the layout and hands the root to bind, which looks up both children and throws a
 * NullPointerException naming the first one that is absent.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemDownloadTaskTitleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Kept as plain View, so any view type in the layout can hold the titleLine id.
   */
  @NonNull
  public final View titleLine;

  @NonNull
  public final TextView tvTitle;

  private ItemDownloadTaskTitleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull View titleLine, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.titleLine = titleLine;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskTitleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTaskTitleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; when the flag is set, the view is added
    // afterwards through addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.item_download_task_title, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTaskTitleBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // titleLine is checked before tvTitle, so when both are absent the error names titleLine.
      View titleLine = ViewBindings.findChildViewById(rootView, R.id.titleLine);
      if (titleLine == null) {
        id = R.id.titleLine;
        break missingId;
      }

      // Only descendants of the root are searched, so the root cannot stand in for tvTitle even if
      // it carried that id.
      TextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
      if (tvTitle == null) {
        id = R.id.tvTitle;
        break missingId;
      }

      // The cast requires the root to be a LinearLayoutCompat; any other root type throws
      // ClassCastException.
      return new ItemDownloadTaskTitleBinding((LinearLayoutCompat) rootView, titleLine, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
