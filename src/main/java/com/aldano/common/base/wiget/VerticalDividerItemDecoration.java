/*
 * Computes where a vertical divider goes beside each RecyclerView item and how much horizontal
 * space to reserve for it. The Builder collects margins plus the size, paint or drawable settings
 * held by the superclass; build() checks them and the constructor keeps the margin provider.
 * setItemOffsets and getDividerBounds both take the width from getDividerSize, so the reserved gap
 * matches the drawn width. Reverse layout moves the divider from an item's right edge to its left
 * edge.
 */
package com.aldano.common.base.wiget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.DimenRes;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 得到竖向表格分割线
 */
public class VerticalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Taken from the Builder once, at construction; changing the Builder's provider afterwards
     * does not affect a decoration that is already built.
     */
    public MarginProvider marginProvider;

    public VerticalDividerItemDecoration(Builder builder) {
        super(builder);
        marginProvider = Builder.getMarginProvider(builder);
    }

    @Override
    public Rect getDividerBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = new Rect(0, 0, 0, 0);
        final int translationX = (int) ViewCompat.getTranslationX(child);
        final int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // The divider spans the padded height, less the start margin at the top and the end margin
        // at the bottom, and follows the child's vertical translation.
        bounds.top = parent.getPaddingTop() + marginProvider.getMarginStart(position, parent)
                + translationY;
        bounds.bottom = parent.getHeight() - parent.getPaddingBottom()
                - marginProvider.getMarginEnd(position, parent) + translationY;

        final int size = getDividerSize(position, parent);
        boolean isReverseLayout = isReverseLayout(parent);

        // A drawable fills the gap. With child right 100, right margin 4, no translation and size
        // 10, left is 104 and right is 114. In reverse layout the gap runs leftward from the
        // child's left edge less its left margin.
        if (dividerType == FlexibleDividerDecoration.DividerType.DRAWABLE) {
            if (isReverseLayout) {
                bounds.right = child.getLeft() - params.leftMargin + translationX;
                bounds.left = bounds.right - size;
            } else {
                bounds.left = child.getRight() + params.rightMargin + translationX;
                bounds.right = bounds.left + size;
            }
        } else {

            // A paint divider is a zero-width rectangle at the gap's centre: with the same
            // numbers, middle is 5, so left and right are both 109. Odd sizes round down, so 7
            // gives 3.
            final int middle = size / 2;
            if (isReverseLayout) {
                bounds.left = child.getLeft() - params.leftMargin - middle + translationX;
            } else {
                bounds.left = child.getRight() + params.rightMargin + middle + translationX;
            }
            bounds.right = bounds.left;
        }

        // Inside the item, the divider moves back by its own width so it overlaps the item's edge
        // instead of the gap.
        if (positionInsideItem) {
            if (isReverseLayout) {
                bounds.left += size;
                bounds.right += size;
            } else {
                bounds.left -= size;
                bounds.right -= size;
            }
        }

        return bounds;
    }

    @Override
    public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {

        // Dividers inside items take no extra space.
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        // Reserve the width on the side where the divider is drawn: left when reversed, right
        // otherwise.
        if (isReverseLayout(parent)) {
            outRect.set(getDividerSize(position, parent), 0, 0, 0);
        } else {
            outRect.set(0, 0, getDividerSize(position, parent), 0);
        }
    }

    /**
     * Paint wins over size, and size wins over drawable. A stroke width is truncated, so 2.7
     * becomes 2. Throws when no provider is set.
     */
    public final int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            return (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
        } else if (sizeProvider != null) {
            return sizeProvider.dividerSize(position, parent);
        } else if (drawableProvider != null) {
            return drawableProvider.dividerDrawable(position, parent).getIntrinsicWidth();
        }
        throw new RuntimeException("failed to get size");
    }

    public interface MarginProvider {
        /**
         * Returns top margin of the divider for the item at {@code position}.
         *
         * @param position The position of item to get {@code margin}.
         * @param parent   The RecyclerView which holds all the list items.
         * @return top margin for the item at {@code position}.
         */
        int getMarginStart(int position, RecyclerView parent);

        /**
         * Returns bottom margin of the divider for the item at {@code position}.
         *
         * @param position The position of item to get {@code margin}.
         * @param parent   The RecyclerView which holds all the list items.
         * @return bottom margin for the item at {@code position}.
         */
        int getMarginEnd(int position, RecyclerView parent);
    }

    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        /**
         * Margins are zero by default, so the divider spans the full padded height.
         */
        public VerticalDividerItemDecoration.MarginProvider marginProvider = new VerticalDividerItemDecoration.MarginProvider() {

            @Override
            public int getMarginStart(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int getMarginEnd(int position, RecyclerView parent) {
                return 0;
            }
        };

        public Builder(Context context) {
            super(context);
        }

        public Builder setMargin(final int margin) {
            return setMargins(margin, margin);
        }

        /**
         * Uses the same margins for every position; start trims the top and end trims the bottom.
         */
        public Builder setMargins(final int start, final int end) {
            return setMarginProvider(new VerticalDividerItemDecoration.MarginProvider() {
                @Override
                public int getMarginStart(int position, RecyclerView parent) {
                    return start;
                }

                @Override
                public int getMarginEnd(int position, RecyclerView parent) {
                    return end;
                }
            });
        }

        /**
         * Dimension resources are turned into whole pixels through the builder's resources.
         */
        public Builder setMarginsRes(@DimenRes final int startId, @DimenRes final int endId) {
            return setMargins(resources.getDimensionPixelSize(startId), resources.getDimensionPixelSize(endId));
        }

        public Builder setMarginRes(@DimenRes int id) {
            return setMarginsRes(id, id);
        }

        public Builder setMarginProvider(VerticalDividerItemDecoration.MarginProvider margingProvider) {
            this.marginProvider = margingProvider;
            return this;
        }

        public VerticalDividerItemDecoration build() {
            checkBuilderParams();
            return new VerticalDividerItemDecoration(this);
        }

        public static MarginProvider getMarginProvider(Builder builder) {
            return builder.marginProvider;
        }

    }


}
