/*
 * Binds the item_rich_text_editor layout, whose single view is a DeletableEditText that serves as
 * both the root and the etRichText field. Because of that, bind looks up no child id; it only
 * checks the view for null and casts it.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.aldano.star.R;
import com.aldano.star.widget.richtext.DeletableEditText;

import java.util.Objects;

public final class ItemRichTextEditorBinding implements ViewBinding {
  @NonNull
  private final DeletableEditText rootView;

  @NonNull
  public final DeletableEditText etRichText;

  private ItemRichTextEditorBinding(@NonNull DeletableEditText rootView,
      @NonNull DeletableEditText etRichText) {
    this.rootView = rootView;
    this.etRichText = etRichText;
  }

  @Override
  @NonNull
  public DeletableEditText getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemRichTextEditorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemRichTextEditorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach stays false so the editor itself, not the parent, comes back from the inflater; a
    // true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.item_rich_text_editor, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemRichTextEditorBinding bind(@NonNull View rootView) {
    // No child lookup exists that could fail first, so a null root is rejected here with a
    // NullPointerException whose message is rootView.
    Objects.requireNonNull(rootView, "rootView");

    // etRichText and the root are one and the same object; a root of any other class throws
    // ClassCastException.
    DeletableEditText etRichText = (DeletableEditText) rootView;

    return new ItemRichTextEditorBinding((DeletableEditText) rootView, etRichText);
  }
}
