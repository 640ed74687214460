/*
 * Binds the platform_default_img layout, whose ConstraintLayout root contains one image view.
 * inflate attaches the detached tree only on request and then calls bind, which needs only the
 * image lookup to succeed.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class PlatformDefaultImgBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout root;

  @NonNull
  public final ImageView image;

  /**
   * This is the root itself, cast again, not a separate child; root and container refer to the
   * same view.
   */
  @NonNull
  public final ConstraintLayout container;

  public PlatformDefaultImgBinding(@NonNull ConstraintLayout root, @NonNull ImageView image,
      @NonNull ConstraintLayout container) {
    this.root = root;
    this.image = image;
    this.container = container;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlatformDefaultImgBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's layout attributes are dropped and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDefaultImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is left to addView so the inflater returns this layout's root, which is the view
    // bind must receive.
    View root = inflater.inflate(R.layout.platform_default_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDefaultImgBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its id can be reported.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      // The root doubles as the container, so no lookup is done and there is no missing-id path
      // for it.
      ConstraintLayout container = (ConstraintLayout) rootView;

      return new PlatformDefaultImgBinding((ConstraintLayout) rootView, image, container);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
