/*
 * Connects the fragment_publish_rich_text layout to typed, final view fields, so callers can reach
 * each view without their own id lookups. Both inflate overloads build the view tree and then call
 * bind, which can also be handed a root that is already inflated. bind looks up every required
 * child by id in a fixed order and stops at the first one it cannot find, throwing an exception
 * that names that id. Only when all lookups succeed does it run the private constructor, so a
 * returned binding never holds a null view. getRoot returns the outer ConstraintLayout, the view a
 * caller would use as the fragment's content.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.star.widget.richtext.RichTextEditor;

/**
 * Instances hold references to views inside one inflated tree, so a binding is only valid while
 * that tree is in use; a new inflate or bind call produces a separate binding.
 */
public final class FragmentPublishRichTextBinding implements ViewBinding {

  /**
   * Kept private and reached only through getRoot; bind casts the root it is given to
   * ConstraintLayout, so a layout whose top element is of another type fails with a
   * ClassCastException before this field is set.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clBottom;

  @NonNull
  public final ConstraintLayout clTop;

  @NonNull
  public final EditText etTitle;

  @NonNull
  public final AppCompatImageView ivClose;

  @NonNull
  public final RoundedImageView ivCover;

  @NonNull
  public final AppCompatImageView ivCoverDelete;

  @NonNull
  public final AppCompatImageView ivCoverIcon;

  @NonNull
  public final AppCompatImageView ivDrafts;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final ImageView ivIcon;

  @NonNull
  public final RoundConstraintLayout layoutCover;

  @NonNull
  public final ConstraintLayout layoutHeader;

  @NonNull
  public final ConstraintLayout layoutRichTextFunction;

  @NonNull
  public final View line1;

  @NonNull
  public final View line2;

  @NonNull
  public final RoundLinearLayout llAddTopic;

  @NonNull
  public final LinearLayoutCompat llGameInfo;

  @NonNull
  public final LinearLayoutCompat llPlateInfo;

  /**
   * Declared as the project's RichTextEditor type; because findChildViewById is generic, a layout
   * element with this id but a different class fails with a ClassCastException when bind assigns
   * it.
   */
  @NonNull
  public final RichTextEditor richTextEditor;

  @NonNull
  public final RecyclerView rvAddTopic;

  @NonNull
  public final RecyclerView rvFunction;

  @NonNull
  public final RecyclerView rvSelectPlate;

  @NonNull
  public final RoundTextView tvCoverText;

  @NonNull
  public final AppCompatTextView tvGameName;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final RoundTextView tvPublish;

  @NonNull
  public final AppCompatTextView tvTextTotal;

  @NonNull
  public final AppCompatTextView tvTitle;

  @NonNull
  public final TextView tvTitleCount;

  @NonNull
  public final View viewKeyBoardHeightAssist;

