/*
 * Gives typed access to the views of the activity_mine_info layout. inflate builds the tree from
 * that layout and hands its root to bind. bind finds eight child views by id and passes them, with
 * the root, to the private constructor. Each view then sits in a final field, so callers never
 * search the tree again. bind throws an exception naming the first id it cannot find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ActivityMineInfoBinding implements ViewBinding {
  /**
   * Top of the inflated tree; getRoot returns it typed as LinearLayoutCompat rather than plain
   * View.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Set once by the constructor from bind's lookups, and bind never builds an instance while a
   * view is missing, so this field is never null.
   */
  @NonNull
  public final ConstraintLayout clTopTitle;

  @NonNull
  public final AppCompatEditText etNickName;

  @NonNull
  public final AppCompatEditText etPersonalProfile;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final RoundTextView tvEditAvatar;

  @NonNull
  public final TextView tvSaveStatus;

  @NonNull
  public final TextView tvTitle;

  private ActivityMineInfoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTopTitle, @NonNull AppCompatEditText etNickName,
      @NonNull AppCompatEditText etPersonalProfile, @NonNull RoundedImageView ivAvatar,
      @NonNull ImageView ivClose, @NonNull RoundTextView tvEditAvatar,
      @NonNull TextView tvSaveStatus, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.clTopTitle = clTopTitle;
    this.etNickName = etNickName;
    this.etPersonalProfile = etPersonalProfile;
    this.ivAvatar = ivAvatar;
    this.ivClose = ivClose;
    this.tvEditAvatar = tvEditAvatar;
    this.tvSaveStatus = tvSaveStatus;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater only borrows parent to build the root's layout params, and root
    // stays the layout's own top view for bind. Attaching happens separately, so attachToParent
    // true with a null parent makes addView throw NullPointerException.
    View root = inflater.inflate(R.layout.activity_mine_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMineInfoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.clTopTitle;
      // The generic result is cast to the declared type at this assignment, so a view with this id
      // but another class throws ClassCastException.
      ConstraintLayout clTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (clTopTitle == null) {
        break missingId;
      }

      id = R.id.etNickName;
      AppCompatEditText etNickName = ViewBindings.findChildViewById(rootView, id);
      if (etNickName == null) {
        break missingId;
      }

      id = R.id.etPersonalProfile;
      AppCompatEditText etPersonalProfile = ViewBindings.findChildViewById(rootView, id);
      if (etPersonalProfile == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tvEditAvatar;
      RoundTextView tvEditAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvEditAvatar == null) {
        break missingId;
      }

      id = R.id.tvSaveStatus;
      TextView tvSaveStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvSaveStatus == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the layout's top element to be a LinearLayoutCompat, otherwise it throws
      // ClassCastException.
      return new ActivityMineInfoBinding((LinearLayoutCompat) rootView, clTopTitle, etNickName,
          etPersonalProfile, ivAvatar, ivClose, tvEditAvatar, tvSaveStatus, tvTitle);
    }
    // id still holds the id that failed. If clTopTitle is found but etNickName is not, the break
    // leaves id at R.id.etNickName and the message ends with id/etNickName. Later ids are never
    // tried, so only the first missing one is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
