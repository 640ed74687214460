/*
 * Gives header bars a shared frame. The constructor stores the params, picks the parent, inflates
 * the subclass's layout into it at index 0 and then calls applyView(). Subclasses use the
 * protected helpers there to set text, icons, click listeners and the bottom line by view id. Each
 * helper looks the view up inside the inflated bar and does nothing when the id is absent.
 * bindHeadLayoutId() and applyView() run inside this constructor, so subclass field initialisers
 * have not yet run when they are called.
 */
package com.aldano.common.widget.view.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

/**
 * Base of the header bars: inflates bindHeadLayoutId() at the top of the parent (the activity's
 * content view when none is given), then lets applyView() fill it.
 */
public abstract class AbsNavigationBar<P extends AbsNavigationBar.AbsNavigationBarParams> implements INavigationBar {

    private final P mParams;
    private View mNavigationBarView;

    public AbsNavigationBar(P params) {
        mParams = params;
        ViewGroup parent = params.mParent;
        // With no parent, the bar goes into the first child of android.R.id.content, the root of
        // the activity's own layout. This requires mContext to be an Activity whose content view
        // is already set.
        if (parent == null) {
            ViewGroup content = ((Activity) params.mContext).findViewById(android.R.id.content);
            parent = (ViewGroup) content.getChildAt(0);
        }
        // Inflated without attaching so the layout params come from parent. The view is then added
        // at index 0, ahead of the existing children.
        mNavigationBarView = LayoutInflater.from(params.mContext).inflate(bindHeadLayoutId(), parent, false);
        parent.addView(mNavigationBarView, 0);
        applyView();
    }

    public P getParams() {
        return mParams;
    }

    public View getNavigationBarView() {
        return mNavigationBarView;
    }

    /**
     * Shows the text, or hides the view when the text is empty.
     */
    protected TextView setText(int viewId, CharSequence text) {
        TextView view = mNavigationBarView.findViewById(viewId);
        if (view != null) {
            view.setText(text);
            view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        }
        return view;
    }

    /**
     * A toolbar takes the icon as its navigation icon; a resource of 0 leaves the view as it is.
     */
    protected void setIcon(int viewId, int res) {
        View view = mNavigationBarView.findViewById(viewId);
        // A res of 0 means no icon, so the current one is kept.
        if (view == null || res == 0) return;
        if (view instanceof Toolbar) {
            ((Toolbar) view).setNavigationIcon(res);
        } else if (view instanceof ImageView) {
            ((ImageView) view).setImageResource(res);
            // Only ImageViews are made visible here; a toolbar keeps its visibility as it is.
            view.setVisibility(View.VISIBLE);
        }
    }

    protected void setOnClickListener(int viewId, View.OnClickListener listener) {
        View view = mNavigationBarView.findViewById(viewId);
        if (view == null) return;
        view.setOnClickListener(listener);
        // A toolbar's navigation icon is its own clickable child, so the listener is also set
        // there to catch taps on it.
        if (view instanceof Toolbar) {
            ((Toolbar) view).setNavigationOnClickListener(listener);
        }
    }

    protected void setShowLine(int viewId, boolean isShowLine, float lineHeight) {
        View line = mNavigationBarView.findViewById(viewId);
        if (line == null) return;
        line.setVisibility(isShowLine ? View.VISIBLE : View.GONE);
        ViewGroup.LayoutParams lp = line.getLayoutParams();
        // lineHeight is in dp, e.g. 0.5 dp at density 3 gives 1 px. A value of 0.2 dp truncates to
        // 0, which makes the line invisible even when shown.
        lp.height = (int) (lineHeight * mParams.mContext.getResources().getDisplayMetrics().density);
        line.setLayoutParams(lp);
    }

    public abstract static class Builder {
        /**
         * Both arguments are ignored here; subclasses decide what to keep.
         */
        public Builder(Context context, ViewGroup parent) {
        }

        public abstract AbsNavigationBar builder();
    }

    /**
     * Carries the context and the optional parent that the constructor reads. A null mParent
     * selects the activity's content root.
     */
    public static class AbsNavigationBarParams {
        public Context mContext;
        public ViewGroup mParent;

        public AbsNavigationBarParams(Context context, ViewGroup parent) {
            mContext = context;
            mParent = parent;
        }
    }
}
