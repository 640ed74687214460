/*
 * Holds typed references to the views of the activity_publish_video layout, so callers can reach
 * them without their own findViewById calls. Both inflate overloads turn the layout resource into
 * a view tree and pass it to bind. bind looks up 24 child ids in a fixed order and either returns
 * a fully populated instance or throws. bind can also be called on a tree inflated elsewhere, as
 * long as its root is a ConstraintLayout holding every required id. Instances never change: every
 * field is final and is set once by the private constructor.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.emoji.widget.EmojiEditText;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ActivityPublishVideoBinding implements ViewBinding {
  /**
   * Root of the bound tree. It stays private and is exposed only through getRoot, as the
   * ViewBinding contract requires; bind fills it by casting the view it was given.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public view field is final and non-null, because bind refuses to build an instance unless
   * every one was found, so callers need no null checks on them.
   */
  @NonNull
  public final View bottomLine;

  @NonNull
  public final EmojiEditText etContent;

  @NonNull
  public final AppCompatEditText etTitle;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivEmo;

  @NonNull
  public final AppCompatImageView ivReUpload;

  @NonNull
  public final AppCompatImageView ivThumbAdd;

  @NonNull
  public final RoundedImageView ivVideo;

  @NonNull
  public final RoundedImageView ivVideoThumb;

  @NonNull
  public final ConstraintLayout layoutTitle;

  @NonNull
  public final RoundLinearLayout layoutVideoChanged;

  @NonNull
  public final LinearLayoutCompat llBottom;

  @NonNull
  public final LinearLayout llBottomEmojicons;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final ProgressBar progressUpdate;

  @NonNull
  public final RelativeLayout rlRemoveEmo;

  @NonNull
  public final AppCompatTextView tvContentLength;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final RoundTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvReUpload;

  @NonNull
  public final AppCompatTextView tvSelectSendAddress;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final AppCompatTextView tvTitleCounter;

  @NonNull
  public final AppCompatTextView tvUpdateProgress;

  /**
   * Private, so instances come only from bind, which has already proved every argument non-null;
   * the constructor only stores the references.
   */
  private ActivityPublishVideoBinding(@NonNull ConstraintLayout rootView, @NonNull View bottomLine,
      @NonNull EmojiEditText etContent, @NonNull AppCompatEditText etTitle, @NonNull ImageView ivClose,
      @NonNull ImageView ivEmo, @NonNull AppCompatImageView ivReUpload,
      @NonNull AppCompatImageView ivThumbAdd, @NonNull RoundedImageView ivVideo,
      @NonNull RoundedImageView ivVideoThumb, @NonNull ConstraintLayout layoutTitle,
      @NonNull RoundLinearLayout layoutVideoChanged, @NonNull LinearLayoutCompat llBottom,
      @NonNull LinearLayout llBottomEmojicons, @NonNull NestedScrollView nestedScrollView,
      @NonNull ProgressBar progressUpdate, @NonNull RelativeLayout rlRemoveEmo,
      @NonNull AppCompatTextView tvContentLength, @NonNull AppCompatTextView tvGameName,
      @NonNull RoundTextView tvPublish, @NonNull AppCompatTextView tvReUpload,
      @NonNull AppCompatTextView tvSelectSendAddress, @NonNull TextView tvTitle,
      @NonNull AppCompatTextView tvTitleCounter, @NonNull AppCompatTextView tvUpdateProgress) {
    this.rootView = rootView;
    this.bottomLine = bottomLine;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivEmo = ivEmo;
    this.ivReUpload = ivReUpload;
    this.ivThumbAdd = ivThumbAdd;
    this.ivVideo = ivVideo;
    this.ivVideoThumb = ivVideoThumb;
    this.layoutTitle = layoutTitle;
    this.layoutVideoChanged = layoutVideoChanged;
    this.llBottom = llBottom;
    this.llBottomEmojicons = llBottomEmojicons;
    this.nestedScrollView = nestedScrollView;
    this.progressUpdate = progressUpdate;
    this.rlRemoveEmo = rlRemoveEmo;
    this.tvContentLength = tvContentLength;
    this.tvGameName = tvGameName;
    this.tvPublish = tvPublish;
    this.tvReUpload = tvReUpload;
    this.tvSelectSendAddress = tvSelectSendAddress;
    this.tvTitle = tvTitle;
    this.tvTitleCounter = tvTitleCounter;
    this.tvUpdateProgress = tvUpdateProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the exact view that was handed to bind, so the tree a caller attaches is the one
    // these fields point into.
    return rootView;
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment. Without a parent the inflater ignores the root's
    // layout_ attributes, and the view gets no LayoutParams until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed so the inflater can build LayoutParams from the root's layout_ attributes.
    // attachToRoot is always false, so the return value is the layout's own root rather than
    // parent, and any attachment happens explicitly below.
    View root = inflater.inflate(R.layout.activity_publish_video, parent, false);
    // When attachToParent is true, parent must be non-null, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attachment, so a missing id throws only after root has already been
    // added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivityPublishVideoBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each step stores the id before its lookup, so after a break id still holds the failing one.
    // Lookups follow the field order, and the first absent view ends the search, so later ids are
    // never checked.
    missingId: {
      id = R.id.bottomLine;
      // findChildViewById searches below rootView. The result is cast to the local variable's type
      // at assignment, so an id bound to a view of another class throws ClassCastException here
      // instead of returning null.
      View bottomLine = ViewBindings.findChildViewById(rootView, id);
      if (bottomLine == null) {
        break missingId;
      }

      id = R.id.etContent;
      EmojiEditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      AppCompatEditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivEmo;
      ImageView ivEmo = ViewBindings.findChildViewById(rootView, id);
      if (ivEmo == null) {
        break missingId;
      }

      id = R.id.ivReUpload;
      AppCompatImageView ivReUpload = ViewBindings.findChildViewById(rootView, id);
      if (ivReUpload == null) {
        break missingId;
      }

      id = R.id.ivThumbAdd;
      AppCompatImageView ivThumbAdd = ViewBindings.findChildViewById(rootView, id);
      if (ivThumbAdd == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      RoundedImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.ivVideoThumb;
      RoundedImageView ivVideoThumb = ViewBindings.findChildViewById(rootView, id);
      if (ivVideoThumb == null) {
        break missingId;
      }

      id = R.id.layoutTitle;
      ConstraintLayout layoutTitle = ViewBindings.findChildViewById(rootView, id);
      if (layoutTitle == null) {
        break missingId;
      }

      id = R.id.layoutVideoChanged;
      RoundLinearLayout layoutVideoChanged = ViewBindings.findChildViewById(rootView, id);
      if (layoutVideoChanged == null) {
        break missingId;
      }

      id = R.id.llBottom;
      LinearLayoutCompat llBottom = ViewBindings.findChildViewById(rootView, id);
      if (llBottom == null) {
        break missingId;
      }

      id = R.id.llBottomEmojicons;
      LinearLayout llBottomEmojicons = ViewBindings.findChildViewById(rootView, id);
      if (llBottomEmojicons == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.progressUpdate;
      ProgressBar progressUpdate = ViewBindings.findChildViewById(rootView, id);
      if (progressUpdate == null) {
        break missingId;
      }

      id = R.id.rlRemoveEmo;
      RelativeLayout rlRemoveEmo = ViewBindings.findChildViewById(rootView, id);
      if (rlRemoveEmo == null) {
        break missingId;
      }

      id = R.id.tvContentLength;
      AppCompatTextView tvContentLength = ViewBindings.findChildViewById(rootView, id);
      if (tvContentLength == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      RoundTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvReUpload;
      AppCompatTextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.tvSelectSendAddress;
      AppCompatTextView tvSelectSendAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectSendAddress == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCounter;
      AppCompatTextView tvTitleCounter = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCounter == null) {
        break missingId;
      }

      // Last of the 24 lookups; only after it succeeds does control reach the constructor call
      // below.
      id = R.id.tvUpdateProgress;
      AppCompatTextView tvUpdateProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateProgress == null) {
        break missingId;
      }

      // Reached only when all 24 lookups succeeded. The cast requires rootView itself to be a
      // ConstraintLayout; otherwise a ClassCastException is thrown instead of the missing-view
      // error.
      return new ActivityPublishVideoBinding((ConstraintLayout) rootView, bottomLine, etContent,
          etTitle, ivClose, ivEmo, ivReUpload, ivThumbAdd, ivVideo, ivVideoThumb, layoutTitle,
          layoutVideoChanged, llBottom, llBottomEmojicons, nestedScrollView, progressUpdate,
          rlRemoveEmo, tvContentLength, tvGameName, tvPublish, tvReUpload, tvSelectSendAddress,
          tvTitle, tvTitleCounter, tvUpdateProgress);
    }
    // getResourceName gives the full name in package:type/entry form. For example, if etTitle were
    // absent, id would equal R.id.etTitle, and the message would end with :id/etTitle.
    String missingId = rootView.getResources().getResourceName(id);
    // The absence is reported at once as an exception naming the view, never as a null field,
    // which keeps the non-null guarantee of the public fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
