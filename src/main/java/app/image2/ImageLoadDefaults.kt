package app.image2

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition

/**
 * Loads url as a Bitmap with defaultResId (0 = none) as both placeholder and error image.
 * isCircle crops to a circle, otherwise centerCrop decides the scaling. With a callback the
 * loaded bitmap is handed to it and not set on the view, like loadWithOptions.
 */
@JvmOverloads
fun ImageView.loadUrlDefaults(
    url: String?,
    @DrawableRes defaultResId: Int = 0,
    isCircle: Boolean = false,
    centerCrop: Boolean = true,
    callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    if (context.isActivityDestroyed()) return

    var request = Glide.with(this).asBitmap().load(url)
        .placeholder(defaultResId)
        .error(defaultResId)
    request = when {
        isCircle -> request.circleCrop()
        centerCrop -> request.centerCrop()
        else -> request
    }
    if (callback == null) {
        request.into(this)
        return
    }
    request.into(object : CustomViewTarget<ImageView, Bitmap>(this) {
        override fun onResourceLoading(placeholder: Drawable?) {
            super.onResourceLoading(placeholder)
            setImageDrawable(placeholder)
        }

        override fun onLoadFailed(errorDrawable: Drawable?) {
            setImageDrawable(errorDrawable)
            callback((errorDrawable as? BitmapDrawable)?.bitmap, null)
        }

        override fun onResourceCleared(placeholder: Drawable?) {
            setImageDrawable(placeholder)
        }

        override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
            callback(resource, transition)
        }
    })
}
