/*
 * Holds typed references to the four child views of the include_emoji layout under its
 * ConstraintLayout root. The inflate overloads build the layout and hand its root to bind, which
 * looks up bottomLine, ivEmo, llBottomEmojicons and rlRemoveEmo in that order and throws on the
 * first one absent.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class IncludeEmojiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final View bottomLine;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final LinearLayout llBottomEmojicons;

  @NonNull
  public final RelativeLayout rlRemoveEmo;

  private IncludeEmojiBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull ImageView ivEmo, @NonNull LinearLayout llBottomEmojicons,
      @NonNull RelativeLayout rlRemoveEmo) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.ivEmo = ivEmo;
    this.llBottomEmojicons = llBottomEmojicons;
    this.rlRemoveEmo = rlRemoveEmo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeEmojiBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root gets no layout params from a container, so the caller must attach
    // it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IncludeEmojiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when a parent is given, so that bind receives the layout root; a
    // non-null parent only supplies layout params and is attached below.
    View root = inflater.inflate(R.layout.include_emoji, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IncludeEmojiBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Code after this block is reached only through a break, with id set to the first view that
    // was not found.
    missingId: {
      id = R.id.bottomLine;
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.llBottomEmojicons;
      LinearLayout llBottomEmojicons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomEmojicons == null) {
        break missingId;
      }

      id = R.id.rlRemoveEmo;
      RelativeLayout rlRemoveEmo = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveEmo == null) {
        break missingId;
      }

      // The ConstraintLayout cast happens after all four lookups, so a wrong root type surfaces as
      // a ClassCastException, not as a missing-view error.
      return new IncludeEmojiBinding((ConstraintLayout) rootView, bottomLine, ivEmo,
          llBottomEmojicons, rlRemoveEmo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
