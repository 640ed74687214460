/*
 * Base for title bars that inflate a layout, insert it as the first child of a container view, and
 * let subclasses fill in their views. The constructor stores the params and at once runs
 * initTitleBar, which picks the container, inflates getLayoutId(), replaces an earlier bar tagged
 * "titleBar", and calls initViews last. Subclasses call the view helpers below from initViews;
 * each helper looks its view up by id inside the inflated bar.
 */
package app.titlebar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.blankj.utilcode.util.ConvertUtils;

public abstract class BaseTitleBar<P extends BaseTitleBar.Builder.Params> implements TitleBarContract {

    public View titleBar;//标题栏布局视图
    public P params;

    public View getTitleBar() {
        return titleBar;
    }

    public BaseTitleBar(P param) {
        // initViews runs inside this constructor, before the subclass constructor body and its
        // field initializers, so a subclass field with an initializer would overwrite what
        // initViews assigned to it.
        this.params = param;
        initTitleBar();
    }

    public P getParams() {
        return params;
    }

    public final void initTitleBar() {
        // Without an explicit container, the context must be an Activity, and the first child of
        // its decor view becomes the container.
        if (params.container == null) {
            ViewGroup decorView = (ViewGroup) ((Activity) params.context).getWindow().getDecorView();
            params.container = (ViewGroup) decorView.getChildAt(0);//根布局下第一个View作为标题栏容器
        }

        if (params.container == null) {
            return;
        }

        try {
            // The checks run in order, so each matching caption wrapper is unwrapped by one level
            // before the next class name is tested.
            if (TextUtils.equals(params.container.getClass().getName(), "com.huawei.internal.widget.HwFreeFormCaptionView")) {
                params.container = (ViewGroup) params.container.getChildAt(0);
            }

            if (TextUtils.equals(params.container.getClass().getName(), "com.android.internal.widget.MiuiDecorCaptionView")) {
                params.container = (ViewGroup) params.container.getChildAt(0);
            }

            if (TextUtils.equals(params.container.getClass().getName(), "com.android.internal.widget.DecorCaptionView")) {
                params.container = (ViewGroup) params.container.getChildAt(0);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // attachToRoot is false so that the bar can be inserted at index 0 below instead of being
        // appended at the end.
        titleBar = LayoutInflater.from(params.context).inflate(getLayoutId(),
                params.container, false);

        titleBar.setTag("titleBar");

        // The new bar is not attached yet, so this lookup finds only a bar left by an earlier
        // build on the same container, and removing it keeps repeated builds from stacking bars.
        View curTitleBar = params.container.findViewWithTag("titleBar");

        if (curTitleBar != null) {
            params.container.removeView(curTitleBar);
        }

        params.container.addView(titleBar, 0);

        initViews();
    }

    /**
     * 设置图标
     */
    public View setLeftIcon(int id, int resId) {
        // For a Toolbar, resId 0 clears the navigation icon; an ImageView is made visible and
        // given resId; any other view is returned unchanged.
        View view = findView(id);
        if (view instanceof Toolbar) {
            Toolbar toolBar = (Toolbar) view;
            if (resId == 0) {
                ((Toolbar) view).setNavigationIcon(null);
            } else {
                toolBar.setNavigationIcon(resId);
            }
            view = toolBar;
        } else if (view instanceof ImageView) {
            ImageView iconView = (ImageView) view;
            iconView.setVisibility(View.VISIBLE);
            iconView.setImageResource(resId);
            view = iconView;
        }

        return view;
    }

    /**
     * 设置点击事件
     */
    public void setLeftClickListener(int id, View.OnClickListener listener) {
        // A Toolbar gets the listener on its navigation button; the id must exist in the inflated
        // bar, or the call fails on the null view.
        View view = findView(id);
        if (view instanceof Toolbar) {
            ((Toolbar) view).setNavigationOnClickListener(listener);
        } else {
            view.setOnClickListener(listener);
        }
    }

    /**
     * 设置“可见”与“高度”（同时设置）
     */
    public void setVisibleHeight(int id, boolean visible, float height) {
        // Height goes through ConvertUtils.dp2px before it becomes the layout height; hiding uses
        // GONE, so no space is kept.
        View view = findView(id);
        if (visible) {
            view.setVisibility(View.VISIBLE);
            ViewGroup.LayoutParams params = view.getLayoutParams();
            params.height = ConvertUtils.dp2px(height);
            view.setLayoutParams(params);
        } else {
            view.setVisibility(View.GONE);
        }
    }

    /**
     * 设置TextView文本
     * 文本为空时隐藏
     */
    public TextView setText(int id, CharSequence text) {
        TextView view = (TextView) findView(id);
        if (!TextUtils.isEmpty(text)) {
            view.setVisibility(View.VISIBLE);
            view.setText(text);
        } else {
            view.setVisibility(View.GONE);
        }
        return view;
    }

    /**
     * 设置“可见”
     */
    public View setVisible(int id, boolean visible) {
        View view = findView(id);
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
        return view;
    }

    /**
     * The result is cast to whatever type the caller assigns it to, so a wrong type shows up as a
     * ClassCastException at the call site.
     */
    public final <T extends View> T findView(int id) {
        return titleBar.findViewById(id);
    }

    public static abstract class Builder {

        /**
         * Both arguments are ignored here; subclasses pass them on to their own Params.
         */
        public Builder(Context context, ViewGroup parent) {

        }

        public static class Params {

            public Context context;
            public ViewGroup container;

            //标题栏参数·公共

            public Params(Context context, ViewGroup container) {
                super();
                this.context = context;
                this.container = container;
            }
        }

        public abstract BaseTitleBar createTitleBar();

    }
}
