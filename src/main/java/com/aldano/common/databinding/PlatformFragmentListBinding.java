/*
 * Binds the platform_fragment_list layout, a FrameLayout root holding a SmartRefreshLayout, to
 * typed fields. inflate creates the tree detached, attaches it on request and calls bind, which
 * looks up only the refresh layout.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import com.aldano.star.R;

public final class PlatformFragmentListBinding implements ViewBinding {
  @NonNull
  public final FrameLayout root;

  /**
   * This is the same object as root; the FrameLayout root is exposed under a second name.
   */
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  public PlatformFragmentListBinding(@NonNull FrameLayout root, @NonNull FrameLayout container,
      @NonNull SmartRefreshLayout refreshLayout) {
    this.root = root;
    this.container = container;
    this.refreshLayout = refreshLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlatformFragmentListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformFragmentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes the returned view the layout root, which bind casts.
    View root = inflater.inflate(R.layout.platform_fragment_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformFragmentListBinding bind(@NonNull View rootView) {
    // A missing child breaks out so its id can be reported.
    int id;
    missingId: {
      // The root is cast before any lookup, so a root of another type throws ClassCastException
      // here instead of reaching the missing-id message.
      FrameLayout container = (FrameLayout) rootView;

      // This is the only lookup, and its failure is the only path to the NullPointerException
      // below.
      id = R.id.refreshSmart;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      return new PlatformFragmentListBinding((FrameLayout) rootView, container, refreshLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
