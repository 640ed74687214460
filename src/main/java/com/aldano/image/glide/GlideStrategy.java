/*
 * Turns one ImageLoader's settings into a Glide request and starts it into the loader's view.
 * getRequestManager picks the request scope from whatever object the loader holds as its context.
 * load then settles, in this order, the result type, the source, the placeholder and shape
 * options, and the size, and only after that calls into().
 */
package com.aldano.image.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.aldano.image.ImageLoader;
import com.aldano.image.ImageStrategy;

final class GlideStrategy implements ImageStrategy {

    @Override
    public void load(ImageLoader imageLoader) {
        RequestManager requestManager = getRequestManager(imageLoader.getContext());
        RequestBuilder<?> builder = requestManager.asDrawable();
        // GIF loads need their own builder, so the Drawable builder made on the line above is
        // dropped.
        if (imageLoader.isGif()) {
            builder = requestManager.asGif();
        }

        // Source order: a non-empty URL wins, then a non-zero resource id, and otherwise the error
        // image itself is loaded, so an empty URL with id 0 shows the error image.
        if (imageLoader.getUrl() != null && !"".equals(imageLoader.getUrl())) {
            // Surrounding whitespace is trimmed, so a URL with a trailing space still resolves.
            builder = builder.load(imageLoader.getUrl().trim());
        } else if (imageLoader.getResourceId() != 0) {
            builder = builder.load(Integer.valueOf(imageLoader.getResourceId()));
        } else {
            builder = builder.load(imageLoader.getError());
        }

        // Error, placeholder and shape options apply only when a placeholder is set; without one,
        // the circle and error settings have no effect here.
        if (imageLoader.getPlaceholder() != null) {
            RequestOptions options = new RequestOptions().centerCrop();

            RequestOptions requestOptions = RequestOptions.errorOf(imageLoader.getError())
                    .placeholder(imageLoader.getPlaceholder());

            // Integer.MAX_VALUE 表示圆形, 其他非零值为圆角半径
            if (imageLoader.getCircle() != 0) {
                // A circle value of 16 gives 16-pixel rounded corners, while Integer.MAX_VALUE
                // gives a full circle crop.
                if (imageLoader.getCircle() == Integer.MAX_VALUE) {
                    requestOptions.circleCrop();
                } else {
                    requestOptions.transform(new RoundedCorners(imageLoader.getCircle()));
                }
            }
            builder.apply(requestOptions);
        }
        // Size is forced only when both sides are set, so width 200 with height 0 keeps Glide's
        // own measurement of the view.
        if (imageLoader.getWidth() != 0 && imageLoader.getHeight() != 0) {
            builder.override(imageLoader.getWidth(),imageLoader.getHeight());
        }
        builder.into(imageLoader.getView());
    }

    private RequestManager getRequestManager(Object context) {
        if (context == null) {
            throw new IllegalArgumentException("You cannot start a load on a null Context");
        } else if (context instanceof Context) {
            return context instanceof FragmentActivity ? GlideApp.with((FragmentActivity) context) :
                    (context instanceof Activity ? GlideApp.with((Activity) context) :
                            GlideApp.with((Context) context));
        } else if (context instanceof Fragment) {
            // Both the platform Fragment and the androidx Fragment are accepted; any other
            // non-null object throws.
            return GlideApp.with((Fragment) context);
        } else if (context instanceof androidx.fragment.app.Fragment) {
            return GlideApp.with((androidx.fragment.app.Fragment) context);
        } else {
            throw new IllegalArgumentException("This object is illegal");
        }
    }

}
