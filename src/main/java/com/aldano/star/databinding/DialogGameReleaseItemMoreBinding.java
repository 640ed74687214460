/*
 * Binds the two children of the dialog_game_release_item_more layout, llDeleteReservation and
 * tvCancel, under a RelativeLayout root. Both inflate overloads end in bind, which finds both
 * views and only then builds the binding, throwing with the missing resource name otherwise.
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

public final class DialogGameReleaseItemMoreBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayoutCompat llDeleteReservation;

  @NonNull
  public final RoundTextView tvCancel;

  private DialogGameReleaseItemMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayoutCompat llDeleteReservation, @NonNull RoundTextView tvCancel) {
    this.rootView = rootView;
    this.llDeleteReservation = llDeleteReservation;
    this.tvCancel = tvCancel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGameReleaseItemMoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGameReleaseItemMoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that bind sees the layout's own root. Attachment then
    // happens through addView, which requires parent to be non-null whenever attachToParent is
    // true.
    View root = inflater.inflate(R.layout.dialog_game_release_item_more, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGameReleaseItemMoreBinding bind(@NonNull View rootView) {
    int id;
    // If both views are absent, only llDeleteReservation is reported, because the break skips the
    // second lookup.
    missingId: {
      id = R.id.llDeleteReservation;
      LinearLayoutCompat llDeleteReservation = ViewBindings.findChildViewById(rootView, id);
      if (llDeleteReservation == null) {
        break missingId;
      }

      id = R.id.tvCancel;
      RoundTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root; a different top element causes a
      // ClassCastException instead of a binding.
      return new DialogGameReleaseItemMoreBinding((RelativeLayout) rootView, llDeleteReservation,
          tvCancel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
