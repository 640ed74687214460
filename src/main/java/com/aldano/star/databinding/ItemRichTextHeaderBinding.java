/*
 * Binds the item_rich_text_header layout, whose ConstraintLayout root holds an EditText, a
 * RoundedImageView, an AppCompatImageView, a RoundConstraintLayout, a plain View, a RoundTextView
 * and a TextView. inflate creates the view tree and delegates to bind. bind resolves those seven
 * children by id, in field order, and passes them with the root to the private constructor. The
 * root also serves as layoutHeader, so the binding exposes eight public views but searches for
 * only seven.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemRichTextHeaderBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverIcon;

  @NonNull
  public final RoundConstraintLayout layoutCover;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final View line1;

  @NonNull
  public final RoundTextView tvCoverText;

  @NonNull
  public final TextView tvTitleCount;

  private ItemRichTextHeaderBinding(@NonNull ConstraintLayout rootView, @NonNull EditText etTitle,
      @NonNull RoundedImageView ivCover, @NonNull AppCompatImageView ivCoverIcon,
      @NonNull RoundConstraintLayout layoutCover, @NonNull ConstraintLayout layoutHeader,
      @NonNull View line1, @NonNull RoundTextView tvCoverText, @NonNull TextView tvTitleCount) {
    this.rootView = rootView;
    this.etTitle = etTitle;
    this.ivCover = ivCover;
    this.ivCoverIcon = ivCoverIcon;
    this.layoutCover = layoutCover;
    this.layoutHeader = layoutHeader;
    this.line1 = line1;
    this.tvCoverText = tvCoverText;
    this.tvTitleCount = tvTitleCount;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-based layout params and stays detached until the
    // caller adds getRoot() somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view itself; the explicit addView below does that only when
    // asked, and it throws if parent is null.
    View root = inflater.inflate(R.layout.item_rich_text_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextHeaderBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverIcon;
      AppCompatImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      // The lookup's generic result is cast on assignment. A view with this id that is not a
      // RoundConstraintLayout therefore fails with ClassCastException, not the missing-view
      // exception.
      RoundConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      // layoutHeader is taken from the root without a lookup, so it can never trigger the
      // missing-view path.
      ConstraintLayout layoutHeader = (ConstraintLayout) rootView;

      id = R.id.line1;
      // Typed as plain View, so any widget carrying this id satisfies the lookup.
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.tvCoverText;
      RoundTextView tvCoverText = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverText == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      return new ItemRichTextHeaderBinding((ConstraintLayout) rootView, etTitle, ivCover,
          ivCoverIcon, layoutCover, layoutHeader, line1, tvCoverText, tvTitleCount);
    }
    // Example: if etTitle through layoutCover are found but line1 is not, id holds R.id.line1 and
    // the message names that entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
