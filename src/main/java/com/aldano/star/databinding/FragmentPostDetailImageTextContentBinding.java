/*
 * Binds the views of the post detail image-and-text layout to typed fields so callers reach each
 * child without their own lookups. Both inflate overloads turn the layout resource into a view
 * tree and pass its root to bind. bind looks up twenty-five child views by ID and hands them, with
 * the root, to the private constructor. Because bind either returns a fully populated binding or
 * throws, every public field is non-null once an instance exists, and each field keeps the same
 * view for the binding's whole life.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.star.widget.DrawableCenterTextView;
import com.aldano.common.widget.SmartTextView;
import com.aldano.common.widget.view.widget.RoundConstraintLayout;
import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.common.widget.view.widget.RoundedImageView;
import com.aldano.star.R;
import com.aldano.star.main.forum.child.image.ImageRecyclerView;

/**
 * Implements ViewBinding, so generic code can get the inflated tree's top view through getRoot
 * without knowing this class.
 */
public final class FragmentPostDetailImageTextContentBinding implements ViewBinding {
  /**
   * Kept private and exposed only through getRoot. It is the same view that bind received, cast to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The public view fields below are final and assigned only in the constructor. Code holding a
   * binding can read them directly but cannot swap in another view.
   */
  @NonNull
  public final ConstraintLayout clPostContentCollect;

  @NonNull
  public final RoundConstraintLayout clPostContentGameInfo;

  @NonNull
  public final ConstraintLayout clPostContentLike;

  @NonNull
  public final ConstraintLayout clPostContentShare;

  @NonNull
  public final RoundedImageView ivGameIcon;

  @NonNull
  public final ImageView ivPostContentCollect;

  @NonNull
  public final ImageView ivPostContentLike;

  @NonNull
  public final LinearLayoutCompat llPostInfo;

  @NonNull
  public final CardView postImageContent;

  @NonNull
  public final SmartTextView postTextContent;

  @NonNull
  public final ImageRecyclerView rvImage;

  @NonNull
  public final RecyclerView rvTopic;

  @NonNull
  public final RoundTextView tvFollowGame;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final SmartTextView tvGameType;

  @NonNull
  public final DrawableCenterTextView tvGoForum;

  @NonNull
  public final TextView tvIsEssence;

  @NonNull
  public final DrawableCenterTextView tvIsOfficial;

  @NonNull
  public final TextView tvIsTop;

  @NonNull
  public final TextView tvPostContentCollectNum;

  @NonNull
  public final TextView tvPostContentLikeNum;

  @NonNull
  public final TextView tvPostInfo;

  @NonNull
  public final TextView tvPostTime;

  @NonNull
  public final SmartTextView tvPostTitle;

  @NonNull
  public final View viewPlaceholder;

