/*
 * Glide target for File loads that reports the original size, keeps no request and ignores every
 * lifecycle and load callback.
 */
package app.image

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.Request
import com.bumptech.glide.request.target.SizeReadyCallback
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

class FileTarget:Target<File> {

    override fun getSize(cb: SizeReadyCallback) {
        // SIZE_ORIGINAL for both sides makes Glide proceed at once at the source dimensions
        // instead of waiting for a view measurement.
        cb.onSizeReady(Target.SIZE_ORIGINAL,Target.SIZE_ORIGINAL)
    }

    override fun setRequest(request: Request?) {

    }

    override fun removeCallback(cb: SizeReadyCallback) {

    }

    /**
     * No request is stored by setRequest, so this always yields null.
     */
    override fun getRequest(): Request? {
        return null
    }

    override fun onStart() {

    }

    override fun onStop() {

    }

    override fun onDestroy() {

    }

    override fun onLoadStarted(placeholder: Drawable?) {

    }

    override fun onLoadFailed(errorDrawable: Drawable?) {

    }

    override fun onResourceReady(resource: File, transition: Transition<in File>?) {

    }

    override fun onLoadCleared(placeholder: Drawable?) {

    }

}
