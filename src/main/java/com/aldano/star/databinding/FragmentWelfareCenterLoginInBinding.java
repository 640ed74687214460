/*
 * Binds the logged-in welfare section, whose root is itself the pull-to-refresh container holding
 * a header and a list. bind looks up the header container and binds it through its own class, then
 * finds the list. It treats the root as the refresh view rather than searching for it. The
 * enclosing welfare-center binding reaches this class through bind on an existing view.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentWelfareCenterLoginInBinding implements ViewBinding {
  /**
   * getRoot and refreshSmart return this same object, because bind fills both from the root.
   */
  @NonNull
  private final SmartRefreshLayout rootView;

  @NonNull
  public final ItemWelfareHeaderBinding layoutSignIn;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  private FragmentWelfareCenterLoginInBinding(@NonNull SmartRefreshLayout rootView,
      @NonNull ItemWelfareHeaderBinding layoutSignIn, @NonNull RecyclerView recyclerView,
      @NonNull SmartRefreshLayout refreshSmart) {
    this.rootView = rootView;
    this.layoutSignIn = layoutSignIn;
    this.recyclerView = recyclerView;
    this.refreshSmart = refreshSmart;
  }

  @Override
  @NonNull
  public SmartRefreshLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentWelfareCenterLoginInBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentWelfareCenterLoginInBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_welfare_center_login_in, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentWelfareCenterLoginInBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.layoutSignIn;
      View layoutSignIn = ViewBindings.findChildViewById(rootView, id);
      if (layoutSignIn == null) {
        break missingId;
      }
      // A view missing inside the header throws from ItemWelfareHeaderBinding.bind, so its message
      // names the header's inner id, not layoutSignIn.
      ItemWelfareHeaderBinding binding_layoutSignIn = ItemWelfareHeaderBinding.bind(layoutSignIn);

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // There is no id lookup here: the refresh container is the root itself, so the only
      // requirement is that the root be a SmartRefreshLayout.
      SmartRefreshLayout refreshSmart = (SmartRefreshLayout) rootView;

      return new FragmentWelfareCenterLoginInBinding((SmartRefreshLayout) rootView, binding_layoutSignIn,
          recyclerView, refreshSmart);
    }
    // Only the layoutSignIn and recycler_view checks can lead here, so the message names one of
    // those two ids.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
