/*
 * Game entry with gid, game_name, icon and labels, all nullable.
 */
package com.aldano.star.bean

data class FeedbackGameListBean(
    val gid: String?,
    val game_name: String?,
    val icon: String?,
    val labels: List<GameListLabelsBean>?
)
