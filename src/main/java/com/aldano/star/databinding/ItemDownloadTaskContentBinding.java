/*
 * Binds the ten named child views of item_download_task_content, which hold a progress bar, a game
 * icon, name, size, status text and an operation button area, to public final fields. inflate
 * builds the layout from the resource and, if asked, attaches it to the parent, then passes the
 * root to bind. bind resolves every child in a fixed order and builds the holder only if all of
 * them exist. The first missing child aborts the whole bind, so a holder never has a null field.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemDownloadTaskContentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field is set once in the constructor and points into the same inflated tree as
   * getRoot, so changes made through a field show in that tree.
   */
  @NonNull
  public final ProgressBar downloadProgress;

  @NonNull
  public final FrameLayout flGameDownloadOperation;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final AppCompatImageView ivMore;

  /**
   * Typed as plain View, so any view class can carry the lineContent id without breaking the
   * lookup.
   */
  @NonNull
  public final View lineContent;

  /**
   * Declared as the project's RoundConstraintLayout, so the layout must use that class for this id
   * or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final RoundConstraintLayout llDownloadProgress;

  @NonNull
  public final RoundTextView tvGameDownloadOperation;

  @NonNull
  public final AppCompatTextView tvGameDownloadStatus;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final AppCompatTextView tvGameSize;

  private ItemDownloadTaskContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ProgressBar downloadProgress, @NonNull FrameLayout flGameDownloadOperation,
      @NonNull RoundedImageView ivGameIcon, @NonNull AppCompatImageView ivMore,
      @NonNull View lineContent, @NonNull RoundConstraintLayout llDownloadProgress,
      @NonNull RoundTextView tvGameDownloadOperation, @NonNull AppCompatTextView tvGameDownloadStatus,
      @NonNull AppCompatTextView tvGameName, @NonNull AppCompatTextView tvGameSize) {
    this.rootView = rootView;
    this.downloadProgress = downloadProgress;
    this.flGameDownloadOperation = flGameDownloadOperation;
    this.ivGameIcon = ivGameIcon;
    this.ivMore = ivMore;
    this.lineContent = lineContent;
    this.llDownloadProgress = llDownloadProgress;
    this.tvGameDownloadOperation = tvGameDownloadOperation;
    this.tvGameDownloadStatus = tvGameDownloadStatus;
    this.tvGameName = tvGameName;
    this.tvGameSize = tvGameSize;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDownloadTaskContentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDownloadTaskContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is given to the inflater as false and handled separately, so the returned
    // root is always the item view itself and never the parent.
    View root = inflater.inflate(R.layout.item_download_task_content, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDownloadTaskContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one breaks out to the error below.
    int id;
    missingId: {
      // Lookups run in field order. If both ivMore and tvGameName are missing, the first three
      // succeed, ivMore fails and breaks out, so only ivMore is named in the error.
      ProgressBar downloadProgress = ViewBindings.findChildViewById(rootView, R.id.downloadProgress);
      if (downloadProgress == null) {
        id = R.id.downloadProgress;
        break missingId;
      }

      FrameLayout flGameDownloadOperation = ViewBindings.findChildViewById(rootView, R.id.flGameDownloadOperation);
      if (flGameDownloadOperation == null) {
        id = R.id.flGameDownloadOperation;
        break missingId;
      }

      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, R.id.ivGameIcon);
      if (ivGameIcon == null) {
        id = R.id.ivGameIcon;
        break missingId;
      }

      AppCompatImageView ivMore = ViewBindings.findChildViewById(rootView, R.id.ivMore);
      if (ivMore == null) {
        id = R.id.ivMore;
        break missingId;
      }

      // findChildViewById searches each child subtree of the root in turn, so a duplicate id
      // inside this layout resolves to the copy in the earliest child subtree.
      View lineContent = ViewBindings.findChildViewById(rootView, R.id.lineContent);
      if (lineContent == null) {
        id = R.id.lineContent;
        break missingId;
      }

      RoundConstraintLayout llDownloadProgress = ViewBindings.findChildViewById(rootView, R.id.llDownloadProgress);
      if (llDownloadProgress == null) {
        id = R.id.llDownloadProgress;
        break missingId;
      }

      RoundTextView tvGameDownloadOperation = ViewBindings.findChildViewById(rootView, R.id.tvGameDownloadOperation);
      if (tvGameDownloadOperation == null) {
        id = R.id.tvGameDownloadOperation;
        break missingId;
      }

      AppCompatTextView tvGameDownloadStatus = ViewBindings.findChildViewById(rootView, R.id.tvGameDownloadStatus);
      if (tvGameDownloadStatus == null) {
        id = R.id.tvGameDownloadStatus;
        break missingId;
      }

      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, R.id.tvGameName);
      if (tvGameName == null) {
        id = R.id.tvGameName;
        break missingId;
      }

      AppCompatTextView tvGameSize = ViewBindings.findChildViewById(rootView, R.id.tvGameSize);
      if (tvGameSize == null) {
        id = R.id.tvGameSize;
        break missingId;
      }

      // Reached only after all ten lookups succeed; the cast requires the layout root to be a
      // ConstraintLayout.
      return new ItemDownloadTaskContentBinding((ConstraintLayout) rootView, downloadProgress,
          flGameDownloadOperation, ivGameIcon, ivMore, lineContent, llDownloadProgress,
          tvGameDownloadOperation, tvGameDownloadStatus, tvGameName, tvGameSize);
    }
    // id always holds the last id tried, because every break sets it first, so the message names
    // exactly the child that was missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
