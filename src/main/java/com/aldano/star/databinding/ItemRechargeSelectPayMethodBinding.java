/*
 * Binds the item_recharge_select_pay_method layout: a LinearLayoutCompat root with an ImageView, a
 * RadioButton and a TextView child exposed as fields. Both inflate overloads end in bind, which
 * finds the three children in the order ivIcon, rbUseStatus, tvName and returns a binding only
 * when all three exist. A missing child is reported through its resource name in a
 * NullPointerException.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemRechargeSelectPayMethodBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RadioButton rbUseStatus;

  @NonNull
  public final TextView tvName;

  private ItemRechargeSelectPayMethodBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ImageView ivIcon, @NonNull RadioButton rbUseStatus, @NonNull TextView tvName) {
    this.rootView = rootView;
    this.ivIcon = ivIcon;
    this.rbUseStatus = rbUseStatus;
    this.tvName = tvName;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRechargeSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRechargeSelectPayMethodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false the inflater returns this item's root; attaching is then done by addView, which
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.item_recharge_select_pay_method, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRechargeSelectPayMethodBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If only rbUseStatus is absent, ivIcon is found, id becomes R.id.rbUseStatus, tvName is never
    // searched, and the message names rbUseStatus.
    missingId: {
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, R.id.ivIcon);
      if (ivIcon == null) {
        id = R.id.ivIcon;
        break missingId;
      }

      RadioButton rbUseStatus = ViewBindings.findChildViewById(rootView, R.id.rbUseStatus);
      if (rbUseStatus == null) {
        id = R.id.rbUseStatus;
        break missingId;
      }

      TextView tvName = ViewBindings.findChildViewById(rootView, R.id.tvName);
      if (tvName == null) {
        id = R.id.tvName;
        break missingId;
      }

      // The root must be a LinearLayoutCompat; the cast runs only after all three children are
      // found, so a wrong root surfaces as ClassCastException.
      return new ItemRechargeSelectPayMethodBinding((LinearLayoutCompat) rootView, ivIcon,
          rbUseStatus, tvName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
