package cache

import java.security.MessageDigest
import n2.b_2

class DataCacheKey(
    @JvmField val sourceKey: b_2,
    @JvmField val signature: b_2
) : b_2 {

    /**
     * Equality and hashCode both use sourceKey and signature, so equal keys always hash alike.
     */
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
     * The order is fixed: source key bytes, then signature. Swapping them changes every disk key.
     */
    override fun updateDiskCacheKey(messageDigest: MessageDigest) {
        sourceKey.updateDiskCacheKey(messageDigest)
        signature.updateDiskCacheKey(messageDigest)
    }

    fun getSourceKey(): b_2 {
        return sourceKey
    }

    override fun toString(): String {
        return "DataCacheKey{" +
                "sourceKey=" + sourceKey +
                ", signature=" + signature +
                '}'
    }
}
