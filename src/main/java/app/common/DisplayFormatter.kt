/*
 * Formats numbers and Unix-second timestamps into short display strings, reads the install channel
 * through ChannelReaderUtil using the shared AppContext, and opens URLs with an implicit view
 * intent. The methods keep no state; getChannelOrDefault builds on getChannel and substitutes a
 * fixed name when it comes back null or empty.
 */
package app.common

import android.content.Context
import android.content.Intent
import android.net.Uri
import app.image2.AppContext
import com.tencent.vasdolly.helper.ChannelReaderUtil
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * 将 通用显示的格式化 **/
object DisplayFormatter {

    /**
     * 格式化数字为带"w"的字符串
     * @param number 要格式化的数字
     * @return 格式化后的字符串
     */
    fun formatCount(number: Int?): String {
        val num = number ?: return "0"
        return when {
            num < 10000 -> num.toString()
            // Between 10000 and 99999 one decimal is kept, so 12345 gives 1.2345 and prints
            // "1.2w"; from 100000 the else branch uses integer division, so 234567 gives "23w".
            num < 100000 -> String.format("%.1fw", num / 10000.0)
            else -> String.format("%dw", num / 10000)
        }
    }

    /**
     * 格式化时间（秒）为“xx时长前”或具体时间
     * @param time 时间戳（秒）
     * @return 格式化后的时间字符串
     */
    fun formatTimeAgo(time: Long?): String {
        if (time == null || time == 0L) {
            return ""
        }
        val currentTimeSeconds = System.currentTimeMillis() / 1000
        // A timestamp in the future makes this negative, so every unit check below fails and the
        // result is "刚刚".
        val secondsAgo = currentTimeSeconds - time

        // Checks run from the largest unit down, with a month taken as 30 days (2592000 s); 7200 s
        // gives 0 days, then "2 小时前", while 299 s is 4 minutes and falls to "刚刚".
        return when {
            (secondsAgo / (30 * 24 * 3600)).toInt() >= 1 -> {
                // 超过1个月显示具体日期
                SimpleDateFormat("yyyy/MM/dd", Locale.getDefault()).format(Date(time * 1000))
            }
            (secondsAgo / (24 * 3600)).toInt() >= 1 -> {
                // 超过1天显示天数
                "${(secondsAgo / (24 * 3600)).toInt()} 天前"
            }
            (secondsAgo / 3600).toInt() >= 1 -> {
                // 超过1小时显示小时数
                "${(secondsAgo / 3600).toInt()} 小时前"
            }
            (secondsAgo / 60).toInt() >= 5 -> {
                // 超过5分钟显示分钟数
                "${(secondsAgo / 60).toInt()} 分钟前"
            }
            else -> "刚刚"
        }
    }

    /** 获取渠道名字*/
    fun getChannel(): String? {
        return ChannelReaderUtil.getChannel(AppContext.context)
    }

    /** 获取渠道名字，如果没有获取到返回默认名*/
    fun getChannelOrDefault(): String {
        val channelName: String? = getChannel()
        return if (channelName.isNullOrEmpty()) {
            "mrzx_official"
        } else {
            channelName
        }
    }

    /** 是否正式环境 */
    fun isProdEnv(): Boolean {
        // 当前构建的 flavor 名
        return "prod32_64".contains("prod")
    }

    /** 隐式打开指定 url 连接 **/
    fun openUrl(context: Context, url: String?) {
        // A failing parse or no app handling the view intent (ActivityNotFoundException) is caught
        // and only printed, so the caller gets no failure signal.
        try {
            val uri = Uri.parse(url)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

}
