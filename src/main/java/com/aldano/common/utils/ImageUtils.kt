/*
 * Extension functions on ImageView start Glide image loads from a URL passed through
 * BaseUrls.getImageUrl, from a raw path, from a local resource or from a File, and show the result
 * in the view. The URL and path loaders have two routes: with no callback the request goes
 * straight into the view, and with a callback an anonymous CustomViewTarget sets the placeholder
 * and error drawables itself and hands the bitmap, or null on failure, to the callback. The
 * resource-ID loaders let a non-zero placeholderError replace both placeholder and error. The
 * Bitmap loaders wrap the first non-null bitmap in a BitmapDrawable, with placeholderError again
 * taking precedence. No state is shared between calls; each call starts one independent Glide
 * request.
 */
package com.aldano.common.utils

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.widget.ImageView
import androidx.annotation.DrawableRes
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.aldano.image.glide.GlideApp
import com.aldano.network.module.BaseUrls
import java.io.File

/**
 * glide图片扩展方法(centercrop效果)
 */
@JvmOverloads
fun ImageView.setNetImage(
    url: String?, @DrawableRes placeholderError: Int = 0, @DrawableRes placeholder: Int = 0, @DrawableRes error: Int = 0
    , isCenterCrop: Boolean = true, callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    // isCenterCrop only decides whether .centerCrop() is added to the request; the placeholder and
    // error choice is the same in all four branches, e.g. placeholderError = 0, placeholder = A,
    // error = B gives A while loading and B on failure, while placeholderError = C gives C for
    // both.
    if (isCenterCrop) {
        if (callback != null) {
            // With a callback, the request is tied to Abase.context instead of this view,
            // unlike the branch without a callback.
            GlideApp.with(Abase.context).asBitmap().load(BaseUrls.getImageUrl(url))
                .placeholder(if (placeholderError != 0) placeholderError else placeholder).centerCrop()
                .error(if (placeholderError != 0) placeholderError else error)
                .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                    // The error drawable is put into the view first, then the failure is reported
                    // with a null transition as the second argument.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setImageDrawable(errorDrawable)
                        // Only a BitmapDrawable can give a bitmap here; an error drawable of any
                        // other kind, such as a vector or shape, makes the callback receive null.
                        callback(
                            if (errorDrawable is BitmapDrawable) {
                                errorDrawable.bitmap
                            } else {
                                null
                            }, null
                        )
                    }

                    // Called when Glide clears this target, for example when a new request is
                    // started on the same view; the view is switched to the placeholder so it
                    // stops showing the resource Glide has released.
                    override fun onResourceCleared(placeholder: Drawable?) {
                        setImageDrawable(placeholder)
                    }

                    // The placeholder is set explicitly because this custom target does not place
                    // any drawable into the view unless these overrides do.
                    override fun onResourceLoading(placeholder: Drawable?) {
                        super.onResourceLoading(placeholder)
                        setImageDrawable(placeholder)
                    }

                    // The loaded bitmap is not put into the view here; showing it is left to the
                    // callback, which receives the bitmap and its transition.
                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        callback(resource, transition)
                    }
                })
        } else {
            // Without a callback, Glide's own ImageView target shows the placeholder, error and
            // result, and the request follows this view's lifecycle.
            GlideApp.with(this).asBitmap().load(BaseUrls.getImageUrl(url))
                .placeholder(if (placeholderError != 0) placeholderError else placeholder).centerCrop()
                .error(if (placeholderError != 0) placeholderError else error).into(this)
        }
    } else {
        // Same flow as the center-crop branch with a callback, only without .centerCrop(), so the
        // request itself does not crop the bitmap.
        if (callback != null) {
            GlideApp.with(Abase.context).asBitmap().load(BaseUrls.getImageUrl(url))
                .placeholder(if (placeholderError != 0) placeholderError else placeholder)
                .error(if (placeholderError != 0) placeholderError else error)
                .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        setImageDrawable(errorDrawable)
                        callback(
                            if (errorDrawable is BitmapDrawable) {
                                errorDrawable.bitmap
                            } else {
                                null
                            }, null
                        )
                    }

                    override fun onResourceCleared(placeholder: Drawable?) {
                        setImageDrawable(placeholder)
                    }

                    override fun onResourceLoading(placeholder: Drawable?) {
                        super.onResourceLoading(placeholder)
                        setImageDrawable(placeholder)
                    }

                    override fun onResourceReady(
                        resource: Bitmap, transition: Transition<in Bitmap>?
                    ) {
                        callback(resource, transition)
                    }
                })
        } else {
            // Plain load into the view with the same placeholder and error choice and no crop
            // transformation on the request.
            GlideApp.with(this).asBitmap().load(BaseUrls.getImageUrl(url))
                .placeholder(if (placeholderError != 0) placeholderError else placeholder)
                .error(if (placeholderError != 0) placeholderError else error).into(this)
        }
    }
}

