/*
 * Video entry of the same carousel, always of view type 1. Besides its fixed url, cover, coverType
 * and size, it holds playback state that outlives a bind: a position written by setCurrentPosition
 * and read back through getSeekOnStart, a played time, and a theme colour that can be replaced
 * after construction.
 */
package app.game.feed;

import com.chad.library.adapter.base.entity.MultiItemEntity;

/**
 * 游戏详情轮播视频条目
 */
public class VideoBannerItem implements MultiItemEntity {
    private final String url;
    private final String coverUrl;
    private final int coverType;
    /**
     * Not final, so setCurrentPosition can replace the starting value; getSeekOnStart then returns
     * the latest value stored.
     */
    private long currentPosition;
    private final int width;
    private final int height;
    private int themeColor;
    /**
     * The constructor does not set it, so it stays 0 until setPlayedTime is called.
     */
    private long playedTime;

    public VideoBannerItem(String url, String coverUrl, int coverType, long currentPosition,
                           int width, int height, int themeColor) {
        this.url = url;
        this.coverUrl = coverUrl;
        this.coverType = coverType;
        this.currentPosition = currentPosition;
        this.width = width;
        this.height = height;
        this.themeColor = themeColor;
    }

    public String getUrl() {
        return url;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public int getCoverType() {
        return coverType;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * 重新绑定时从上次播放的位置开始
     */
    public long getSeekOnStart() {
        return currentPosition;
    }

    public void setCurrentPosition(long currentPosition) {
        this.currentPosition = currentPosition;
    }

    public long getPlayedTime() {
        return playedTime;
    }

    public void setPlayedTime(long playedTime) {
        this.playedTime = playedTime;
    }

    public void setThemeColor(int themeColor) {
        this.themeColor = themeColor;
    }

    public int getBackgroundColor() {
        return themeColor;
    }

    @Override
    public int getItemType() {
        return 1;
    }
}
