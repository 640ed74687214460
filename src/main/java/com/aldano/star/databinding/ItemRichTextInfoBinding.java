/*
 * Binds item_rich_text_info, whose ConstraintLayout root wraps a single AppCompatTextView. inflate
 * feeds the new root to bind. bind looks up that one view by id and either returns the binding or
 * throws a NullPointerException naming the id.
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

import com.aldano.star.R;

public final class ItemRichTextInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final AppCompatTextView tvRichTextInfo;

  private ItemRichTextInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatTextView tvRichTextInfo) {
    this.rootView = rootView;
    this.tvRichTextInfo = tvRichTextInfo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against the parent for layout params but not attached. The following
    // addView attaches it only on request and throws if parent is null.
    View root = inflater.inflate(R.layout.item_rich_text_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.tvRichTextInfo;
      AppCompatTextView tvRichTextInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvRichTextInfo == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the layout's root is not a ConstraintLayout,
      // even when the text view was found.
      return new ItemRichTextInfoBinding((ConstraintLayout) rootView, tvRichTextInfo);
    }
    // Reached only when the lookup returned null. getResourceName converts the int id into its
    // package:id/name text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
