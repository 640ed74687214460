/*
 * Builds and shows preconfigured NormalDialog popups, and manages one shared progress dialog for
 * the whole process. Each show method checks the Context, configures a NormalDialog through its
 * chained setters, calls show(), and only then attaches button listeners. It returns the dialog so
 * callers can keep or dismiss it. The progress helpers keep a single static ProgressWheelDialog:
 * showing posts work through a SafeHandler that first dismisses any earlier instance, and
 * dismissing posts to the main looper. The overloads without a Context take the top activity from
 * ActivityStackManager and, when no message is given, the platform_loading string.
 */
package com.aldano.common.utils;

import android.content.Context;
import android.graphics.Color;
import android.os.Looper;
import android.view.Gravity;

import androidx.core.content.ContextCompat;

import com.aldano.base.dialog.BaseDialog;
import com.aldano.common.R;
import com.aldano.common.dialog.listener.DismissOnBtnClickL;
import com.aldano.common.dialog.widget.NormalDialog;
import app.handler.SafeHandler;
import com.aldano.common.widget.view.animation.FadeEnter.FadeEnter;
import com.aldano.common.widget.view.animation.FadeExit.FadeExit;

public class DialogUtils {

    /**
     * The one progress dialog tracked across calls. In this class it is only ever assigned a
     * ProgressWheelDialog, which is what lets setAgainDialogProgressText cast it. The dismiss
     * paths here set it back to null.
     */
    private static BaseDialog mProgressDialog;

    /**
     * 将工具类的构造方法私有化，防止外部初始化
     */
    private DialogUtils(){
        // Throws even when reached through reflection, so the class stays a holder of static
        // methods only.
        throw new UnsupportedOperationException("u can't instantiate me...");
    }


    /**
     * Shows a titleless dialog with centred content, a single accent-coloured button, a width
     * scale of 0.75, and fade-in and fade-out animations.
     */
    public static NormalDialog showDefaultOneBtnDialog(Context context, String content, String btnText, DismissOnBtnClickL dismissOnBtnClickL){
        if (context == null){
            // A null context shows nothing and returns null, so callers must null-check the result
            // before using it.
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        // Every setter returns the dialog, so one expression configures and shows it. show() comes
        // last so every setting is already in place when the dialog appears.
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .btnNum(1)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnText(btnText)
                .btnTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();

        // With a null listener nothing is attached, and the button keeps whatever behaviour
        // NormalDialog gives it by default.
        if (dismissOnBtnClickL != null){
            dialog.setOnBtnClickL(dismissOnBtnClickL);
        }
        return dialog;

    }

    /**
     * Same one-button dialog as above, plus a flag for whether a touch outside the dialog cancels
     * it.
     */
    public static NormalDialog showDefaultOneBtnDialog(Context context, String content, String btnText,boolean isCanCencel, DismissOnBtnClickL dismissOnBtnClickL){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .btnNum(1)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnText(btnText)
                .btnTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        // This is set after show(), so the flag governs outside touches from this point on.
        dialog.setCanceledOnTouchOutside(isCanCencel);
        if (dismissOnBtnClickL != null){
            dialog.setOnBtnClickL(dismissOnBtnClickL);
        }
        return dialog;

    }

    /**
     * One-button variant with a visible title in style 1 and smaller content text (14 instead of
     * 18). Here btnTextSize takes a single size, unlike the two-argument calls elsewhere.
     */
    public static NormalDialog showDefaultOneBtnWithTitleDialog(Context context, String title, String content, String btnText, DismissOnBtnClickL dismissOnBtnClickL){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)
                .style(1)
                .title(title)
                .titleTextSize(18)
                .titleTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .btnNum(1)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(14)
                .btnTextSize(18)
                .btnText(btnText)
                .btnTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();

        if (dismissOnBtnClickL != null){
            dialog.setOnBtnClickL(dismissOnBtnClickL);
        }
        return dialog;

    }

