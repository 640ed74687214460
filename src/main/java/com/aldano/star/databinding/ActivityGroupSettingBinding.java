/*
 * Binds the views of the group settings layout to typed fields so callers can reach them without
 * repeated lookups. Callers either inflate the layout through one of the two inflate methods, both
 * of which end in bind, or pass an already inflated root straight to bind. bind finds every
 * required child by resource ID, stops at the first one that is absent and throws, and otherwise
 * hands all of them to the private constructor. The resulting object holds only final references,
 * so each field keeps pointing at the same view for the binding's lifetime.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.star.R;
import com.tencent.qcloud.tuikit.timcommon.component.SwitchCustomWidth;

/**
 * Holds one reference per required view of the layout plus its root; instances come only from
 * bind, because the constructor is private.
 */
public final class ActivityGroupSettingBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it with the LinearLayoutCompat type
   * that bind casts the root to.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivAnnouncementNext;

  @NonNull
  public final AppCompatImageView ivMineNameNext;

  @NonNull
  public final AppCompatImageView ivQRCode;

  @NonNull
  public final AppCompatImageView ivQRCodeNext;

  @NonNull
  public final ConstraintLayout llAnnouncement;

  @NonNull
  public final ConstraintLayout llMineName;

  @NonNull
  public final ConstraintLayout llQRCode;

  /**
   * Only the RecyclerView itself is bound; nothing in this class sets its adapter or layout
   * manager.
   */
  @NonNull
  public final RecyclerView rvMembers;

  @NonNull
  public final SwitchCustomWidth switchMessageDoNotDisturbStatus;

  @NonNull
  public final SwitchCustomWidth switchMessageTopStatus;

  @NonNull
  public final AppCompatTextView tvAnnouncementContent;

  @NonNull
  public final AppCompatTextView tvAnnouncementNoSet;

  @NonNull
  public final AppCompatTextView tvAnnouncementTitle;

  @NonNull
  public final AppCompatTextView tvExitGroupChat;

  @NonNull
  public final AppCompatTextView tvGroupName;

  /**
   * Declared as DrawableCenterTextView rather than AppCompatTextView, so a view with this ID of a
   * plainer class makes bind fail with ClassCastException instead of the missing-view message.
   */
  @NonNull
  public final DrawableCenterTextView tvMembersMore;

  @NonNull
  public final AppCompatTextView tvMembersTitle;

  @NonNull
  public final AppCompatTextView tvMessageDoNotDisturbTitle;

  @NonNull
  public final AppCompatTextView tvMessageTopTitle;

  @NonNull
  public final AppCompatTextView tvMineName;

  @NonNull
  public final AppCompatTextView tvMineNameTitle;

  @NonNull
  public final AppCompatTextView tvQRCodeTitle;

  /**
   * Stores each argument unchanged; every argument arrives non-null because bind jumps to its
   * throw when any lookup yields null.
   */
  private ActivityGroupSettingBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivAnnouncementNext, @NonNull AppCompatImageView ivMineNameNext,
      @NonNull AppCompatImageView ivQRCode, @NonNull AppCompatImageView ivQRCodeNext,
      @NonNull ConstraintLayout llAnnouncement, @NonNull ConstraintLayout llMineName,
      @NonNull ConstraintLayout llQRCode, @NonNull RecyclerView rvMembers,
      @NonNull SwitchCustomWidth switchMessageDoNotDisturbStatus,
      @NonNull SwitchCustomWidth switchMessageTopStatus,
      @NonNull AppCompatTextView tvAnnouncementContent,
      @NonNull AppCompatTextView tvAnnouncementNoSet, @NonNull AppCompatTextView tvAnnouncementTitle,
      @NonNull AppCompatTextView tvExitGroupChat, @NonNull AppCompatTextView tvGroupName,
      @NonNull DrawableCenterTextView tvMembersMore, @NonNull AppCompatTextView tvMembersTitle,
      @NonNull AppCompatTextView tvMessageDoNotDisturbTitle,
      @NonNull AppCompatTextView tvMessageTopTitle, @NonNull AppCompatTextView tvMineName,
      @NonNull AppCompatTextView tvMineNameTitle, @NonNull AppCompatTextView tvQRCodeTitle) {
    this.rootView = rootView;
    this.ivAnnouncementNext = ivAnnouncementNext;
    this.ivMineNameNext = ivMineNameNext;
    this.ivQRCode = ivQRCode;
    this.ivQRCodeNext = ivQRCodeNext;
    this.llAnnouncement = llAnnouncement;
    this.llMineName = llMineName;
    this.llQRCode = llQRCode;
    this.rvMembers = rvMembers;
    this.switchMessageDoNotDisturbStatus = switchMessageDoNotDisturbStatus;
    this.switchMessageTopStatus = switchMessageTopStatus;
    this.tvAnnouncementContent = tvAnnouncementContent;
    this.tvAnnouncementNoSet = tvAnnouncementNoSet;
    this.tvAnnouncementTitle = tvAnnouncementTitle;
    this.tvExitGroupChat = tvExitGroupChat;
    this.tvGroupName = tvGroupName;
    this.tvMembersMore = tvMembersMore;
    this.tvMembersTitle = tvMembersTitle;
    this.tvMessageDoNotDisturbTitle = tvMessageDoNotDisturbTitle;
    this.tvMessageTopTitle = tvMessageTopTitle;
    this.tvMineName = tvMineName;
    this.tvMineNameTitle = tvMineNameTitle;
    this.tvQRCodeTitle = tvQRCodeTitle;
  }

  /**
   * Returns the same root view that bind received, so adding it to a window or container brings
   * every bound field along with it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attachment, so the root's layout parameters are not resolved
   * against any container and the caller must add the root, for example with
   * setContentView(binding.getRoot()).
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Hands parent to the inflater only so the root's layout parameters are resolved against it,
   * while always inflating unattached; attaching happens afterwards through addView. With
   * attachToParent true the parent must be non-null, since addView is called on it directly.
   */
  @NonNull
  public static ActivityGroupSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_group_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after the optional attach, and in both cases the same inflated root, not the
    // parent, is what getRoot later returns.
    return bind(root);
  }

  /**
   * Accepts a root that must be a LinearLayoutCompat, since the constructor call casts it; a root
   * of another type fails with ClassCastException only after all child lookups succeed.
   */
  @NonNull
  public static ActivityGroupSettingBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; the first one missing is reported by its resource name.
    int id;
    // The labeled block lets each failed lookup break straight past the return to the error path
    // below, with id still holding the ID that failed.
    missingId: {
      // Lookups follow field order, so when several views are missing only the earliest is named:
      // if both tvGroupName and tvQRCodeTitle are absent, the message names tvGroupName.
      id = R.id.ivAnnouncementNext;
      // Searches beneath the root rather than the root itself, so an ID placed only on the root
      // element would count as missing.
      AppCompatImageView ivAnnouncementNext = ViewBindings.findChildViewById(rootView, id);
      if (ivAnnouncementNext == null) {
        break missingId;
      }

      id = R.id.ivMineNameNext;
      AppCompatImageView ivMineNameNext = ViewBindings.findChildViewById(rootView, id);
      if (ivMineNameNext == null) {
        break missingId;
      }

      id = R.id.ivQRCode;
      AppCompatImageView ivQRCode = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCode == null) {
        break missingId;
      }

      id = R.id.ivQRCodeNext;
      AppCompatImageView ivQRCodeNext = ViewBindings.findChildViewById(rootView, id);
      if (ivQRCodeNext == null) {
        break missingId;
      }

      id = R.id.llAnnouncement;
      ConstraintLayout llAnnouncement = ViewBindings.findChildViewById(rootView, id);
      if (llAnnouncement == null) {
        break missingId;
      }

      id = R.id.llMineName;
      ConstraintLayout llMineName = ViewBindings.findChildViewById(rootView, id);
      if (llMineName == null) {
        break missingId;
      }

      id = R.id.llQRCode;
      ConstraintLayout llQRCode = ViewBindings.findChildViewById(rootView, id);
      if (llQRCode == null) {
        break missingId;
      }

      id = R.id.rvMembers;
      RecyclerView rvMembers = ViewBindings.findChildViewById(rootView, id);
      if (rvMembers == null) {
        break missingId;
      }

      id = R.id.switchMessageDoNotDisturbStatus;
      SwitchCustomWidth switchMessageDoNotDisturbStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchMessageDoNotDisturbStatus == null) {
        break missingId;
      }

      id = R.id.switchMessageTopStatus;
      SwitchCustomWidth switchMessageTopStatus = ViewBindings.findChildViewById(rootView, id);
      if (switchMessageTopStatus == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementContent;
      AppCompatTextView tvAnnouncementContent = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementContent == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementNoSet;
      AppCompatTextView tvAnnouncementNoSet = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementNoSet == null) {
        break missingId;
      }

      id = R.id.tvAnnouncementTitle;
      AppCompatTextView tvAnnouncementTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvAnnouncementTitle == null) {
        break missingId;
      }

      id = R.id.tvExitGroupChat;
      AppCompatTextView tvExitGroupChat = ViewBindings.findChildViewById(rootView, id);
      if (tvExitGroupChat == null) {
        break missingId;
      }

      id = R.id.tvGroupName;
      AppCompatTextView tvGroupName = ViewBindings.findChildViewById(rootView, id);
      if (tvGroupName == null) {
        break missingId;
      }

      id = R.id.tvMembersMore;
      DrawableCenterTextView tvMembersMore = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersMore == null) {
        break missingId;
      }

      id = R.id.tvMembersTitle;
      AppCompatTextView tvMembersTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMembersTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageDoNotDisturbTitle;
      AppCompatTextView tvMessageDoNotDisturbTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageDoNotDisturbTitle == null) {
        break missingId;
      }

      id = R.id.tvMessageTopTitle;
      AppCompatTextView tvMessageTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMessageTopTitle == null) {
        break missingId;
      }

      id = R.id.tvMineName;
      AppCompatTextView tvMineName = ViewBindings.findChildViewById(rootView, id);
      if (tvMineName == null) {
        break missingId;
      }

      id = R.id.tvMineNameTitle;
      AppCompatTextView tvMineNameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMineNameTitle == null) {
        break missingId;
      }

      id = R.id.tvQRCodeTitle;
      AppCompatTextView tvQRCodeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQRCodeTitle == null) {
        break missingId;
      }

      // Reached only when every lookup returned a view, which is what lets the constructor treat
      // each argument as present.
      return new ActivityGroupSettingBinding((LinearLayoutCompat) rootView, ivAnnouncementNext,
          ivMineNameNext, ivQRCode, ivQRCodeNext, llAnnouncement, llMineName, llQRCode, rvMembers,
          switchMessageDoNotDisturbStatus, switchMessageTopStatus, tvAnnouncementContent,
          tvAnnouncementNoSet, tvAnnouncementTitle, tvExitGroupChat, tvGroupName, tvMembersMore,
          tvMembersTitle, tvMessageDoNotDisturbTitle, tvMessageTopTitle, tvMineName,
          tvMineNameTitle, tvQRCodeTitle);
    }
    // Turns the numeric ID left in id into its resource name so the exception says which view is
    // missing rather than showing a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
