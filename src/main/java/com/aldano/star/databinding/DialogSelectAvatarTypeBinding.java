/*
 * Binds the dialog_select_avatar_type layout to four typed text-view fields under a FrameLayout
 * root. inflate creates the view tree, and bind looks up each child by ID in a fixed order before
 * calling the private constructor. When a lookup returns null, bind stops at once and throws a
 * NullPointerException naming that ID. Otherwise the returned binding keeps final references to
 * the views for the caller to use.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;

public final class DialogSelectAvatarTypeBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppCompatTextView tvCancel;

  @NonNull
  public final AppCompatTextView tvSelectFromAlbum;

  @NonNull
  public final AppCompatTextView tvSelectRecommendedAvatar;

  @NonNull
  public final AppCompatTextView tvTakePictures;

  /**
   * Private constructor reached only from bind, once all four text views have been found.
   */
  private DialogSelectAvatarTypeBinding(@NonNull FrameLayout rootView,
      @NonNull AppCompatTextView tvCancel, @NonNull AppCompatTextView tvSelectFromAlbum,
      @NonNull AppCompatTextView tvSelectRecommendedAvatar, @NonNull AppCompatTextView tvTakePictures) {
    this.rootView = rootView;
    this.tvCancel = tvCancel;
    this.tvSelectFromAlbum = tvSelectFromAlbum;
    this.tvSelectRecommendedAvatar = tvSelectRecommendedAvatar;
    this.tvTakePictures = tvTakePictures;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSelectAvatarTypeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSelectAvatarTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent but attach set to false, so layout params come from the
    // parent without the view being added. The attach step follows separately.
    View root = inflater.inflate(R.layout.dialog_select_avatar_type, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSelectAvatarTypeBinding bind(@NonNull View rootView) {
    int id;
    // Labeled block: any failed lookup breaks out to the error path below, skipping the
    // constructor call.
    missingId: {
      // The lookups run in this order, so when several views are missing the exception reports the
      // first one, starting with tvCancel.
      id = R.id.tvCancel;
      AppCompatTextView tvCancel = ViewBindings.findChildViewById(rootView, id);
      if (tvCancel == null) {
        break missingId;
      }

      id = R.id.tvSelectFromAlbum;
      AppCompatTextView tvSelectFromAlbum = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectFromAlbum == null) {
        break missingId;
      }

      id = R.id.tvSelectRecommendedAvatar;
      AppCompatTextView tvSelectRecommendedAvatar = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectRecommendedAvatar == null) {
        break missingId;
      }

      id = R.id.tvTakePictures;
      AppCompatTextView tvTakePictures = ViewBindings.findChildViewById(rootView, id);
      if (tvTakePictures == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast to succeed; otherwise a ClassCastException is
      // thrown.
      return new DialogSelectAvatarTypeBinding((FrameLayout) rootView, tvCancel, tvSelectFromAlbum,
          tvSelectRecommendedAvatar, tvTakePictures);
    }
    // Example: if only tvTakePictures is absent, the first three lookups pass. id is left as
    // R.id.tvTakePictures, and its resource name ends up in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
