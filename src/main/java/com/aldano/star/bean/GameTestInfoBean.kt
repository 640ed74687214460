package com.aldano.star.bean

/**
 * A game's test (beta) period: its start and end, each in two display parts, status and limit.
 */
data class GameTestInfoBean(
    val title: String?,
    val start_time_part1: String?,
    val start_time_part2: String?,
    val end_time_part1: String?,
    val end_time_part2: String?,
    val status_name: String?,
    val limit_name: String?
)
