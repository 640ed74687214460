/*
 * Binds the activity_add_game_role layout, whose LinearLayoutCompat root holds tvTitleContent, the
 * clGameName, clServiceName and clRoleID rows with their text views, and a RoundTextView named
 * tvEnterBind. Inflation and binding are separate steps, so an already inflated view can be passed
 * straight to bind; both paths end in the same eight id lookups. Construction succeeds only when
 * every lookup returns a view, so the public fields are never null afterwards.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ActivityAddGameRoleBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final ConstraintLayout clGameName;

  @NonNull
  public final ConstraintLayout clRoleID;

  @NonNull
  public final ConstraintLayout clServiceName;

  /**
   * The lookup in bind assigns this field through the generic return type, so a view of a
   * different class at that id fails with ClassCastException.
   */
  @NonNull
  public final RoundTextView tvEnterBind;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvRoleID;

  @NonNull
  public final TextView tvServiceName;

  @NonNull
  public final TextView tvTitleContent;

  private ActivityAddGameRoleBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ConstraintLayout clGameName, @NonNull ConstraintLayout clRoleID,
      @NonNull ConstraintLayout clServiceName, @NonNull RoundTextView tvEnterBind,
      @NonNull TextView tvGameName, @NonNull TextView tvRoleID, @NonNull TextView tvServiceName,
      @NonNull TextView tvTitleContent) {
    this.rootView = rootView;
    this.clGameName = clGameName;
    this.clRoleID = clRoleID;
    this.clServiceName = clServiceName;
    this.tvEnterBind = tvEnterBind;
    this.tvGameName = tvGameName;
    this.tvRoleID = tvRoleID;
    this.tvServiceName = tvServiceName;
    this.tvTitleContent = tvTitleContent;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddGameRoleBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddGameRoleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false and then calling addView gives the same tree as
    // attaching during inflation. It also makes the returned view the layout's own root rather
    // than the parent.
    View root = inflater.inflate(R.layout.activity_add_game_role, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddGameRoleBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Each failed lookup breaks out with id still set to that view's id. For example, a missing
    // tvRoleID leaves id = R.id.tvRoleID, and tvServiceName and tvTitleContent are never checked.
    missingId: {
      id = R.id.clGameName;
      ConstraintLayout clGameName = ViewBindings.findChildViewById(rootView, id);
      if (clGameName == null) {
        break missingId;
      }

      id = R.id.clRoleID;
      ConstraintLayout clRoleID = ViewBindings.findChildViewById(rootView, id);
      if (clRoleID == null) {
        break missingId;
      }

      id = R.id.clServiceName;
      ConstraintLayout clServiceName = ViewBindings.findChildViewById(rootView, id);
      if (clServiceName == null) {
        break missingId;
      }

      id = R.id.tvEnterBind;
      RoundTextView tvEnterBind = ViewBindings.findChildViewById(rootView, id);
      if (tvEnterBind == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvRoleID;
      TextView tvRoleID = ViewBindings.findChildViewById(rootView, id);
      if (tvRoleID == null) {
        break missingId;
      }

      id = R.id.tvServiceName;
      TextView tvServiceName = ViewBindings.findChildViewById(rootView, id);
      if (tvServiceName == null) {
        break missingId;
      }

      id = R.id.tvTitleContent;
      TextView tvTitleContent = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleContent == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayoutCompat.
      return new ActivityAddGameRoleBinding((LinearLayoutCompat) rootView, clGameName, clRoleID,
          clServiceName, tvEnterBind, tvGameName, tvRoleID, tvServiceName, tvTitleContent);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