/**
 * glide图片扩展方法(无缓存)
 */
@JvmOverloads
fun ImageView.setNetImageNoCache(
    url: String?, @DrawableRes placeholderError: Int = 0, @DrawableRes placeholder: Int = 0,
    @DrawableRes error: Int = 0, callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    // Unlike setNetImage, the callback route here still uses Glide.with(this), so both routes
    // follow this view's lifecycle.
    if (callback != null) {
        // skipMemoryCache(true) together with DiskCacheStrategy.NONE makes every call fetch the
        // image again and keep no copy, so changed content behind the same URL is shown on the
        // next call.
        GlideApp.with(this).asBitmap().load(BaseUrls.getImageUrl(url)).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(if (placeholderError != 0) placeholderError else placeholder)
            .error(if (placeholderError != 0) placeholderError else error)
            .into(object : CustomViewTarget<ImageView, Bitmap>(this) {
                // Same failure handling as in setNetImage: the view gets the error drawable, and
                // the callback gets its bitmap only when it is a BitmapDrawable.
                override fun onLoadFailed(errorDrawable: Drawable?) {
                    setImageDrawable(errorDrawable)
                    callback(
                        if (errorDrawable is BitmapDrawable) {
                            errorDrawable.bitmap
                        } else {
                            null
                        }, null
                    )
                }

                override fun onResourceCleared(placeholder: Drawable?) {
                    setImageDrawable(placeholder)
                }

                override fun onResourceLoading(placeholder: Drawable?) {
                    super.onResourceLoading(placeholder)
                    setImageDrawable(placeholder)
                }

                // As in setNetImage, the bitmap reaches only the callback, which is responsible
                // for displaying it.
                override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                    callback(resource, transition)
                }

            })
    } else {
        // Same uncached request as above, but handed straight to the view.
        GlideApp.with(this).asBitmap().load(BaseUrls.getImageUrl(url)).skipMemoryCache(true)
            .diskCacheStrategy(DiskCacheStrategy.NONE)
            .placeholder(if (placeholderError != 0) placeholderError else placeholder)
            .error(if (placeholderError != 0) placeholderError else error).into(this)
    }
}


/**
 * 网络图片或者gif扩展方法
 */
fun ImageView.setNetGifOrImage(url: String?) {
    // A null URL starts no request, so the view keeps whatever it showed before.
    if (url == null) return
    // The URL is passed to Glide as given, without BaseUrls.getImageUrl, and no asBitmap() is
    // used, so an animated GIF can play.
    Glide.with(this).load(url).into(this)
}

/**
 * 本地gif资源文件
 */
fun ImageView.setResourceGif(resourceId: Int) {
    // asGif() forces GIF decoding, so a resource that is not a GIF fails to load instead of
    // showing as a still image.
    Glide.with(this).asGif().load(resourceId).into(this)
}

/**
 * 本地图片资源文件
 */
fun ImageView.setResourceImage(resourceId: Int) {
    // Glide picks the decoder for the resource itself, with no placeholder, error drawable or
    // transformation.
    Glide.with(this).load(resourceId).into(this)
}

/**
 * 文件图片
 */
fun ImageView.setFileImage(file: File?) {
    // The File, even when null, is passed to Glide unchanged; there is no early return like in
    // setNetGifOrImage.
    Glide.with(this).load(file).into(this)
}

/**
 * glide图片扩展方法(返回bitmap)
 */
