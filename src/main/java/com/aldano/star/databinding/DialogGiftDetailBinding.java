/*
 * Binds the dialog_gift_detail layout to thirteen typed final fields under a RoundConstraintLayout
 * root. Both inflate overloads end in bind, which checks the ids one by one in the order the
 * fields are declared and stops at the first absent one. A returned binding therefore has every
 * field filled. Several ids come in pairs, such as ivGiftBottomBg and tvGiftBottomBg, or
 * tvReminder and tvReminderSymbol, and bind looks up and requires each one separately.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class DialogGiftDetailBinding implements ViewBinding {
  /**
   * Typed as RoundConstraintLayout because bind casts the root to that class, so a layout with
   * another root class fails there with ClassCastException.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  /**
   * 底部背景
   */
  @NonNull
  public final RoundedImageView ivGiftBottomBg;

  @NonNull
  public final RoundedImageView ivGiftTopBg;

  /**
   * 礼包内容
   */
  @NonNull
  public final RecyclerView rvGiftDetail;

  /**
   * 确定
   */
  @NonNull
  public final RoundTextView tvConfirm;

  /**
   * A RoundTextView, unlike ivGiftBottomBg, which is a RoundedImageView; the two are distinct ids,
   * and bind requires both.
   */
  @NonNull
  public final RoundTextView tvGiftBottomBg;

  @NonNull
  public final AppCompatTextView tvGiftName;

  /**
   * 温馨提醒标题
   */
  @NonNull
  public final AppCompatTextView tvReminder;

  /**
   * 温馨提醒标题符号
   */
  @NonNull
  public final AppCompatTextView tvReminderSymbol;

  /**
   * 使用方式
   */
  @NonNull
  public final AppCompatTextView tvUseModel;

  /**
   * 使用方式标题符号
   */
  @NonNull
  public final AppCompatTextView tvUseModelSymbol;

  /**
   * 过期时间
   */
  @NonNull
  public final AppCompatTextView tvValidTo;

  /**
   * 过期时间标题符号
   */
  @NonNull
  public final AppCompatTextView tvValidToSymbol;

  /**
   * Takes views that bind has already checked; the parameters are positional and many share a
   * type, so passing them out of order would still compile but would bind the wrong views.
   */
  private DialogGiftDetailBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RoundedImageView ivGiftBottomBg,
      @NonNull RoundedImageView ivGiftTopBg, @NonNull RecyclerView rvGiftDetail,
      @NonNull RoundTextView tvConfirm, @NonNull RoundTextView tvGiftBottomBg,
      @NonNull AppCompatTextView tvGiftName, @NonNull AppCompatTextView tvReminder,
      @NonNull AppCompatTextView tvReminderSymbol, @NonNull AppCompatTextView tvUseModel,
      @NonNull AppCompatTextView tvUseModelSymbol, @NonNull AppCompatTextView tvValidTo,
      @NonNull AppCompatTextView tvValidToSymbol) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.ivGiftBottomBg = ivGiftBottomBg;
    this.ivGiftTopBg = ivGiftTopBg;
    this.rvGiftDetail = rvGiftDetail;
    this.tvConfirm = tvConfirm;
    this.tvGiftBottomBg = tvGiftBottomBg;
    this.tvGiftName = tvGiftName;
    this.tvReminder = tvReminder;
    this.tvReminderSymbol = tvReminderSymbol;
    this.tvUseModel = tvUseModel;
    this.tvUseModelSymbol = tvUseModelSymbol;
    this.tvValidTo = tvValidTo;
    this.tvValidToSymbol = tvValidToSymbol;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no container layout params and stays detached
    // until the caller adds getRoot somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGiftDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflate call never attaches; attaching is a later addView, and a true attachToParent
    // with a null parent throws NullPointerException there.
    View root = inflater.inflate(R.layout.dialog_gift_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGiftDetailBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so on break the variable names the view that was not found. The
    // checks run top to bottom and only the first absent id is reported: with both tvReminder and
    // tvValidTo absent, the message names tvReminder.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivGiftBottomBg;
      RoundedImageView ivGiftBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftBottomBg == null) {
        break missingId;
      }

      id = R.id.ivGiftTopBg;
      RoundedImageView ivGiftTopBg = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftTopBg == null) {
        break missingId;
      }

      id = R.id.rvGiftDetail;
      // Only the view is fetched here; this class sets no adapter or layout manager on the
      // RecyclerView, so callers must supply them.
      RecyclerView rvGiftDetail = ViewBindings.findChildViewById(rootView, id);
      if (rvGiftDetail == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      id = R.id.tvGiftBottomBg;
      RoundTextView tvGiftBottomBg = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftBottomBg == null) {
        break missingId;
      }

      id = R.id.tvGiftName;
      AppCompatTextView tvGiftName = ViewBindings.findChildViewById(rootView, id);
      if (tvGiftName == null) {
        break missingId;
      }

      id = R.id.tvReminder;
      AppCompatTextView tvReminder = ViewBindings.findChildViewById(rootView, id);
      if (tvReminder == null) {
        break missingId;
      }

      id = R.id.tvReminderSymbol;
      AppCompatTextView tvReminderSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvReminderSymbol == null) {
        break missingId;
      }

      id = R.id.tvUseModel;
      AppCompatTextView tvUseModel = ViewBindings.findChildViewById(rootView, id);
      if (tvUseModel == null) {
        break missingId;
      }

      id = R.id.tvUseModelSymbol;
      AppCompatTextView tvUseModelSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvUseModelSymbol == null) {
        break missingId;
      }

      id = R.id.tvValidTo;
      AppCompatTextView tvValidTo = ViewBindings.findChildViewById(rootView, id);
      if (tvValidTo == null) {
        break missingId;
      }

      id = R.id.tvValidToSymbol;
      AppCompatTextView tvValidToSymbol = ViewBindings.findChildViewById(rootView, id);
      if (tvValidToSymbol == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned a view.
      return new DialogGiftDetailBinding((RoundConstraintLayout) rootView, ivClose,
          ivGiftBottomBg, ivGiftTopBg, rvGiftDetail, tvConfirm, tvGiftBottomBg, tvGiftName,
          tvReminder, tvReminderSymbol, tvUseModel, tvUseModelSymbol, tvValidTo, tvValidToSymbol);
    }
    // getResourceName gives the full package:type/entry name, which the exception message appends
    // after its fixed prefix.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
