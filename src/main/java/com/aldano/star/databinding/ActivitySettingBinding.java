/*
 * Gives typed, ready-made references to the views in the activity_setting layout, so callers avoid
 * repeated id lookups. The one-argument inflate passes to the three-argument one, which inflates
 * the layout, adds it to a parent if asked, and hands the root to bind. bind looks up sixteen
 * child views by id in a fixed order. If every lookup finds its view, bind builds an immutable
 * binding; otherwise it throws, naming the id that was not found.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ActivitySettingBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind fills it by casting the view it was given, so the layout's top-level
   * element must be a NestedScrollView.
   */
  @NonNull
  private final NestedScrollView rootView;

  /**
   * Each public view field is assigned once by the constructor and never changes. The non-null
   * marks hold because bind only builds an instance after every lookup has returned a view.
   */
  @NonNull
  public final ConstraintLayout clStorageSpaceManagement;

  @NonNull
  public final AppCompatImageView ivNotifyNext;

  @NonNull
  public final ImageView ivStorageSpaceManagementNext;

  @NonNull
  public final ConstraintLayout layoutNotify;

  @NonNull
  public final RelativeLayout rlAboutUs;

  @NonNull
  public final RelativeLayout rlAccountSecurity;

  @NonNull
  public final RelativeLayout rlCheckUpdates;

  @NonNull
  public final RelativeLayout rlOtherInformationSharingList;

  @NonNull
  public final RelativeLayout rlPrivacyPolicy;

  @NonNull
  public final RelativeLayout rlUserAgreement;

  @NonNull
  public final AppCompatTextView tvCacheData;

  @NonNull
  public final AppCompatTextView tvNotify;

  @NonNull
  public final AppCompatTextView tvNotifyInfo;

  @NonNull
  public final AppCompatTextView tvNotifyState;

  @NonNull
  public final TextView tvStorageSpaceManagement;

  @NonNull
  public final TextView tvStorageSpaceManagementHint;

  /**
   * Private, so instances come only from bind. The arguments are positional and several share a
   * type (six RelativeLayout, four AppCompatTextView), so swapping two of the same type would
   * still compile but leave fields pointing at the wrong views.
   */
  private ActivitySettingBinding(@NonNull NestedScrollView rootView,
      @NonNull ConstraintLayout clStorageSpaceManagement, @NonNull AppCompatImageView ivNotifyNext,
      @NonNull ImageView ivStorageSpaceManagementNext, @NonNull ConstraintLayout layoutNotify,
      @NonNull RelativeLayout rlAboutUs, @NonNull RelativeLayout rlAccountSecurity,
      @NonNull RelativeLayout rlCheckUpdates,
      @NonNull RelativeLayout rlOtherInformationSharingList,
      @NonNull RelativeLayout rlPrivacyPolicy, @NonNull RelativeLayout rlUserAgreement,
      @NonNull AppCompatTextView tvCacheData, @NonNull AppCompatTextView tvNotify,
      @NonNull AppCompatTextView tvNotifyInfo, @NonNull AppCompatTextView tvNotifyState,
      @NonNull TextView tvStorageSpaceManagement, @NonNull TextView tvStorageSpaceManagementHint) {
    this.rootView = rootView;
    this.clStorageSpaceManagement = clStorageSpaceManagement;
    this.ivNotifyNext = ivNotifyNext;
    this.ivStorageSpaceManagementNext = ivStorageSpaceManagementNext;
    this.layoutNotify = layoutNotify;
    this.rlAboutUs = rlAboutUs;
    this.rlAccountSecurity = rlAccountSecurity;
    this.rlCheckUpdates = rlCheckUpdates;
    this.rlOtherInformationSharingList = rlOtherInformationSharingList;
    this.rlPrivacyPolicy = rlPrivacyPolicy;
    this.rlUserAgreement = rlUserAgreement;
    this.tvCacheData = tvCacheData;
    this.tvNotify = tvNotify;
    this.tvNotifyInfo = tvNotifyInfo;
    this.tvNotifyState = tvNotifyState;
    this.tvStorageSpaceManagement = tvStorageSpaceManagement;
    this.tvStorageSpaceManagementHint = tvStorageSpaceManagementHint;
  }

  /**
   * The layout's top-level view. When inflate was called without attaching, the caller must add
   * this view to the hierarchy itself.
   */
  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent and false, so the inflated root gets no layout params from a parent and is
    // not added anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets LayoutInflater build the root's layout params
    // from parent without adding it. The add is left to the explicit step below.
    View root = inflater.inflate(R.layout.activity_setting, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so the view added to parent and the binding's getRoot are the
    // same object.
    return bind(root);
  }

  @NonNull
  public static ActivitySettingBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported after the block.
    int id;
    // A break leaves this labeled block and skips the return, so control reaches the throw only
    // when some lookup returned null.
    missingId: {
      id = R.id.clStorageSpaceManagement;
      // findChildViewById returns null when no view with this id is found under rootView. Each
      // null ends the search at once, so later ids are never checked.
      ConstraintLayout clStorageSpaceManagement = ViewBindings.findChildViewById(rootView, id);
      if (clStorageSpaceManagement == null) {
        break missingId;
      }

      id = R.id.ivNotifyNext;
      AppCompatImageView ivNotifyNext = ViewBindings.findChildViewById(rootView, id);
      if (ivNotifyNext == null) {
        break missingId;
      }

      id = R.id.ivStorageSpaceManagementNext;
      ImageView ivStorageSpaceManagementNext = ViewBindings.findChildViewById(rootView, id);
      if (ivStorageSpaceManagementNext == null) {
        break missingId;
      }

      id = R.id.layoutNotify;
      ConstraintLayout layoutNotify = ViewBindings.findChildViewById(rootView, id);
      if (layoutNotify == null) {
        break missingId;
      }

      id = R.id.rlAboutUs;
      RelativeLayout rlAboutUs = ViewBindings.findChildViewById(rootView, id);
      if (rlAboutUs == null) {
        break missingId;
      }

      id = R.id.rlAccountSecurity;
      RelativeLayout rlAccountSecurity = ViewBindings.findChildViewById(rootView, id);
      if (rlAccountSecurity == null) {
        break missingId;
      }

      id = R.id.rlCheckUpdates;
      RelativeLayout rlCheckUpdates = ViewBindings.findChildViewById(rootView, id);
      if (rlCheckUpdates == null) {
        break missingId;
      }

      id = R.id.rlOtherInformationSharingList;
      RelativeLayout rlOtherInformationSharingList = ViewBindings.findChildViewById(rootView, id);
      if (rlOtherInformationSharingList == null) {
        break missingId;
      }

      id = R.id.rlPrivacyPolicy;
      RelativeLayout rlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (rlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.rlUserAgreement;
      RelativeLayout rlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (rlUserAgreement == null) {
        break missingId;
      }

      id = R.id.tvCacheData;
      AppCompatTextView tvCacheData = ViewBindings.findChildViewById(rootView, id);
      if (tvCacheData == null) {
        break missingId;
      }

      id = R.id.tvNotify;
      AppCompatTextView tvNotify = ViewBindings.findChildViewById(rootView, id);
      if (tvNotify == null) {
        break missingId;
      }

      id = R.id.tvNotifyInfo;
      AppCompatTextView tvNotifyInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyInfo == null) {
        break missingId;
      }

      id = R.id.tvNotifyState;
      AppCompatTextView tvNotifyState = ViewBindings.findChildViewById(rootView, id);
      if (tvNotifyState == null) {
        break missingId;
      }

      id = R.id.tvStorageSpaceManagement;
      TextView tvStorageSpaceManagement = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpaceManagement == null) {
        break missingId;
      }

      id = R.id.tvStorageSpaceManagementHint;
      TextView tvStorageSpaceManagementHint = ViewBindings.findChildViewById(rootView, id);
      if (tvStorageSpaceManagementHint == null) {
        break missingId;
      }

      // The cast runs only after all sixteen lookups succeed. A root that is not a
      // NestedScrollView throws ClassCastException here instead of the missing-view error.
      return new ActivitySettingBinding((NestedScrollView) rootView, clStorageSpaceManagement,
          ivNotifyNext, ivStorageSpaceManagementNext, layoutNotify, rlAboutUs, rlAccountSecurity,
          rlCheckUpdates, rlOtherInformationSharingList, rlPrivacyPolicy, rlUserAgreement,
          tvCacheData, tvNotify, tvNotifyInfo, tvNotifyState, tvStorageSpaceManagement,
          tvStorageSpaceManagementHint);
    }
    // getResourceName turns the int id into its name in package:type/entry form. For example, if
    // tvNotify were absent, id would hold R.id.tvNotify at the break and the message would end
    // with id/tvNotify.
    String missingId = rootView.getResources().getResourceName(id);
    // The resource name is appended to the message, so the failure points at the layout entry
    // rather than at a later null dereference.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
