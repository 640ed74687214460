/*
 * Progress dialog showing an animated loading image, loaded with Glide, above a line of text. The
 * text is stored first, applied when the view is inflated, and can be replaced later while the
 * dialog is visible.
 */
package com.aldano.common.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;
import com.aldano.base.dialog.BaseDialog;
import com.aldano.common.R;

public class ProgressWheelDialog extends BaseDialog<ProgressWheelDialog> {

    /**
     * Null until onCreateView inflates the layout; setAgainDialogProgressText relies on this to
     * skip the view update before then.
     */
    private TextView mDialogProgressText;
    private String mTitle;

    public ProgressWheelDialog(Context context) {
        super(context);
    }

    /**
     * When isFullScreen is true, applies immersive flags to the window's decor view that hide the
     * status and navigation bars.
     */
    public ProgressWheelDialog(Context context, boolean isFullScreen) {
        super(context);
        if (isFullScreen) {
            int uiOptions = View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_IMMERSIVE;
            getWindow().getDecorView().setSystemUiVisibility(uiOptions);
        }
    }

    @Override
    public View onCreateView() {
        View contentView = View.inflate(getContext(), R.layout.platform_dialog_progress, null);
        ImageView mImageView = (ImageView) contentView.findViewById(R.id.iv);
        mDialogProgressText = (TextView) contentView.findViewById(R.id.tv);
        mDialogProgressText.setText(mTitle);
        Glide.with(getContext()).load(R.drawable.common_loading).into(mImageView);
        return contentView;
    }

    @Override
    public void setUiBeforShow() {

    }

    public void setDialogProgressText(String str) {
        mTitle = str;
    }

    public void setAgainDialogProgressText(final String str) {
        mTitle = str;
        if (mDialogProgressText != null) {
            // Posted to the UI thread because callers may run on any thread. mTitle is updated
            // too, so any later onCreateView shows the new text.
            ThreadUtils.runOnUiThread(() -> mDialogProgressText.setText(str));
        }
    }

}
