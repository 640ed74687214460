/*
 * Starts Glide image loads into an ImageView, or downloads a url into Glide's cache from a
 * Context. Each loader first calls isActivityDestroyed and returns early when the context is an
 * Activity that is finishing or destroyed. The bitmap loaders turn optional fallback bitmaps or
 * resource ids into a placeholder and an error image. When a callback is passed, they load into a
 * CustomViewTarget that shows the placeholder and error itself and hands the bitmap to the
 * callback instead of setting it on the view. Without a callback, Glide puts the result on the
 * view directly.
 */
package app.image2

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.annotation.RawRes
import com.blankj.utilcode.util.ThreadUtils
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.target.Target
import com.bumptech.glide.request.transition.Transition
import java.io.File

@JvmOverloads
fun ImageView.loadBitmapWithCallback(
    coverUrl: String?,
    defaultBitmap: Bitmap? = null,
    errorBitmap: Bitmap? = null,
    placeholderBitmap: Bitmap? = null,
    callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    // A finishing or destroyed Activity stops the load here, before any request is built. A
    // ContextWrapper around an Activity is not itself an Activity, so it passes this check.
    if (context.isActivityDestroyed()) return

    if (callback != null) {
        // asBitmap() makes the result a Bitmap, which is the type the CustomViewTarget and the
        // callback expect.
        val requestBuilder = Glide.with(this).asBitmap().load(coverUrl)
        // defaultBitmap takes precedence over errorBitmap. With both set, the error image is
        // defaultBitmap; with neither set, errorDraw is null.
        val errorDraw = when {
            defaultBitmap != null -> BitmapDrawable(AppContext.getResources(), defaultBitmap)
            errorBitmap != null -> BitmapDrawable(AppContext.getResources(), errorBitmap)
            else -> null
        }
        // The same precedence applies to the placeholder, so a non-null defaultBitmap is used for
        // both the loading state and the error state.
        val placeholderDraw = when {
            defaultBitmap != null -> BitmapDrawable(AppContext.getResources(), defaultBitmap)
            placeholderBitmap != null -> BitmapDrawable(AppContext.getResources(), placeholderBitmap)
            else -> null
        }
        // CustomViewTarget's own loading and clearing hooks do not touch the view, so each
        // override below sets its drawable on the ImageView itself.
        requestBuilder.placeholder(placeholderDraw).error(errorDraw).into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            override fun onResourceLoading(placeholder: Drawable?) {
                super.onResourceLoading(placeholder)
                setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawab: Drawable?) {
                setImageDrawable(errorDrawab)
                // The callback receives the bitmap inside the error drawable when that drawable is
                // a BitmapDrawable, otherwise null. The transition passed on failure is always
                // null.
                callback((errorDrawab as? BitmapDrawable)?.bitmap, null)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            // On success the bitmap goes only to the callback and is never set on the view, so the
            // caller must display it if it should be shown.
            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                callback(resource, transition)
            }
        })
    } else {
        // Builds the same placeholder and error drawables as the callback branch, with the same
        // defaultBitmap precedence.
        val requestBuilder = Glide.with(this).asBitmap().load(coverUrl)
        val errorDraw = when {
            defaultBitmap != null -> BitmapDrawable(AppContext.getResources(), defaultBitmap)
            errorBitmap != null -> BitmapDrawable(AppContext.getResources(), errorBitmap)
            else -> null
        }
        val placeholderDraw = when {
            defaultBitmap != null -> BitmapDrawable(AppContext.getResources(), defaultBitmap)
            placeholderBitmap != null -> BitmapDrawable(AppContext.getResources(), placeholderBitmap)
            else -> null
        }
        // Loading into the ImageView itself lets Glide handle the placeholder, the error image and
        // the result on its own.
        requestBuilder.placeholder(placeholderDraw).error(errorDraw).into(this)
    }
}

/**
 * asGif() asks Glide for a GifDrawable, so the resource is decoded as a GIF. loadResourceIdPlain
 * below lets Glide choose the decoder.
 */
fun ImageView.loadResourceId(@DrawableRes @RawRes coverImg: Int) {
    if (context.isActivityDestroyed()) return
    Glide.with(this).asGif().load(coverImg).into(this)
}

