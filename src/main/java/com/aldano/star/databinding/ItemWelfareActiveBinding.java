/*
 * Wraps the item_welfare_active layout so callers get its root ConstraintLayout, a thumbnail image
 * and three text views as typed, non-null fields. Either inflate overload hands the new view to
 * bind, which looks up every child by id and only then calls the private constructor. An instance
 * therefore exists only when all four child views were found, and getRoot returns the same root
 * that bind received.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemWelfareActiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivWelfareActiveThumb;

  @NonNull
  public final AppCompatTextView tvWelfareActiveTime;

  @NonNull
  public final AppCompatTextView tvWelfareActiveTitle;

  @NonNull
  public final AppCompatTextView tvWelfareActiveViewNum;

  private ItemWelfareActiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivWelfareActiveThumb,
      @NonNull AppCompatTextView tvWelfareActiveTime,
      @NonNull AppCompatTextView tvWelfareActiveTitle,
      @NonNull AppCompatTextView tvWelfareActiveViewNum) {
    this.rootView = rootView;
    this.ivWelfareActiveThumb = ivWelfareActiveThumb;
    this.tvWelfareActiveTime = tvWelfareActiveTime;
    this.tvWelfareActiveTitle = tvWelfareActiveTitle;
    this.tvWelfareActiveViewNum = tvWelfareActiveViewNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareActiveBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the inflated root gets no layout params from a container and is never
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareActiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach, and the view is added by hand afterwards, so bind
    // always receives the item's own root rather than the parent. A true attachToParent needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_active, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareActiveBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break out of this block leaves it holding the first id
    // that was not found. For example, if the time view exists but the title view does not, the
    // error names tvWelfareActiveTitle.
    missingId: {
      id = R.id.ivWelfareActiveThumb;
      RoundedImageView ivWelfareActiveThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivWelfareActiveThumb == null) {
        break missingId;
      }

      id = R.id.tvWelfareActiveTime;
      AppCompatTextView tvWelfareActiveTime = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareActiveTime == null) {
        break missingId;
      }

      id = R.id.tvWelfareActiveTitle;
      AppCompatTextView tvWelfareActiveTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareActiveTitle == null) {
        break missingId;
      }

      id = R.id.tvWelfareActiveViewNum;
      AppCompatTextView tvWelfareActiveViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvWelfareActiveViewNum == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ItemWelfareActiveBinding((ConstraintLayout) rootView, ivWelfareActiveThumb,
          tvWelfareActiveTime, tvWelfareActiveTitle, tvWelfareActiveViewNum);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the exception text
    // is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
