/*
 * One coin record; coin and add_time arrive as nullable strings.
 */
package com.aldano.star.bean

data class CoinRecordListBean(
    val id: String?,
    val name: String?,
    val desc: String?,
    val coin: String?,
    val add_time: String?
)
