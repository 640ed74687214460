/*
 * Binds the pop_select_pic layout: two button containers, their two icons, the llClean container
 * and the RelativeLayout root. inflate produces the view tree, and bind finds five children by ID.
 * The sixth reference, rel, is not searched for; it is the root itself.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class PopSelectPicBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnCamera;

  @NonNull
  public final LinearLayout btnPhoto;

  @NonNull
  public final ImageView ivCap;

  @NonNull
  public final ImageView ivPoto;

  @NonNull
  public final LinearLayout llClean;

  @NonNull
  public final RelativeLayout rel;

  private PopSelectPicBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnCamera,
      @NonNull LinearLayout btnPhoto, @NonNull ImageView ivCap, @NonNull ImageView ivPoto,
      @NonNull LinearLayout llClean, @NonNull RelativeLayout rel) {
    this.rootView = rootView;
    this.btnCamera = btnCamera;
    this.btnPhoto = btnPhoto;
    this.ivCap = ivCap;
    this.ivPoto = ivPoto;
    this.llClean = llClean;
    this.rel = rel;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PopSelectPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PopSelectPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so root is the inflated layout's top view. addView attaches it
    // afterwards when asked, and that requires parent to be non-null.
    View root = inflater.inflate(R.layout.pop_select_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PopSelectPicBinding bind(@NonNull View rootView) {
    // Records the ID under lookup so the failure path can report the first missing child. With
    // btn_camera present and btn_photo absent, the message names btn_photo, and iv_cap onward are
    // skipped.
    int id;
    missingId: {
      id = R.id.btn_camera;
      LinearLayout btnCamera = ViewBindings.findChildViewById(rootView, id);
      if (btnCamera == null) {
        break missingId;
      }

      id = R.id.btn_photo;
      LinearLayout btnPhoto = ViewBindings.findChildViewById(rootView, id);
      if (btnPhoto == null) {
        break missingId;
      }

      id = R.id.iv_cap;
      ImageView ivCap = ViewBindings.findChildViewById(rootView, id);
      if (ivCap == null) {
        break missingId;
      }

      id = R.id.iv_poto;
      ImageView ivPoto = ViewBindings.findChildViewById(rootView, id);
      if (ivPoto == null) {
        break missingId;
      }

      id = R.id.ll_clean;
      LinearLayout llClean = ViewBindings.findChildViewById(rootView, id);
      if (llClean == null) {
        break missingId;
      }

      // rel and the rootView field point to the same RelativeLayout object, so rel is not a
      // separate child. This cast, like the one below, throws ClassCastException if the root is
      // another view type.
      RelativeLayout rel = (RelativeLayout) rootView;

      return new PopSelectPicBinding((RelativeLayout) rootView, btnCamera, btnPhoto, ivCap, ivPoto,
          llClean, rel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
