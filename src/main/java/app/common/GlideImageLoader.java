package app.common;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.aldano.star.R;

import contextcheck.ContextChecker;
import imageengine.ImageEngine;
import imagetransform.CornerTransformation;
import imagetransform.CropTransformation;

public class GlideImageLoader implements ImageEngine {

    /**
     * volatile is needed for the double-checked locking below, so other threads never see a partly
     * built instance.
     */
    public static volatile GlideImageLoader INSTANCE;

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
        // For a context ContextChecker rejects, the method returns at once and the ImageView keeps
        // its current content.
        if (!ContextChecker.isValid(context)) return;
        Glide.with(context).load(url) // 加载URL
                .into(imageView);                  // 显示的目标ImageView
    }

    @Override
    public void loadGridImage(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ContextChecker.isValid(context)) return;
        // override(180, 180) asks Glide to decode the image at a target size of 180 by 180 px.
        Glide.with(context)
                .m()
                .load(url)
                .override(180, 180)
                .F0(0.5f)
                .O0(new CropTransformation(), new CornerTransformation(8))
                .w0(R.drawable.ps_image_placeholder)
                .into(imageView);
    }

    @Override
    public void loadAlbumCover(@NonNull Context context, @NonNull String url, @NonNull ImageView imageView) {
        if (!ContextChecker.isValid(context)) return;
        // The cover is requested at 200 by 200 px.
        Glide.with(context)
                .load(url)
                .override(200, 200)
                .l()
                .w0(R.drawable.ps_image_placeholder)
                .into(imageView);

    }

    @Override
    public void loadSizedImage(Context context, ImageView imageView, String url, int x, int y) {
        if (!ContextChecker.isValid(context)) return;
        // x is the target width and y the target height, both in pixels.
        Glide.with(context)
                .m()
                .override(x, y)
                .load(url)
                .into(imageView);
    }

    @Override
    public void pauseRequests(Context context) {
        // Unlike the load methods, these two call Glide without checking the context.
        Glide.with(context).J();
    }

    @Override
    public void resumeRequests(Context context) {
        Glide.with(context).L();
    }
}
