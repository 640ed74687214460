/*
 * Binds the item_welfare_detail_gift_pack layout: an icon in a rounded container, a progress bar
 * with its text, two name text views and a rounded operation button. inflate builds the view tree
 * and passes it to bind, which finds the seven children in a fixed order. bind creates the binding
 * only when every child exists; otherwise it throws, naming the first missing id. All fields are
 * final, so a binding keeps pointing at the views of the one item it was built from.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemWelfareDetailGiftPackBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivGiftIcon;

  @NonNull
  public final RoundLinearLayout llGiftIcon;

  @NonNull
  public final ProgressBar taskProgress;

  @NonNull
  public final AppCompatTextView tvActivityName;

  @NonNull
  public final AppCompatTextView tvGetGiftPackName;

  @NonNull
  public final RoundTextView tvOperation;

  @NonNull
  public final AppCompatTextView tvTaskProgress;

  private ItemWelfareDetailGiftPackBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivGiftIcon, @NonNull RoundLinearLayout llGiftIcon,
      @NonNull ProgressBar taskProgress, @NonNull AppCompatTextView tvActivityName,
      @NonNull AppCompatTextView tvGetGiftPackName, @NonNull RoundTextView tvOperation,
      @NonNull AppCompatTextView tvTaskProgress) {
    this.rootView = rootView;
    this.ivGiftIcon = ivGiftIcon;
    this.llGiftIcon = llGiftIcon;
    this.taskProgress = taskProgress;
    this.tvActivityName = tvActivityName;
    this.tvGetGiftPackName = tvGetGiftPackName;
    this.tvOperation = tvOperation;
    this.tvTaskProgress = tvTaskProgress;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWelfareDetailGiftPackBinding inflate(@NonNull LayoutInflater inflater) {
    // The item stays detached and gets no layout params from a container. The three-argument
    // overload is needed when those matter.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWelfareDetailGiftPackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach forced to false still lets the inflater build layout params from
    // the parent's type without adding the view. The view is then added only on request, so a true
    // attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.item_welfare_detail_gift_pack, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWelfareDetailGiftPackBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its id first, and a break jumps straight to the error path carrying that
    // id. With ivGiftIcon and llGiftIcon present but taskProgress absent, the message names
    // taskProgress and the remaining four lookups never run.
    missingId: {
      id = R.id.ivGiftIcon;
      ImageView ivGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGiftIcon == null) {
        break missingId;
      }

      id = R.id.llGiftIcon;
      RoundLinearLayout llGiftIcon = ViewBindings.findChildViewById(rootView, id);
      if (llGiftIcon == null) {
        break missingId;
      }

      id = R.id.taskProgress;
      ProgressBar taskProgress = ViewBindings.findChildViewById(rootView, id);
      if (taskProgress == null) {
        break missingId;
      }

      id = R.id.tvActivityName;
      AppCompatTextView tvActivityName = ViewBindings.findChildViewById(rootView, id);
      if (tvActivityName == null) {
        break missingId;
      }

      id = R.id.tvGetGiftPackName;
      AppCompatTextView tvGetGiftPackName = ViewBindings.findChildViewById(rootView, id);
      if (tvGetGiftPackName == null) {
        break missingId;
      }

      id = R.id.tvOperation;
      RoundTextView tvOperation = ViewBindings.findChildViewById(rootView, id);
      if (tvOperation == null) {
        break missingId;
      }

      id = R.id.tvTaskProgress;
      AppCompatTextView tvTaskProgress = ViewBindings.findChildViewById(rootView, id);
      if (tvTaskProgress == null) {
        break missingId;
      }

      // This line is reached only after all seven lookups returned non-null, which is what makes
      // the @NonNull fields hold. The cast needs the inflated root to be a ConstraintLayout.
      return new ItemWelfareDetailGiftPackBinding((ConstraintLayout) rootView, ivGiftIcon,
          llGiftIcon, taskProgress, tvActivityName, tvGetGiftPackName, tvOperation, tvTaskProgress);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // When the layout lacks any required id, callers get a NullPointerException instead of a null
    // binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
