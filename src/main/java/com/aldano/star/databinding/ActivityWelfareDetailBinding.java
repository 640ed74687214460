/*
 * Wraps the activity_welfare_detail layout so callers get each of its twenty required child views
 * as a typed final field instead of repeated id lookups. Callers either inflate the layout through
 * one of the two inflate overloads or pass an already inflated tree to bind. Both paths end in
 * bind, which resolves every id and only then calls the private constructor. Instances only hold
 * references and do no further work, so a binding stays tied to the one view tree it was built
 * from.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.SmartTextView;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

/**
 * Outside code cannot call the private constructor, so it gets instances only from the static
 * factories, which check every view before building one.
 */
public final class ActivityWelfareDetailBinding implements ViewBinding {
  /**
   * Kept private and returned through getRoot, typed as the ConstraintLayout that bind casts the
   * root to.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final RoundConstraintLayout clGameInfo;

  @NonNull
  public final ConstraintLayout clTopBar;

  @NonNull
  public final CardView cvRecyclerView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final AppCompatImageView ivCover;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final LinearLayoutCompat llGetPackTitle;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final View scrollViewTop;

  @NonNull
  public final FrameLayout statusBarBg;

  @NonNull
  public final View topBarBg;

  @NonNull
  public final DrawableCenterTextView tvBottomForum;

  @NonNull
  public final DrawableCenterTextView tvBottomMyGiftBag;

  @NonNull
  public final RoundTextView tvDownload;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final SmartTextView tvGameType;

  @NonNull
  public final DrawableCenterTextView tvGoForum;

  @NonNull
  public final RoundTextView tvOneClickCollection;

  /**
   * Only stores its arguments. The non-null guarantee on each public field comes from bind
   * checking every lookup before this call, not from any check here.
   */
  private ActivityWelfareDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull RoundConstraintLayout clGameInfo,
      @NonNull ConstraintLayout clTopBar, @NonNull CardView cvRecyclerView,
      @NonNull AppCompatImageView ivClose, @NonNull AppCompatImageView ivCover,
      @NonNull RoundedImageView ivGameIcon, @NonNull LinearLayoutCompat llGetPackTitle,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView recyclerView,
      @NonNull View scrollViewTop, @NonNull FrameLayout statusBarBg, @NonNull View topBarBg,
      @NonNull DrawableCenterTextView tvBottomForum,
      @NonNull DrawableCenterTextView tvBottomMyGiftBag, @NonNull RoundTextView tvDownload,
      @NonNull TextView tvGameName, @NonNull SmartTextView tvGameType,
      @NonNull DrawableCenterTextView tvGoForum, @NonNull RoundTextView tvOneClickCollection) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clGameInfo = clGameInfo;
    this.clTopBar = clTopBar;
    this.cvRecyclerView = cvRecyclerView;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivGameIcon = ivGameIcon;
    this.llGetPackTitle = llGetPackTitle;
    this.nestedScrollView = nestedScrollView;
    this.recyclerView = recyclerView;
    this.scrollViewTop = scrollViewTop;
    this.statusBarBg = statusBarBg;
    this.topBarBg = topBarBg;
    this.tvBottomForum = tvBottomForum;
    this.tvBottomMyGiftBag = tvBottomMyGiftBag;
    this.tvDownload = tvDownload;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvGoForum = tvGoForum;
    this.tvOneClickCollection = tvOneClickCollection;
  }

  /**
   * Returns the view that bind received. Place this view on screen or add it to a container when
   * the binding was inflated without attaching.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root's layout parameters are not built from any container and
   * the root is not attached. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null, because this method calls parent.addView
   * itself and a null parent throws NullPointerException there.
   */
  @NonNull
  public static ActivityWelfareDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout parameters
    // from parent while leaving attaching to the step below. The returned view is therefore always
    // the layout's own root, not the parent.
    View root = inflater.inflate(R.layout.activity_welfare_detail, parent, false);
    // Attaching happens before bind, so if bind then throws for a missing id, the root stays added
    // to parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Looks up each required child in a fixed order and returns a binding only if all are found.
   * rootView must be a ConstraintLayout, or the cast in the return throws ClassCastException.
   */
  @NonNull
  public static ActivityWelfareDetailBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup in progress, so after a break it names exactly the view that was
    // not found.
    int id;
    // Each failed lookup breaks out of this labeled block to the one shared error path below.
    // Control cannot fall off the end of the block because it ends in a return.
    missingId: {
      // ViewBindings.findChildViewById searches the root's children and their descendants, not the
      // root itself, and returns null when no view has the id. A view with the id but of another
      // class fails the typed assignment with ClassCastException.
      id = R.id.clBottom;
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clGameInfo;
      RoundConstraintLayout clGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clGameInfo == null) {
        break missingId;
      }

      id = R.id.clTopBar;
      ConstraintLayout clTopBar = ViewBindings.findChildViewById(rootView, id);
      if (clTopBar == null) {
        break missingId;
      }

      id = R.id.cvRecyclerView;
      CardView cvRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (cvRecyclerView == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      AppCompatImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.llGetPackTitle;
      LinearLayoutCompat llGetPackTitle = ViewBindings.findChildViewById(rootView, id);
      if (llGetPackTitle == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.scrollViewTop;
      // Declared as plain View, so any view class carrying this id is accepted here, unlike the
      // typed lookups around it.
      View scrollViewTop = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewTop == null) {
        break missingId;
      }

      id = R.id.statusBarBg;
      FrameLayout statusBarBg = ViewBindings.findChildViewById(rootView, id);
      if (statusBarBg == null) {
        break missingId;
      }

      id = R.id.topBarBg;
      View topBarBg = ViewBindings.findChildViewById(rootView, id);
      if (topBarBg == null) {
        break missingId;
      }

      id = R.id.tvBottomForum;
      DrawableCenterTextView tvBottomForum = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomForum == null) {
        break missingId;
      }

      id = R.id.tvBottomMyGiftBag;
      DrawableCenterTextView tvBottomMyGiftBag = ViewBindings.findChildViewById(rootView, id);
      if (tvBottomMyGiftBag == null) {
        break missingId;
      }

      id = R.id.tvDownload;
      RoundTextView tvDownload = ViewBindings.findChildViewById(rootView, id);
      if (tvDownload == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      SmartTextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvGoForum;
      DrawableCenterTextView tvGoForum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoForum == null) {
        break missingId;
      }

      id = R.id.tvOneClickCollection;
      RoundTextView tvOneClickCollection = ViewBindings.findChildViewById(rootView, id);
      if (tvOneClickCollection == null) {
        break missingId;
      }

      // Reached only after all twenty lookups returned non-null, which is what lets every field be
      // annotated NonNull.
      return new ActivityWelfareDetailBinding((ConstraintLayout) rootView, clBottom, clGameInfo,
          clTopBar, cvRecyclerView, ivClose, ivCover, ivGameIcon, llGetPackTitle, nestedScrollView,
          recyclerView, scrollViewTop, statusBarBg, topBarBg, tvBottomForum, tvBottomMyGiftBag,
          tvDownload, tvGameName, tvGameType, tvGoForum, tvOneClickCollection);
    }
    // getResourceName gives the full package:type/entry form of the id, for example a name ending
    // in id/clBottom when the first lookup fails. This local String and the block label share a
    // name without conflict, because Java keeps labels and variables apart.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing instead of returning null means callers never receive a partial binding. Only the
    // first missing id in lookup order is reported, even when several are absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
