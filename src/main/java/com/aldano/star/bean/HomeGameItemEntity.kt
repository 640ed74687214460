package com.aldano.star.bean

/**
 * A game of the home list. is_reservation: 0 none, 1 can reserve, 2 reserved. operationType,
 * progressInt and extraInfo are the client's download button state.
 */
data class HomeGameItemEntity(
    val gid: String?,
    val game_name: String?,
    val icon: String?,
    val introduction: String?,
    val labels: List<GameListLabelsBean>?,
    val size: String?,
    val android_game_url: String?,
    val game_package_name: String?,
    val is_xz_android: String?,
    var is_reservation: Int?
) {
    var operationType: Int = 0
    var progressInt: Int? = null
    var extraInfo: DownloadTaskExtraInfo? = null
}
