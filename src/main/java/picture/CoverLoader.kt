package picture

import android.content.Context
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import com.blankj.utilcode.util.EncryptUtils
import com.blankj.utilcode.util.ThreadUtils
import java.io.File
import java.io.FileOutputStream

/**
 * Makes a JPEG cover from the first frame of a local video, cached in cacheDir by the video path.
 * The callback runs on the main thread with (videoPath, coverPath); coverPath is null when no
 * frame could be read.
 */
class CoverLoader {

    fun load(context: Context, videoPath: String?, callback: (String?, String?) -> Unit) {
        if (videoPath.isNullOrEmpty()) {
            callback(videoPath, null)
            return
        }
        val coverFile = File(File(context.cacheDir, "video_cover"), EncryptUtils.encryptMD5ToString(videoPath) + ".jpg")
        if (coverFile.exists()) {
            callback(videoPath, coverFile.absolutePath)
            return
        }
        ThreadUtils.getIoPool().execute {
            val coverPath = extractFirstFrame(videoPath, coverFile)
            ThreadUtils.runOnUiThread { callback(videoPath, coverPath) }
        }
    }

    private fun extractFirstFrame(videoPath: String, coverFile: File): String? {
        val retriever = MediaMetadataRetriever()
        return try {
            retriever.setDataSource(videoPath)
            val bitmap = retriever.getFrameAtTime(0) ?: return null
            coverFile.parentFile?.mkdirs()
            FileOutputStream(coverFile).use { bitmap.compress(Bitmap.CompressFormat.JPEG, 80, it) }
            coverFile.absolutePath
        } catch (e: Exception) {
            coverFile.delete()
            null
        } finally {
            retriever.release()
        }
    }
}
