package com.aldano.star.bean

/**
 * The game to open on start; empty when there is none.
 */
data class GetJumpGameBean(
    val jump_game_id: String?
)
