/*
 * Binds the platform_dialog_progress layout, a LinearLayout with an image and a SmartTextView, to
 * typed fields. The two-argument inflate creates the tree detached, adds it to the parent when
 * requested, and calls bind. bind resolves both children by id and throws with the name of
 * whichever is absent first.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.SmartTextView;

import com.aldano.star.R;

public final class PlatformDialogProgressBinding implements ViewBinding {
  @NonNull
  public final LinearLayout root;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final SmartTextView text;

  public PlatformDialogProgressBinding(@NonNull LinearLayout root, @NonNull ImageView icon,
      @NonNull SmartTextView text) {
    this.root = root;
    this.icon = icon;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlatformDialogProgressBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflating without a parent drops the root's layout attributes and attaches nothing.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDialogProgressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_dialog_progress, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDialogProgressBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so its id can be reported.
    int id;
    missingId: {
      // The icon is found before the text, so when both are absent the message names the icon id.
      id = R.id.iv;
      ImageView icon = ViewBindings.findChildViewById(rootView, id);
      if (icon == null) {
        break missingId;
      }

      // If a view with this id is not a SmartTextView, it fails with ClassCastException rather
      // than the missing-id message.
      id = R.id.tv;
      SmartTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      // The root must be a LinearLayout or this cast throws ClassCastException.
      return new PlatformDialogProgressBinding((LinearLayout) rootView, icon, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
