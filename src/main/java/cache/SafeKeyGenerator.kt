/*
 * Turns a Glide key into a SHA-256 hex string for use as a disk cache name, memoising up to 1000
 * results in an LRU cache locked around each read and write.
 */
package cache

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import com.bumptech.glide.util.LruCache
import com.bumptech.glide.util.Util
import com.bumptech.glide.load.Key

class SafeKeyGenerator {
    @JvmField
    val keyCache: LruCache<Key, String> = LruCache(1000)
    fun getSafeKey(key: Key): String? {
        var safeKey: String?
        synchronized(keyCache) { safeKey = keyCache.get(key)}
        // On a miss the digest is computed outside the lock, so concurrent callers may both hash
        // the same key before either stores it.
        if (safeKey == null) {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                key.updateDiskCacheKey(messageDigest)
                safeKey = Util.sha256BytesToHex(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            synchronized(keyCache) { keyCache.put(key, safeKey)}
        }
        return safeKey
    }
}
