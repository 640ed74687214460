// Stand-in for RxDownload4's Task: what to download (url) and where to save it, plus the caller's
// extra info. Two tasks are equal when they save the same url to the same file.
package zlc.season.rxdownload4.task

import android.app.Application
import android.os.Environment
import java.io.File

class Task(
    val url: String,
    val taskName: String = url.substringAfterLast('/').substringBefore('?'),
    val saveName: String = url.substringAfterLast('/').substringBefore('?'),
    val savePath: String = defaultSavePath(),
    val extraInfo: String = ""
) {
    override fun equals(other: Any?): Boolean =
        other is Task && other.url == url && other.saveName == saveName && other.savePath == savePath

    override fun hashCode(): Int = (url + "|" + savePath + "|" + saveName).hashCode()

    override fun toString(): String = "Task($url -> $savePath/$saveName)"

    private companion object {
        /** The app's external Download folder, or its files folder when there is none. */
        fun defaultSavePath(): String {
            val app = try {
                Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application?
            } catch (e: Exception) {
                null
            } ?: return File(System.getProperty("java.io.tmpdir"), "download").path
            val dir = app.getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS) ?: File(app.filesDir, "download")
            return dir.path
        }
    }
}
