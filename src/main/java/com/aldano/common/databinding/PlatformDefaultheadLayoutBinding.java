/*
 * Binds the platform_defaulthead_layout header, rooted at a RelativeLayout, to typed fields for
 * its toolbar, texts, icon and separator line. inflate creates the tree detached, attaches it only
 * on request and calls bind. bind finds each child by id in order and throws with the name of the
 * first one absent, so a returned binding never holds null views.
 */
package com.aldano.common.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class PlatformDefaultheadLayoutBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout root;

  /**
   * This is the androidx Toolbar, so the layout must use that class under this id or the lookup's
   * cast fails.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final ImageView rightIcon;

  @NonNull
  public final TextView leftText;

  @NonNull
  public final TextView rightText;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final View line;

  public PlatformDefaultheadLayoutBinding(@NonNull RelativeLayout root, @NonNull Toolbar toolbar,
      @NonNull ImageView rightIcon, @NonNull TextView leftText, @NonNull TextView rightText,
      @NonNull TextView titleText, @NonNull View line) {
    this.root = root;
    this.toolbar = toolbar;
    this.rightIcon = rightIcon;
    this.leftText = leftText;
    this.rightText = rightText;
    this.titleText = titleText;
    this.line = line;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return root;
  }

  @NonNull
  public static PlatformDefaultheadLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root's layout attributes are dropped and the view stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PlatformDefaultheadLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is this layout's root rather than the parent,
    // which bind relies on.
    View root = inflater.inflate(R.layout.platform_defaulthead_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PlatformDefaultheadLayoutBinding bind(@NonNull View rootView) {
    // Each missing child breaks out so its id can be reported.
    int id;
    // Children are checked in the order toolbar, icon, left text, right text, title, line; when
    // several are missing, only the first is reported.
    missingId: {
      id = R.id.default_toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.iv_rightBt;
      ImageView rightIcon = ViewBindings.findChildViewById(rootView, id);
      if (rightIcon == null) {
        break missingId;
      }

      id = R.id.tv_leftText;
      TextView leftText = ViewBindings.findChildViewById(rootView, id);
      if (leftText == null) {
        break missingId;
      }

      id = R.id.tv_rightText;
      TextView rightText = ViewBindings.findChildViewById(rootView, id);
      if (rightText == null) {
        break missingId;
      }

      id = R.id.tv_toolbar_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.view_line;
      View line = ViewBindings.findChildViewById(rootView, id);
      if (line == null) {
        break missingId;
      }

      // Any root other than a RelativeLayout fails this cast with ClassCastException.
      return new PlatformDefaultheadLayoutBinding((RelativeLayout) rootView, toolbar, rightIcon,
          leftText, rightText, titleText, line);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