@JvmOverloads
fun ImageView.setNetImageBitmap(
    url: String?, placeholderError: Bitmap? = null, placeholder: Bitmap? = null, error: Bitmap? = null
    , callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    // Bitmaps are turned into BitmapDrawables before use because placeholder() and error() are
    // given drawables here.
    if (callback != null) {
        GlideApp.with(this).asBitmap().load(BaseUrls.getImageUrl(url)).placeholder(
            when {
                // The first non-null bitmap wins: with placeholderError = null and placeholder =
                // P, P is shown while loading, while a non-null placeholderError is used both
                // while loading and on failure.
                placeholderError != null -> {
                    BitmapDrawable(Abase.resources, placeholderError)
                }
                placeholder != null -> {
                    BitmapDrawable(resources, placeholder)
                }
                else -> {
                    null
                }
            }
        ).error(
            when {
                // Same precedence for the failure drawable: placeholderError first, then error,
                // otherwise null.
                placeholderError != null -> {
                    BitmapDrawable(Abase.resources, placeholderError)
                }
                error != null -> {
                    BitmapDrawable(Abase.resources, error)
                }
                else -> {
                    null
                }
            }
        ).into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            // When placeholderError or error was given, the error drawable built above is a
            // BitmapDrawable, so the callback gets back that same bitmap.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
                callback(if (errorDrawable is BitmapDrawable) {
                    errorDrawable.bitmap
                } else {
                    null
                }, null)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onResourceLoading(placeholder: Drawable?) {
                super.onResourceLoading(placeholder)
                setImageDrawable(placeholder)
            }

            // The result goes only to the callback; the view keeps the placeholder until the
            // callback sets the bitmap.
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback(resource, transition)
            }
        })
    } else {
        // Without a callback the wrapped bitmaps are built with the view's own resources and the
        // request loads straight into the view.
        GlideApp.with(this).asBitmap().load(BaseUrls.getImageUrl(url)).placeholder(
            when {
                placeholderError != null -> {
                    BitmapDrawable(resources, placeholderError)
                }
                placeholder != null -> {
                    BitmapDrawable(resources, placeholder)
                }
                else -> {
                    null
                }
            }
        ).error(
            when {
                placeholderError != null -> {
                    BitmapDrawable(resources, placeholderError)
                }
                error != null -> {
                    BitmapDrawable(resources, error)
                }
                else -> {
                    null
                }
            }
        ).into(this)
    }
}

/**
 * glide图片扩展方法(本地地址)
 */
@JvmOverloads
fun ImageView.setPathImageBitmap(
    path: String?, placeholderError: Bitmap? = null, placeholder: Bitmap? = null, error: Bitmap? = null
    , callback: ((Bitmap?, Transition<in Bitmap>?) -> Unit)? = null
) {
    // The path is passed to Glide unchanged, without BaseUrls.getImageUrl, so it must already be
    // in a form Glide can load, such as a file path or a URI string.
    if (callback != null) {
        // Placeholder and error choice works exactly as in setNetImageBitmap: placeholderError
        // first, then the specific bitmap, otherwise null.
        GlideApp.with(this).asBitmap().load(path).placeholder(
            when {
                placeholderError != null -> {
                    BitmapDrawable(Abase.resources, placeholderError)
                }
                placeholder != null -> {
                    BitmapDrawable(Abase.resources, placeholder)
                }
                else -> {
                    null
                }
            }
        ).error(
            when {
                placeholderError != null -> {
                    BitmapDrawable(Abase.resources, placeholderError)
                }
                error != null -> {
                    BitmapDrawable(Abase.resources, error)
                }
                else -> {
                    null
                }
            }
        ).into(object : CustomViewTarget<ImageView, Bitmap>(this) {
            // Failure shows the error drawable and passes its bitmap to the callback when it is a
            // BitmapDrawable, with a null transition.
            override fun onLoadFailed(errorDrawable: Drawable?) {
                setImageDrawable(errorDrawable)
                callback(if (errorDrawable is BitmapDrawable) {
                    errorDrawable.bitmap
                } else {
                    null
                }, null)
            }

            override fun onResourceCleared(placeholder: Drawable?) {
                setImageDrawable(placeholder)
            }

            override fun onResourceLoading(placeholder: Drawable?) {
                super.onResourceLoading(placeholder)
                setImageDrawable(placeholder)
            }

            // As with the URL variant, only the callback receives the decoded bitmap.
            override fun onResourceReady(
                resource: Bitmap, transition: Transition<in Bitmap>?
            ) {
                callback(resource, transition)
            }
        })
    } else {
        // Without a callback Glide's ImageView target shows the placeholder, the error bitmap or
        // the loaded image directly.
        GlideApp.with(this).asBitmap().load(path).placeholder(
            when {
                placeholderError != null -> {
                    BitmapDrawable(Abase.resources, placeholderError)
                }
                placeholder != null -> {
                    BitmapDrawable(Abase.resources, placeholder)
                }
                else -> {
                    null
                }
            }
        ).error(
            when {
                placeholderError != null -> {
                    BitmapDrawable(Abase.resources, placeholderError)
                }
                error != null -> {
                    BitmapDrawable(Abase.resources, error)
                }
                else -> {
                    null
                }
            }
        ).into(this)
    }
}
