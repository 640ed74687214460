/*
 * Gives typed access to seven views of the include_item_home_header layout: btMore, ivAvatar,
 * ivOfficialLabel and four TextViews. inflate adds the layout to a required parent and binds that
 * parent, so getRoot returns the caller's container; bind can also be pointed at any view that
 * already contains the ids.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class IncludeItemHomeHeaderBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView btMore;

  @NonNull
  public final RoundedImageView ivAvatar;

  /**
   * ivOfficialLabel is an AppCompatImageView while btMore is a plain ImageView; bind's typed
   * assignments throw ClassCastException if the found views do not match these types.
   */
  @NonNull
  public final AppCompatImageView ivOfficialLabel;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvPublishDesc;

  @NonNull
  public final TextView tvPublishTime;

  @NonNull
  public final TextView tvPublishTitle;

  private IncludeItemHomeHeaderBinding(@NonNull View rootView, @NonNull ImageView btMore,
      @NonNull RoundedImageView ivAvatar, @NonNull AppCompatImageView ivOfficialLabel,
      @NonNull TextView tvNickName, @NonNull TextView tvPublishDesc,
      @NonNull TextView tvPublishTime, @NonNull TextView tvPublishTitle) {
    this.rootView = rootView;
    this.btMore = btMore;
    this.ivAvatar = ivAvatar;
    this.ivOfficialLabel = ivOfficialLabel;
    this.tvNickName = tvNickName;
    this.tvPublishDesc = tvPublishDesc;
    this.tvPublishTime = tvPublishTime;
    this.tvPublishTitle = tvPublishTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static IncludeItemHomeHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is refused up front with the message "parent", since the layout has nowhere to
    // go otherwise.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // With a non-null root and no attach flag, inflate adds the content to parent directly.
    inflater.inflate(R.layout.include_item_home_header, parent);
    // The binding covers whichever matching views the lookups reach first in parent, which matters
    // if the header was inflated into the same parent more than once.
    return bind(parent);
  }

  @NonNull
  public static IncludeItemHomeHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Checked in declaration order from btMore to tvPublishTitle; the first id not found leaves
    // the block with id set to it.
    missingId: {
      id = R.id.btMore;
      ImageView btMore = ViewBindings.findChildViewById(rootView, id);
      if (btMore == null) {
        break missingId;
      }

      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.ivOfficialLabel;
      AppCompatImageView ivOfficialLabel = ViewBindings.findChildViewById(rootView, id);
      if (ivOfficialLabel == null) {
        break missingId;
      }

      id = R.id.tvNickName;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tvPublishDesc;
      TextView tvPublishDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishDesc == null) {
        break missingId;
      }

      id = R.id.tvPublishTime;
      TextView tvPublishTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTime == null) {
        break missingId;
      }

      id = R.id.tvPublishTitle;
      TextView tvPublishTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishTitle == null) {
        break missingId;
      }

      return new IncludeItemHomeHeaderBinding(rootView, btMore, ivAvatar, ivOfficialLabel,
          tvNickName, tvPublishDesc, tvPublishTime, tvPublishTitle);
    }
    // The message carries the resource name of the missing id, ending in id/tvPublishDesc when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
