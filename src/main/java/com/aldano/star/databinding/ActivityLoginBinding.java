/*
 * Binds the views of the login layout to typed public fields. Either inflate method inflates the
 * layout and calls bind, which resolves each child by ID, throws with the name of the first absent
 * one, and otherwise builds the binding through the private constructor. Callers then read the
 * final fields and use getRoot as the view to display.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundEditText;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * Each field is final and assigned once, so a binding always refers to the views found when bind
 * ran.
 */
public final class ActivityLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox cbLoginAgreement;

  @NonNull
  public final RoundEditText etCode;

  @NonNull
  public final RoundEditText etPhone;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivQQLogin;

  @NonNull
  public final ImageView ivWXLogin;

  @NonNull
  public final LinearLayoutCompat llOtherWayLogin;

  @NonNull
  public final RoundTextView tvLogin;

  @NonNull
  public final TextView tvOtherWayLogin;

  @NonNull
  public final TextView tvPrivacyAgreement;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvServiceAgreement;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  /**
   * Private so that instances exist only after bind has checked that every argument is non-null.
   */
  private ActivityLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox cbLoginAgreement, @NonNull RoundEditText etCode,
      @NonNull RoundEditText etPhone, @NonNull ImageView ivClose, @NonNull ImageView ivQQLogin,
      @NonNull ImageView ivWXLogin, @NonNull LinearLayoutCompat llOtherWayLogin,
      @NonNull RoundTextView tvLogin, @NonNull TextView tvOtherWayLogin,
      @NonNull TextView tvPrivacyAgreement, @NonNull TextView tvSendCode,
      @NonNull TextView tvServiceAgreement, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.cbLoginAgreement = cbLoginAgreement;
    this.etCode = etCode;
    this.etPhone = etPhone;
    this.ivClose = ivClose;
    this.ivQQLogin = ivQQLogin;
    this.ivWXLogin = ivWXLogin;
    this.llOtherWayLogin = llOtherWayLogin;
    this.tvLogin = tvLogin;
    this.tvOtherWayLogin = tvOtherWayLogin;
    this.tvPrivacyAgreement = tvPrivacyAgreement;
    this.tvSendCode = tvSendCode;
    this.tvServiceAgreement = tvServiceAgreement;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout parameters are not resolved against a container, and the
    // caller adds the root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes the inflater return the inflated root rather than
    // the parent, which bind needs; the optional attach follows through addView, which requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.activity_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * The root must be a ConstraintLayout; a root of another type passes every lookup and then fails
   * at the cast with ClassCastException.
   */
  @NonNull
  public static ActivityLoginBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    missingId: {
      // The order of these checks decides which ID is reported when more than one is absent;
      // reordering them changes the message but not whether bind succeeds.
      id = R.id.cbLoginAgreement;
      CheckBox cbLoginAgreement = ViewBindings.findChildViewById(rootView, id);
      if (cbLoginAgreement == null) {
        break missingId;
      }

      id = R.id.etCode;
      RoundEditText etCode = ViewBindings.findChildViewById(rootView, id);
      if (etCode == null) {
        break missingId;
      }

      id = R.id.etPhone;
      RoundEditText etPhone = ViewBindings.findChildViewById(rootView, id);
      if (etPhone == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivQQLogin;
      ImageView ivQQLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivQQLogin == null) {
        break missingId;
      }

      id = R.id.ivWXLogin;
      ImageView ivWXLogin = ViewBindings.findChildViewById(rootView, id);
      if (ivWXLogin == null) {
        break missingId;
      }

      id = R.id.llOtherWayLogin;
      LinearLayoutCompat llOtherWayLogin = ViewBindings.findChildViewById(rootView, id);
      if (llOtherWayLogin == null) {
        break missingId;
      }

      id = R.id.tvLogin;
      RoundTextView tvLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvLogin == null) {
        break missingId;
      }

      id = R.id.tvOtherWayLogin;
      TextView tvOtherWayLogin = ViewBindings.findChildViewById(rootView, id);
      if (tvOtherWayLogin == null) {
        break missingId;
      }

      id = R.id.tvPrivacyAgreement;
      TextView tvPrivacyAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacyAgreement == null) {
        break missingId;
      }

      id = R.id.tvSendCode;
      TextView tvSendCode = ViewBindings.findChildViewById(rootView, id);
      if (tvSendCode == null) {
        break missingId;
      }

      id = R.id.tvServiceAgreement;
      TextView tvServiceAgreement = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceAgreement == null) {
        break missingId;
      }

      id = R.id.tvTitle1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tvTitle2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups returned views.
      return new ActivityLoginBinding((ConstraintLayout) rootView, cbLoginAgreement, etCode,
          etPhone, ivClose, ivQQLogin, ivWXLogin, llOtherWayLogin, tvLogin, tvOtherWayLogin,
          tvPrivacyAgreement, tvSendCode, tvServiceAgreement, tvTitle1, tvTitle2);
    }
    // id still holds the failed lookup's ID here, and its resource name, of the form
    // package:id/entry such as one ending in id/etCode, goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
