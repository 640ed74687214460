/*
 * Gives typed access to the item_home_banner layout: a nested ConstraintLayout, an image view, a
 * rounded image view, two text views and a RoundTextView under a ConstraintLayout root. Callers
 * either inflate the layout, which feeds its root into bind, or call bind on an existing root.
 * bind requires all six ids to resolve before it creates the object, so a caller holding a binding
 * can use any field without a null check. The first id that fails to resolve aborts binding with a
 * NullPointerException naming that resource.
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

public final class ItemHomeBannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  @NonNull
  public final ConstraintLayout clGameContent;

  @NonNull
  public final AppCompatImageView ivBanner;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final AppCompatTextView tvGameDescribe;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final RoundTextView tvOperation;

  /**
   * Private constructor, called only by bind after all six lookups have returned non-null views.
   */
  private ItemHomeBannerBinding(@NonNull ConstraintLayout root,
      @NonNull ConstraintLayout clGameContent, @NonNull AppCompatImageView ivBanner,
      @NonNull RoundedImageView ivGameIcon, @NonNull AppCompatTextView tvGameDescribe,
      @NonNull AppCompatTextView tvGameName, @NonNull RoundTextView tvOperation) {
    this.root = root;
    this.clGameContent = clGameContent;
    this.ivBanner = ivBanner;
    this.ivGameIcon = ivGameIcon;
    this.tvGameDescribe = tvGameDescribe;
    this.tvGameName = tvGameName;
    this.tvOperation = tvOperation;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false argument keeps the inflater from attaching, so the attach path below is the only
    // one and bind always receives the layout's own root rather than the parent.
    View root = inflater.inflate(R.layout.item_home_banner, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeBannerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // clGameContent is checked first, so a root missing it reports clGameContent even if later
      // ids such as tvOperation are missing too.
      id = R.id.clGameContent;
      ConstraintLayout clGameContent = ViewBindings.findChildViewById(rootView, id);
      if (clGameContent == null) {
        break missingId;
      }

      id = R.id.ivBanner;
      AppCompatImageView ivBanner = ViewBindings.findChildViewById(rootView, id);
      if (ivBanner == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.tvGameDescribe;
      AppCompatTextView tvGameDescribe = ViewBindings.findChildViewById(rootView, id);
      if (tvGameDescribe == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      // The found view must be a RoundTextView; if the layout defines tvOperation with another
      // class, the assignment fails with ClassCastException.
      RoundTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      // The root cast requires a ConstraintLayout, so binding a view inflated from a different
      // layout throws here, or earlier at a missing id.
      return new ItemHomeBannerBinding((ConstraintLayout) rootView, clGameContent, ivBanner,
          ivGameIcon, tvGameDescribe, tvGameName, tvOperation);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
