package cache

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import k3.g_2
import k3.l_2
import n2.b_2

class SafeKeyGenerator {
    @JvmField
    val keyCache: g_2<b_2, String> = g_2(1000)
    /**
     * The lock only guards cache access and hashing runs outside it. Two threads may therefore
     * hash the same key at once.
     */
    fun getSafeKey(key: b_2): String? {
        var safeKey: String?
        synchronized(keyCache) { safeKey = keyCache.f(key)}
        if (safeKey == null) {
            try {
                val messageDigest = MessageDigest.getInstance("SHA-256")
                key.updateDiskCacheKey(messageDigest)
                safeKey = l_2.w(messageDigest.digest())
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // If hashing fails, safeKey stays null, and that null is cached and returned.
            synchronized(keyCache) { keyCache.c(key, safeKey)}
        }
        return safeKey
    }
}
