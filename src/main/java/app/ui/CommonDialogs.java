package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.aldano.star.R;

/**
 * @Description: 公共弹窗统一工具类
 */
public class CommonDialogs {

    /**
     * 弹出通用两按钮弹窗
     * @param context 作用域
     * @param title 标题
     * @param message 描述文字
     * @param callback 点击事件回调
     * @return AlertDialog
     */
    public static AlertDialog showTwoButtonDialog(Context context, String title, String message, ButtonCallback callback) {
        AlertDialog alertDialog1 = new AlertDialog.Builder(context,R.style.CustomBgTransparentDialog).create();
        // The dialog is shown before setContentView so its own layout is installed first and then
        // replaced by the custom view.
        alertDialog1.show();
        Window window = alertDialog1.getWindow();
        @SuppressLint("InflateParams") View viewDia = View.inflate(context, R.layout.coment_dialog_both_button, null);
        ((TextView)viewDia.findViewById(R.id.tv_title)).setText(title);
        ((TextView)viewDia.findViewById(R.id.tv_content)).setText(message);
        viewDia.findViewById(R.id.tv_cancel).setOnClickListener(v -> onCancelClick(alertDialog1, callback,v));
        viewDia.findViewById(R.id.tv_queding).setOnClickListener(v -> onConfirmClick(alertDialog1, callback,v));
        // This runs only when the dialog is cancelled, such as by back press or an outside touch.
        // The buttons dismiss the dialog and report their own result.
        alertDialog1.setOnCancelListener(dialog -> onDismissed(callback, dialog));
        window.setContentView(viewDia);
        alertDialog1.show();
        return alertDialog1;
    }

    /**
     * The dialog is closed first, then onConfirm is called even if the dialog was no longer
     * showing.
     */
    public static void onConfirmClick(AlertDialog alertDialog1, ButtonCallback callback,View v) {
        if (alertDialog1.isShowing()) {
            alertDialog1.dismiss();
        }
        callback.onConfirm();
    }

    public static void onDismissed(ButtonCallback callback, DialogInterface dialog) {
        callback.onCancel();
    }


    /**
     * onCancel is reported here only while the dialog is still showing.
     */
    public static void onCancelClick(AlertDialog dialog1,ButtonCallback callback,View v) {
        if (dialog1.isShowing()) {
            dialog1.dismiss();
            callback.onCancel();
        }
    }

    /**
     * 点击回调
     */
    public abstract static class ButtonCallback {
        /**
         * Both hooks default to doing nothing, so callers override only what they need.
         */
        public void onConfirm() {

        }

        public void onCancel() {

        }
    }
}
