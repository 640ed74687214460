/*
 * Shows the picked images of a new post as a grid of square tiles holding at most nine images,
 * plus an add tile while fewer than nine are chosen. The adapter works directly on the list it was
 * given, so deleting a tile changes the caller's list, and it reports back through SelectCallBack:
 * slectPoto when the add tile is tapped and delete after a removal. Tapping an image opens a
 * full-screen viewer over all selected paths.
 */
package com.aldano.star.old.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.king.image.imageviewer.ImageViewer;
import com.king.image.imageviewer.loader.GlideImageLoader;
import com.luck.picture.lib.entity.LocalMedia;
import com.aldano.common.utils.ImageUtilsKt;
import com.aldano.star.R;
import com.aldano.star.old.utils.DeviceUtil;

import java.util.ArrayList;

public class NewDetailAdapter extends RootBaseAdapter {

    private Context context;
    private ArrayList<LocalMedia> mObject;
    private int selectPosition = 0;

    private SelectCallBack mSelectCallBack;

    public NewDetailAdapter(Context mContext, ArrayList<LocalMedia> users,SelectCallBack mSelectCallBack) {

        this.context = mContext;
        this.mObject = users;
        this.mSelectCallBack=mSelectCallBack;

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.actiivty_detail_list_poto_item, parent, false);
        return new MyPichHoder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        MyPichHoder hoder = (MyPichHoder) holder;
        // Each tile is a third of the screen width left after 48 dp of spacing, and the same value
        // is used for height to keep it square: on a 1080-pixel screen where 48 dp converts to 144
        // pixels, (1080 - 144) / 3 gives 312 pixels.
        hoder.rl_item.getLayoutParams().width = (DeviceUtil.getScreenWidth(context) - DeviceUtil.dipToPixel(48, context)) / 3;

        hoder.rl_item.getLayoutParams().height = (DeviceUtil.getScreenWidth(context) - DeviceUtil.dipToPixel(48, context)) / 3;
        hoder.iv_clean.setOnClickListener(new View.OnClickListener() {
            /*删除该图片*/
            @Override
            public void onClick(View view) {
                // position is the one captured at bind time; notifyDataSetChanged rebinds every
                // tile right after, so the remaining listeners get fresh positions before the next
                // tap.
                mObject.remove(position);
                notifyDataSetChanged();
                mSelectCallBack.delete(mObject);
            }
        });
        /*超出图片数量的位置为添加按钮，其余为已选图片*/


        if (position >= mObject.size()) {

            // A position past the last image is the add tile: its image area is hidden and a tap
            // asks the caller to pick more photos.
            hoder.iv_item.clearFocus();
            hoder.rl_img.setVisibility(View.GONE);
            hoder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    mSelectCallBack.slectPoto(mObject);
                }
            });

        } else {
            ImageUtilsKt.setNetImage(hoder.iv_item,mObject.get(position).getPath());
            hoder.rl_img.setVisibility(View.VISIBLE);
            hoder.rl_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The viewer gets every selected path, not just this one, and opens at this
                    // tile's index; context must be an Activity because of the cast below.
                    ArrayList<String> list=new ArrayList<>();
                    for (LocalMedia localMedia:mObject){
                        list.add(localMedia.getPath());
                    }
                    ImageViewer.load(list)
                            .imageLoader(new GlideImageLoader())
                            .selection(position)
                            .indicator(true)
                            .start((Activity) context);
                }
            });
        }

    }

    @Override
    public int getItemCount() {

        // Count is the image count plus one add tile, capped so nine images show nine tiles: 4
        // images give 5 items, 9 give 9.
        if (mObject.size() < 9) {
            return mObject.size()+1;

        } else {
            return mObject.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public interface SelectCallBack {
        void slectPoto(ArrayList<LocalMedia> selectList);

        void delete(ArrayList<LocalMedia> selectList);
    }


    class MyPichHoder extends RecyclerView.ViewHolder {
        private ImageView iv_item;
        private View rl_item;
        View rl_img;
        View iv_clean;


        public MyPichHoder(View view) {
            super(view);
            iv_item = (ImageView) view.findViewById(R.id.iv_item);

            rl_item = (View) view.findViewById(R.id.rl_item);
            rl_img = (View) view.findViewById(R.id.rl_img);
            iv_clean = (View) view.findViewById(R.id.iv_clean);
        }
    }
}
