/*
 * Binds the views of the fragment_mine_reservation_game layout to typed, final fields. The inflate
 * overloads inflate the layout and hand the root to bind, which can also be used on an existing
 * view. bind looks up five children by id in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundLinearLayout;
import com.aldano.star.R;
import com.aldano.star.widget.ErrorView;

public final class FragmentMineReservationGameBinding implements ViewBinding {
  @NonNull
  private final LinearLayoutCompat rootView;

  /**
   * ErrorView is the app's own widget, found by id like the other children.
   */
  @NonNull
  public final ErrorView errorView;

  @NonNull
  public final RoundLinearLayout llReleaseGame;

  @NonNull
  public final RecyclerView rvReservationGame;

  @NonNull
  public final AppCompatTextView tvReleaseGameCount;

  @NonNull
  public final AppCompatTextView tvReservationGameCount;

  /**
   * Called only from bind once all five lookups have succeeded, so every field is non-null.
   */
  private FragmentMineReservationGameBinding(@NonNull LinearLayoutCompat rootView,
      @NonNull ErrorView errorView, @NonNull RoundLinearLayout llReleaseGame,
      @NonNull RecyclerView rvReservationGame, @NonNull AppCompatTextView tvReleaseGameCount,
      @NonNull AppCompatTextView tvReservationGameCount) {
    this.rootView = rootView;
    this.errorView = errorView;
    this.llReleaseGame = llReleaseGame;
    this.rvReservationGame = rvReservationGame;
    this.tvReleaseGameCount = tvReleaseGameCount;
    this.tvReservationGameCount = tvReservationGameCount;
  }

  @Override
  @NonNull
  public LinearLayoutCompat getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineReservationGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineReservationGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the new root itself; attaching, if asked, is
    // done by addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_mine_reservation_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Throws NullPointerException for a missing id and ClassCastException if a found view or the
   * root has another class than expected.
   */
  @NonNull
  public static FragmentMineReservationGameBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the exception.
    int id;
    // A null lookup breaks out of this block to the throw with id naming that view; only the first
    // missing id in this order is reported.
    missingId: {
      id = R.id.errorView;
      ErrorView errorView = ViewBindings.findChildViewById(rootView, id);
      if (errorView == null) {
        break missingId;
      }

      id = R.id.llReleaseGame;
      RoundLinearLayout llReleaseGame = ViewBindings.findChildViewById(rootView, id);
      if (llReleaseGame == null) {
        break missingId;
      }

      id = R.id.rvReservationGame;
      RecyclerView rvReservationGame = ViewBindings.findChildViewById(rootView, id);
      if (rvReservationGame == null) {
        break missingId;
      }

      id = R.id.tvReleaseGameCount;
      AppCompatTextView tvReleaseGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReleaseGameCount == null) {
        break missingId;
      }

      id = R.id.tvReservationGameCount;
      AppCompatTextView tvReservationGameCount = ViewBindings.findChildViewById(rootView, id);
      if (tvReservationGameCount == null) {
        break missingId;
      }

      // The root is not looked up, since findChildViewById only searches children; it is cast to
      // LinearLayoutCompat here, which fails for any other root type.
      return new FragmentMineReservationGameBinding((LinearLayoutCompat) rootView, errorView,
          llReleaseGame, rvReservationGame, tvReleaseGameCount, tvReservationGameCount);
    }
    // getResourceName converts the int id into a package:type/entry name, so the message ends in,
    // for example, :id/errorView.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
