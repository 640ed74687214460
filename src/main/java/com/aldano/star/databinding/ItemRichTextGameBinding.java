/*
 * Binds the item_rich_text_game layout: a ConstraintLayout root holding an AppCompatImageView, a
 * RoundedImageView, two AppCompatTextViews and a RoundTextView. Callers either inflate the layout,
 * which hands the new root to bind, or call bind on a view tree they already have. Both paths end
 * in the private constructor, so every public field is set once and is never null. bind looks each
 * child up by id in a fixed order and throws on the first one it cannot find.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemRichTextGameBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatImageView ivDelete;

  @NonNull
  public final RoundedImageView ivGameLogo;

  @NonNull
  public final ConstraintLayout layoutGameCard;

  @NonNull
  public final AppCompatTextView tvGameInfo;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final RoundTextView viewBackground;

  private ItemRichTextGameBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView ivDelete, @NonNull RoundedImageView ivGameLogo,
      @NonNull ConstraintLayout layoutGameCard, @NonNull AppCompatTextView tvGameInfo,
      @NonNull AppCompatTextView tvGameName, @NonNull RoundTextView viewBackground) {
    this.rootView = rootView;
    this.ivDelete = ivDelete;
    this.ivGameLogo = ivGameLogo;
    this.layoutGameCard = layoutGameCard;
    this.tvGameInfo = tvGameInfo;
    this.tvGameName = tvGameName;
    this.viewBackground = viewBackground;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed, but the inflater is always told not to attach. This lets the root take
    // layout params from the parent without being added to it yet. Adding happens in the next
    // step, and only when requested. If attachToParent is true and parent is null, the addView
    // call throws.
    View root = inflater.inflate(R.layout.item_rich_text_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextGameBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.ivDelete;
      AppCompatImageView ivDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivDelete == null) {
        break missingId;
      }

      id = R.id.ivGameLogo;
      RoundedImageView ivGameLogo = ViewBindings.findChildViewById(rootView, id);
      if (ivGameLogo == null) {
        break missingId;
      }

      // The card container is the root itself, not a child, so layoutGameCard and getRoot() return
      // the same object. The cast throws ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout layoutGameCard = (ConstraintLayout) rootView;

      id = R.id.tvGameInfo;
      AppCompatTextView tvGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvGameInfo == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.viewBackground;
      RoundTextView viewBackground = ViewBindings.findChildViewById(rootView, id);
      if (viewBackground == null) {
        break missingId;
      }

      return new ItemRichTextGameBinding((ConstraintLayout) rootView, ivDelete, ivGameLogo,
          layoutGameCard, tvGameInfo, tvGameName, viewBackground);
    }
    // Example: if ivDelete is found but ivGameLogo is not, id still holds R.id.ivGameLogo.
    // getResourceName turns that int into its package:id/ivGameLogo form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
