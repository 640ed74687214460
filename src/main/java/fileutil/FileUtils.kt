/*
 * Static helpers for files on Android: checking external storage state, picking a cache directory,
 * copying a file through NIO channels, and recreating a file after making sure its parent
 * directory exists. Path-based calls turn a string into a File with getFileByPath, which returns
 * null for blank input, so createFile and its callers get a null they reject with false. Errors
 * are printed and reported as false instead of being thrown.
 */
package fileutil

import android.content.Context
import android.os.Environment
import android.text.TextUtils
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.nio.channels.FileChannel

/**
 * Holder for the companion helpers; the init block below makes every construction throw, so only
 * the companion members are usable.
 */
class FileUtils
/**
 * u can't instantiate me...
 */
constructor() {

    init {
        throw UnsupportedOperationException("u can't instantiate me...")
    }

    /**
     * sd card operation utils
     */
    companion object {
        /**
         * 判断SDCard是否存在 [当没有外挂SD卡时，内置ROM也被识别为存在sd卡]
         */
        val isSdCardMounted: Boolean
            get() = Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()

        /**
         * use this method to copy resource to /data/data/......
         */
        fun copyFile(resourceFile: File?, targetPath: String, fileName: String): Boolean {
            // A null source or an empty target path fails at once, before any directory is
            // touched.
            if (resourceFile == null || TextUtils.isEmpty(targetPath))
                return false

            // The target directory is created on demand; a failed mkdirs is not checked here, so
            // the later stream open fails instead.
            val f = File(targetPath)
            if (!f.exists()) {
                try {
                    f.mkdirs()
                } catch (e: Exception) {
                    e.printStackTrace()
                }

            }
            // The path is joined by plain concatenation, so targetPath must end with a separator:
            // "/a/b" plus "c.txt" gives "/a/bc.txt".
            val targetFile = File(targetPath + fileName)
            // An existing target is deleted, and FileOutputStream below creates it again, so the
            // copy always replaces old content.
            if (targetFile.exists()) {
                targetFile.delete()
            } else {
                try {
                    targetFile.createNewFile()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

            }
            var inChannel: FileChannel? = null
            var outChannel: FileChannel? = null

            try {
                inChannel = FileInputStream(resourceFile).channel
                outChannel = FileOutputStream(targetFile).channel
                // Copies from offset 0 up to the source size straight from one channel into the
                // other.
                inChannel!!.transferTo(0, inChannel.size(), outChannel)
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
                // On failure both channels may be partly open, so each is closed before returning
                // false.
                closeQuietly(inChannel, outChannel)
                return false
            } catch (e: IOException) {
                e.printStackTrace()
                closeQuietly(inChannel, outChannel)
                return false
            }

            try {
                // Reached only after a successful transfer, so both channels are non-null here.
                inChannel!!.close()
                outChannel!!.close()
            } catch (e: IOException) {
                e.printStackTrace()
            }

            return true
        }

        /**
         * Closes every given channel, skipping nulls, and logs a close failure without stopping,
         * so later channels still get closed.
         */
        private fun closeQuietly(vararg channels: FileChannel?) {
            for (channel in channels) {
                try {
                    channel?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }
        }

        /**
         * 获取APP缓存路径可功能.[在sd取不到路径时返回内存路径]
         */
        fun getCacheDirectory(context: Context): File? {

            return if (this.isSdCardMounted) {
                context.externalCacheDir
            } else {
                context.cacheDir
            }
        }

        /**
         * @param filePath 文件路径
         * @return 路径为空白时返回null
         */
        fun getFileByPath(filePath: String?): File? {
            // isBlank already returns true for null; the extra null test lets the compiler treat
            // filePath as non-null in the File call, and "  " yields null.
            return if (isBlank(filePath) || filePath == null) null else File(filePath)
        }

        /**
         * 重新创建文件：存在则先删除，再创建
         *
         * @param file 文件
         * @return `true`: 创建成功<br></br>`false`: 删除或创建失败
         */
        fun createFile(file: File?): Boolean {
            if (file == null) return false
            // 如果存在则先删除，删除失败返回false
            if (file.exists() && !file.delete()) return false
            // A bare name such as "a.txt" has a null parentFile, which createOrExistsDir rejects,
            // so such a file is never created.
            if (!createOrExistsDir(file.parentFile)) return false
            return try {
                // createNewFile returns false if the file appeared again between the delete and
                // this call.
                file.createNewFile()
            } catch (e: IOException) {
                e.printStackTrace()
                false
            }

        }

        /**
         * 重新创建文件：存在则先删除，再创建
         *
         * @param filePath 文件路径
         * @return `true`: 创建成功<br></br>`false`: 删除或创建失败
         */
        fun createFileByPath(filePath: String?): Boolean {
            return createFile(getFileByPath(filePath))
        }

        /**
         * 判断目录是否存在，不存在则判断是否创建成功
         *
         * @param file 文件
         * @return `true`: 存在或创建成功<br></br>`false`: 不存在或创建失败
         */
        fun createOrExistsDir(file: File?): Boolean {
            // 如果存在，是目录则返回true，是文件则返回false，不存在则返回是否创建成功
            return file != null && if (file.exists()) file.isDirectory else file.mkdirs()
        }

        /**
         * 判断字符串是否是null或空白
         */
        internal fun isBlank(str: String?): Boolean {
            // Null counts as blank, matching getFileByPath's null result.
            if (str == null) {
                return true
            }
            val strLen = str.length
            // Returns false at the first non-whitespace character, so a string of only spaces or
            // tabs is blank.
            for (i in 0 until strLen) {
                if (!Character.isWhitespace(str[i])) {
                    return false
                }
            }
            return true
        }
    }
}
