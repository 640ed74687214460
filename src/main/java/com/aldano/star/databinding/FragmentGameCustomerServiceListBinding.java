/*
 * Binds the fragment_game_customer_service_list layout, which has a ConstraintLayout root and one
 * required TextView, tvTips, using the same inflate-then-bind path. inflate creates the view tree,
 * and bind looks up tvTips by id. If tvTips is absent, bind throws a NullPointerException carrying
 * that id's resource name instead of returning a binding.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class FragmentGameCustomerServiceListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvTips;

  private FragmentGameCustomerServiceListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvTips) {
    this.rootView = rootView;
    this.tvTips = tvTips;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameCustomerServiceListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameCustomerServiceListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching even when attaching is requested, then adds the root to parent
    // itself; parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_game_customer_service_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameCustomerServiceListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.tvTips;
      TextView tvTips = ViewBindings.findChildViewById(rootView, id);
      if (tvTips == null) {
        break missingId;
      }

      // The cast expects the layout's top element to be a ConstraintLayout; any other root type
      // fails here with ClassCastException.
      return new FragmentGameCustomerServiceListBinding((ConstraintLayout) rootView, tvTips);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
