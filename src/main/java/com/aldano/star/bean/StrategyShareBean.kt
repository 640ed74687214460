package com.aldano.star.bean

/**
 * 攻略分享信息
 */
data class StrategyShareBean(
    val share_info: ShareInfoBean?
)
