/*
 * Non-null form of DayCoinInfoItemBean; type and coin are always present.
 */
package com.aldano.star.bean

data class DayCoinInfoItemEntity(
    val type: Int,
    val coin: Int
)
