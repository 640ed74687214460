/*
 * A game with its column_list entries; every field may be null.
 */
package com.aldano.star.bean

data class GameTabBean(
    val gid: String?,
    val game_name: String?,
    val column_list: ArrayList<ColumnListBean>?
)
