/*
 * Binds the home list header, a LinearLayout that wraps one message list. bind reuses the root as
 * homeTopMessage and looks up only the list by id. So a holder exists exactly when the root is a
 * LinearLayout and the list is present.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class HeaderHomeListFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Refers to the same object as rootView, because bind casts the root instead of searching for a
   * child.
   */
  @NonNull
  public final LinearLayout homeTopMessage;

  @NonNull
  public final RecyclerView messageRecyclerView;

  private HeaderHomeListFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout homeTopMessage, @NonNull RecyclerView messageRecyclerView) {
    this.rootView = rootView;
    this.homeTopMessage = homeTopMessage;
    this.messageRecyclerView = messageRecyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.header_home_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // This cast runs before id is assigned, but a failure here throws ClassCastException
      // directly and never reaches the missing-id path.
      LinearLayout homeTopMessage = (LinearLayout) rootView;

      id = R.id.messageRecyclerView;
      RecyclerView messageRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (messageRecyclerView == null) {
        break missingId;
      }

      return new HeaderHomeListFragmentBinding((LinearLayout) rootView, homeTopMessage,
          messageRecyclerView);
    }
    // messageRecyclerView is the only lookup, so this message always names that id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
