/*
 * Turns the layout float_download into a binding with a RoundConstraintLayout root plus two
 * children, an image view and a text view. inflate creates the tree and hands it to bind. bind
 * finds both children by id and builds the instance only when neither lookup returns null.
 * Otherwise it throws a NullPointerException carrying the missing id's resource name.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class FloatDownloadBinding implements ViewBinding {
  /**
   * The root is typed as RoundConstraintLayout, so getRoot returns that type without a cast by the
   * caller.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final AppCompatTextView tvStatus;

  private FloatDownloadBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundedImageView ivGameIcon, @NonNull AppCompatTextView tvStatus) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FloatDownloadBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FloatDownloadBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the layout's own root. Attaching is then done manually,
    // so a true attachToParent requires a non-null parent.
    View root = inflater.inflate(R.layout.float_download, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FloatDownloadBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // id is updated before each lookup, so on a break it names the child that was not found. If
    // ivGameIcon is absent, tvStatus is never looked up.
    missingId: {
      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvStatus;
      AppCompatTextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // A root of any other class makes this cast throw ClassCastException.
      return new FloatDownloadBinding((RoundConstraintLayout) rootView, ivGameIcon, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
