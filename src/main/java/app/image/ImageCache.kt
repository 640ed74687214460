package app.image

import com.blankj.utilcode.util.Utils
import com.bumptech.glide.Glide

/**
 * Memory cache of the images shown in post lists.
 */
object ImageCache {

    fun clear() {
        Glide.get(Utils.getApp()).clearMemory()
    }
}
