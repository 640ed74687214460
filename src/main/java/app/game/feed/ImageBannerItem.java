/*
 * Image entry of the game detail carousel for a multi-type list adapter. Its url, size and
 * coverType are fixed when it is built, and its view type is whatever the caller passes in.
 */
package app.game.feed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 游戏详情轮播图片条目，itemType 2 带边距，3 不带
 */
public class ImageBannerItem implements MultiItemEntity {
    private final String url;
    private final int width;
    private final int height;
    private final int coverType;
    private final int itemType;
    /**
     * The only mutable field: it is zero until setThemeColor is called, and getBackgroundColor
     * returns it unchanged.
     */
    private int themeColor;

    public ImageBannerItem(String url, int width, int height, int coverType, int itemType) {
        this.url = url;
        this.width = width;
        this.height = height;
        this.coverType = coverType;
        this.itemType = itemType;
    }

    public String getUrl() {
        return url;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    public int getCoverType() {
        return coverType;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getBackgroundColor() {
        return themeColor;
    }

    @Override
    public int getItemType() {
        return itemType;
    }
}
