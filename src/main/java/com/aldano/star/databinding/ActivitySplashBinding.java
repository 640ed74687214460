/*
 * Binds the splash layout's picture view and text view to fields. inflate builds the view tree and
 * passes its root to bind, which fetches the two views by id. If either one is absent, bind
 * refuses to build an instance, so a caller never receives a binding with a null field.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

/**
 * Binding for activity_splash. The root is a FrameLayout holding ivADPicture and tvJumpAD.
 */
public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivADPicture;

  @NonNull
  public final TextView tvJumpAD;

  private ActivitySplashBinding(@NonNull FrameLayout rootView, @NonNull ImageView ivADPicture,
      @NonNull TextView tvJumpAD) {
    this.rootView = rootView;
    this.ivADPicture = ivADPicture;
    this.tvJumpAD = tvJumpAD;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach set to false, inflate returns the new root rather than parent, which is the view
    // bind needs; attaching is then done by hand when asked.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivADPicture;
      ImageView ivADPicture = ViewBindings.findChildViewById(rootView, id);
      if (ivADPicture == null) {
        break missingId;
      }

      id = R.id.tvJumpAD;
      TextView tvJumpAD = ViewBindings.findChildViewById(rootView, id);
      if (tvJumpAD == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a FrameLayout; a root of any other type throws
      // ClassCastException.
      return new ActivitySplashBinding((FrameLayout) rootView, ivADPicture, tvJumpAD);
    }
    // Names the missing id, for example package:id/tvJumpAD when only the text view is absent, for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
