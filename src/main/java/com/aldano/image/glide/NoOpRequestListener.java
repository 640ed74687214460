/*
 * Shared RequestListener that does nothing: both callbacks return false, so Glide goes on with its
 * normal success and failure handling. A single raw-typed instance serves every resource type
 * through get().
 */
package com.aldano.image.glide;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public final class NoOpRequestListener<R> implements RequestListener<R> {

    /**
     * The raw type lets this one instance be returned as RequestListener<R> for any R; it never
     * reads the resource, so the unchecked cast has no effect at runtime.
     */
    private static final RequestListener INSTANCE = new NoOpRequestListener();

    public static <R> RequestListener<R> get() {
        return INSTANCE;
    }

    private NoOpRequestListener() {}

    @Override
    public boolean onLoadFailed(
            @Nullable GlideException e,
            Object model,
            Target<R> target,
            boolean isFirstResource) {
        return false;
    }

    @Override
    public boolean onResourceReady(
            R resource,
            Object model,
            Target<R> target,
            DataSource dataSource,
            boolean isFirstResource) {
        return false;
    }
}
