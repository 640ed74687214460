/*
 * Binds the item_game_detail_test layout, whose root is a RoundConstraintLayout, to twelve typed
 * child views. The inflate overloads inflate that layout, optionally add it to a parent, and pass
 * the root to bind. bind finds each child by ID in a fixed order and builds the instance only once
 * all twelve are present; otherwise it throws, naming the first absent ID. Start and end are each
 * shown through three views: a RoundTextView title and two AppCompatTextView fields suffixed Data
 * and Time.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

public final class ItemGameDetailTestBinding implements ViewBinding {
  /**
   * This is the view handed to bind, cast to RoundConstraintLayout. getRoot exposes it under that
   * type, so callers get it without casting.
   */
  @NonNull
  private final RoundConstraintLayout rootView;

  /**
   * This is a second RoundConstraintLayout, found beneath the root by its own ID rather than being
   * the root itself.
   */
  @NonNull
  public final RoundConstraintLayout clGameTestContent;

  @NonNull
  public final AppCompatImageView ivGameTestTimeConnector;

  /**
   * Each public field is assigned once in the constructor from bind's lookups. Each is non-null
   * after construction, because bind throws before reaching the constructor if any lookup returned
   * null.
   */
  @NonNull
  public final AppCompatTextView tvGameTestEndData;

  @NonNull
  public final AppCompatTextView tvGameTestEndTime;

  @NonNull
  public final RoundTextView tvGameTestEndTimeTitle;

  @NonNull
  public final AppCompatTextView tvGameTestGameTitle;

  @NonNull
  public final RoundTextView tvGameTestGameType;

  @NonNull
  public final AppCompatTextView tvGameTestStartData;

  @NonNull
  public final AppCompatTextView tvGameTestStartTime;

  @NonNull
  public final RoundTextView tvGameTestStartTimeTitle;

  @NonNull
  public final AppCompatTextView tvGameTestTitle;

  @NonNull
  public final AppCompatTextView tvGameTestTitleType;

  private ItemGameDetailTestBinding(@NonNull RoundConstraintLayout rootView,
      @NonNull RoundConstraintLayout clGameTestContent,
      @NonNull AppCompatImageView ivGameTestTimeConnector,
      @NonNull AppCompatTextView tvGameTestEndData, @NonNull AppCompatTextView tvGameTestEndTime,
      @NonNull RoundTextView tvGameTestEndTimeTitle,
      @NonNull AppCompatTextView tvGameTestGameTitle, @NonNull RoundTextView tvGameTestGameType,
      @NonNull AppCompatTextView tvGameTestStartData, @NonNull AppCompatTextView tvGameTestStartTime,
      @NonNull RoundTextView tvGameTestStartTimeTitle, @NonNull AppCompatTextView tvGameTestTitle,
      @NonNull AppCompatTextView tvGameTestTitleType) {
    this.rootView = rootView;
    this.clGameTestContent = clGameTestContent;
    this.ivGameTestTimeConnector = ivGameTestTimeConnector;
    this.tvGameTestEndData = tvGameTestEndData;
    this.tvGameTestEndTime = tvGameTestEndTime;
    this.tvGameTestEndTimeTitle = tvGameTestEndTimeTitle;
    this.tvGameTestGameTitle = tvGameTestGameTitle;
    this.tvGameTestGameType = tvGameTestGameType;
    this.tvGameTestStartData = tvGameTestStartData;
    this.tvGameTestStartTime = tvGameTestStartTime;
    this.tvGameTestStartTimeTitle = tvGameTestStartTimeTitle;
    this.tvGameTestTitle = tvGameTestTitle;
    this.tvGameTestTitleType = tvGameTestTitleType;
  }

  @Override
  @NonNull
  public RoundConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameDetailTestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no container-based layout params and is not
    // attached, leaving the caller to add it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameDetailTestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params for parent
    // while returning the layout root itself. Attaching is done separately below, and it throws if
    // attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.item_game_detail_test, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameDetailTestBinding bind(@NonNull View rootView) {
    // On a failed lookup, id holds the resource of the missing child view.
    int id;
    // The twelve lookups follow field-name order, from clGameTestContent first to
    // tvGameTestTitleType last, and the block exits at the first miss. For example, if
    // clGameTestContent exists but ivGameTestTimeConnector does not, id is
    // R.id.ivGameTestTimeConnector and no later ID is checked.
    missingId: {
      id = R.id.clGameTestContent;
      RoundConstraintLayout clGameTestContent = ViewBindings.findChildViewById(rootView, id);
      if (clGameTestContent == null) {
        break missingId;
      }

      id = R.id.ivGameTestTimeConnector;
      AppCompatImageView ivGameTestTimeConnector = ViewBindings.findChildViewById(rootView, id);
      if (ivGameTestTimeConnector == null) {
        break missingId;
      }

      id = R.id.tvGameTestEndData;
      AppCompatTextView tvGameTestEndData = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestEndData == null) {
        break missingId;
      }

      id = R.id.tvGameTestEndTime;
      AppCompatTextView tvGameTestEndTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestEndTime == null) {
        break missingId;
      }

      id = R.id.tvGameTestEndTimeTitle;
      RoundTextView tvGameTestEndTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestEndTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvGameTestGameTitle;
      AppCompatTextView tvGameTestGameTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestGameTitle == null) {
        break missingId;
      }

      id = R.id.tvGameTestGameType;
      RoundTextView tvGameTestGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestGameType == null) {
        break missingId;
      }

      id = R.id.tvGameTestStartData;
      AppCompatTextView tvGameTestStartData = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestStartData == null) {
        break missingId;
      }

      id = R.id.tvGameTestStartTime;
      AppCompatTextView tvGameTestStartTime = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestStartTime == null) {
        break missingId;
      }

      id = R.id.tvGameTestStartTimeTitle;
      RoundTextView tvGameTestStartTimeTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestStartTimeTitle == null) {
        break missingId;
      }

      id = R.id.tvGameTestTitle;
      AppCompatTextView tvGameTestTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestTitle == null) {
        break missingId;
      }

      id = R.id.tvGameTestTitleType;
      AppCompatTextView tvGameTestTitleType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTestTitleType == null) {
        break missingId;
      }

      // Reached only when every lookup was non-null. The argument order matches the constructor's
      // parameter list, and the root cast throws ClassCastException if the layout root is not a
      // RoundConstraintLayout.
      return new ItemGameDetailTestBinding((RoundConstraintLayout) rootView, clGameTestContent,
          ivGameTestTimeConnector, tvGameTestEndData, tvGameTestEndTime, tvGameTestEndTimeTitle,
          tvGameTestGameTitle, tvGameTestGameType, tvGameTestStartData, tvGameTestStartTime,
          tvGameTestStartTimeTitle, tvGameTestTitle, tvGameTestTitleType);
    }
    // Resolves the stored ID to its package:type/entry resource name for the exception message, so
    // a layout mismatch is reported by view name rather than by integer ID.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
