/*
 * Binds the item_mine_single_game_role layout, exposing its ConstraintLayout root and seventeen
 * child views as public final fields. inflate builds the view tree and passes the root to bind.
 * bind looks up each child by ID in a fixed order and either builds the binding with all of them
 * or throws, naming the first ID not found. The fields are set once in the private constructor, so
 * holders read them without further lookups. The binding keeps the views it found at bind time,
 * even if the tree later changes.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.view.widget.RoundFrameLayout;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemMineSingleGameRoleBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundFrameLayout gameCoverMask;

  @NonNull
  public final RoundedImageView ivGameCover;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final LinearLayoutCompat llGameInfoCount;

  @NonNull
  public final LinearLayoutCompat llLV;

  @NonNull
  public final LinearLayoutCompat llLastPlayTime;

  @NonNull
  public final LinearLayoutCompat llTotalTime;

  /**
   * This field is typed as DrawableCenterTextView, so the view under this ID must be that class or
   * a subclass, or the assignment in bind fails.
   */
  @NonNull
  public final DrawableCenterTextView tvCopyGameRoleID;

  @NonNull
  public final AppCompatTextView tvGameRoleID;

  @NonNull
  public final AppCompatTextView tvGameRoleName;

  @NonNull
  public final AppCompatTextView tvGameServiceName;

  @NonNull
  public final AppCompatTextView tvLV;

  @NonNull
  public final AppCompatTextView tvLVData;

  @NonNull
  public final AppCompatTextView tvLastPlayTime;

  @NonNull
  public final AppCompatTextView tvLastPlayTimeData;

  @NonNull
  public final AppCompatTextView tvTotalTime;

  @NonNull
  public final AppCompatTextView tvTotalTimeData;

  /**
   * Many neighbouring parameters share the type AppCompatTextView. Swapping two arguments would
   * still compile but wire fields to the wrong views, so the order here must match the argument
   * order in bind's final call.
   */
  private ItemMineSingleGameRoleBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundFrameLayout gameCoverMask, @NonNull RoundedImageView ivGameCover,
      @NonNull RoundedImageView ivGameIcon, @NonNull LinearLayoutCompat llGameInfoCount,
      @NonNull LinearLayoutCompat llLV, @NonNull LinearLayoutCompat llLastPlayTime,
      @NonNull LinearLayoutCompat llTotalTime, @NonNull DrawableCenterTextView tvCopyGameRoleID,
      @NonNull AppCompatTextView tvGameRoleID, @NonNull AppCompatTextView tvGameRoleName,
      @NonNull AppCompatTextView tvGameServiceName, @NonNull AppCompatTextView tvLV,
      @NonNull AppCompatTextView tvLVData, @NonNull AppCompatTextView tvLastPlayTime,
      @NonNull AppCompatTextView tvLastPlayTimeData, @NonNull AppCompatTextView tvTotalTime,
      @NonNull AppCompatTextView tvTotalTimeData) {
    this.rootView = rootView;
    this.gameCoverMask = gameCoverMask;
    this.ivGameCover = ivGameCover;
    this.ivGameIcon = ivGameIcon;
    this.llGameInfoCount = llGameInfoCount;
    this.llLV = llLV;
    this.llLastPlayTime = llLastPlayTime;
    this.llTotalTime = llTotalTime;
    this.tvCopyGameRoleID = tvCopyGameRoleID;
    this.tvGameRoleID = tvGameRoleID;
    this.tvGameRoleName = tvGameRoleName;
    this.tvGameServiceName = tvGameServiceName;
    this.tvLV = tvLV;
    this.tvLVData = tvLVData;
    this.tvLastPlayTime = tvLastPlayTime;
    this.tvLastPlayTimeData = tvLastPlayTimeData;
    this.tvTotalTime = tvTotalTime;
    this.tvTotalTimeData = tvTotalTimeData;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, typed narrowly so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMineSingleGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // This is equivalent to passing a null parent and false, so the root is left unattached and
    // has no container-based layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMineSingleGameRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. The root is added to parent by the addView call below,
    // and only when attachToParent is true, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.item_mine_single_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMineSingleGameRoleBinding bind(@NonNull View rootView) {
    // Leaves the block with the ID of the first required view that is missing.
    int id;
    missingId: {
      // Lookups run top to bottom and stop at the first null. For example, if both llLV and tvLV
      // were absent, the exception would name llLV, because it is checked fifth and tvLV twelfth.
      id = R.id.gameCoverMask;
      RoundFrameLayout gameCoverMask = ViewBindings.findChildViewById(rootView, id);
      if (gameCoverMask == null) {
        break missingId;
      }

      id = R.id.ivGameCover;
      RoundedImageView ivGameCover = ViewBindings.findChildViewById(rootView, id);
      if (ivGameCover == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.llGameInfoCount;
      LinearLayoutCompat llGameInfoCount = ViewBindings.findChildViewById(rootView, id);
      if (llGameInfoCount == null) {
        break missingId;
      }

      id = R.id.llLV;
      LinearLayoutCompat llLV = ViewBindings.findChildViewById(rootView, id);
      if (llLV == null) {
        break missingId;
      }

      id = R.id.llLastPlayTime;
      LinearLayoutCompat llLastPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (llLastPlayTime == null) {
        break missingId;
      }

      id = R.id.llTotalTime;
      LinearLayoutCompat llTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (llTotalTime == null) {
        break missingId;
      }

      id = R.id.tvCopyGameRoleID;
      // Each lookup is cast to its variable's type on assignment. An ID found on a view of another
      // class therefore throws ClassCastException instead of taking the missing-view path.
      DrawableCenterTextView tvCopyGameRoleID = ViewBindings.findChildViewById(rootView, id);
      if (tvCopyGameRoleID == null) {
        break missingId;
      }

      id = R.id.tvGameRoleID;
      AppCompatTextView tvGameRoleID = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRoleID == null) {
        break missingId;
      }

      id = R.id.tvGameRoleName;
      AppCompatTextView tvGameRoleName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameRoleName == null) {
        break missingId;
      }

      id = R.id.tvGameServiceName;
      AppCompatTextView tvGameServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameServiceName == null) {
        break missingId;
      }

      id = R.id.tvLV;
      AppCompatTextView tvLV = ViewBindings.findChildViewById(rootView, id);
      if (tvLV == null) {
        break missingId;
      }

      id = R.id.tvLVData;
      AppCompatTextView tvLVData = ViewBindings.findChildViewById(rootView, id);
      if (tvLVData == null) {
        break missingId;
      }

      id = R.id.tvLastPlayTime;
      AppCompatTextView tvLastPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlayTime == null) {
        break missingId;
      }

      id = R.id.tvLastPlayTimeData;
      AppCompatTextView tvLastPlayTimeData = ViewBindings.findChildViewById(rootView, id);
      if (tvLastPlayTimeData == null) {
        break missingId;
      }

      id = R.id.tvTotalTime;
      AppCompatTextView tvTotalTime = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTime == null) {
        break missingId;
      }

      id = R.id.tvTotalTimeData;
      AppCompatTextView tvTotalTimeData = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalTimeData == null) {
        break missingId;
      }

      // This is reached only after all seventeen lookups succeeded. The root cast throws
      // ClassCastException if the layout root is not a ConstraintLayout.
      return new ItemMineSingleGameRoleBinding((ConstraintLayout) rootView, gameCoverMask,
          ivGameCover, ivGameIcon, llGameInfoCount, llLV, llLastPlayTime, llTotalTime,
          tvCopyGameRoleID, tvGameRoleID, tvGameRoleName, tvGameServiceName, tvLV, tvLVData,
          tvLastPlayTime, tvLastPlayTimeData, tvTotalTime, tvTotalTimeData);
    }
    // id still holds the value assigned just before the failing lookup, so the name resolved here
    // is the missing view's, in package:type/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
