/*
 * Combines a source key and a signature into one Glide cache key; equality, hashing and the
 * disk-cache digest each use both parts, source first, then signature.
 */
package cache

import java.security.MessageDigest
import com.bumptech.glide.load.Key

class DataCacheKey(
    @JvmField val sourceKey: Key,
    @JvmField val signature: Key
) : Key {

    override fun equals(o: Any?): Boolean {
        if (o is DataCacheKey) {
            return sourceKey.equals(o.sourceKey) && signature.equals(o.signature)
        }
        return false
    }

    override fun hashCode(): Int {
        var result = sourceKey.hashCode()
        result = 31 * result + signature.hashCode()
        return result
    }

    /**
     * Feeding the source key before the signature fixes the byte order of the digest, so this
     * order must stay as it is to reproduce existing disk keys.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    fun getSourceKey(): Key {
        return sourceKey
    }

    override fun toString(): String {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}'
    }
}
