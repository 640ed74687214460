/*
 * Number helpers for download progress: rounding to fixed decimals, human-readable byte sizes,
 * percentages with two decimals, disposing a subscription only when it is still active, and
 * parsing a Long with a fallback.
 */
package rxdownload

import java.math.BigDecimal
import io.reactivex.disposables.Disposable

fun Double.round(digits: Int): Double {
    // Going through toString keeps the decimal form shown for the Double, so 2.675 rounds half up
    // to 2.68.
    return BigDecimal(toString())
            .setScale(digits, BigDecimal.ROUND_HALF_UP)
            .toDouble()
}


/**
 * Picks the largest unit whose value is at least 1: 1536 gives k = 1.5, so "1.5 KB"; 500 stays
 * "500.0 B".
 */
internal fun Long.formatSize(): String {
    if (this < 0L) {
        throw IllegalArgumentException("Size must larger than 0.")
    }
    val b = this.toDouble()
    val k = b / 1024.0
    val m = k / 1024.0
    val g = m / 1024.0
    val t = g / 1024.0

    val ONE = 1

    return when {
        t >= ONE -> t.round(2).toString() + " TB"
        g >= ONE -> g.round(2).toString() + " GB"
        m >= ONE -> m.round(2).toString() + " MB"
        k >= ONE -> k.round(2).toString() + " KB"
        else -> b.round(2).toString() + " B"
    }
}

internal fun Long.percent(bottom: Long): Double {
    if (bottom <= 0L) {
        return 0.0
    }
    // Both operands pass through strings into BigDecimal; 50 of 200 gives 5000 / 200 = 25.00,
    // returned as 25.0.
    val top = BigDecimal((1.0 * this * 100).toString())
    val bot = BigDecimal((1.0 * bottom).toString())
    return top.divide(bot, 2, BigDecimal.ROUND_HALF_UP).toDouble()
}


internal fun dispose(disposable: Disposable?) {
    if (disposable != null && !disposable.isDisposed) {
        disposable.dispose()
    }
}

fun String.toLongOrDefault(defaultValue: Long): Long {
    return try {
        toLong()
    } catch (e: NumberFormatException) {
        defaultValue
    }
}
