/*
 * Binds the activity_account_security layout: a LinearLayoutCompat root holding the clPhoneNumber,
 * clID and clDestroyAccount rows plus their title, value and arrow views. inflate creates the view
 * tree and hands it to bind, which fetches the eight required children one by one. The binding is
 * built only when all eight are found; otherwise bind throws a NullPointerException naming the
 * first missing id. The fields are final and never null afterwards, so callers can set text and
 * listeners on them without further checks.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ActivityAccountSecurityBinding implements ViewBinding {
  /**
   * Kept private; callers reach it through getRoot().
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clDestroyAccount;

  @NonNull
  public final ConstraintLayout clID;

  @NonNull
  public final ConstraintLayout clPhoneNumber;

  @NonNull
  public final ImageView ivDestroyAccountNext;

  @NonNull
  public final TextView tvDestroyAccountTitle;

  @NonNull
  public final TextView tvID;

  @NonNull
  public final TextView tvPhoneNumber;

  @NonNull
  public final TextView tvPhoneNumberTitle;

  private ActivityAccountSecurityBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clDestroyAccount, @NonNull ConstraintLayout clID,
      @NonNull ConstraintLayout clPhoneNumber, @NonNull ImageView ivDestroyAccountNext,
      @NonNull TextView tvDestroyAccountTitle, @NonNull TextView tvID,
      @NonNull TextView tvPhoneNumber, @NonNull TextView tvPhoneNumberTitle) {
    this.rootView = rootView;
    this.clDestroyAccount = clDestroyAccount;
    this.clID = clID;
    this.clPhoneNumber = clPhoneNumber;
    this.ivDestroyAccountNext = ivDestroyAccountNext;
    this.tvDestroyAccountTitle = tvDestroyAccountTitle;
    this.tvID = tvID;
    this.tvPhoneNumber = tvPhoneNumber;
    this.tvPhoneNumberTitle = tvPhoneNumberTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAccountSecurityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument is false so that the root is added to parent only through the explicit
    // addView below. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_account_security, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAccountSecurityBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Lookups run in declaration order and stop at the first null. For example, if clID is absent,
    // clPhoneNumber and every later view are never searched, and the error names clID.
    missingId: {
      id = R.id.clDestroyAccount;
      ConstraintLayout clDestroyAccount = ViewBindings.findChildViewById(rootView, id);
      if (clDestroyAccount == null) {
        break missingId;
      }

      id = R.id.clID;
      ConstraintLayout clID = ViewBindings.findChildViewById(rootView, id);
      if (clID == null) {
        break missingId;
      }

      id = R.id.clPhoneNumber;
      ConstraintLayout clPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (clPhoneNumber == null) {
        break missingId;
      }

      id = R.id.ivDestroyAccountNext;
      ImageView ivDestroyAccountNext = ViewBindings.findChildViewById(rootView, id);
      if (ivDestroyAccountNext == null) {
        break missingId;
      }

      id = R.id.tvDestroyAccountTitle;
      TextView tvDestroyAccountTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvDestroyAccountTitle == null) {
        break missingId;
      }

      id = R.id.tvID;
      TextView tvID = ViewBindings.findChildViewById(rootView, id);
      if (tvID == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumber;
      TextView tvPhoneNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumber == null) {
        break missingId;
      }

      id = R.id.tvPhoneNumberTitle;
      TextView tvPhoneNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPhoneNumberTitle == null) {
        break missingId;
      }

      // rootView must be a LinearLayoutCompat for this cast to succeed.
      return new ActivityAccountSecurityBinding((LinearLayoutCompat) rootView, clDestroyAccount,
          clID, clPhoneNumber, ivDestroyAccountNext, tvDestroyAccountTitle, tvID, tvPhoneNumber,
          tvPhoneNumberTitle);
    }
    // Converts the last id tried into its resource name so the exception message says which view
    // is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