    /**
     * Two-colour button dialog that sets no button count or labels, leaving both at NormalDialog's
     * defaults. It uses a corner radius of 2 instead of 10.
     */
    public static NormalDialog showDefaultDialog(Context context, String content, DismissOnBtnClickL dismissOnBtnClickL){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(2)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnTextColor(ContextCompat.getColor(context, R.color.common_color_333333), ContextCompat.getColor(context, R.color.colorAccent))
                .dividerColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        // The first listener is an empty placeholder and the caller's listener goes in the second
        // slot, so only that slot runs caller code. A null caller listener is passed through
        // unchanged.
        dialog.setOnBtnClickL(
                new DismissOnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                    }

                } , dismissOnBtnClickL);

        return dialog;

    }

    /**
     * Single-button dialog with size-16 text.
     */
    public static NormalDialog showConfirmDialog(Context context, String content, String btn1, DismissOnBtnClickL dismissOnBtnClickL){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .btnNum(1)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(16)
                .btnTextSize(16, 16)
                .btnText(btn1)
                .btnTextColor(ContextCompat.getColor(context, R.color.colorAccent))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        // Unlike showDefaultOneBtnDialog, this sets the listener even when it is null.
        dialog.setOnBtnClickL(dismissOnBtnClickL);

        return dialog;

    }

    /**
     * Two-button dialog whose first button is always labelled with the fixed cancel text, while
     * the second takes btn2. The first slot again gets the empty placeholder listener.
     */
    public static NormalDialog showDefaultDialog(Context context, String content,String btn2, DismissOnBtnClickL dismissOnBtnClickL){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnText("取消",btn2)
                .btnTextColor(ContextCompat.getColor(context, R.color.common_color_333333), ContextCompat.getColor(context, R.color.colorAccent))
                .dividerColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        dialog.setOnBtnClickL(
                new DismissOnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                    }

                } , dismissOnBtnClickL);

        return dialog;

    }

    /**
     * Both button labels come from the caller, but only the second listener slot carries the
     * caller's listener; the first slot gets the empty placeholder.
     */
    public static NormalDialog showDefaultDialog(Context context, String content, String btn1, String btn2, DismissOnBtnClickL dismissOnBtnClickL){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnText(btn1,btn2)
                .btnTextColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6), ContextCompat.getColor(context, R.color.colorAccent))
                .dividerColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        dialog.setOnBtnClickL(
                new DismissOnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                    }

                } , dismissOnBtnClickL);

        return dialog;

    }

    /**
     * Two labelled buttons, each given its own caller listener.
     */
    public static NormalDialog showDefaultDialog(Context context, String content, String btn1, String btn2,DismissOnBtnClickL dismissOnBtnClickL1, DismissOnBtnClickL dismissOnBtnClickL2){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnText(btn1,btn2)
                .btnTextColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6), ContextCompat.getColor(context, R.color.colorAccent))
                .dividerColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        // The listeners are passed in the opposite order to the parameters: dismissOnBtnClickL2
        // fills the first slot and dismissOnBtnClickL1 the second. Which click runs which listener
        // therefore depends on how NormalDialog maps those slots to btn1 and btn2.
        dialog.setOnBtnClickL(dismissOnBtnClickL2, dismissOnBtnClickL1);

        return dialog;

    }

    /**
     * Same as the overload above, plus the outside-touch cancel flag.
     */
    public static NormalDialog showDefaultDialog(Context context, String content, String btn1, String btn2,boolean isCanCencel,DismissOnBtnClickL dismissOnBtnClickL1, DismissOnBtnClickL dismissOnBtnClickL2){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnText(btn1,btn2)
                .btnTextColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6), ContextCompat.getColor(context, R.color.colorAccent))
                .dividerColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        // Set after show(), so it applies to outside touches from this point on.
        dialog.setCanceledOnTouchOutside(isCanCencel);
        dialog.setOnBtnClickL(dismissOnBtnClickL2, dismissOnBtnClickL1);

        return dialog;

    }

    /**
     * Two buttons with default labels and two caller listeners, passed to setOnBtnClickL in the
     * same swapped order as the labelled overloads.
     */
    public static NormalDialog showDefaultDialog(Context context, String content, DismissOnBtnClickL dismissOnBtnClickL1, DismissOnBtnClickL dismissOnBtnClickL2){
        if (context == null){
            return null;
        }
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(false)
                .bgColor(ContextCompat.getColor(context, R.color.white))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .contentTextColor(ContextCompat.getColor(context, R.color.common_color_333333))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnTextColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6), ContextCompat.getColor(context, R.color.colorAccent))
                .dividerColor(ContextCompat.getColor(context, R.color.common_color_F6F6F6))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        dialog.setOnBtnClickL(dismissOnBtnClickL2, dismissOnBtnClickL1);

        return dialog;

    }

    /**
     * Title dialog styled with hex colours parsed on each call instead of colour resources, with a
     * thin title underline of height 0.5. The first button gets the empty placeholder listener.
     */
    public static NormalDialog showDefaultTitleDialog(Context context, String title, String content, DismissOnBtnClickL dismissOnBtnClickL){
        final NormalDialog dialog = new NormalDialog(context);
        dialog.isTitleShow(true)
                .title(title)
                .style(1)
                .titleLineHeight(0.5f)
                .titleLineColor(Color.parseColor("#dadada"))
                .titleTextSize(24)
                .titleTextColor(Color.parseColor("#ff3a32"))
                .bgColor(Color.parseColor("#ffffff"))
                .cornerRadius(10)
                .contentGravity(Gravity.CENTER)
                .content(content)
                .contentTextColor(Color.parseColor("#222222"))
                .contentTextSize(18)
                .btnTextSize(18, 18)
                .btnTextColor(Color.parseColor("#666666"), Color.parseColor("#f20028"))
                .dividerColor(Color.parseColor("#dadada"))
                .widthScale(0.75f)
                .showAnim(new FadeEnter())
                .dismissAnim(new FadeExit())
                .show();
        dialog.setOnBtnClickL(
                new DismissOnBtnClickL() {
                    @Override
                    public void onBtnClick() {
                    }

                } , dismissOnBtnClickL);

        return dialog;

    }

    /**
     * Defaults to a cancelable progress dialog.
     */
    public static void showProgressDialog(Context context, String message) {
        showProgressDialog(context, message, true);
    }

    /**
     * The work is posted through a SafeHandler, so the static field is only read and written
     * inside the posted task. A null context returns before anything is posted.
     */
    public static void showProgressDialog(Context context, final String title, final boolean cancelable) {
        if (context == null){
            return;
        }
        new SafeHandler().post(new Runnable() {
            @Override
            public void run() {
                // Dismisses any dialog already tracked, so repeated calls replace dialogs instead
                // of stacking them; only the newest one stays in the field.
                if (mProgressDialog != null) {
                    mProgressDialog.dismiss();
                    mProgressDialog = null;
                }
                if (context == null) return;
                try {
                    // ProgressWheelDialog reads the stored title when it inflates its view, so the
                    // text is set here, before show().
                    mProgressDialog = new ProgressWheelDialog(context);
                    ((ProgressWheelDialog) mProgressDialog).setDialogProgressText(title);
                    // cancelable governs the back key only; a touch outside never cancels this
                    // dialog.
                    mProgressDialog.setCancelable(cancelable);
                    mProgressDialog.setCanceledOnTouchOutside(false);
                    mProgressDialog.showAnim(new FadeEnter()).dismissAnim(new FadeExit()).widthScale(0.75f).show();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * True only while the tracked dialog exists and is visible. A show that has been posted but
     * has not run yet does not count.
     */
    public static boolean isProgressDialogShowing(){
        return mProgressDialog != null && mProgressDialog.isShowing();
    }

    /**
     * Builds a separate, non-cancelable progress dialog that is never stored in mProgressDialog,
     * so dismissProgressDialog does not close it. The caller owns the returned dialog and must
     * dismiss it. isFullScreen selects the constructor that sets immersive system UI flags.
     */
    public static ProgressWheelDialog showAndGetProgressDialog(Context context, String message,boolean isFullScreen) {
        ProgressWheelDialog dialog = new ProgressWheelDialog(context, isFullScreen);
        dialog.setDialogProgressText(message);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);
        dialog.showAnim(new FadeEnter()).dismissAnim(new FadeExit()).widthScale(0.75f).show();
        return dialog;
    }


    /**
     * If ActivityStackManager has no current activity, the three-argument method receives null and
     * returns without showing anything.
     */
    public static void showProgressDialog() {
        showProgressDialog(ActivityStackManager.getInstance().currentActivity(), Abase.getResources().getString(R.string.platform_loading));
    }

    public static void showProgressDialog(boolean cancelable) {
        showProgressDialog(ActivityStackManager.getInstance().currentActivity(), Abase.getResources().getString(R.string.platform_loading), cancelable);
    }

    public static void showProgressDialog(String message) {
        showProgressDialog(ActivityStackManager.getInstance().currentActivity(), message);
    }

    public static void showProgressDialog(String message, boolean cancelable) {
        showProgressDialog(ActivityStackManager.getInstance().currentActivity(), message, cancelable);
    }

    /**
     * Updates the text of the currently visible progress dialog. It does nothing when none is
     * showing, including while a show is still pending on the handler.
     */
    public static void setAgainDialogProgressText(final String text){
        if (isProgressDialogShowing()){
            ((ProgressWheelDialog) mProgressDialog).setAgainDialogProgressText(text);
        }
    }

    /**
     * Posts to the main looper, so the dismissal runs on the UI thread whichever thread calls
     * this.
     */
    public static void dismissProgressDialog() {
        new SafeHandler(Looper.getMainLooper()).post(() -> {
            // A tracked dialog that is no longer showing stays in the field; the next
            // showProgressDialog call dismisses and replaces it.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
                mProgressDialog = null;
            }
        });
    }
}
