/*
 * Turns a Unix timestamp in seconds into a Chinese relative-time label or, past 30 days, a
 * yyyy/MM/dd date in the device locale.
 */
package app.image2

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object DateFormatter {
    /**
     * 格式化时间戳为相对时间描述或具体日期
     *
     * 示例输出：
     * - "刚刚"（5分钟内）
     * - "xx 分钟前"
     * - "xx 小时前"
     * - "xx 天前"
     * - "yyyy/MM/dd"（超过 30 天）
     *
     * @param timestamp 目标时间戳（秒级）
     * @return 格式化后的时间字符串
     */
    fun formatRelativeTime(timestamp: Long?): String {
        if (timestamp == null || timestamp == 0L) return ""

        val currentMillis = System.currentTimeMillis()
        val currentSec = currentMillis / 1000
        // Both values are in seconds. For example, a difference of 7,500 s gives 7500/3600 = 2, so
        // "2 小时前", while 240 s is under 5 minutes and gives "刚刚". A future timestamp makes this
        // negative and also falls through to "刚刚".
        val secondsDiff = currentSec - timestamp

        // 30天以上显示具体日期
        if ((secondsDiff / 2592000).toInt() >= 1) { // 30*24*3600
            // Multiplying by 1000 converts seconds to the milliseconds that Date expects.
            return SimpleDateFormat("yyyy/MM/dd", Locale.getDefault())
                .format(Date(timestamp * 1000))
        }

        // 按时间梯度判断
        return when {
            (secondsDiff / 86400).toInt() >= 1 -> "${(secondsDiff / 86400).toInt()} 天前"
            (secondsDiff / 3600).toInt() >= 1 -> "${(secondsDiff / 3600).toInt()} 小时前"
            (secondsDiff / 60).toInt() >= 5 -> "${(secondsDiff / 60).toInt()} 分钟前"
            else -> "刚刚"
        }
    }
}
