/*
 * Binds the header_home_layout layout to typed references to its ConstraintLayout root, a Banner
 * and a RectangleIndicator. inflate builds its own tree before calling bind.
 * FragmentGameItemBinding also calls bind directly on a view found inside its layout, so bind
 * works on any view whose type and children match this layout.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.home.widget.RectangleIndicator;
import com.youth.banner.Banner;

public final class HeaderHomeLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Banner bannerHome;

  @NonNull
  public final RectangleIndicator indicatorBanner;

  private HeaderHomeLayoutBinding(@NonNull ConstraintLayout rootView, @NonNull Banner bannerHome,
      @NonNull RectangleIndicator indicatorBanner) {
    this.rootView = rootView;
    this.bannerHome = bannerHome;
    this.indicatorBanner = indicatorBanner;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HeaderHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HeaderHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as this layout's root, which bind needs, while
    // the parent still supplies its layout params.
    View root = inflater.inflate(R.layout.header_home_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HeaderHomeLayoutBinding bind(@NonNull View rootView) {
    // The first missing child breaks out with its ID, which is reported below.
    int id;
    // Checks bannerHome before the indicator, so a view missing both reports bannerHome.
    missingId: {
      id = R.id.bannerHome;
      Banner bannerHome = ViewBindings.findChildViewById(rootView, id);
      if (bannerHome == null) {
        break missingId;
      }

      // The resource ID uses an underscore while the field name is camel case, so a missing
      // indicator appears as indicator_banner in the exception message.
      id = R.id.indicator_banner;
      RectangleIndicator indicatorBanner = ViewBindings.findChildViewById(rootView, id);
      if (indicatorBanner == null) {
        break missingId;
      }

      // The cast requires the root to be a ConstraintLayout, including a root passed in from
      // FragmentGameItemBinding.
      return new HeaderHomeLayoutBinding((ConstraintLayout) rootView, bannerHome, indicatorBanner);
    }
    // Resolves the missing ID to its full resource name before throwing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
