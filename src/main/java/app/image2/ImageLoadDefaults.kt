package app.image2

import android.graphics.Bitmap
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.request.transition.Transition

/**
 * Loads url with defaultResId (0 = none) as both placeholder and error image, through
 * loadWithOptions: centerCrop scales without a callback; with a callback the loaded bitmap is
 * handed to it and not set on the view.
 */
@JvmOverloads
fun ImageView.loadUrlDefaults(
    url: String?,
    @DrawableRes defaultResId: Int = 0,
    centerCrop: Boolean = true,
    callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) = loadWithOptions(url, defaultResId = defaultResId, placeholderId = defaultResId, crossFade = centerCrop, callback = callback)
