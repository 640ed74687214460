package com.aldano.common.base.wiget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 得到横向分割线
 */
public class HorizontalDividerItemDecoration extends FlexibleDividerDecoration {

    /**
     * Supplies the left and right insets of each divider, taken from the builder at construction.
     */
    public MarginProvider marginProvider;

    /**
     * Also draws a divider above the first item.
     */
    public boolean showFirstDivider;

    public HorizontalDividerItemDecoration(Builder builder) {
        super(builder);
        marginProvider = builder.marginProvider;
        showFirstDivider = builder.showFirstDivider;
    }

    /**
     * The divider spans the parent's padded width minus the margins and lies below the child, or
     * above it in a reverse layout.
     */
    @Override
    public Rect getDividerBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = horizontalBounds(position, parent, child);
        final int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int size = getDividerSize(position, parent);
        boolean isReverseLayout = isReverseLayout(parent);

        if (dividerType == FlexibleDividerDecoration.DividerType.DRAWABLE) {
            if (isReverseLayout) {
                bounds.bottom = child.getTop() - params.topMargin + translationY;
                bounds.top = bounds.bottom - size;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + translationY;
                bounds.bottom = bounds.top + size;
            }
        } else {
            // A line is drawn at the stroke's centre, half the size away from the edge.
            final int middle = size / 2;
            if (isReverseLayout) {
                bounds.top = child.getTop() - params.topMargin - middle + translationY;
            } else {
                bounds.top = child.getBottom() + params.bottomMargin + middle + translationY;
            }
            bounds.bottom = bounds.top;
        }

        if (positionInsideItem) {
            if (isReverseLayout) {
                bounds.top += size;
                bounds.bottom += size;
            } else {
                bounds.top -= size;
                bounds.bottom -= size;
            }
        }
        return bounds;
    }

    /**
     * The divider before the first item: above it, or below it in a reverse layout.
     */
    private Rect getFirstDividerBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = horizontalBounds(position, parent, child);
        final int translationY = (int) ViewCompat.getTranslationY(child);
        final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int size = getDividerSize(position, parent);
        boolean isReverseLayout = isReverseLayout(parent);

        if (dividerType == FlexibleDividerDecoration.DividerType.DRAWABLE) {
            if (isReverseLayout) {
                bounds.top = child.getBottom() + params.bottomMargin + translationY;
                bounds.bottom = bounds.top + size;
            } else {
                bounds.bottom = child.getTop() - params.topMargin + translationY;
                bounds.top = bounds.bottom - size;
            }
        } else {
            final int middle = size / 2;
            if (isReverseLayout) {
                bounds.top = child.getBottom() + params.bottomMargin + middle + translationY;
            } else {
                bounds.top = child.getTop() - params.topMargin - middle + translationY;
            }
            bounds.bottom = bounds.top;
        }
        return bounds;
    }

    private Rect horizontalBounds(int position, RecyclerView parent, View child) {
        final Rect bounds = new Rect(0, 0, 0, 0);
        final int translationX = (int) ViewCompat.getTranslationX(child);
        bounds.left = parent.getPaddingLeft() + marginProvider.getMarginStart(position, parent)
                + translationX;
        bounds.right = parent.getWidth() - parent.getPaddingRight()
                - marginProvider.getMarginEnd(position, parent) + translationX;
        return bounds;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        if (!showFirstDivider) {
            return;
        }
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (parent.getChildAdapterPosition(child) == 0) {
                drawDivider(c, getFirstDividerBounds(0, parent, child), 0, parent);
                break;
            }
        }
    }

    @Override
    public void getItemOffsets(Rect rect, View v, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(rect, v, parent, state);
        if (showFirstDivider && !positionInsideItem && parent.getChildAdapterPosition(v) == 0) {
            if (isReverseLayout(parent)) {
                rect.bottom = getDividerSize(0, parent);
            } else {
                rect.top = getDividerSize(0, parent);
            }
        }
    }

    /**
     * Reserves size pixels on the side where getDividerBounds draws: above when reversed, below
     * otherwise.
     */
    @Override
    public void setItemOffsets(Rect outRect, int position, RecyclerView parent) {
        if (positionInsideItem) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        if (isReverseLayout(parent)) {
            outRect.set(0, getDividerSize(position, parent), 0, 0);
        } else {
            outRect.set(0, 0, 0, getDividerSize(position, parent));
        }
    }

    /**
     * Order of precedence is paint stroke width, then size provider, then drawable intrinsic
     * height. Without any of them this throws.
     */
    public final int getDividerSize(int position, RecyclerView parent) {
        if (paintProvider != null) {
            return (int) paintProvider.dividerPaint(position, parent).getStrokeWidth();
        } else if (sizeProvider != null) {
            return sizeProvider.dividerSize(position, parent);
        } else if (drawableProvider != null) {
            return drawableProvider.dividerDrawable(position, parent).getIntrinsicHeight();
        }
        throw new RuntimeException("failed to get size");
    }

    public interface MarginProvider {
        /**
         * Returns left margin of the divider for the item at {@code position}.
         */
        int getMarginStart(int position, RecyclerView parent);

        /**
         * Returns right margin of the divider for the item at {@code position}.
         */
        int getMarginEnd(int position, RecyclerView parent);
    }

    /**
     * The default margins are 0, so an unconfigured divider spans the full padded width.
     */
    public static class Builder extends FlexibleDividerDecoration.Builder<Builder> {
        public MarginProvider marginProvider = new MarginProvider() {
            @Override
            public int getMarginStart(int position, RecyclerView parent) {
                return 0;
            }

            @Override
            public int getMarginEnd(int position, RecyclerView parent) {
                return 0;
            }
        };
        public boolean showFirstDivider = false;

        public Builder(Context context) {
            super(context);
        }

        public Builder margin(final int margin) {
            return margin(margin, margin);
        }

        /**
         * start is the left inset and end the right one.
         */
        public Builder margin(final int start, final int end) {
            marginProvider = new MarginProvider() {
                @Override
                public int getMarginStart(int position, RecyclerView parent) {
                    return start;
                }

                @Override
                public int getMarginEnd(int position, RecyclerView parent) {
                    return end;
                }
            };
            return this;
        }

        public Builder showFirstDivider() {
            showFirstDivider = true;
            return this;
        }

        public HorizontalDividerItemDecoration build() {
            checkBuilderParams();
            return new HorizontalDividerItemDecoration(this);
        }
    }
}
