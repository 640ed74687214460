/*
 * Concrete title bar with a toolbar, a title, left and right texts, a right icon button and a line
 * view whose visibility and height follow the divider settings. TitleBarBuilder setters write into
 * a DefaultParams object through its static accessors. createTitleBar passes that object to the
 * constructor, which inflates and attaches the bar at once, and initViews then reads each value
 * back and applies it to the views. DefaultParams starts with a white background, a visible 1 dp
 * divider, a return navigation icon and a back action that finishes the Activity.
 */
package app.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.appcompat.widget.Toolbar;

import app.titlebar.DefaultTitleBar.TitleBarBuilder.DefaultParams;

import com.aldano.star.R;

public class DefaultTitleBar extends BaseTitleBar<DefaultTitleBar.TitleBarBuilder.DefaultParams> {

    public Toolbar toolbar;

    public View dividerView;
    public TextView leftTextView;
    public TextView rightTextView;


    public TextView titleView;

    public DefaultTitleBar(DefaultParams params) {
        super(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.platform_defaulthead_layout;
    }

    @Override
    public void initViews() {
        // This field receives the whole inflated bar, so the background color below covers the
        // entire title bar.
        dividerView = getTitleBar();
        dividerView.setBackgroundColor(DefaultParams.getBackgroundColor(getParams()));
        toolbar = dividerView.findViewById(R.id.default_toolbar);
        // With the defaults, the divider line is visible and 1 dp high, which is 3 px on a screen
        // of density 3.0.
        setVisibleHeight(R.id.view_line, DefaultParams.isDividerVisible(getParams()), DefaultParams.getDividerHeight(getParams()));
        titleView = setText(R.id.tv_toolbar_title, DefaultParams.getTitle(getParams()));//标题
        rightTextView = setText(R.id.tv_rightText, DefaultParams.getRightText(getParams()));
        // The color is applied after setText, so it is kept even while the right text is hidden.
        rightTextView.setTextColor(DefaultParams.getRightTextColor(getParams()));
        leftTextView = setText(R.id.tv_leftText, DefaultParams.getLeftText(getParams()));
        // The same helper serves the right button and the toolbar navigation icon, because it
        // branches on the view type and not on the side.
        setLeftIcon(R.id.iv_rightBt, DefaultParams.getRightIconRes(getParams()));
        setLeftIcon(R.id.default_toolbar, DefaultParams.getNavIconRes(getParams()));
        // One right listener serves both the icon button and the right text, and one back listener
        // serves both the left text and the toolbar navigation button; a listener left null is
        // passed on as null.
        setLeftClickListener(R.id.iv_rightBt, DefaultParams.getRightClickListener(getParams()));
        setLeftClickListener(R.id.tv_leftText, DefaultParams.getBackClickListener(getParams()));
        setLeftClickListener(R.id.tv_rightText, DefaultParams.getRightClickListener(getParams()));
        setLeftClickListener(R.id.default_toolbar, DefaultParams.getBackClickListener(getParams()));
    }


    public static class TitleBarBuilder extends Builder {

        /**
         * This object is shared with the bar built from it, because createTitleBar passes this
         * same object; setters called after building change the stored values but are not applied
         * to the views.
         */
        public DefaultParams params;

        /**
         * With no parent the container is null, so the bar goes into the first child of the
         * Activity's decor view.
         */
        public TitleBarBuilder(Context context) {
            super(context, null);
            params = new DefaultParams(context, null);
        }

        public TitleBarBuilder(Context context, ViewGroup parent) {
            super(context, parent);
            params = new DefaultParams(context, parent);
        }

        @Override
        public DefaultTitleBar createTitleBar() {
            return new DefaultTitleBar(params);
        }

        public TitleBarBuilder setDividerVisible(boolean show) {
            DefaultParams.setDividerVisible(params, show);
            return this;
        }


        public TitleBarBuilder setBackgroundColor2(@ColorInt int resourceId) {
            DefaultParams.setBackgroundColor3(params, resourceId);
            return this;
        }

        public TitleBarBuilder setRightText(CharSequence text) {
            DefaultParams.setRightText(params, text);
            return this;
        }

        public TitleBarBuilder setTitle(String text) {
            DefaultParams.setTitle(params, text);
            return this;
        }

        public TitleBarBuilder setLeftText(String text) {
            DefaultParams.setLeftText(params, text);
            return this;
        }

        /**
         * The height is in dp; initViews converts it to pixels when it sizes the divider.
         */
        public TitleBarBuilder setDividerHeight(float height) {
            DefaultParams.setDividerHeight(params, height);
            return this;
        }

        /**
         * Passing 0 removes the navigation icon, because setLeftIcon clears a Toolbar's icon for
         * 0.
         */
        public TitleBarBuilder setNavIconRes(int resId) {
            DefaultParams.setNavIconRes(params, resId);
            return this;
        }

        public TitleBarBuilder setRightIconRes(int resId) {
            DefaultParams.setRightIconRes(params, resId);
            return this;
        }

        public TitleBarBuilder setRightClickListener(View.OnClickListener listener) {
            DefaultParams.setRightClickListener(params, listener);
            return this;
        }

        /**
         * Replaces the default back action, which finishes the Activity.
         */
        public TitleBarBuilder setBackClickListener(View.OnClickListener listener) {
            DefaultParams.setBackClickListener(params, listener);
            return this;
        }

        public TitleBarBuilder setRightTextColor(@ColorInt int color) {
            DefaultParams.setRightTextColor(params, color);
            return this;
        }

        //标题栏参数·默认
        public static class DefaultParams  extends Builder.Params  {
            @ColorInt
            public int backgroundColor;
            public boolean dividerVisible;
            public float dividerHeight;
            public String title;
            public CharSequence rightText;
            @ColorInt
            public int rightTextColor;
            public String leftText;
            public int navIconRes;
            public int rightIconRes;
            public View.OnClickListener backClickListener;
            public View.OnClickListener rightClickListener;

            /**
             * The default colors are read from the context's resources here, and the back listener
             * keeps this context and casts it to Activity only when it is clicked.
             */
            public DefaultParams(Context context, ViewGroup container) {
                super(context, container);
                backgroundColor = context.getColor(R.color.white);//背景啊
                rightTextColor = context.getColor(R.color.common_color_202327);
                // The divider height is in dp, not pixels.
                dividerHeight = 1;
                dividerVisible = true;
                navIconRes = R.drawable.platform_nav_return;
                backClickListener = v -> finishActivity(context, v);
            }

            public static int getBackgroundColor(DefaultParams params) {
                return params.backgroundColor;
            }

            /**
             * Like every setter here, it stores the value in the given params and returns that
             * same value, not the params.
             */
            public static int setBackgroundColor3(DefaultParams params, int backgroundColor) {
                params.backgroundColor = backgroundColor;

                return backgroundColor;
            }

            public static boolean isDividerVisible(DefaultParams params) {
                return params.dividerVisible;
            }

            public static View.OnClickListener getBackClickListener(DefaultParams params) {
                return params.backClickListener;
            }

            public static View.OnClickListener setBackClickListener(DefaultParams params, View.OnClickListener backClickListener) {
                params.backClickListener = backClickListener;

                return backClickListener;
            }

            public static boolean setDividerVisible(DefaultParams params, boolean dividerVisible) {
                params.dividerVisible = dividerVisible;

                return dividerVisible;
            }

            public static float getDividerHeight(DefaultParams params) {
                return params.dividerHeight;
            }

            public static float setDividerHeight(DefaultParams params, float dividerHeight) {
                params.dividerHeight = dividerHeight;

                return dividerHeight;
            }

            public static String getTitle(DefaultParams params) {
                return params.title;
            }

            public static String setTitle(DefaultParams params, String title) {
                params.title = title;

                return title;
            }

            public static CharSequence getRightText(DefaultParams params) {
                return params.rightText;
            }

            public static CharSequence setRightText(DefaultParams params, CharSequence rightText) {
                params.rightText = rightText;

                return rightText;
            }

            public static int getRightTextColor(DefaultParams params) {
                return params.rightTextColor;
            }

            public static int setRightTextColor(DefaultParams params, int rightTextColor) {
                params.rightTextColor = rightTextColor;

                return rightTextColor;
            }

            public static String getLeftText(DefaultParams params) {
                return params.leftText;
            }

            public static String setLeftText(DefaultParams params, String leftText) {
                params.leftText = leftText;

                return leftText;
            }

            public static int getRightIconRes(DefaultParams params) {
                return params.rightIconRes;
            }

            public static int setRightIconRes(DefaultParams params, int rightIconRes) {
                params.rightIconRes = rightIconRes;

                return rightIconRes;
            }

            public static int getNavIconRes(DefaultParams params) {
                return params.navIconRes;
            }

            public static int setNavIconRes(DefaultParams params, int navIconRes) {
                params.navIconRes = navIconRes;

                return navIconRes;
            }

            public static View.OnClickListener getRightClickListener(DefaultParams params) {
                return params.rightClickListener;
            }

            public static View.OnClickListener setRightClickListener(DefaultParams params, View.OnClickListener rightClickListener) {
                params.rightClickListener = rightClickListener;

                return rightClickListener;
            }

            /**
             * The context must be an Activity; any other context makes the cast throw when the
             * back action is clicked.
             */
            public static void finishActivity(Context context, View v) {
                Activity activity = (Activity) context;
                activity.finish();
            }
        }

    }
}
