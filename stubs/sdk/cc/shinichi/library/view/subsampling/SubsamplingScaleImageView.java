// Stand-in for BigImageViewPager's SubsamplingScaleImageView: the image view of a preview page
// (a plain ImageView here), telling its OnImageEventListener when the image is ready or failed.
package cc.shinichi.library.view.subsampling;

import android.content.Context;
import android.widget.ImageView;

public class SubsamplingScaleImageView extends ImageView {

    public interface OnImageEventListener {
        void onReady();

        void onImageLoaded();

        void onPreviewLoadError(Exception e);

        void onImageLoadError(Exception e);

        void onTileLoadError(Exception e);

        void onPreviewReleased();
    }

    private OnImageEventListener listener;

    public SubsamplingScaleImageView(Context context) {
        super(context);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public void setOnImageEventListener(OnImageEventListener listener) {
        this.listener = listener;
    }

    /** Called by the preview once the image is shown (e == null) or could not be loaded. */
    public void onImageResult(Exception e) {
        if (listener == null) return;
        if (e == null) {
            listener.onReady();
            listener.onImageLoaded();
        } else {
            listener.onImageLoadError(e);
        }
    }
}
