/*
 * Binds item_rich_text_video, whose root is a CardView rather than a ConstraintLayout, and which
 * holds one DetailVideoPlayer. inflate creates the tree and delegates to bind. bind finds the
 * player by id and returns a binding whose getRoot is typed as CardView.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.video.DetailVideoPlayer;

public final class ItemRichTextVideoBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final DetailVideoPlayer videoRichText;

  private ItemRichTextVideoBinding(@NonNull CardView rootView,
      @NonNull DetailVideoPlayer videoRichText) {
    this.rootView = rootView;
    this.videoRichText = videoRichText;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextVideoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextVideoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here. Attaching is left to the addView below, which
    // runs only when attachToParent is true and needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rich_text_video, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextVideoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the required view if it is missing.
    int id;
    missingId: {
      id = R.id.videoRichText;
      // The generic lookup casts to DetailVideoPlayer on assignment. A view with this id of
      // another class throws ClassCastException instead of reaching the null check.
      DetailVideoPlayer videoRichText = ViewBindings.findChildViewById(rootView, id);
      if (videoRichText == null) {
        break missingId;
      }

      return new ItemRichTextVideoBinding((CardView) rootView, videoRichText);
    }
    // Only the player's id can reach here, so the message always names videoRichText.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
