/*
 * tabName holds each tab's Chinese label, as in the enum comment.
 */
package com.aldano.star.bean

/**
 * 星币明细的两个标签页：获取、消耗
 */
enum class CoinDetailsTabData(val tabName: String) {
    HQ("获取"),
    XH("消耗"),
}
