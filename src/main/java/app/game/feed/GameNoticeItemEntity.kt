package app.game.feed

/**
 * 单条游戏公告
 *
 * @param postId The id of the post.
 * @param title The title of the notice.
 * @param info The information of the notice.
 */
data class GameNoticeItemEntity(
    val postId: String,
    val title: String,
    val info: String
)