fun ImageView.loadResourceIdPlain(@DrawableRes @RawRes coverImg: Int) {
    if (context.isActivityDestroyed()) return
    Glide.with(this).load(coverImg).into(this)
}

/**
 * Returns true only for an Activity that is finishing or destroyed. Any other Context gives false,
 * including an application context or a wrapper around an Activity.
 */
fun Context.isActivityDestroyed(): Boolean {
    return (this is Activity && (isFinishing || isDestroyed))
}

/**
 * Both callbacks are optional and run through ThreadUtils.runOnUiThread. A null url still starts
 * the request; only a finishing or destroyed Activity context is skipped.
 */
fun Context.preloadFile(url: String?, onSuccess:(()->Unit)?=null, onFailure:(()->Unit)?=null) {
    // Glide.with refuses a destroyed Activity, so this check has to come first.
    if (this.isActivityDestroyed()) return
    // downloadOnly() fetches the source into Glide's disk cache and yields a File. submit() runs
    // the request without any view target.
    Glide.with(this).downloadOnly().load(url)
        .listener(object : RequestListener<File> {
            override fun onResourceReady(resource: File?, model: Any?, target: Target<File>?, dataSource: DataSource?, isFirstResource: Boolean): Boolean {
                ThreadUtils.runOnUiThread { onSuccess?.invoke() }
                // Returning false tells Glide the listener did not consume the event, so Glide
                // continues its normal handling.
                return false
            }

            override fun onLoadFailed(e: GlideException?, model: Any?, target: Target<File>?, isFirstResource: Boolean): Boolean {
                ThreadUtils.runOnUiThread { onFailure?.invoke() }
                return false
            }
        })
        .submit()
}

/**
 * Unlike loadUrl, this has no null check; the File is passed to Glide as is.
 */
fun ImageView.loadFile(url: File?) {
    if (context.isActivityDestroyed()) return
    Glide.with(this).load(url).into(this)
}

/**
 * A null url starts no request, so the view keeps whatever it was showing before.
 */
fun ImageView.loadUrl(url: String?) {
    if (url != null) {
        if (context.isActivityDestroyed()) return
        Glide.with(this).load(url).into(this)
    }
}

/**
 * A zero resource id means "not set". A non-zero errorResId overrides both defaultResId and
 * placeholderId. With error=0, default=R1, placeholder=R2, the placeholder is R1 and the error is
 * R2; with error=R3, both are R3.
 */
@JvmOverloads
fun ImageView.loadWithOptions(
    url: String?,
    @DrawableRes errorResId: Int = 0,
    @DrawableRes defaultResId: Int = 0,
    @DrawableRes placeholderId: Int = 0,
    crossFade: Boolean = true,
    callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    if (context.isActivityDestroyed()) return

    // crossFade changes only the path without a callback, which adds the extra centerCrop() step.
    // With a callback, both branches build the same request.
    if (crossFade) {
        // The custom target shows the resource-id placeholder and error drawables itself, and
        // passes the loaded bitmap only to the callback.
        if (callback != null) {
            Glide.with(this).asBitmap().load(url)
                .placeholder(errorResId.takeIf { it != 0 } ?: defaultResId)
                .error(errorResId.takeIf { it != 0 } ?: placeholderId)
                .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                    override fun onResourceLoading(placeholder: Drawable?) {
                        super.onResourceLoading(placeholder)
                        setImageDrawable(placeholder)
                    }

                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setImageDrawable(errorDrawable)
                        // errorDrawable comes from a resource id, so the cast yields a bitmap only
                        // when that resource loads as a BitmapDrawable. A vector or shape drawable
                        // gives null.
                        callback((errorDrawable as? BitmapDrawable)?.bitmap, null)
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        callback(resource, transition)
                    }
                })
        } else {
            // centerCrop() scales the bitmap to fill the view and crops the overflow. This is the
            // only request in this function that applies it.
            Glide.with(this).asBitmap().load(url)
                .placeholder(errorResId.takeIf { it != 0 } ?: defaultResId)
                .centerCrop()
                .error(errorResId.takeIf { it != 0 } ?: placeholderId)
                .into(this)
        }
    } else {
        // This request is the same as the crossFade callback branch above.
        if (callback != null) {
            Glide.with(this).asBitmap().load(url)
                .placeholder(errorResId.takeIf { it != 0 } ?: defaultResId)
                .error(errorResId.takeIf { it != 0 } ?: placeholderId)
                .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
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
        } else {
            Glide.with(this).asBitmap().load(url)
                .placeholder(errorResId.takeIf { it != 0 } ?: defaultResId)
                .error(errorResId.takeIf { it != 0 } ?: placeholderId)
                .into(this)
        }
    }
}