  /**
   * Private, so the only way to build an instance is bind, or inflate, which ends in bind. That
   * guarantees no field is ever null.
   */
  private FragmentPostDetailImageTextContentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clPostContentCollect,
      @NonNull RoundConstraintLayout clPostContentGameInfo,
      @NonNull ConstraintLayout clPostContentLike, @NonNull ConstraintLayout clPostContentShare,
      @NonNull RoundedImageView ivGameIcon, @NonNull ImageView ivPostContentCollect,
      @NonNull ImageView ivPostContentLike, @NonNull LinearLayoutCompat llPostInfo,
      @NonNull CardView postImageContent, @NonNull SmartTextView postTextContent,
      @NonNull ImageRecyclerView rvImage, @NonNull RecyclerView rvTopic,
      @NonNull RoundTextView tvFollowGame, @NonNull TextView tvGameName,
      @NonNull SmartTextView tvGameType, @NonNull DrawableCenterTextView tvGoForum,
      @NonNull TextView tvIsEssence, @NonNull DrawableCenterTextView tvIsOfficial,
      @NonNull TextView tvIsTop, @NonNull TextView tvPostContentCollectNum,
      @NonNull TextView tvPostContentLikeNum, @NonNull TextView tvPostInfo,
      @NonNull TextView tvPostTime, @NonNull SmartTextView tvPostTitle,
      @NonNull View viewPlaceholder) {
    // Plain one-to-one assignments; their order has no effect, since nothing here reads a field
    // before all are set.
    this.rootView = rootView;
    this.clPostContentCollect = clPostContentCollect;
    this.clPostContentGameInfo = clPostContentGameInfo;
    this.clPostContentLike = clPostContentLike;
    this.clPostContentShare = clPostContentShare;
    this.ivGameIcon = ivGameIcon;
    this.ivPostContentCollect = ivPostContentCollect;
    this.ivPostContentLike = ivPostContentLike;
    this.llPostInfo = llPostInfo;
    this.postImageContent = postImageContent;
    this.postTextContent = postTextContent;
    this.rvImage = rvImage;
    this.rvTopic = rvTopic;
    this.tvFollowGame = tvFollowGame;
    this.tvGameName = tvGameName;
    this.tvGameType = tvGameType;
    this.tvGoForum = tvGoForum;
    this.tvIsEssence = tvIsEssence;
    this.tvIsOfficial = tvIsOfficial;
    this.tvIsTop = tvIsTop;
    this.tvPostContentCollectNum = tvPostContentCollectNum;
    this.tvPostContentLikeNum = tvPostContentLikeNum;
    this.tvPostInfo = tvPostInfo;
    this.tvPostTime = tvPostTime;
    this.tvPostTitle = tvPostTitle;
    this.viewPlaceholder = viewPlaceholder;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the layout's top view. This is what a caller attaches to a window or parent, or
    // returns from a fragment's view creation.
    return rootView;
  }

  @NonNull
  public static FragmentPostDetailImageTextContentBinding inflate(
      @NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching. The root then gets no layout params from a parent
    // until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPostDetailImageTextContentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for the root, while false keeps the
    // returned view as the layout's own root. With true it would return parent instead, and bind
    // would look up children and cast from the wrong view.
    View root = inflater.inflate(R.layout.fragment_post_detail_image_text_content, parent, false);
    // The attach is done by hand after inflating detached. When attachToParent is true, parent
    // must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be a ConstraintLayout, since it is cast when the binding is built. Each child is
   * found with findChildViewById, which searches rootView's descendants by ID.
   */
  @NonNull
  public static FragmentPostDetailImageTextContentBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by name.
    int id;
    // The labeled block turns every missing view into a break to the error path below. A
    // successful run of all lookups leaves the block by the return instead.
    missingId: {
      // id is set before each lookup so that, on a break, it still holds the ID that failed. For
      // example, if clPostContentCollect is found but clPostContentGameInfo is not, the break
      // happens with id equal to R.id.clPostContentGameInfo.
      id = R.id.clPostContentCollect;
      ConstraintLayout clPostContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentCollect == null) {
        break missingId;
      }

      id = R.id.clPostContentGameInfo;
      RoundConstraintLayout clPostContentGameInfo = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentGameInfo == null) {
        break missingId;
      }

      id = R.id.clPostContentLike;
      ConstraintLayout clPostContentLike = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentLike == null) {
        break missingId;
      }

      id = R.id.clPostContentShare;
      ConstraintLayout clPostContentShare = ViewBindings.findChildViewById(rootView, id);
      if (clPostContentShare == null) {
        break missingId;
      }

      id = R.id.ivGameIcon;
      RoundedImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = R.id.ivPostContentCollect;
      ImageView ivPostContentCollect = ViewBindings.findChildViewById(rootView, id);
      if (ivPostContentCollect == null) {
        break missingId;
      }

      id = R.id.ivPostContentLike;
      ImageView ivPostContentLike = ViewBindings.findChildViewById(rootView, id);
      if (ivPostContentLike == null) {
        break missingId;
      }

      id = R.id.llPostInfo;
      LinearLayoutCompat llPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (llPostInfo == null) {
        break missingId;
      }

      id = R.id.postImageContent;
      CardView postImageContent = ViewBindings.findChildViewById(rootView, id);
      if (postImageContent == null) {
        break missingId;
      }

      id = R.id.postTextContent;
      SmartTextView postTextContent = ViewBindings.findChildViewById(rootView, id);
      if (postTextContent == null) {
        break missingId;
      }

      id = R.id.rvImage;
      // findChildViewById is generic, so the result is cast to the declared variable type. A view
      // with this ID but of another class fails with a ClassCastException rather than the
      // missing-view error.
      ImageRecyclerView rvImage = ViewBindings.findChildViewById(rootView, id);
      if (rvImage == null) {
        break missingId;
      }

      id = R.id.rvTopic;
      RecyclerView rvTopic = ViewBindings.findChildViewById(rootView, id);
      if (rvTopic == null) {
        break missingId;
      }

      id = R.id.tvFollowGame;
      RoundTextView tvFollowGame = ViewBindings.findChildViewById(rootView, id);
      if (tvFollowGame == null) {
        break missingId;
      }

      id = R.id.tvGameName;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = R.id.tvGameType;
      SmartTextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = R.id.tvGoForum;
      DrawableCenterTextView tvGoForum = ViewBindings.findChildViewById(rootView, id);
      if (tvGoForum == null) {
        break missingId;
      }

      id = R.id.tvIsEssence;
      TextView tvIsEssence = ViewBindings.findChildViewById(rootView, id);
      if (tvIsEssence == null) {
        break missingId;
      }

      id = R.id.tvIsOfficial;
      DrawableCenterTextView tvIsOfficial = ViewBindings.findChildViewById(rootView, id);
      if (tvIsOfficial == null) {
        break missingId;
      }

      id = R.id.tvIsTop;
      TextView tvIsTop = ViewBindings.findChildViewById(rootView, id);
      if (tvIsTop == null) {
        break missingId;
      }

      id = R.id.tvPostContentCollectNum;
      TextView tvPostContentCollectNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContentCollectNum == null) {
        break missingId;
      }

      id = R.id.tvPostContentLikeNum;
      TextView tvPostContentLikeNum = ViewBindings.findChildViewById(rootView, id);
      if (tvPostContentLikeNum == null) {
        break missingId;
      }

      id = R.id.tvPostInfo;
      TextView tvPostInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvPostInfo == null) {
        break missingId;
      }

      id = R.id.tvPostTime;
      TextView tvPostTime = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTime == null) {
        break missingId;
      }

      id = R.id.tvPostTitle;
      SmartTextView tvPostTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvPostTitle == null) {
        break missingId;
      }

      id = R.id.viewPlaceholder;
      // Declared as a plain View, so any view class with this ID is accepted here.
      View viewPlaceholder = ViewBindings.findChildViewById(rootView, id);
      if (viewPlaceholder == null) {
        break missingId;
      }

      // Reached only when all twenty-five lookups returned non-null views.
      return new FragmentPostDetailImageTextContentBinding((ConstraintLayout) rootView,
          clPostContentCollect, clPostContentGameInfo, clPostContentLike, clPostContentShare,
          ivGameIcon, ivPostContentCollect, ivPostContentLike, llPostInfo, postImageContent,
          postTextContent, rvImage, rvTopic, tvFollowGame, tvGameName, tvGameType, tvGoForum,
          tvIsEssence, tvIsOfficial, tvIsTop, tvPostContentCollectNum, tvPostContentLikeNum,
          tvPostInfo, tvPostTime, tvPostTitle, viewPlaceholder);
    }
    // Only reached after a break, with id holding the failed lookup. getResourceName turns it into
    // its full package:type/name form so the message names the view rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a layout missing one of these IDs fails right at
    // binding time with the view named.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
