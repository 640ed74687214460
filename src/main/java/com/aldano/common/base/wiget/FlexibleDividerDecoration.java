/*
 * Divider decoration for RecyclerView built from providers. The Builder collects colour, size and
 * visibility, and the constructor turns them into COLOR mode or DRAWABLE mode. getItemOffsets
 * reserves space and onDraw paints, each through a subclass hook (setItemOffsets,
 * getDividerBounds) for the geometry. Both apply the same last-item and visibility rules, so space
 * is reserved where a divider is drawn.
 */
package com.aldano.common.base.wiget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.ColorInt;
import androidx.annotation.DimenRes;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Base of the list dividers. A divider is drawn after each item (not after the last one unless
 * showLastDivider) where the visibility provider does not hide it. With a colour it is a line of
 * the given size (2px by default); without one, the theme's listDivider drawable.
 */
public abstract class FlexibleDividerDecoration extends RecyclerView.ItemDecoration {

    /**
     * Used as the stroke width only in COLOR mode, and only when the builder got no size.
     */
    private static final int DEFAULT_SIZE = 2;
    /**
     * Index 0 of the TypedArray read in the constructor refers to this single attribute.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    public enum DividerType {
        DRAWABLE, PAINT, COLOR
    }

    /**
     * The constructor picks only COLOR or DRAWABLE; PAINT draws through paintProvider, which the
     * Builder does not set.
     */
    public DividerType dividerType = DividerType.DRAWABLE;
    public VisibilityProvider visibilityProvider;
    public PaintProvider paintProvider;
    public ColorProvider colorProvider;
    public DrawableProvider drawableProvider;
    public SizeProvider sizeProvider;
    public boolean showLastDivider;
    public boolean positionInsideItem;
    /**
     * Reused for every COLOR divider; its colour and stroke width are set again before each line,
     * so nothing carries over between items.
     */
    private final Paint paint = new Paint();

