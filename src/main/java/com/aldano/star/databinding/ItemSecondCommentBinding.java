/*
 * Binds the item_second_comment layout, whose only required child is the TextView
 * tvDiscussantContent, to a typed field beside its ConstraintLayout root. inflate builds the tree
 * and calls bind, which finds that one view or throws.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class ItemSecondCommentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView tvDiscussantContent;

  private ItemSecondCommentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView tvDiscussantContent) {
    this.rootView = rootView;
    this.tvDiscussantContent = tvDiscussantContent;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSecondCommentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSecondCommentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, supplies layout params, but the inflater never attaches. The addView
    // below does that, so bind always receives the layout root, and a true attachToParent requires
    // parent to be non-null.
    View root = inflater.inflate(R.layout.item_second_comment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSecondCommentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // With a single lookup, id on exit from this block can only be R.id.tvDiscussantContent.
    missingId: {
      id = R.id.tvDiscussantContent;
      TextView tvDiscussantContent = ViewBindings.findChildViewById(rootView, id);
      if (tvDiscussantContent == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a ConstraintLayout.
      return new ItemSecondCommentBinding((ConstraintLayout) rootView, tvDiscussantContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