@JvmOverloads
fun ImageView.loadBitmapFallbacks(
    coverUrl: String?,
    defaultBitmap: Bitmap? = null,
    errorBitmap: Bitmap? = null,
    placeholderBitmap: Bitmap? = null,
    callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    // Uses the same fallback precedence as loadBitmapWithCallback: defaultBitmap first, then
    // errorBitmap for the error image or placeholderBitmap for the loading image.
    if (context.isActivityDestroyed()) return

    if (callback != null) {
        val requester = Glide.with(this).asBitmap().load(coverUrl)
        val errorDrawable = when {
            defaultBitmap != null -> BitmapDrawable(AppContext.getResources(), defaultBitmap)
            errorBitmap != null -> BitmapDrawable(resources, errorBitmap)
            else -> null
        }
        val placeholderDrawable = when {
            defaultBitmap != null -> BitmapDrawable(AppContext.getResources(), defaultBitmap)
            placeholderBitmap != null -> BitmapDrawable(AppContext.getResources(), placeholderBitmap)
            else -> null
        }
        requester.placeholder(placeholderDrawable).error(errorDrawable).into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            override fun onResourceLoading(placeholder: Drawable?) {
                super.onResourceLoading(placeholder)
                setImageDrawable(placeholder)
            }

            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
                // On failure the callback gets the error bitmap when one was wrapped in a
                // BitmapDrawable above, otherwise null.
                callback((errorDrawable as? BitmapDrawable)?.bitmap, null)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                // The loaded bitmap is handed only to the callback; the view keeps showing the
                // placeholder until the caller sets the image.
                callback(resource, transition)
            }
        })
    } else {
        val requester = Glide.with(this).asBitmap().load(coverUrl)
        val errorDrawable = when {
            defaultBitmap != null -> BitmapDrawable(resources, defaultBitmap)
            errorBitmap != null -> BitmapDrawable(resources, errorBitmap)
            else -> null
        }
        val placeholderDrawable = when {
            defaultBitmap != null -> BitmapDrawable(resources, defaultBitmap)
            placeholderBitmap != null -> BitmapDrawable(resources, placeholderBitmap)
            else -> null
        }
        // With no callback, Glide sets the placeholder, the error image and the result on the view
        // itself.
        requester.placeholder(placeholderDrawable).error(errorDrawable).into(this)
    }
}

@JvmOverloads
fun ImageView.loadWithCacheOptions(
    url: String?,
    @DrawableRes errorResId: Int = 0,
    @DrawableRes defaultResId: Int = 0,
    @DrawableRes placeholderId: Int = 0,
    callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    // Resource id precedence matches loadWithOptions: a non-zero errorResId replaces both
    // fallbacks.
    if (context.isActivityDestroyed()) return

    if (callback != null) {
        // skipMemoryCache(true) together with DiskCacheStrategy.NONE makes every call fetch url
        // from its source again. A changed image at the same url is therefore shown, at the cost
        // of a full load each time.
        Glide.with(this).asBitmap().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(errorResId.takeIf { it != 0 } ?: defaultResId)
            .error(errorResId.takeIf { it != 0 } ?: placeholderId)
            .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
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
    } else {
        // The no-callback branch uses the same uncached request and lets Glide fill the view
        // directly.
        Glide.with(this).asBitmap().load(url).skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(errorResId.takeIf { it != 0 } ?: defaultResId)
            .error(errorResId.takeIf { it != 0 } ?: placeholderId)
            .into(this)
    }
}
