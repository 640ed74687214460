/*
 * Request manager that hands out GlideRequest builders instead of plain RequestBuilder ones. as()
 * is the one place where a builder object is created. The typed entry points asBitmap, asGif,
 * asDrawable, load, download and asFile call the parent, which builds through as(), so their casts
 * to GlideRequest hold. Default options stored on this manager are first turned into GlideOptions
 * by setRequestOptions.
 */
package com.aldano.image.glide;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import androidx.annotation.CheckResult;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.bumptech.glide.manager.Lifecycle;
import com.bumptech.glide.manager.RequestManagerTreeNode;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;

import java.io.File;
import java.net.URL;

// 自定义生产代理类的构造
@SuppressWarnings("unused")
public class GlideRequests extends RequestManager {

    /**
     * Binds the manager to a lifecycle and to its node in the manager tree, so its requests pause,
     * resume and clear with the owning screen.
     */
    public GlideRequests(@NonNull Glide glide, @NonNull Lifecycle lifecycle, @NonNull RequestManagerTreeNode treeNode, @NonNull Context context) {
        super(glide, lifecycle, treeNode, context);
    }

    /**
     * Overriding this factory makes every builder from this manager a GlideRequest; if it returned
     * any other type, the casts in the methods below would throw ClassCastException.
     */
    @NonNull
    @CheckResult
    @Override
    public <ResourceType> GlideRequest<ResourceType> as(@NonNull Class<ResourceType> resourceClass) {
        return new GlideRequest<>(glide, this, resourceClass, context);
    }

    /**
     * Merges onto the current defaults, while setDefaultRequestOptions below replaces them. Both
     * are synchronized, so one thread's change to the defaults does not interleave with another's.
     */
    @NonNull
    @Override
    public synchronized GlideRequests applyDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.applyDefaultRequestOptions(requestOptions);
    }

    @NonNull
    @Override
    public synchronized GlideRequests setDefaultRequestOptions(@NonNull RequestOptions requestOptions) {
        return (GlideRequests) super.setDefaultRequestOptions(requestOptions);
    }

    /**
     * Registers a listener that each request later started from this manager also notifies.
     */
    @NonNull
    @Override
    public GlideRequests addDefaultRequestListener(RequestListener<Object> requestListener) {
        return (GlideRequests) super.addDefaultRequestListener(requestListener);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Bitmap> asBitmap() {
        return (GlideRequest<Bitmap>) super.asBitmap();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<GifDrawable> asGif() {
        return (GlideRequest<GifDrawable>) super.asGif();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> asDrawable() {
        return (GlideRequest<Drawable>) super.asDrawable();
    }

    /**
     * Each load() overload starts a Drawable request, so load(x) is shorthand for
     * asDrawable().load(x).
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Bitmap p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Drawable p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable String p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Uri p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable File p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@RawRes @DrawableRes @Nullable Integer p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Deprecated
    @Override
    public GlideRequest<Drawable> load(@Nullable URL p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable byte[] p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<Drawable> load(@Nullable Object p0) {
        return (GlideRequest<Drawable>) super.load(p0);
    }

    /**
     * downloadOnly builds a File request with the download-only options, and download(p0) is the
     * same with its model already set.
     */
    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> downloadOnly() {
        return (GlideRequest<File>) super.downloadOnly();
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> download(@Nullable Object p0) {
        return (GlideRequest<File>) super.download(p0);
    }

    @NonNull
    @CheckResult
    @Override
    public GlideRequest<File> asFile() {
        return (GlideRequest<File>) super.asFile();
    }

    // 非 GlideOptions 的配置先转换成 GlideOptions
    @Override
    protected void setRequestOptions(@NonNull RequestOptions requestOptions) {
        // Wrapping keeps every setting, so a plain RequestOptions with centerCrop becomes a
        // GlideOptions with centerCrop. The stored defaults are therefore always GlideOptions.
        if (requestOptions instanceof GlideOptions) {
            super.setRequestOptions(requestOptions);
        } else {
            super.setRequestOptions(new GlideOptions().apply(requestOptions));
        }
    }
}
