package app.game.feed

/**
 * 轮播指示器条目
 */
data class TabItem(var isSelected: Boolean)
