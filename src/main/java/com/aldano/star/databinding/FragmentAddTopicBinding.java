/*
 * Binds the layout fragment_add_topic, whose root is a LinearLayoutCompat, to four typed child
 * references: an image view, a RecyclerView, a TextView and a RoundTextView. inflate produces the
 * tree and calls bind. bind checks the children in the order ivClose, rvAddTopic, tvAddTopic,
 * tvConfirm and constructs the binding only when all are present. A gap stops the checks and
 * raises a NullPointerException with that id's resource name.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class FragmentAddTopicBinding implements ViewBinding {
  /**
   * The root is a LinearLayoutCompat, and getRoot returns it as that type, matching the cast
   * applied in bind.
   */
  @NonNull
  private final LinearLayoutCompat rootView;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RecyclerView rvAddTopic;

  @NonNull
  public final TextView tvAddTopic;

  @NonNull
  public final RoundTextView tvConfirm;

  private FragmentAddTopicBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull AppCompatImageView ivClose, @NonNull RecyclerView rvAddTopic,
      @NonNull TextView tvAddTopic, @NonNull RoundTextView tvConfirm) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.rvAddTopic = rvAddTopic;
    this.tvAddTopic = tvAddTopic;
    this.tvConfirm = tvConfirm;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no container, so the caller receives a detached root with no parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddTopicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here, so the returned view is the layout root itself. Attaching
    // follows via addView only when requested, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_add_topic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddTopicBinding bind(@NonNull View rootView) {
    // Tracks the id of the first missing view for the error message.
    int id;
    // Setting id right before each lookup ensures that a break leaves id naming the failed child.
    // For example, if rvAddTopic is missing, the error names rvAddTopic, and tvAddTopic and
    // tvConfirm are not searched.
    missingId: {
      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.rvAddTopic;
      RecyclerView rvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvAddTopic == null) {
        break missingId;
      }

      id = R.id.tvAddTopic;
      TextView tvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (tvAddTopic == null) {
        break missingId;
      }

      id = R.id.tvConfirm;
      RoundTextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirm == null) {
        break missingId;
      }

      // If the passed view is not a LinearLayoutCompat, this cast throws ClassCastException even
      // though every child was found.
      return new FragmentAddTopicBinding((LinearLayoutCompat) rootView, ivClose, rvAddTopic,
          tvAddTopic, tvConfirm);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
