// Stand-in for the uCrop fork as PictureSelector's crop engine calls it. It shows no crop screen:
// start() loads the source image (through the image engine when one is set, else BitmapFactory),
// cuts the largest centred area of the requested aspect ratio, writes it as JPEG to the
// destination Uri, and hands the result to the fragment's onActivityResult with the extras
// PictureSelector reads ("output" Uri, image width/height, aspect ratio, offsets).
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final int RESULT_ERROR = 96;
    private static final String EXTRA_PREFIX = "com.yalantis.ucrop";
    private static final int MAX_SIZE = 2048;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();
    private UCropImageEngine imageEngine;

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists every image of a multi-image selection; this stand-in crops source only. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    public void setImageEngine(UCropImageEngine engine) {
        this.imageEngine = engine;
    }

    public void start(Activity activity, Fragment fragment, int requestCode) {
        final Context context = activity.getApplicationContext();
        final Handler main = new Handler(Looper.getMainLooper());
        if (imageEngine != null) {
            imageEngine.loadImage(activity, source, MAX_SIZE, MAX_SIZE,
                    bitmap -> new Thread(() -> crop(context, bitmap, fragment, requestCode, main)).start());
        } else {
            new Thread(() -> crop(context, decode(context), fragment, requestCode, main)).start();
        }
    }

    private Bitmap decode(Context context) {
        try (InputStream in = context.getContentResolver().openInputStream(source)) {
            BitmapFactory.Options o = new BitmapFactory.Options();
            o.inSampleSize = 1;
            return BitmapFactory.decodeStream(in, null, o);
        } catch (Exception e) {
            return null;
        }
    }

    private void crop(Context context, Bitmap bitmap, Fragment fragment, int requestCode, Handler main) {
        Intent data = new Intent();
        int resultCode;
        try {
            if (bitmap == null) throw new IllegalStateException("cannot load " + source);
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            float ratio = options.aspectRatioX > 0 && options.aspectRatioY > 0
                    ? options.aspectRatioX / options.aspectRatioY : (float) w / h;
            int cw = w;
            int ch = Math.round(w / ratio);
            if (ch > h) {
                ch = h;
                cw = Math.round(h * ratio);
            }
            int x = (w - cw) / 2;
            int y = (h - ch) / 2;
            Bitmap cropped = Bitmap.createBitmap(bitmap, x, y, cw, ch);
            try (OutputStream out = context.getContentResolver().openOutputStream(destination)) {
                cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            data.putExtra(MediaStore.EXTRA_OUTPUT, destination);
            data.putExtra(EXTRA_PREFIX + ".CropAspectRatio", ratio);
            data.putExtra(EXTRA_PREFIX + ".ImageWidth", cw);
            data.putExtra(EXTRA_PREFIX + ".ImageHeight", ch);
            data.putExtra(EXTRA_PREFIX + ".OffsetX", x);
            data.putExtra(EXTRA_PREFIX + ".OffsetY", y);
            resultCode = Activity.RESULT_OK;
        } catch (Throwable e) {
            data.putExtra(EXTRA_PREFIX + ".Error", e);
            resultCode = RESULT_ERROR;
        }
        final int code = resultCode;
        main.post(() -> {
            if (fragment.isAdded()) fragment.onActivityResult(requestCode, code, data);
        });
    }

    /**
     * Crop options. Only the aspect ratio shapes the stand-in's crop; the crop-screen options
     * (controls, frame, grid, colours) are accepted and have no effect, as there is no crop screen.
     */
    public static class Options {
        float aspectRatioX;
        float aspectRatioY;

        public void withAspectRatio(float x, float y) {
            aspectRatioX = x;
            aspectRatioY = y;
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void isForbidCropGifWebp(boolean forbid) {
        }

        public void isForbidSkipMultipleCrop(boolean forbid) {
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void setShowCropFrame(boolean show) {
        }

        public void setShowCropGrid(boolean show) {
        }

        public void setStatusBarColor(int color) {
        }

        public void setToolbarColor(int color) {
        }

        public void setToolbarWidgetColor(int color) {
        }
    }
}
