/*
 * Image engine for a picture selector that loads every image through Glide. One shared instance
 * comes from getInstance. Each load method first asks ActivityCompatHelper whether the context may
 * still take a request, and only then builds a Glide request into the ImageView.
 */
package app.common;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.aldano.star.R;

import com.luck.picture.lib.utils.ActivityCompatHelper;
import com.luck.picture.lib.engine.ImageEngine;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

public class GlideImageLoader implements ImageEngine {

    public static volatile GlideImageLoader INSTANCE;

    /**
     * Double-checked locking: the second null test inside the lock stops two threads from each
     * creating an instance, and volatile makes the finished object visible to threads that skip
     * the lock.
     */
    public static GlideImageLoader getInstance(){
        if (INSTANCE == null) {
            synchronized (GlideImageLoader.class) {
                if (INSTANCE == null) {
                    INSTANCE = new GlideImageLoader();
                }
            }
        }
        return INSTANCE;
    }

    @Override
    public void loadImage(@NonNull Context context, @NonNull String url, @NonNull final ImageView imageView) {
        // For a context ActivityCompatHelper rejects, the method returns at once and the ImageView
        // keeps its current content.
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context).load(url) // 加载URL
                .into(imageView);                  // 显示的目标ImageView
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        // The bitmap is sized to 180x180, then halved by sizeMultiplier to 90x90; CenterCrop runs
        // before RoundedCorners, so the 8px corners are cut on the cropped square.
        Glide.with(context)
                .asBitmap()
                .load(url)
                .override(180, 180)
                .sizeMultiplier(0.5f)
                .transform(new CenterCrop(), new RoundedCorners(8))
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .centerCrop()
                .placeholder(R.drawable.ps_image_placeholder)
                .into(imageView);

    }

    @Override
    public void loadImage(Context context, ImageView imageView, String url, int x, int y) {
        if (!ActivityCompatHelper.assertValidRequest(context)) return;
        Glide.with(context)
                .asBitmap()
                .override(x, y)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Acts on the Glide request manager tied to this context, so only requests started with
        // the same context are paused; resumeRequests undoes it.
        Glide.with(context).pauseRequests();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).resumeRequests();
    }
}
