/*
 * Exposes the layout fragment_activity through typed fields: a ConstraintLayout root, a
 * RecyclerView, a SmartRefreshLayout and a text view. Both inflate paths create the view tree and
 * end in bind. bind resolves the three children in order and calls the private constructor only
 * when all three exist. The first absent child stops the process with a NullPointerException
 * naming its id.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentActivityBinding implements ViewBinding {
  /**
   * The root that getRoot returns is the very view passed into bind, cast to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshSmart;

  @NonNull
  public final AppCompatTextView tvCoinMax;

  private FragmentActivityBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView recyclerView, @NonNull SmartRefreshLayout refreshSmart,
      @NonNull AppCompatTextView tvCoinMax) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
    this.refreshSmart = refreshSmart;
    this.tvCoinMax = tvCoinMax;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps inflate returning the layout root instead of parent, so bind searches
    // the right tree. When attachToParent is true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentActivityBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Breaking out of this labeled block skips the constructor and falls through to the throw,
    // with id holding the lookup that failed.
    missingId: {
      // The resource id is recycler_view while the field is recyclerView, so renaming one does not
      // rename the other.
      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.refreshSmart;
      // The lookup is generic in its return type, so a view with this id that is not a
      // SmartRefreshLayout surfaces as a ClassCastException rather than a null.
      SmartRefreshLayout refreshSmart = ViewBindings.findChildViewById(rootView, id);
      if (refreshSmart == null) {
        break missingId;
      }

      id = R.id.tvCoinMax;
      AppCompatTextView tvCoinMax = ViewBindings.findChildViewById(rootView, id);
      if (tvCoinMax == null) {
        break missingId;
      }

      return new FragmentActivityBinding((ConstraintLayout) rootView, recyclerView, refreshSmart,
          tvCoinMax);
    }
    // Converts the numeric id into its resource name so the exception text identifies which child
    // was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
