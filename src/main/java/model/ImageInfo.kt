package model

/**
 * One picture of a post's image grid: its url and its size in pixels.
 */
data class ImageInfo(val url: String, val width: Int, val height: Int)