  /**
   * Private, so the only way to get an instance is through bind. This guarantees every field was
   * checked for null before it was stored.
   */
  private FragmentPublishRichTextBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clBottom, @NonNull ConstraintLayout clTop,
      @NonNull EditText etTitle, @NonNull AppCompatImageView ivClose,
      @NonNull RoundedImageView ivCover, @NonNull AppCompatImageView ivCoverDelete,
      @NonNull AppCompatImageView ivCoverIcon, @NonNull AppCompatImageView ivDrafts,
      @NonNull RoundedImageView ivGameIcon, @NonNull ImageView ivIcon,
      @NonNull RoundConstraintLayout layoutCover, @NonNull ConstraintLayout layoutHeader,
      @NonNull ConstraintLayout layoutRichTextFunction, @NonNull View line1, @NonNull View line2,
      @NonNull RoundLinearLayout llAddTopic, @NonNull LinearLayoutCompat llGameInfo,
      @NonNull LinearLayoutCompat llPlateInfo, @NonNull RichTextEditor richTextEditor,
      @NonNull RecyclerView rvAddTopic, @NonNull RecyclerView rvFunction,
      @NonNull RecyclerView rvSelectPlate, @NonNull RoundTextView tvCoverText,
      @NonNull AppCompatTextView tvGameName, @NonNull TextView tvName,
      @NonNull RoundTextView tvPublish, @NonNull AppCompatTextView tvTextTotal,
      @NonNull AppCompatTextView tvTitle, @NonNull TextView tvTitleCount,
      @NonNull View viewKeyBoardHeightAssist) {
    this.rootView = rootView;
    this.clBottom = clBottom;
    this.clTop = clTop;
    this.etTitle = etTitle;
    this.ivClose = ivClose;
    this.ivCover = ivCover;
    this.ivCoverDelete = ivCoverDelete;
    this.ivCoverIcon = ivCoverIcon;
    this.ivDrafts = ivDrafts;
    this.ivGameIcon = ivGameIcon;
    this.ivIcon = ivIcon;
    this.layoutCover = layoutCover;
    this.layoutHeader = layoutHeader;
    this.layoutRichTextFunction = layoutRichTextFunction;
    this.line1 = line1;
    this.line2 = line2;
    this.llAddTopic = llAddTopic;
    this.llGameInfo = llGameInfo;
    this.llPlateInfo = llPlateInfo;
    this.richTextEditor = richTextEditor;
    this.rvAddTopic = rvAddTopic;
    this.rvFunction = rvFunction;
    this.rvSelectPlate = rvSelectPlate;
    this.tvCoverText = tvCoverText;
    this.tvGameName = tvGameName;
    this.tvName = tvName;
    this.tvPublish = tvPublish;
    this.tvTextTotal = tvTextTotal;
    this.tvTitle = tvTitle;
    this.tvTitleCount = tvTitleCount;
    this.viewKeyBoardHeightAssist = viewKeyBoardHeightAssist;
  }

  /**
   * Returns the same root view passed to bind, not a copy, so changes made through it apply to the
   * live view tree.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and false, so the layout root is inflated without a parent;
   * LayoutInflater then cannot build layout params for the root, and its layout_width and
   * layout_height attributes are ignored until the view is added to a container.
   */
  @NonNull
  public static FragmentPublishRichTextBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A non-null parent lets the inflater build layout params that match that parent's type. When
   * attachToParent is true, parent must not be null, because it is passed directly to addView.
   */
  @NonNull
  public static FragmentPublishRichTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always asked not to attach, even when attachToParent is true. Attaching is
    // done separately below, so inflate returns the layout root itself rather than the parent, and
    // bind receives the view it expects.
    View root = inflater.inflate(R.layout.fragment_publish_rich_text, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // The binding is built from the layout root, after any attach, so the lookups in bind search
    // only this layout's views.
    return bind(root);
  }

  /**
   * Usable on a root that was inflated elsewhere, for example a view the system already created
   * for a fragment, as long as it contains every id below.
   */
  @NonNull
  public static FragmentPublishRichTextBinding bind(@NonNull View rootView) {
    // Updated before each lookup, so when a lookup fails, this variable still holds the id of the
    // view that was not found, and the error message below can name it.
    int id;
    // A labeled block used instead of nested ifs: any break leaves the block and skips the return,
    // so control falls through to the throw at the end of the method.
    missingId: {
      id = R.id.clBottom;
      // findChildViewById searches the descendants of rootView for the id and returns null when
      // none matches. That null is the only way this method detects a missing view.
      ConstraintLayout clBottom = ViewBindings.findChildViewById(rootView, id);
      if (clBottom == null) {
        break missingId;
      }

      id = R.id.clTop;
      ConstraintLayout clTop = ViewBindings.findChildViewById(rootView, id);
      if (clTop == null) {
        break missingId;
      }

      id = R.id.etTitle;
      EditText etTitle = ViewBindings.findChildViewById(rootView, id);
      if (etTitle == null) {
        break missingId;
      }

      id = R.id.ivClose;
      AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.ivCover;
      RoundedImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.ivCoverDelete;
      AppCompatImageView ivCoverDelete = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverDelete == null) {
        break missingId;
      }

      id = R.id.ivCoverIcon;
      AppCompatImageView ivCoverIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCoverIcon == null) {
        break missingId;
      }

      id = R.id.ivDrafts;
      AppCompatImageView ivDrafts = ViewBindings.findChildViewById(rootView, id);
      if (ivDrafts == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivIcon;
      ImageView ivIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivIcon == null) {
        break missingId;
      }

      id = R.id.layoutCover;
      RoundConstraintLayout layoutCover = ViewBindings.findChildViewById(rootView, id);
      if (layoutCover == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      ConstraintLayout layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }

      id = R.id.layoutRichTextFunction;
      ConstraintLayout layoutRichTextFunction = ViewBindings.findChildViewById(rootView, id);
      if (layoutRichTextFunction == null) {
        break missingId;
      }

      id = R.id.line1;
      View line1 = ViewBindings.findChildViewById(rootView, id);
      if (line1 == null) {
        break missingId;
      }

      id = R.id.line2;
      View line2 = ViewBindings.findChildViewById(rootView, id);
      if (line2 == null) {
        break missingId;
      }

      id = R.id.llAddTopic;
      RoundLinearLayout llAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (llAddTopic == null) {
        break missingId;
      }

      id = R.id.llGameInfo;
      LinearLayoutCompat llGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (llGameInfo == null) {
        break missingId;
      }

      id = R.id.llPlateInfo;
      LinearLayoutCompat llPlateInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPlateInfo == null) {
        break missingId;
      }

      // The lookup order here follows the field order. If several ids are missing, only the first
      // one in this order is reported, because the block exits on the first failure.
      id = R.id.richTextEditor;
      RichTextEditor richTextEditor = ViewBindings.findChildViewById(rootView, id);
      if (richTextEditor == null) {
        break missingId;
      }

      id = R.id.rvAddTopic;
      RecyclerView rvAddTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvAddTopic == null) {
        break missingId;
      }

      id = R.id.rvFunction;
      RecyclerView rvFunction = ViewBindings.findChildViewById(rootView, id);
      if (rvFunction == null) {
        break missingId;
      }

      id = R.id.rvSelectPlate;
      RecyclerView rvSelectPlate = ViewBindings.findChildViewById(rootView, id);
      if (rvSelectPlate == null) {
        break missingId;
      }

      id = R.id.tvCoverText;
      RoundTextView tvCoverText = ViewBindings.findChildViewById(rootView, id);
      if (tvCoverText == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      AppCompatTextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvName;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tvPublish;
      RoundTextView tvPublish = ViewBindings.findChildViewById(rootView, id);
      if (tvPublish == null) {
        break missingId;
      }

      id = R.id.tvTextTotal;
      AppCompatTextView tvTextTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvTextTotal == null) {
        break missingId;
      }

      id = R.id.tvTitle;
      AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tvTitleCount;
      TextView tvTitleCount = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleCount == null) {
        break missingId;
      }

      // This is the final lookup; reaching the return below means every earlier lookup returned a
      // non-null view.
      id = R.id.viewKeyBoardHeightAssist;
      View viewKeyBoardHeightAssist = ViewBindings.findChildViewById(rootView, id);
      if (viewKeyBoardHeightAssist == null) {
        break missingId;
      }

      // The cast is needed because the constructor takes a ConstraintLayout while bind accepts any
      // View.
      return new FragmentPublishRichTextBinding((ConstraintLayout) rootView, clBottom, clTop,
          etTitle, ivClose, ivCover, ivCoverDelete, ivCoverIcon, ivDrafts, ivGameIcon, ivIcon,
          layoutCover, layoutHeader, layoutRichTextFunction, line1, line2, llAddTopic, llGameInfo,
          llPlateInfo, richTextEditor, rvAddTopic, rvFunction, rvSelectPlate, tvCoverText,
          tvGameName, tvName, tvPublish, tvTextTotal, tvTitle, tvTitleCount,
          viewKeyBoardHeightAssist);
    }
    // getResourceName returns the full name in package:type/entry form. For example, if llGameInfo
    // were absent, the message would end with the app package followed by :id/llGameInfo. If the
    // id has no resource name, getResourceName itself throws Resources.NotFoundException instead
    // of reaching the throw below.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is thrown as a NullPointerException, so callers catching it should expect that
    // type and not a layout-specific exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
