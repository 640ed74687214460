/*
 * Holds a single compile-time constant naming the default channel.
 */
package com.aldano.star.app_const

object AppConst {

    // 默认渠道号
    const val DEFAULT_CHANNEL = "mrzx_official"

}
