/*
 * Finds the file Glide has stored on disk for a URL, and clears Glide's memory and disk caches.
 */
package app.image

import android.content.Context
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import cache.DataCacheKey
import cache.SafeKeyGenerator
import com.bumptech.glide.Glide
import com.bumptech.glide.disklrucache.DiskLruCache
import java.io.File
import kotlin.jvm.JvmStatic
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.signature.EmptySignature

object ImageLoader {
    const val TAG = "ImageLoader"

    /**
     * 获取 url 在 Glide 磁盘缓存中对应的文件
     */
    fun getCachedFile(context: Context, url: String?): File? {
        try {
            // The key is built the same way as Glide's data cache key, URL plus empty signature,
            // so the hashed name matches the stored entry.
            val glideUrl = GlideUrl(url)
            val signature = EmptySignature.obtain()
            val dataCacheKey = DataCacheKey(glideUrl, signature)
            val safeKey = SafeKeyGenerator().getSafeKey(dataCacheKey)
            Log.d(TAG, "safeKey = $safeKey")
            // Glide's default internal disk cache folder name under the app cache dir.
            val diskCacheDirectory = File(context.cacheDir, "image_manager_disk_cache")
            val diskLruCache =
                DiskLruCache.open(diskCacheDirectory, 1, 1, 262144000L)
            try {
                val cacheEntry = diskLruCache.get(safeKey)
                var originFile: File? = null
                cacheEntry?.also {
                    // Index 0 is the only value, since the cache was opened with one value per
                    // entry.
                    originFile = cacheEntry.getFile(0)
                }
                return originFile
            } finally {
                // Closing in finally releases the journal even when the lookup throws.
                diskLruCache.close()
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return null
        }
    }

    /**
     * 清空缓存内存
     */
    @JvmStatic
    fun clearMemory(activity: AppCompatActivity){
        // Glide requires memory clearing on the main thread.
        Glide.get(activity.applicationContext).clearMemory()
    }

    /**
     * 清空缓存
     */
    @JvmStatic
    fun clearDiskCache(context: Context) {
        // Glide requires disk clearing off the main thread, hence the new thread.
        Thread(Runnable { Glide.get(context.applicationContext).clearDiskCache() }).start()
    }
}
