/*
 * Holds typed references to the views of the item_shop layout, whose root must be a CardView. Both
 * inflate overloads create the layout and pass its root to bind. bind looks up the nine child
 * views by id in a fixed order and passes them to the private constructor, and callers may also
 * call bind directly on a view they inflated themselves. The fields are final, so a binding always
 * refers to the views found at bind time, and getRoot exposes the CardView so an adapter or parent
 * can attach it.
 */
package com.aldano.star.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.aldano.common.widget.view.widget.RoundTextView;
import com.aldano.star.R;

/**
 * 商城条目
 */
public final class ItemShopBinding implements ViewBinding {

    /**
     * Kept private and reached through getRoot, which the ViewBinding interface requires; bind
     * fills it by casting the given root view to CardView.
     */
    @NonNull
    private final CardView rootView;

    @NonNull
    public final AppCompatImageView ivShopSellOut;

    @NonNull
    public final AppCompatImageView ivShopThumb;

    @NonNull
    public final AppCompatTextView tvShopCoin;

    @NonNull
    public final AppCompatTextView tvShopCoinSymbol;

    /**
     * 商品名称
     */
    @NonNull
    public final AppCompatTextView tvShopName;

    /**
     * Typed as the RoundTextView widget, so the result of the lookup in bind is cast to that
     * class; a layout with another widget type under this id fails with ClassCastException instead
     * of the missing-view exception.
     */
    @NonNull
    public final RoundTextView tvShopQuota;

    /**
     * 商品库存
     */
    @NonNull
    public final AppCompatTextView tvShopStock;

    /**
     * Plain View type, so bind only checks that some view with this id exists, not what class it
     * is.
     */
    @NonNull
    public final View viewShopForeground;

    @NonNull
    public final View viewShopThumbBg;

    private ItemShopBinding(@NonNull CardView rootView, @NonNull AppCompatImageView ivShopSellOut,
            @NonNull AppCompatImageView ivShopThumb, @NonNull AppCompatTextView tvShopCoin,
            @NonNull AppCompatTextView tvShopCoinSymbol, @NonNull AppCompatTextView tvShopName,
            @NonNull RoundTextView tvShopQuota, @NonNull AppCompatTextView tvShopStock,
            @NonNull View viewShopForeground, @NonNull View viewShopThumbBg) {
        this.rootView = rootView;
        this.ivShopSellOut = ivShopSellOut;
        this.ivShopThumb = ivShopThumb;
        this.tvShopCoin = tvShopCoin;
        this.tvShopCoinSymbol = tvShopCoinSymbol;
        this.tvShopName = tvShopName;
        this.tvShopQuota = tvShopQuota;
        this.tvShopStock = tvShopStock;
        this.viewShopForeground = viewShopForeground;
        this.viewShopThumbBg = viewShopThumbBg;
    }

    @Override
    @NonNull
    public CardView getRoot() {
        return rootView;
    }

    /**
     * Shortcut for inflating with no parent and no attachment, so layout_ attributes on the item's
     * root are not turned into layout params until a parent adds it.
     */
    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemShopBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so the inflater returns the item root rather than the
        // parent. The parent still supplies the root's layout params, and attaching is done
        // separately below. Passing attachToParent true with a null parent makes addView throw
        // NullPointerException.
        View root = inflater.inflate(R.layout.item_shop, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemShopBinding bind(@NonNull View rootView) {
        // The body of this method is generated in a way you would not otherwise write.
        // This is done to optimize the compiled bytecode for size and performance.
        int id;
        // Each lookup stores its id in id before searching, so breaking out of this block leaves
        // id naming the view that was not found; because the views are checked in this order, only
        // the first absent one is reported when several are missing.
        missingId: {
            id = R.id.ivShopSellOut;
            AppCompatImageView ivShopSellOut = ViewBindings.findChildViewById(rootView, id);
            if (ivShopSellOut == null) {
                break missingId;
            }

            id = R.id.ivShopThumb;
            AppCompatImageView ivShopThumb = ViewBindings.findChildViewById(rootView, id);
            if (ivShopThumb == null) {
                break missingId;
            }

            id = R.id.tvShopCoin;
            AppCompatTextView tvShopCoin = ViewBindings.findChildViewById(rootView, id);
            if (tvShopCoin == null) {
                break missingId;
            }

            id = R.id.tvShopCoinSymbol;
            AppCompatTextView tvShopCoinSymbol = ViewBindings.findChildViewById(rootView, id);
            if (tvShopCoinSymbol == null) {
                break missingId;
            }

            id = R.id.tvShopName;
            AppCompatTextView tvShopName = ViewBindings.findChildViewById(rootView, id);
            if (tvShopName == null) {
                break missingId;
            }

            id = R.id.tvShopQuota;
            RoundTextView tvShopQuota = ViewBindings.findChildViewById(rootView, id);
            if (tvShopQuota == null) {
                break missingId;
            }

            id = R.id.tvShopStock;
            AppCompatTextView tvShopStock = ViewBindings.findChildViewById(rootView, id);
            if (tvShopStock == null) {
                break missingId;
            }

            id = R.id.viewShopForeground;
            View viewShopForeground = ViewBindings.findChildViewById(rootView, id);
            if (viewShopForeground == null) {
                break missingId;
            }

            id = R.id.viewShopThumbBg;
            View viewShopThumbBg = ViewBindings.findChildViewById(rootView, id);
            if (viewShopThumbBg == null) {
                break missingId;
            }

            // Reached only when all nine lookups return a view; the cast throws ClassCastException
            // if rootView is not a CardView.
            return new ItemShopBinding((CardView) rootView, ivShopSellOut, ivShopThumb, tvShopCoin,
                    tvShopCoinSymbol, tvShopName, tvShopQuota, tvShopStock, viewShopForeground,
                    viewShopThumbBg);
        }
        // getResourceName turns the numeric id into its package:type/name form, so a layout
        // without tvShopStock produces a message that ends with that entry name instead of a bare
        // integer.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
