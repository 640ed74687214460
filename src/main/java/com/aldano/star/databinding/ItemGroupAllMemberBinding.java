/*
 * Wraps the item_group_all_member layout so callers reach its rounded image view, two text views
 * and two plain views as typed fields instead of repeated lookups. Callers either use inflate,
 * which builds the layout and hands its root to bind, or call bind on a view already inflated from
 * that layout. bind checks each required child id in a fixed order and either returns an instance
 * with every field set or throws, so a returned binding never holds a null field.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;

public final class ItemGroupAllMemberBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat root;

  @NonNull
  public final RoundedImageView ivAvatar;

  @NonNull
  public final TextView tvLabel;

  @NonNull
  public final AppCompatTextView tvUserName;

  @NonNull
  public final View viewTopMargin1;

  @NonNull
  public final View viewTopMargin2;

  /**
   * Private, so instances only come from bind, which has already confirmed that every argument was
   * found.
   */
  private ItemGroupAllMemberBinding(@NonNull LinearLayoutCompat root,
      @NonNull RoundedImageView ivAvatar, @NonNull TextView tvLabel,
      @NonNull AppCompatTextView tvUserName, @NonNull View viewTopMargin1,
      @NonNull View viewTopMargin2) {
    this.root = root;
    this.ivAvatar = ivAvatar;
    this.tvLabel = tvLabel;
    this.tvUserName = tvUserName;
    this.viewTopMargin1 = viewTopMargin1;
    this.viewTopMargin2 = viewTopMargin2;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return root;
  }

  @NonNull
  public static ItemGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGroupAllMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false stops it from
    // attaching; the attach happens below, so bind sees the same root either way. If
    // attachToParent is true and parent is null, addView throws NullPointerException.
    View root = inflater.inflate(R.layout.item_group_all_member, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGroupAllMemberBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      // The ids are checked in this order, so if both tvLabel and tvUserName are missing, the
      // exception names tvLabel's resource.
      id = R.id.ivAvatar;
      RoundedImageView ivAvatar = ViewBindings.findChildViewById(rootView, id);
      if (ivAvatar == null) {
        break missingId;
      }

      id = R.id.tvLabel;
      TextView tvLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvLabel == null) {
        break missingId;
      }

      id = R.id.tvUserName;
      AppCompatTextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = R.id.viewTopMargin1;
      View viewTopMargin1 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin1 == null) {
        break missingId;
      }

      id = R.id.viewTopMargin2;
      View viewTopMargin2 = ViewBindings.findChildViewById(rootView, id);
      if (viewTopMargin2 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if rootView is not a LinearLayoutCompat, for example a
      // root taken from a different layout.
      return new ItemGroupAllMemberBinding((LinearLayoutCompat) rootView, ivAvatar, tvLabel,
          tvUserName, viewTopMargin1, viewTopMargin2);
    }
    // Converts the numeric id into its full resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
