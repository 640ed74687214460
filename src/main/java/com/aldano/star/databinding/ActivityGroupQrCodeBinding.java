/*
 * Binds R.layout.activity_group_qr_code, which shows a group icon, a QR code image, the group
 * name, and save and share buttons under a ConstraintLayout root. inflate turns the layout into
 * views and attaches the root to parent only on request. bind resolves the five children by id.
 * The holder is built only when all five are found; otherwise bind throws and names the first one
 * missing.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ActivityGroupQrCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivGroupIcon;

  @NonNull
  public final AppCompatImageView ivQRCode;

  /**
   * A plain TextView, unlike the two RoundTextView fields below, so only TextView methods are
   * available through this field.
   */
  @NonNull
  public final TextView tvGroupName;

  @NonNull
  public final RoundTextView tvGroupQRCodeSave;

  @NonNull
  public final RoundTextView tvGroupQRCodeShare;

  private ActivityGroupQrCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivGroupIcon, @NonNull AppCompatImageView ivQRCode,
      @NonNull TextView tvGroupName, @NonNull RoundTextView tvGroupQRCodeSave,
      @NonNull RoundTextView tvGroupQRCodeShare) {
    this.rootView = rootView;
    this.ivGroupIcon = ivGroupIcon;
    this.ivQRCode = ivQRCode;
    this.tvGroupName = tvGroupName;
    this.tvGroupQRCodeSave = tvGroupQRCodeSave;
    this.tvGroupQRCodeShare = tvGroupQRCodeShare;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The flag stays false even when attaching, because addView below does the attach. The
    // inflater then returns the layout root rather than parent.
    View root = inflater.inflate(R.layout.activity_group_qr_code, parent, false);
    // attachToParent true with a null parent ends in NullPointerException from addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGroupQrCodeBinding bind(@NonNull View rootView) {
    // Each lookup writes id first, so after a break id is the one whose lookup came back null.
    int id;
    missingId: {
      id = R.id.ivGroupIcon;
      RoundedImageView ivGroupIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGroupIcon == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      TextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvGroupQRCodeSave;
      RoundTextView tvGroupQRCodeSave = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupQRCodeSave == null) {
        break missingId;
      }

      id = R.id.tvGroupQRCodeShare;
      RoundTextView tvGroupQRCodeShare = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupQRCodeShare == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new ActivityGroupQrCodeBinding((ConstraintLayout) rootView, ivGroupIcon, ivQRCode,
          tvGroupName, tvGroupQRCodeSave, tvGroupQRCodeShare);
    }
    // Example: with ivGroupIcon, ivQRCode and tvGroupName present but tvGroupQRCodeSave absent,
    // the message names tvGroupQRCodeSave, and tvGroupQRCodeShare is never looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
