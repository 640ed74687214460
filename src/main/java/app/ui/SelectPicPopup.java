/*
 * A popup window, as wide as the screen and anchored to the bottom, that offers two picture
 * sources. A tap on the camera button reports index 0 to the listener, and a tap on the photo
 * button reports index 1; both then close the popup. Taps on the rel container or on ll_clean only
 * close it. The listener is optional and is read at tap time, so it can be set at any point before
 * a tap.
 */
package app.ui;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.blankj.utilcode.util.ScreenUtils;
import com.aldano.star.R;

public class SelectPicPopup extends PopupWindow implements View.OnClickListener {
    public OnPicSelectListener listener;

    public SelectPicPopup(Context mContext) {
        super(mContext);
        setWidth(ScreenUtils.getScreenWidth());
        setHeight(LinearLayout.LayoutParams.WRAP_CONTENT);
        // Focusable together with outside-touchable lets a touch outside the content dismiss the
        // popup.
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        ColorDrawable dw = new ColorDrawable(Color.BLACK);
        // Alpha 150 out of 255 makes the black background about 59% opaque, dimming what lies
        // behind the popup content.
        dw.setAlpha(150);
        setBackgroundDrawable(dw);
        View view = LayoutInflater.from(mContext).inflate(
                R.layout.pop_select_pic, null);

        RelativeLayout rel = view.findViewById(R.id.rel);
        View btn_camera = view.findViewById(R.id.btn_camera);
        View btn_photo = view.findViewById(R.id.btn_photo);
        view.findViewById(R.id.ll_clean).setOnClickListener(this::onCleanClick);
        ImageView iv_cap = view.findViewById(R.id.iv_cap);
        ImageView iv_poto = view.findViewById(R.id.iv_poto);
        iv_cap.setBackgroundResource(R.drawable.pai_poto_update);
        iv_poto.setBackgroundResource(R.drawable.bedi_poto_update);
        setContentView(view);
        rel.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_camera.setOnClickListener(this);
    }


    public void show(View v) {
        // Skips a second showAtLocation while the popup is already on screen; the popup is placed
        // at the bottom of the window that holds v, with no offset.
        if (!isShowing()) {
            showAtLocation(v, Gravity.BOTTOM, 0, 0);
        }
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // Ids other than the three handled here fall through without action.
        if (id == R.id.btn_camera) {
            if (listener != null) {
                listener.onPicked(0);
            }
            dismiss();
        } else if (id == R.id.btn_photo) {
            if (listener != null) {
                listener.onPicked(1);
            }
            dismiss();
        } else if (id == R.id.rel) {
            dismiss();
        }
    }

    private void onCleanClick(View view) {
        dismiss();
    }

    public void setListener(OnPicSelectListener listener) {
        this.listener = listener;
    }

    public interface OnPicSelectListener {
        public void onPicked(int index);
    }

}
