/*
 * Binds the platform_fragment_recyclerview layout, whose root is itself a RecyclerView, so no
 * child lookup is needed. inflate creates the view detached, attaches it when asked and passes it
 * to bind.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.aldano.star.R;

public final class PlatformFragmentRecyclerviewBinding implements ViewBinding {
  @NonNull
  public final RecyclerView root;

  /**
   * This is the same view as root, exposed under a second name.
   */
  @NonNull
  public final RecyclerView recyclerView;

  public PlatformFragmentRecyclerviewBinding(@NonNull RecyclerView root,
      @NonNull RecyclerView recyclerView) {
    this.root = root;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return root;
  }

  @NonNull
  public static PlatformFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformFragmentRecyclerviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.platform_fragment_recyclerview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformFragmentRecyclerviewBinding bind(@NonNull View rootView) {
    // With no children to find, the only checks are this null test and the cast below, which
    // throws ClassCastException for a root that is not a RecyclerView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    RecyclerView recyclerView = (RecyclerView) rootView;

    return new PlatformFragmentRecyclerviewBinding((RecyclerView) rootView, recyclerView);
  }
}
