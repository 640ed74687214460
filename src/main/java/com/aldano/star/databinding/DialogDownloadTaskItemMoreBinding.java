/*
 * Binds the two child views of the dialog_download_task_item_more layout, a RelativeLayout root
 * holding llDelete and tvCancel. inflate feeds bind, and bind looks up both children before
 * calling the private constructor, so a caller only ever receives a fully populated binding.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class DialogDownloadTaskItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDelete;

  @NonNull
  public final RoundTextView tvCancel;

  private DialogDownloadTaskItemMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llDelete, @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.llDelete = llDelete;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDownloadTaskItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDownloadTaskItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached and then added by hand, so bind always receives the layout's
    // root rather than the parent. Setting attachToParent with a null parent fails at addView.
    View root = inflater.inflate(R.layout.dialog_download_task_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDownloadTaskItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before each lookup, so the break leaves the ID of the first view not found.
    // If llDelete is present but tvCancel is not, id ends as R.id.tvCancel.
    missingId: {
      id = R.id.llDelete;
      LinearLayoutCompat llDelete = ViewBindings.findChildViewById(rootView, id);
      if (llDelete == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // Reached only when both lookups returned non-null. The cast requires the layout's root to
      // be a RelativeLayout.
      return new DialogDownloadTaskItemMoreBinding((RelativeLayout) rootView, llDelete, tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
