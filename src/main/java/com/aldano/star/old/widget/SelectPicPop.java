/*
 * A full-width popup at the bottom of the screen that lets the user pick camera or photo album and
 * passes the choice as an int to a registered listener. The constructor inflates the layout, makes
 * the popup focusable and dismissable by outside touches, and routes clicks to onClick. The camera
 * and photo buttons notify the listener, if one is set, and then dismiss; the background area and
 * the cancel row only dismiss.
 */
package com.aldano.star.old.widget;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.aldano.star.R;
import com.aldano.star.old.RT;

public class SelectPicPop extends PopupWindow implements View.OnClickListener {

    private final RelativeLayout rel;
    private View btn_photo;
    private View btn_camera;
    private Context mContext;
    private View rootView;
    private ISelectPicListener listener;

    public View getRootView() {
        return rootView;
    }

    public SelectPicPop(Context context) {
        super(context);
        this.mContext = context;
        setWidth(RT.getScreenWidth());
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        setOutsideTouchable(true);
        setAnimationStyle(R.style.popwin_anim_style);
        // A non-null background lets outside touches and the back key dismiss the popup on older
        // Android releases.
        setBackgroundDrawable(new ColorDrawable());
        rootView = LayoutInflater.from(context).inflate(R.layout.pop_select_pic, null);
        setContentView(rootView);

        rel = (RelativeLayout)rootView.findViewById(R.id.rel);
        btn_camera = rootView.findViewById(R.id.btn_camera);
        btn_photo = rootView.findViewById(R.id.btn_photo);
        // The cancel row closes the popup without calling the listener.
        rootView.findViewById(R.id.ll_clean).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        ImageView iv_cap = rootView.findViewById(R.id.iv_cap);
        ImageView iv_poto = rootView.findViewById(R.id.iv_poto);
        iv_cap.setBackgroundResource(R.drawable.pai_poto_update);
        iv_poto.setBackgroundResource(R.drawable.bedi_poto_update);

        rel.setOnClickListener(this);
        btn_photo.setOnClickListener(this);
        btn_camera.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Ids outside these three cases do nothing.
        switch (v.getId()) {
            case R.id.rel:
                dismiss();
                break;
            case R.id.btn_camera:
                if (listener != null) {
                    // 0 means camera, 1 means photo; a missing listener just dismisses.
                    listener.onSelect(0);
                }
                dismiss();
                break;

            case R.id.btn_photo:
                if (listener != null) {
                    listener.onSelect(1);
                }
                dismiss();
                break;
        }
    }
    public void show(View parent) {
        // The guard stops a second showAtLocation while the popup is already visible.
        if (!isShowing()) {
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        }
    }

    public void setSelectPicListener(ISelectPicListener listener){
        this.listener = listener;
    }

    /**
     * type is 0 for the camera button and 1 for the photo button.
     */
    public interface ISelectPicListener{
        void onSelect(int type);
    }
}
