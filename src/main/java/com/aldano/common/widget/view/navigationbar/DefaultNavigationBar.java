/*
 * Builds a header bar from values gathered by a chained Builder. The Builder creates one
 * DefaultNavigationBarParams in its constructor. Each setter writes one field of it and returns
 * the builder, and builder() passes that params object to a new DefaultNavigationBar. applyView
 * later reads the params back through getParams() and applies the background color, divider line,
 * texts, icons and click listeners to views looked up by id. Unless overridden, the params give a
 * white background, a shown divider of height 1.0, a return icon and a left action that finishes
 * the Activity.
 */
package com.aldano.common.widget.view.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.appcompat.widget.Toolbar;

import com.aldano.common.R;

/**
 * The type argument makes getParams() return DefaultNavigationBarParams, so applyView can read its
 * private fields directly, since they are nested in this same top-level class.
 */
public class DefaultNavigationBar extends AbsNavigationBar<DefaultNavigationBar.Builder.DefaultNavigationBarParams> {
    /**
     * Within this class, rootView and toolbar are assigned only in applyView, so they stay null
     * until it has run.
     */
    public View rootView;
    public Toolbar toolbar;

    public DefaultNavigationBar(DefaultNavigationBar.Builder.DefaultNavigationBarParams P) {
        super(P);
    }

    @Override
    public int bindHeadLayoutId() {
        return R.layout.platform_defaulthead_layout;
    }


    /**
     * These keep the TextViews returned by setText, so callers can change the texts after the bar
     * is built.
     */
    public TextView titleTextView;
    public TextView rightTextView;
    public TextView leftTextView;

    @Override
    public void applyView() {
        rootView = getNavigationBarView();
        // The color comes from params, which default to R.color.white unless
        // setRootBackgroundColor was called.
        rootView.setBackgroundColor(getParams().mBackgroundColor);
        toolbar = (Toolbar) rootView.findViewById(R.id.default_toolbar);
        // The divider's visibility and height both come from params, which default to shown with a
        // height of 1.0.
        setShowLine(R.id.view_line, getParams().isShowLine, getParams().mLineHeight);
        titleTextView = setText(R.id.tv_toolbar_title, getParams().mTitle);

        rightTextView = setText(R.id.tv_rightText, getParams().mRightText);
        leftTextView = setText(R.id.tv_leftText, getParams().mLeftText);

        setIcon(R.id.iv_rightBt, getParams().mRightRes);
        // The left icon targets the default_toolbar id itself, not a separate image view, so the
        // return icon is applied through the toolbar.
        setIcon(R.id.default_toolbar, getParams().mLeftRes);
        // One right listener is shared by the right icon and the right text. The left listener is
        // shared by the left text and the toolbar.
        setOnClickListener(R.id.iv_rightBt, getParams().mRightClickListener);
        setOnClickListener(R.id.tv_leftText, getParams().mLeftClickListener);
        setOnClickListener(R.id.tv_rightText, getParams().mRightClickListener);
        setOnClickListener(R.id.default_toolbar, getParams().mLeftClickListener);
    }

    public static class Builder extends AbsNavigationBar.Builder {
        private DefaultNavigationBarParams params;

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
            params = new DefaultNavigationBarParams(context, parent);
        }

        /**
         * This passes a null parent to both the superclass builder and the params.
         */
        public Builder(Context context) {
            super(context, null);
            params = new DefaultNavigationBarParams(context, null);
        }

        @Override
        public DefaultNavigationBar builder() {
            return new DefaultNavigationBar(params);
        }

        /**
         * Each setter only stores its value; no view changes until applyView reads the params.
         */
        public Builder setTitle(String title) {
            params.mTitle = title;
            return this;
        }

        public Builder setRootBackgroundColor(@ColorInt int color) {
            params.mBackgroundColor = color;
            return this;
        }

        public Builder setLeftText(String leftText) {
            params.mLeftText = leftText;
            return this;
        }

        public Builder setRightText(String rightText) {
            params.mRightText = rightText;
            return this;
        }

        public Builder isShowLine(boolean isShowLine) {
            params.isShowLine = isShowLine;
            return this;
        }

        public Builder setLineHeight(float lineHeight) {
            params.mLineHeight = lineHeight;
            return this;
        }

        public Builder setLeftIcon(@DrawableRes int res) {
            params.mLeftRes = res;
            return this;
        }

        public Builder setRightIcon(@DrawableRes int res){
            params.mRightRes = res;
            return this;
        }

        public Builder setRightClickListener(View.OnClickListener clickListener) {
            params.mRightClickListener = clickListener;
            return this;
        }

        public Builder setLeftClickListener(View.OnClickListener clickListener) {
            params.mLeftClickListener = clickListener;
            return this;
        }

        public static class DefaultNavigationBarParams extends AbsNavigationBarParams {
            /**
             * The initializer runs after super(context, parent) returns, so it reads mContext as
             * the superclass constructor left it.
             */
            private @ColorInt int mBackgroundColor = mContext.getColor(R.color.white);
            private float mLineHeight =  1.0f;
            private boolean isShowLine = true;
            private @DrawableRes int mLeftRes = R.drawable.platform_nav_return;
            /**
             * With no initializer, this stays 0 unless setRightIcon is called.
             */
            private @DrawableRes int mRightRes;

            private String mTitle;
            private String mLeftText;
            private String mRightText;

            private View.OnClickListener mLeftClickListener;
            private View.OnClickListener mRightClickListener;


            public DefaultNavigationBarParams(Context context, ViewGroup parent) {
                super(context, parent);
                // The default left action casts the context to Activity. If the Context is not an
                // Activity, a click throws ClassCastException unless setLeftClickListener has
                // replaced this listener.
                mLeftClickListener = view -> {
                    ((Activity) context).finish();//关闭当前
                };
            }

        }
    }
}
