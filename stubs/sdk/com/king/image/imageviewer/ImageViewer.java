// Stand-in for King ImageViewer: shows the given images full screen in a dialog, one page each in
// a ViewPager, opening at the selected index, with an "i/n" indicator when asked; a tap closes it.
package com.king.image.imageviewer;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.king.image.imageviewer.loader.GlideImageLoader;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ImageViewer {
    private final List<Object> images;
    private GlideImageLoader imageLoader = new GlideImageLoader();
    private int selection;
    private boolean indicator;

    private ImageViewer(List<?> images) {
        this.images = new ArrayList<>(images == null ? Collections.emptyList() : images);
    }

    public static ImageViewer load(List<?> images) {
        return new ImageViewer(images);
    }

    public static ImageViewer load(Object image) {
        return new ImageViewer(Collections.singletonList(image));
    }

    public ImageViewer imageLoader(GlideImageLoader imageLoader) {
        this.imageLoader = imageLoader;
        return this;
    }

    public ImageViewer selection(int position) {
        this.selection = position;
        return this;
    }

    public ImageViewer indicator(boolean show) {
        this.indicator = show;
        return this;
    }

    public void start(Activity activity) {
        if (images.isEmpty()) return;
        // Opens the pages in a full-screen Dialog over the given activity, whereas ImageViewer
        // itself starts its own activity for them.
        final Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        FrameLayout root = new FrameLayout(activity);
        root.setBackgroundColor(Color.BLACK);
        ViewPager pager = new ViewPager(activity);
        final TextView indicatorView = new TextView(activity);
        indicatorView.setTextColor(Color.WHITE);
        indicatorView.setVisibility(indicator && images.size() > 1 ? View.VISIBLE : View.GONE);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
                return view == object;
            }

            @NonNull
            @Override
            public Object instantiateItem(@NonNull ViewGroup container, int position) {
                ImageView imageView = new ImageView(container.getContext());
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                imageView.setOnClickListener(v -> dialog.dismiss());
                container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
                imageLoader.loadImage(container.getContext(), imageView, images.get(position));
                return imageView;
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
                container.removeView((View) object);
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                indicatorView.setText((position + 1) + "/" + images.size());
            }
        });
        int start = selection >= 0 && selection < images.size() ? selection : 0;
        pager.setCurrentItem(start, false);
        indicatorView.setText((start + 1) + "/" + images.size());
        root.addView(pager, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = (int) (32 * activity.getResources().getDisplayMetrics().density);
        root.addView(indicatorView, lp);
        dialog.setContentView(root);
        dialog.show();
    }
}
