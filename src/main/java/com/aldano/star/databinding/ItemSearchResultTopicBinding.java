/*
 * Binds the item_search_result_topic layout, a ConstraintLayout root with one RoundedImageView and
 * four text views, held as final typed fields. Callers either use inflate, which creates the tree
 * and then binds it, or call bind on an existing tree. bind looks up each view by id and throws if
 * any is absent, so a binding never holds a null view.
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

public final class ItemSearchResultTopicBinding implements ViewBinding {
  /**
   * Returned by getRoot; all the child fields lie under this view.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView ivTopicIcon;

  @NonNull
  public final AppCompatTextView tvTopicFollow;

  @NonNull
  public final AppCompatTextView tvTopicInfo;

  @NonNull
  public final AppCompatTextView tvTopicName;

  @NonNull
  public final AppCompatTextView tvTopicViewNum;

  /**
   * Reachable only through bind, which passes the five views it found.
   */
  private ItemSearchResultTopicBinding(@NonNull ConstraintLayout rootView,
      @NonNull RoundedImageView ivTopicIcon, @NonNull AppCompatTextView tvTopicFollow,
      @NonNull AppCompatTextView tvTopicInfo, @NonNull AppCompatTextView tvTopicName,
      @NonNull AppCompatTextView tvTopicViewNum) {
    this.rootView = rootView;
    this.ivTopicIcon = ivTopicIcon;
    this.tvTopicFollow = tvTopicFollow;
    this.tvTopicInfo = tvTopicInfo;
    this.tvTopicName = tvTopicName;
    this.tvTopicViewNum = tvTopicViewNum;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): no parent for layout params and nothing
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSearchResultTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not passed on, so the inflater returns the topic layout's own root for
    // bind. When it is true, parent must be non-null for the addView below.
    View root = inflater.inflate(R.layout.item_search_result_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSearchResultTopicBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id tracks the view currently sought. If tvTopicInfo is missing, the block exits with id
    // still set to R.id.tvTopicInfo, and the two later lookups never run.
    missingId: {
      id = R.id.ivTopicIcon;
      RoundedImageView ivTopicIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivTopicIcon == null) {
        break missingId;
      }

      id = R.id.tvTopicFollow;
      AppCompatTextView tvTopicFollow = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicFollow == null) {
        break missingId;
      }

      id = R.id.tvTopicInfo;
      AppCompatTextView tvTopicInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicInfo == null) {
        break missingId;
      }

      id = R.id.tvTopicName;
      AppCompatTextView tvTopicName = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicName == null) {
        break missingId;
      }

      id = R.id.tvTopicViewNum;
      AppCompatTextView tvTopicViewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvTopicViewNum == null) {
        break missingId;
      }

      return new ItemSearchResultTopicBinding((ConstraintLayout) rootView, ivTopicIcon,
          tvTopicFollow, tvTopicInfo, tvTopicName, tvTopicViewNum);
    }
    // Resolves id to its package:id/entry name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
