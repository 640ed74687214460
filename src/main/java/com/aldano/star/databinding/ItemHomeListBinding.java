/*
 * Binds the item_home_list layout, whose ConstraintLayout root holds two included sub-layouts, a
 * CardView and an ImageRecyclerView. bind resolves each id in order, wraps the two included views
 * in their own bindings, and only then builds the object. Because the included bindings are
 * created during the sequence, their own binding runs before the later ids are checked. The root
 * appears twice, as the private root and the public rootView field, and both refer to the same
 * object.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.R;
import com.aldano.star.main.forum.child.image.ImageRecyclerView;

public final class ItemHomeListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout root;

  /**
   * Holds a binding object rather than a view; the included layout's own views are reached through
   * it.
   */
  @NonNull
  public final IncludeItemHomeBottomBinding layoutBo;

  @NonNull
  public final CardView layoutContent;

  @NonNull
  public final IncludeItemHomeHeaderBinding layoutHeader;

  /**
   * The same view as root, exposed publicly; it is the bind argument cast to ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout rootView;

  @NonNull
  public final ImageRecyclerView rvImage;

  private ItemHomeListBinding(@NonNull ConstraintLayout root,
      @NonNull IncludeItemHomeBottomBinding layoutBo, @NonNull CardView layoutContent,
      @NonNull IncludeItemHomeHeaderBinding layoutHeader, @NonNull ConstraintLayout rootView,
      @NonNull ImageRecyclerView rvImage) {
    this.root = root;
    this.layoutBo = layoutBo;
    this.layoutContent = layoutContent;
    this.layoutHeader = layoutHeader;
    this.rootView = rootView;
    this.rvImage = rvImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return root;
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater attaches nothing. The explicit addView runs only when attachToParent is true
    // and throws NullPointerException for a null parent.
    View root = inflater.inflate(R.layout.item_home_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.layoutBo;
      View layoutBo = ViewBindings.findChildViewById(rootView, id);
      if (layoutBo == null) {
        break missingId;
      }
      // Binds the included layout right after its view is found, so any exception from
      // IncludeItemHomeBottomBinding.bind surfaces before layoutContent, layoutHeader or rvImage
      // are checked.
      IncludeItemHomeBottomBinding binding_layoutBo = IncludeItemHomeBottomBinding.bind(layoutBo);

      id = R.id.layoutContent;
      CardView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layoutHeader;
      View layoutHeader = ViewBindings.findChildViewById(rootView, id);
      if (layoutHeader == null) {
        break missingId;
      }
      IncludeItemHomeHeaderBinding binding_layoutHeader = IncludeItemHomeHeaderBinding.bind(layoutHeader);

      // Cast before the rvImage check. A root that is not a ConstraintLayout throws
      // ClassCastException here, even if rvImage is also missing.
      ConstraintLayout rootView_ = (ConstraintLayout) rootView;

      id = R.id.rvImage;
      ImageRecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      // root and rootView_ come from the same cast, so getRoot() and the rootView field return one
      // object.
      return new ItemHomeListBinding((ConstraintLayout) rootView, binding_layoutBo, layoutContent,
          binding_layoutHeader, rootView_, rvImage);
    }
    // Names the first absent id, for example layoutHeader's resource when layoutBo was found but
    // layoutHeader was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
