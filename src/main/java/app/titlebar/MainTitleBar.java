/*
 * Title bar variant built from the main toolbar layout, with a title, left and right texts, a
 * right icon button and a back icon. Its TitleBarBuilder stores values in a MainParams object, and
 * createTitleBar passes that object to the constructor. The inherited setup then inflates and
 * attaches the bar before initViews applies each value. Unlike the default bar, it sets no
 * background and no divider, and it wires the back action to a left container view instead of to a
 * Toolbar navigation button.
 */
package app.titlebar;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.titlebar.MainTitleBar.TitleBarBuilder.MainParams;

import com.aldano.star.R;

public class MainTitleBar extends BaseTitleBar<MainTitleBar.TitleBarBuilder.MainParams> {

    public TextView titleView;
    public TextView rightTextView;

    public MainTitleBar(MainParams params) {
        super(params);
    }

    @Override
    public int getLayoutId() {
        return R.layout.platform_main_toolbar_layout;
    }

    @Override
    public void initViews() {
        // Only the title and right text views are kept in fields; the left text view is set but
        // not stored.
        titleView = setText(R.id.tv_toolbar_title, MainParams.getTitle(getParams()));//标题
        rightTextView = setText(R.id.tv_rightText, MainParams.getRightText(getParams()));
        setText(R.id.tv_leftText, MainParams.getLeftText(getParams()));

        // Both icons go through setLeftIcon, which sets them on an ImageView or as a Toolbar
        // navigation icon, depending on which view the layout id holds.
        setLeftIcon(R.id.iv_rightBt, MainParams.getRightIconRes(getParams()));
        setLeftIcon(R.id.bt_back, MainParams.getBackIconRes(getParams()));

        // The right listener is shared by the icon button and the right text, and the back
        // listener by the left text and the ll_left container rather than bt_back itself; a null
        // listener is passed on as null.
        setLeftClickListener(R.id.iv_rightBt, MainParams.getRightClickListener(getParams()));
        setLeftClickListener(R.id.tv_leftText, MainParams.getBackClickListener(getParams()));
        setLeftClickListener(R.id.tv_rightText, MainParams.getRightClickListener(getParams()));
        setLeftClickListener(R.id.ll_left, MainParams.getBackClickListener(getParams()));
    }


    public static class TitleBarBuilder extends Builder {
        /**
         * This is the same object the built bar holds, so changes made after createTitleBar are
         * stored but not applied to its views.
         */
        public MainParams params;

        /**
         * With no parent the container stays null, and the Activity's decor view supplies it.
         */
        public TitleBarBuilder(Context context) {
            super(context, null);
            params = new MainParams(context, null);
        }

        public TitleBarBuilder(Context context, ViewGroup parent) {
            super(context, parent);
            params = new MainParams(context, parent);
        }

        @Override
        public MainTitleBar createTitleBar() {
            return new MainTitleBar(params);
        }

        public TitleBarBuilder setRightText(String text) {
            MainParams.setRightText(params, text);
            return this;
        }

        public TitleBarBuilder setTitle(String text) {
            MainParams.setTitle(params, text);
            return this;
        }

        public TitleBarBuilder setLeftText(String text) {
            MainParams.setLeftText(params, text);
            return this;
        }

        public TitleBarBuilder setBackIconRes(int resId) {
            MainParams.setBackIconRes(params, resId);
            return this;
        }

        public TitleBarBuilder setRightIconRes(int resId) {
            MainParams.setRightIconRes(params, resId);
            return this;
        }

        public TitleBarBuilder setRightClickListener(View.OnClickListener listener) {
            MainParams.setRightClickListener(params, listener);
            return this;
        }

        public TitleBarBuilder setBackClickListener(View.OnClickListener listener) {
            MainParams.setBackClickListener(params, listener);
            return this;
        }
        //标题栏参数·主要
        public static class MainParams extends Builder.Params {
            public String title;
            public int backIconRes;
            public String rightText;
            public int rightIconRes;
            public View.OnClickListener rightClickListener;
            public View.OnClickListener backClickListener;
            public String leftText;

            /**
             * Only the back icon and back action get defaults here; rightIconRes stays 0 and the
             * texts stay null until the builder sets them.
             */
            public MainParams(Context context, ViewGroup container) {
                super(context, container);
                backIconRes = R.drawable.platform_nav_return;
                // The listener keeps the constructor's context and casts it to Activity on click,
                // so a non-Activity context throws only when back is pressed.
                backClickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Activity activity = (Activity) context;
                        activity.finish();
                    }
                };
            }

            public static String getTitle(MainParams params) {
                return params.title;
            }

            /**
             * Each static setter stores the value in the given params and returns that value, not
             * the params, so chaining happens only in the builder.
             */
            public static String setTitle(MainParams params, String title) {
                params.title = title;

                return title;
            }

            public static String getRightText(MainParams params) {
                return params.rightText;
            }

            public static String setRightText(MainParams params, String rightText) {
                params.rightText = rightText;

                return rightText;
            }

            public static String getLeftText(MainParams params) {
                return params.leftText;
            }

            public static String setLeftText(MainParams params, String leftText) {
                params.leftText = leftText;

                return leftText;
            }

            public static int getRightIconRes(MainParams params) {
                return params.rightIconRes;
            }

            public static int setRightIconRes(MainParams params, int rightIconRes) {
                params.rightIconRes = rightIconRes;

                return rightIconRes;
            }

            public static int getBackIconRes(MainParams params) {
                return params.backIconRes;
            }

            public static int setBackIconRes(MainParams params, int backIconRes) {
                params.backIconRes = backIconRes;

                return backIconRes;
            }

            public static View.OnClickListener getRightClickListener(MainParams params) {
                return params.rightClickListener;
            }

            public static View.OnClickListener setRightClickListener(MainParams params, View.OnClickListener rightClickListener) {
                params.rightClickListener = rightClickListener;

                return rightClickListener;
            }

            public static View.OnClickListener getBackClickListener(MainParams params) {
                return params.backClickListener;
            }

            public static View.OnClickListener setBackClickListener(MainParams params, View.OnClickListener backClickListener) {
                params.backClickListener = backClickListener;

                return backClickListener;
            }
        }
    }
}
