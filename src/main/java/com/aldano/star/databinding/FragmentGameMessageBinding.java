/*
 * Holds typed references to the views of the fragment_game_message layout, among them a
 * SmartRefreshLayout, an ErrorView and a RecyclerView. inflate creates the layout and passes its
 * root to bind, or an existing root goes straight to bind. bind finds each view by ID below the
 * root and calls the private constructor only if none is missing; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public final class FragmentGameMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clContent;

  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final LinearLayoutCompat llForum;

  @NonNull
  public final LinearLayoutCompat llGameDetail;

  @NonNull
  public final RecyclerView rvMessage;

  /**
   * Its type comes from an external refresh library, so the layout's view with this ID must be a
   * SmartRefreshLayout or a subclass for bind's assignment to succeed.
   */
  @NonNull
  public final SmartRefreshLayout smartRefresh;

  private FragmentGameMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clContent, @NonNull ErrorView errorView,
      @NonNull LinearLayoutCompat llForum, @NonNull LinearLayoutCompat llGameDetail,
      @NonNull RecyclerView rvMessage, @NonNull SmartRefreshLayout smartRefresh) {
    this.rootView = rootView;
    this.clContent = clContent;
    this.errorView = errorView;
    this.llForum = llForum;
    this.llGameDetail = llGameDetail;
    this.rvMessage = rvMessage;
    this.smartRefresh = smartRefresh;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGameMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGameMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false. parent only supplies layout params, and the value kept is the
    // layout's own root, not parent. attachToParent true requires a non-null parent for addView.
    View root = inflater.inflate(R.layout.fragment_game_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGameMessageBinding bind(@NonNull View rootView) {
    // The first missing view breaks out to the error below with its ID.
    int id;
    // Example: if llForum is absent, id holds R.id.llForum at the break, and the clContent and
    // errorView found before it are dropped.
    missingId: {
      id = R.id.clContent;
      ConstraintLayout clContent = ViewBindings.findChildViewById(rootView, id);
      if (clContent == null) {
        break missingId;
      }

      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.llForum;
      LinearLayoutCompat llForum = ViewBindings.findChildViewById(rootView, id);
      if (llForum == null) {
        break missingId;
      }

      id = R.id.llGameDetail;
      LinearLayoutCompat llGameDetail = ViewBindings.findChildViewById(rootView, id);
      if (llGameDetail == null) {
        break missingId;
      }

      id = R.id.rvMessage;
      RecyclerView rvMessage = ViewBindings.findChildViewById(rootView, id);
      if (rvMessage == null) {
        break missingId;
      }

      id = R.id.smartRefresh;
      SmartRefreshLayout smartRefresh = ViewBindings.findChildViewById(rootView, id);
      if (smartRefresh == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all
      // lookups have succeeded.
      return new FragmentGameMessageBinding((ConstraintLayout) rootView, clContent, errorView,
          llForum, llGameDetail, rvMessage, smartRefresh);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