    protected FlexibleDividerDecoration(Builder builder) {
        if (builder.colorProvider != null) {
            dividerType = DividerType.COLOR;
            colorProvider = builder.colorProvider;
            sizeProvider = builder.sizeProvider;
            // Only COLOR mode gets this fallback; in DRAWABLE mode below, sizeProvider stays null
            // when the builder had no size.
            if (sizeProvider == null) {
                sizeProvider = (position, parent) -> DEFAULT_SIZE;
            }
        } else {
            dividerType = DividerType.DRAWABLE;
            // The drawable is read once, and the same instance is returned for every position; a
            // theme without listDivider yields null.
            TypedArray a = builder.context.obtainStyledAttributes(ATTRS);
            final Drawable divider = a.getDrawable(0);
            a.recycle();
            drawableProvider = (position, parent) -> divider;
            sizeProvider = builder.sizeProvider;
        }
        visibilityProvider = builder.visibilityProvider;
        showLastDivider = builder.showLastDivider;
        positionInsideItem = builder.positionInsideItem;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }
        int itemCount = adapter.getItemCount();
        // Starts at -1 so the first child passes. For example, with children at positions 3, 4 and
        // then -1 (no adapter position), the last child is skipped because -1 is less than 4.
        int lastChildPosition = -1;
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int childPosition = parent.getChildAdapterPosition(child);
            // Children out of order are being animated away; they get no divider.
            if (childPosition < lastChildPosition) {
                continue;
            }
            lastChildPosition = childPosition;
            // With 5 items, position 4 is the last one and gets no divider unless showLastDivider
            // is set.
            if (!showLastDivider && childPosition >= itemCount - 1) {
                continue;
            }
            // Checked after the last-item rule, so the provider is not asked about the last item
            // unless showLastDivider is set.
            if (visibilityProvider.shouldHideDivider(childPosition, parent)) {
                continue;
            }
            // The subclass computes the bounds for each child, so this loop stays the same for any
            // orientation.
            drawDivider(c, getDividerBounds(childPosition, parent, child), childPosition, parent);
        }
    }

    protected void drawDivider(Canvas c, Rect bounds, int position, RecyclerView parent) {
        switch (dividerType) {
            case DRAWABLE:
                // The drawable is stretched to the bounds, so its thickness is the rectangle the
                // subclass computed.
                Drawable drawable = drawableProvider.dividerDrawable(position, parent);
                drawable.setBounds(bounds);
                drawable.draw(c);
                break;
            case PAINT:
                Paint dividerPaint = paintProvider.dividerPaint(position, parent);
                // The line runs from the top-left to the bottom-right corner of the bounds; it is
                // straight only when the bounds are flat in one direction, for example when top
                // equals bottom.
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, dividerPaint);
                break;
            case COLOR:
                paint.setColor(colorProvider.dividerColor(position, parent));
                // The stroke is centred on the line, so a 2px width covers about one pixel on each
                // side of it.
                paint.setStrokeWidth(sizeProvider.dividerSize(position, parent));
                c.drawLine(bounds.left, bounds.top, bounds.right, bounds.bottom, paint);
                break;
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View v, RecyclerView parent, RecyclerView.State state) {
        // A child being removed may have position -1; with 5 items, -1 is not at least 4, so it
        // passes the last-item check and reaches the visibility provider.
        int position = parent.getChildAdapterPosition(v);
        // No adapter counts as zero items, which makes itemCount - 1 equal -1; every position is
        // then at least -1, so nothing gets an offset unless showLastDivider is set.
        int itemCount = parent.getAdapter() == null ? 0 : parent.getAdapter().getItemCount();
        if (!showLastDivider && position >= itemCount - 1) {
            return;
        }
        if (visibilityProvider.shouldHideDivider(position, parent)) {
            return;
        }
        setItemOffsets(rect, position, parent);
    }

    /**
     * LinearLayoutManager and its subclasses report reversal; any other layout manager counts as
     * not reversed.
     */
    protected boolean isReverseLayout(RecyclerView parent) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).getReverseLayout();
        }
        return false;
    }

    public abstract Rect getDividerBounds(int position, RecyclerView parent, View child);

    public abstract void setItemOffsets(Rect outRect, int position, RecyclerView parent);

    public interface VisibilityProvider {
        /**
         * true hides the divider after the item at position.
         */
        boolean shouldHideDivider(int position, RecyclerView parent);
    }

    public interface PaintProvider {
        Paint dividerPaint(int position, RecyclerView parent);
    }

    public interface ColorProvider {
        int dividerColor(int position, RecyclerView parent);
    }

    public interface DrawableProvider {
        Drawable dividerDrawable(int position, RecyclerView parent);
    }

    public interface SizeProvider {
        int dividerSize(int position, RecyclerView parent);
    }

    /**
     * Self-typed, so chained setters return the subclass builder.
     */
    public static class Builder<T extends Builder> {
        public Context context;
        public Resources resources;
        public ColorProvider colorProvider;
        public SizeProvider sizeProvider;
        /**
         * By default every divider is shown, so onDraw and getItemOffsets can call the provider
         * without a null check.
         */
        public VisibilityProvider visibilityProvider = (position, parent) -> false;
        public boolean showLastDivider = false;
        public boolean positionInsideItem = false;

        public Builder(Context context) {
            this.context = context;
            resources = context.getResources();
        }

        /**
         * Giving a colour is what makes the constructor choose COLOR mode.
         */
        public T color(@ColorInt final int color) {
            colorProvider = (position, parent) -> color;
            return (T) this;
        }

        /**
         * Kept in both modes; in DRAWABLE mode the constructor still copies it.
         */
        public T size(final int size) {
            sizeProvider = (position, parent) -> size;
            return (T) this;
        }

        /**
         * Resolves the dimension to whole pixels once, at build time; for example, a 1dp resource
         * at density 2.0 becomes size(2).
         */
        public T sizeResId(@DimenRes int sizeId) {
            return size(resources.getDimensionPixelSize(sizeId));
        }

        public T visibilityProvider(VisibilityProvider provider) {
            visibilityProvider = provider;
            return (T) this;
        }

        public T showLastDivider() {
            showLastDivider = true;
            return (T) this;
        }

        /**
         * Colour and size are the only settings a builder takes, so there is nothing that can
         * conflict.
         */
        protected void checkBuilderParams() {
        }
    }
}
