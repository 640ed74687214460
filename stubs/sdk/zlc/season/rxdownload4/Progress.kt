// Stand-in for RxDownload4's Progress: bytes downloaded of the total, with percent and size texts.
package zlc.season.rxdownload4

import java.util.Locale

class Progress(
    var downloadSize: Long = 0L,
    var totalSize: Long = 0L,
    /** True when the server sent no length, so no percent can be given. */
    var isChunked: Boolean = false
) {
    fun percent(): Double =
        if (totalSize <= 0L) 0.0 else downloadSize * 100.0 / totalSize

    fun percentStr(): String = String.format(Locale.US, "%.2f%%", percent())

    fun downloadSizeStr(): String = sizeText(downloadSize)

    fun totalSizeStr(): String = sizeText(totalSize)

    private fun sizeText(size: Long): String {
        val units = arrayOf("B", "KB", "MB", "GB", "TB")
        var value = size.toDouble()
        var unit = 0
        while (value >= 1024 && unit < units.size - 1) {
            value /= 1024
            unit++
        }
        return String.format(Locale.US, "%.2f %s", value, units[unit])
    }

    override fun toString(): String = "Progress($downloadSize/$totalSize)"
}
