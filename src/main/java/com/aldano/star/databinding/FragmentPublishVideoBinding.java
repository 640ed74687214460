/*
 * Holds direct references to the views of the fragment_publish_video layout, so callers can reach
 * them without repeated lookups. A caller gets an instance from inflate, which builds the layout
 * and hands it to bind, or from bind on a view inflated elsewhere. bind resolves thirty-one child
 * views by id in a fixed order. It builds the holder only when every one is found, and otherwise
 * throws with the name of the first id that failed. Every reference is final and set once in the
 * private constructor.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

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
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class FragmentPublishVideoBinding implements ViewBinding {
  /**
   * Root of the inflated layout, kept private and exposed through getRoot. It is typed as
   * LinearLayoutCompat because bind casts the view it receives to that class.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * The public child references start here. Each is non-null because bind returns an instance only
   * after every lookup succeeds, so callers need no null checks on the fields of an instance.
   */
  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final ConstraintLayout clUploadStatus;

  @NonNull
  public final EditText etContent;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivDrafts;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final AppCompatImageView ivUpdateVideoCover;

  @NonNull
  public final AppCompatImageView ivUploadSuccess;

  @NonNull
  public final AppCompatImageView ivVideo;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundLinearLayout llAddTopic;

  @NonNull
  public final LinearLayoutCompat llGameInfo;

  @NonNull
  public final LinearLayoutCompat llPlateInfo;

  @NonNull
  public final LinearLayoutCompat llPublish;

  @NonNull
  public final ConstraintLayout llSelectVideo;

  @NonNull
  public final RecyclerView rvAddTopic;

  @NonNull
  public final RecyclerView rvSelectPlate;

  @NonNull
  public final RecyclerView rvSelectVideo;

  @NonNull
  public final DrawableCenterTextView selectVideoNullData;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvPublish;

  @NonNull
  public final DrawableCenterTextView tvReUpload;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final AppCompatTextView tvUploadVideoProgress;

  @NonNull
  public final ProgressBar uploadVideoProgress;

  /**
   * Private so that instances come only from bind, which passes only views it has already found.
   * The constructor only stores references and checks nothing itself.
   */
  private FragmentPublishVideoBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTop, @NonNull ConstraintLayout clUploadStatus,
      @NonNull EditText etContent, @NonNull EditText etTitle, @NonNull AppCompatImageView ivClose,
      @NonNull AppCompatImageView ivDrafts, @NonNull RoundedImageView ivGameIcon,
      @NonNull ImageView ivIcon, @NonNull AppCompatImageView ivUpdateVideoCover,
      @NonNull AppCompatImageView ivUploadSuccess, @NonNull AppCompatImageView ivVideo,
      @NonNull View line1, @NonNull View line2, @NonNull RoundLinearLayout llAddTopic,
      @NonNull LinearLayoutCompat llGameInfo, @NonNull LinearLayoutCompat llPlateInfo,
      @NonNull LinearLayoutCompat llPublish, @NonNull ConstraintLayout llSelectVideo,
      @NonNull RecyclerView rvAddTopic, @NonNull RecyclerView rvSelectPlate,
      @NonNull RecyclerView rvSelectVideo, @NonNull DrawableCenterTextView selectVideoNullData,
      @NonNull TextView tvContentCount, @NonNull AppCompatTextView tvGameName,
      @NonNull TextView tvName, @NonNull RoundTextView tvPublish,
      @NonNull DrawableCenterTextView tvReUpload, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTitleCount, @NonNull AppCompatTextView tvUploadVideoProgress,
      @NonNull ProgressBar uploadVideoProgress) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.clUploadStatus = clUploadStatus;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivDrafts = ivDrafts;
    this.ivGameIcon = ivGameIcon;
    this.ivIcon = ivIcon;
    this.ivUpdateVideoCover = ivUpdateVideoCover;
    this.ivUploadSuccess = ivUploadSuccess;
    this.ivVideo = ivVideo;
    this.line1 = line1;
    this.line2 = line2;
    this.llAddTopic = llAddTopic;
    this.llGameInfo = llGameInfo;
    this.llPlateInfo = llPlateInfo;
    this.llPublish = llPublish;
    this.llSelectVideo = llSelectVideo;
    this.rvAddTopic = rvAddTopic;
    this.rvSelectPlate = rvSelectPlate;
    this.rvSelectVideo = rvSelectVideo;
    this.selectVideoNullData = selectVideoNullData;
    this.tvContentCount = tvContentCount;
    this.tvGameName = tvGameName;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvReUpload = tvReUpload;
    this.tvTitle = tvTitle;
    this.tvTitleCount = tvTitleCount;
    this.tvUploadVideoProgress = tvUploadVideoProgress;
    this.uploadVideoProgress = uploadVideoProgress;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPublishVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because addView is called on it.
   */
  @NonNull
  public static FragmentPublishVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only as the source of layout params; attachToRoot is false. This makes
    // LayoutInflater.inflate return the layout root rather than the parent, and bind needs that
    // root.
    View root = inflater.inflate(R.layout.fragment_publish_video, parent, false);
    if (attachToParent) {
      // Attaching after inflation adds the root as the last child of parent.
      parent.addView(root);
    }
    // bind only searches below the root, so whether it was attached to parent makes no difference
    // to the lookups.
    return bind(root);
  }

  @NonNull
  public static FragmentPublishVideoBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so the first missing view can be reported by name.
    int id;
    // The labeled block gives every failed lookup one shared exit. break missingId skips to the
    // error code below with id still holding the failing resource id, while the success path
    // returns from inside the block.
    missingId: {
      id = R.id.clTop;
      // findChildViewById looks the id up among the views under rootView and returns null when
      // nothing matches. Assigning the generic result to a typed local makes Java check the class,
      // so a view of another class under this id throws ClassCastException here.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.clUploadStatus;
      ConstraintLayout clUploadStatus = ViewBindings.findChildViewById(rootView, id);
      if (clUploadStatus == null) {
        break missingId;
      }

      id = R.id.etContent;
      EditText etContent = ViewBindings.findChildViewById(rootView, id);
      if (etContent == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivDrafts;
      AppCompatImageView ivDrafts = ViewBindings.findChildViewById(rootView, id);
      if (ivDrafts == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.ivUpdateVideoCover;
      AppCompatImageView ivUpdateVideoCover = ViewBindings.findChildViewById(rootView, id);
      if (ivUpdateVideoCover == null) {
        break missingId;
      }

      id = R.id.ivUploadSuccess;
      AppCompatImageView ivUploadSuccess = ViewBindings.findChildViewById(rootView, id);
      if (ivUploadSuccess == null) {
        break missingId;
      }

      id = R.id.ivVideo;
      AppCompatImageView ivVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivVideo == null) {
        break missingId;
      }

      id = R.id.line1;
      // line1 and line2 are held as plain View, so a view of any class under those ids is
      // accepted.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llAddTopic;
      RoundLinearLayout llAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (llAddTopic == null) {
        break missingId;
      }

      id = R.id.llGameInfo;
      LinearLayoutCompat llGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGameInfo == null) {
        break missingId;
      }

      id = R.id.llPlateInfo;
      LinearLayoutCompat llPlateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPlateInfo == null) {
        break missingId;
      }

      id = R.id.llPublish;
      LinearLayoutCompat llPublish = ViewBindings.findChildViewById(rootView, id);
      if (llPublish == null) {
        break missingId;
      }

      id = R.id.llSelectVideo;
      ConstraintLayout llSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (llSelectVideo == null) {
        break missingId;
      }

      id = R.id.rvAddTopic;
      RecyclerView rvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvAddTopic == null) {
        break missingId;
      }

      id = R.id.rvSelectPlate;
      RecyclerView rvSelectPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPlate == null) {
        break missingId;
      }

      id = R.id.rvSelectVideo;
      RecyclerView rvSelectVideo = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectVideo == null) {
        break missingId;
      }

      id = R.id.selectVideoNullData;
      DrawableCenterTextView selectVideoNullData = ViewBindings.findChildViewById(rootView, id);
      if (selectVideoNullData == null) {
        break missingId;
      }

      id = R.id.tvContentCount;
      TextView tvContentCount = ViewBindings.findChildViewById(rootView, id);
      if (tvContentCount == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      RoundTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvReUpload;
      DrawableCenterTextView tvReUpload = ViewBindings.findChildViewById(rootView, id);
      if (tvReUpload == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      id = R.id.tvUploadVideoProgress;
      AppCompatTextView tvUploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvUploadVideoProgress == null) {
        break missingId;
      }

      id = R.id.uploadVideoProgress;
      // This is the last lookup; once it succeeds, all thirty-one children exist and the
      // constructor below never receives a null.
      ProgressBar uploadVideoProgress = ViewBindings.findChildViewById(rootView, id);
      if (uploadVideoProgress == null) {
        break missingId;
      }

      // The cast requires the layout's top-level view to be a LinearLayoutCompat. Any other root
      // class throws ClassCastException here instead of returning a holder.
      return new FragmentPublishVideoBinding((LinearLayoutCompat) rootView, clTop, clUploadStatus,
          etContent, etTitle, ivClose, ivDrafts, ivGameIcon, ivIcon, ivUpdateVideoCover,
          ivUploadSuccess, ivVideo, line1, line2, llAddTopic, llGameInfo, llPlateInfo, llPublish,
          llSelectVideo, rvAddTopic, rvSelectPlate, rvSelectVideo, selectVideoNullData,
          tvContentCount, tvGameName, tvName, tvPublish, tvReUpload, tvTitle, tvTitleCount,
          tvUploadVideoProgress, uploadVideoProgress);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view, ending in id/tvName when that lookup
    // failed.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing rather than returning null means callers never receive a partly bound holder.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
