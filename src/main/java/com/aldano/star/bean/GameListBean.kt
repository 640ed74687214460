/*
 * Game list entry; it carries home_game_list_pic, home_color and group_id as strings, all
 * nullable.
 */
package com.aldano.star.bean

data class GameListBean(
    val gid: String?,
    val game_name: String?,
    val icon: String?,
    val home_game_list_pic: String?,
    val home_color: String?,
    val labels: List<GameListLabelsBean>?,
    val group_id: String?
)
