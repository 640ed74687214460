/*
 * Binds the head image item layout. bind casts the given root to ConstraintLayout, finds the
 * single image child by id and wraps both, throwing if the child is missing. The root is kept
 * twice: in a private field for getRoot and in the public rootView field.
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

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemDetailHeadImgBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView_;

  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final RoundedImageView tvPublishImg;

  private ItemDetailHeadImgBinding(@NonNull ConstraintLayout rootView_,
      @NonNull ConstraintLayout rootView, @NonNull RoundedImageView tvPublishImg) {
    this.rootView_ = rootView_;
    this.rootView = rootView;
    this.tvPublishImg = tvPublishImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView_;
  }

  @NonNull
  public static ItemDetailHeadImgBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDetailHeadImgBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done with addView below, not by the inflater, so bind always gets the layout's
    // own root. attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.item_detail_head_img, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDetailHeadImgBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    ConstraintLayout rootView1 = (ConstraintLayout) rootView;

    int id;
    missingId: {
      id = R.id.tvPublishImg;
      RoundedImageView tvPublishImg = ViewBindings.findChildViewById(rootView, id);
      if (tvPublishImg == null) {
        break missingId;
      }

      return new ItemDetailHeadImgBinding((ConstraintLayout) rootView, rootView1, tvPublishImg);
    }
    // id is assigned only once above, so the message always names the tvPublishImg id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
