package app.game.feed

/**
 * 游戏视频条目实体
 */
data class GameVideoEntity(
    val id: String,
    val imageUrl: String,
    val title: String,
    val info: String,
    val duration: String
)
