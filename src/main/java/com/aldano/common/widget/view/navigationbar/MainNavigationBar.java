/*
 * Builds a simpler header bar on R.layout.platform_main_toolbar_layout with the same
 * builder-and-params flow. The Builder creates a MainNavigationBarParams in its constructor, its
 * setters fill fields and return the builder, and builder() wraps that params object in a
 * MainNavigationBar. applyView reads the params through getParams() and sets texts, icons and
 * listeners by view id. Unlike the default bar, it has no background color, divider line or
 * toolbar reference.
 */
package com.aldano.common.widget.view.navigationbar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.DrawableRes;

import com.aldano.common.R;

public class MainNavigationBar extends AbsNavigationBar<MainNavigationBar.Builder.MainNavigationBarParams> {


    public MainNavigationBar(MainNavigationBar.Builder.MainNavigationBarParams P) {
        super(P);
    }

    @Override
    public int bindHeadLayoutId() {
        return R.layout.platform_main_toolbar_layout;
    }


    public TextView titleTextView;
    public TextView rightTextView;

    @Override
    public void applyView() {
        // Only the title and right TextViews are kept; the left text's view returned at the next
        // step is discarded.
        titleTextView = setText(R.id.tv_toolbar_title, getParams().mTitle);
        rightTextView = setText(R.id.tv_rightText, getParams().mRightText);
        setText(R.id.tv_leftText, getParams().mLeftText);

        setIcon(R.id.iv_rightBt, getParams().mRightRes);
        // The left icon goes to the bt_back view, while the left click is wired to tv_leftText and
        // ll_left, not to bt_back.
        setIcon(R.id.bt_back, getParams().mLeftRes);
        // The right listener is shared by the right icon and the right text.
        setOnClickListener(R.id.iv_rightBt, getParams().mRightClickListener);
        setOnClickListener(R.id.tv_leftText, getParams().mLeftClickListener);
        setOnClickListener(R.id.tv_rightText, getParams().mRightClickListener);
        setOnClickListener(R.id.ll_left, getParams().mLeftClickListener);
    }

    public static class Builder extends AbsNavigationBar.Builder {
        private MainNavigationBarParams params;

        public Builder(Context context, ViewGroup parent) {
            super(context, parent);
            params = new MainNavigationBarParams(context, parent);
        }

        /**
         * This passes a null parent to both the superclass builder and the params.
         */
        public Builder(Context context) {
            super(context, null);
            params = new MainNavigationBarParams(context, null);
        }

        @Override
        public MainNavigationBar builder() {
            return new MainNavigationBar(params);
        }

        /**
         * Setters only record values; the views change when applyView runs.
         */
        public Builder setTitle(String title) {
            params.mTitle = title;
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

        public Builder setLeftIcon(@DrawableRes int res) {
            params.mLeftRes = res;
            return this;
        }

        public Builder setRightIcon(@DrawableRes int res) {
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

        public static class MainNavigationBarParams extends AbsNavigationBarParams {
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


            public MainNavigationBarParams(Context context, ViewGroup parent) {
                super(context, parent);
                // The default left action casts the constructor's context to Activity and finishes
                // it. A non-Activity Context throws ClassCastException on click unless
                // setLeftClickListener replaces this listener.
                mLeftClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        ((Activity) context).finish();//关闭当前
                    }
                };
            }


        }
    }
}
