/*
 * Binds the item_game_detail_notice_child layout to typed view references. Both inflate overloads
 * build the view tree from that layout and hand its root to bind. bind finds five child views by
 * ID and passes them, with the root cast to ConstraintLayout, to the private constructor. Callers
 * then reach the children through the public final fields and the root through getRoot. Because
 * the constructor is private, inflate and bind are the only ways to get an instance.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundFrameLayout;
import com.aldano.star.R;
import com.aldano.star.widget.VerticalDashedLine;

public final class ItemGameDetailNoticeChildBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts its argument to ConstraintLayout only after all five lookups
   * succeed, so a root of another type fails there with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivNext;

  @NonNull
  public final VerticalDashedLine lineContent;

  @NonNull
  public final AppCompatTextView tvTime;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final RoundFrameLayout viewCircle;

  private ItemGameDetailNoticeChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivNext, @NonNull VerticalDashedLine lineContent,
      @NonNull AppCompatTextView tvTime, @NonNull AppCompatTextView tvTitle,
      @NonNull RoundFrameLayout viewCircle) {
    this.rootView = rootView;
    this.ivNext = ivNext;
    this.lineContent = lineContent;
    this.tvTime = tvTime;
    this.tvTitle = tvTitle;
    this.viewCircle = viewCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailNoticeChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailNoticeChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so root is the layout's own top view rather than parent.
    // parent is still passed so the root's layout params are built for it. When attachToParent is
    // true, the addView below needs a non-null parent.
    View root = inflater.inflate(R.layout.item_game_detail_notice_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailNoticeChildBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the resource of the missing child view.
    int id;
    // Lookups run ivNext, lineContent, tvTime, tvTitle, viewCircle and stop at the first null. For
    // example, if tvTime and viewCircle are both absent, id stays at R.id.tvTime and only that
    // view is named in the exception.
    missingId: {
      id = R.id.ivNext;
      AppCompatImageView ivNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNext == null) {
        break missingId;
      }

      id = R.id.lineContent;
      VerticalDashedLine lineContent = ViewBindings.findChildViewById(rootView, id);
      if (lineContent == null) {
        break missingId;
      }

      id = R.id.tvTime;
      AppCompatTextView tvTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTime == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.viewCircle;
      RoundFrameLayout viewCircle = ViewBindings.findChildViewById(rootView, id);
      if (viewCircle == null) {
        break missingId;
      }

      return new ItemGameDetailNoticeChildBinding((ConstraintLayout) rootView, ivNext, lineContent,
          tvTime, tvTitle, viewCircle);
    }
    // getResourceName returns the ID's full name in package:type/entry form, so the message names
    // the missing view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
