/*
 * Gives typed access to eleven views of the activity_publish layout: four LinearLayoutCompat
 * containers, three image views, three text views and a NoSwipeViewPager. The containers, image
 * views and text views share the suffixes ImageText, RichText and Video. inflate builds the tree
 * and passes its root to bind. bind finds the eleven ids in a fixed order and constructs the
 * binding only if every one is found; otherwise it throws, naming the first id missing.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.NoSwipeViewPager;
import com.aldano.star.R;

public final class ActivityPublishBinding implements ViewBinding {
  /**
   * Top of the tree, returned by getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Like every public field here, this is set once in the constructor and is never null, because
   * bind refuses to build the binding when a lookup fails.
   */
  @NonNull
  public final LinearLayoutCompat clPublishImageText;

  @NonNull
  public final LinearLayoutCompat clPublishRichText;

  @NonNull
  public final LinearLayoutCompat clPublishVideo;

  @NonNull
  public final LinearLayoutCompat clTab;

  @NonNull
  public final AppCompatImageView ivPublishImageText;

  @NonNull
  public final AppCompatImageView ivPublishRichText;

  @NonNull
  public final AppCompatImageView ivPublishVideo;

  @NonNull
  public final AppCompatTextView tvPublishImageText;

  @NonNull
  public final AppCompatTextView tvPublishRichText;

  @NonNull
  public final AppCompatTextView tvPublishVideo;

  /**
   * Typed as NoSwipeViewPager, so bind casts the view under R.id.viewPager to that class; a view
   * of another class with that id throws ClassCastException.
   */
  @NonNull
  public final NoSwipeViewPager viewPager;

  /**
   * bind is the only caller. Several parameters share a type, so swapping two of them in bind's
   * call would still compile but bind the wrong views.
   */
  private ActivityPublishBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayoutCompat clPublishImageText, @NonNull LinearLayoutCompat clPublishRichText,
      @NonNull LinearLayoutCompat clPublishVideo, @NonNull LinearLayoutCompat clTab,
      @NonNull AppCompatImageView ivPublishImageText,
      @NonNull AppCompatImageView ivPublishRichText, @NonNull AppCompatImageView ivPublishVideo,
      @NonNull AppCompatTextView tvPublishImageText, @NonNull AppCompatTextView tvPublishRichText,
      @NonNull AppCompatTextView tvPublishVideo, @NonNull NoSwipeViewPager viewPager) {
    this.rootView = rootView;
    this.clPublishImageText = clPublishImageText;
    this.clPublishRichText = clPublishRichText;
    this.clPublishVideo = clPublishVideo;
    this.clTab = clTab;
    this.ivPublishImageText = ivPublishImageText;
    this.ivPublishRichText = ivPublishRichText;
    this.ivPublishVideo = ivPublishVideo;
    this.tvPublishImageText = tvPublishImageText;
    this.tvPublishRichText = tvPublishRichText;
    this.tvPublishVideo = tvPublishVideo;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPublishBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the return value is the layout's root rather than parent.
    // Attaching happens next, and attachToParent true with a null parent throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_publish, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPublishBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported below.
    int id;
    missingId: {
      id = R.id.clPublishImageText;
      // If this lookup fails, id already names clPublishImageText and none of the later ten
      // lookups run.
      LinearLayoutCompat clPublishImageText = ViewBindings.findChildViewById(rootView, id);
      if (clPublishImageText == null) {
        break missingId;
      }

      id = R.id.clPublishRichText;
      LinearLayoutCompat clPublishRichText = ViewBindings.findChildViewById(rootView, id);
      if (clPublishRichText == null) {
        break missingId;
      }

      id = R.id.clPublishVideo;
      LinearLayoutCompat clPublishVideo = ViewBindings.findChildViewById(rootView, id);
      if (clPublishVideo == null) {
        break missingId;
      }

      id = R.id.clTab;
      LinearLayoutCompat clTab = ViewBindings.findChildViewById(rootView, id);
      if (clTab == null) {
        break missingId;
      }

      id = R.id.ivPublishImageText;
      AppCompatImageView ivPublishImageText = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishImageText == null) {
        break missingId;
      }

      id = R.id.ivPublishRichText;
      AppCompatImageView ivPublishRichText = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishRichText == null) {
        break missingId;
      }

      id = R.id.ivPublishVideo;
      AppCompatImageView ivPublishVideo = ViewBindings.findChildViewById(rootView, id);
      if (ivPublishVideo == null) {
        break missingId;
      }

      id = R.id.tvPublishImageText;
      AppCompatTextView tvPublishImageText = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishImageText == null) {
        break missingId;
      }

      id = R.id.tvPublishRichText;
      AppCompatTextView tvPublishRichText = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishRichText == null) {
        break missingId;
      }

      id = R.id.tvPublishVideo;
      AppCompatTextView tvPublishVideo = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishVideo == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // The last lookup; reaching the constructor below means all eleven views were found.
      NoSwipeViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityPublishBinding((ConstraintLayout) rootView, clPublishImageText,
          clPublishRichText, clPublishVideo, clTab, ivPublishImageText, ivPublishRichText,
          ivPublishVideo, tvPublishImageText, tvPublishRichText, tvPublishVideo, viewPager);
    }
    // If all views exist except tvPublishRichText, the ninth lookup breaks with id set to
    // R.id.tvPublishRichText. The message ends with that name, and viewPager is never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
