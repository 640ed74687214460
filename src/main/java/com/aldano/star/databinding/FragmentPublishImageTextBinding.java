/*
 * Gives typed access to twenty-one child views of the fragment_publish_image_text layout, whose
 * root is a LinearLayoutCompat. inflate creates the view tree and passes its root to bind. bind
 * resolves every child by ID and returns a binding only when all of them exist; otherwise it
 * throws with the resource name of the first absent ID. The fields are final and filled once by
 * the private constructor, so a returned binding holds non-null references for its whole life.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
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

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class FragmentPublishImageTextBinding implements ViewBinding {
  /**
   * The top view handed to bind; it is excluded from the child lookups and exposed only through
   * getRoot.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * Every public field is set once from a view that bind located, so all are non-null on any built
   * binding; a view of a different class under one of these IDs fails in bind with a
   * ClassCastException.
   */
  @NonNull
  public final ConstraintLayout clTop;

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
  public final RecyclerView rvAddTopic;

  @NonNull
  public final RecyclerView rvSelectPic;

  @NonNull
  public final RecyclerView rvSelectPlate;

  @NonNull
  public final TextView tvContentCount;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleCount;

  /**
   * Callable only from bind; the argument order must line up with bind's call, since several
   * adjacent parameters share a type, such as the two EditTexts and three RecyclerViews, and a
   * swap would compile.
   */
  private FragmentPublishImageTextBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clTop, @NonNull EditText etContent, @NonNull EditText etTitle,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivDrafts,
      @NonNull RoundedImageView ivGameIcon, @NonNull ImageView ivIcon, @NonNull View line1,
      @NonNull View line2, @NonNull RoundLinearLayout llAddTopic,
      @NonNull LinearLayoutCompat llGameInfo, @NonNull LinearLayoutCompat llPlateInfo,
      @NonNull RecyclerView rvAddTopic, @NonNull RecyclerView rvSelectPic,
      @NonNull RecyclerView rvSelectPlate, @NonNull TextView tvContentCount,
      @NonNull AppCompatTextView tvGameName, @NonNull TextView tvName,
      @NonNull RoundTextView tvPublish, @NonNull AppCompatTextView tvTitle,
      @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.clTop = clTop;
    this.etContent = etContent;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivDrafts = ivDrafts;
    this.ivGameIcon = ivGameIcon;
    this.ivIcon = ivIcon;
    this.line1 = line1;
    this.line2 = line2;
    this.llAddTopic = llAddTopic;
    this.llGameInfo = llGameInfo;
    this.llPlateInfo = llPlateInfo;
    this.rvAddTopic = rvAddTopic;
    this.rvSelectPic = rvSelectPic;
    this.rvSelectPlate = rvSelectPlate;
    this.tvContentCount = tvContentCount;
    this.tvGameName = tvGameName;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvTitle = tvTitle;
    this.tvTitleCount = tvTitleCount;
  }

  /**
   * Hands back the view passed to bind, typed as LinearLayoutCompat because bind cast it.
   */
  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  /**
   * Builds the layout with no parent and leaves it unattached; the caller places getRoot()
   * wherever it is needed.
   */
  @NonNull
  public static FragmentPublishImageTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPublishImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout's own root, while a
    // non-null parent still provides matching layout params.
    View root = inflater.inflate(R.layout.fragment_publish_image_text, parent, false);
    // Attaching appends the root after the parent's current children and requires a non-null
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the expected children in a fixed order from any already inflated instance of this
   * layout, reporting only the first missing one.
   */
  @NonNull
  public static FragmentPublishImageTextBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that the first missing view can be reported below.
    int id;
    // A null lookup breaks to the lines after this block, with id still set to the failing ID. For
    // example, if rvSelectPic is absent while the earlier views exist, the message names
    // rvSelectPic, and the views after it are never looked up.
    missingId: {
      id = R.id.clTop;
      // The search covers descendants of rootView, not rootView itself, so the root's own ID
      // cannot satisfy any of these lookups.
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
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

      id = R.id.line1;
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

      id = R.id.rvAddTopic;
      RecyclerView rvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvAddTopic == null) {
        break missingId;
      }

      id = R.id.rvSelectPic;
      RecyclerView rvSelectPic = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPic == null) {
        break missingId;
      }

      id = R.id.rvSelectPlate;
      RecyclerView rvSelectPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPlate == null) {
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

      // This cast runs only after all twenty-one lookups succeed; a root of another class throws
      // ClassCastException here.
      return new FragmentPublishImageTextBinding((LinearLayoutCompat) rootView, clTop, etContent,
          etTitle, ivClose, ivDrafts, ivGameIcon, ivIcon, line1, line2, llAddTopic, llGameInfo,
          llPlateInfo, rvAddTopic, rvSelectPic, rvSelectPlate, tvContentCount, tvGameName, tvName,
          tvPublish, tvTitle, tvTitleCount);
    }
    // Converts the failing numeric ID into its package:type/entry name; an ID unknown to these
    // resources raises Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
