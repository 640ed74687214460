/*
 * Turns a count of seconds into a clock-style string, showing hours only when they are nonzero. It
 * also parses raw text into that format, showing nothing for missing, invalid or zero input.
 */
package app.common

object DurationFormatter {

    /**
     * 将秒数格式化为 mm:ss 或 H:mm:ss
     */
    fun formatDuration(time: Long): String {
        val hour = time / 3600
        val res = time % 3600
        val minute = res / 60
        // Example: 3725 gives hour 1, minute 2 and second 5, so "1:02:05"; 125 gives "02:05".
        val second = time % 60
        val data = StringBuilder()
        if (hour > 0) {
            data.append(hour)
            data.append(":")
        }
        if (minute < 10) {
            data.append("0")
        }
        data.append(minute)
        data.append(":")
        if (second < 10) {
            data.append("0")
        }
        data.append(second)
        return data.toString()
    }

    /**
     * 安全地解析时间字符串并格式化，格式非法时显示空字符串
     */
    fun parseDurationText(time: String?): String {
        var timeInt: Long = 0
        if (!time.isNullOrEmpty()) {
            timeInt = time.toLongOrNull() ?: 0
        }
        return if (timeInt == 0L) "" else formatDuration(timeInt)
    }


}
