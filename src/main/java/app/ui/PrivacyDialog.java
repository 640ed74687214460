/*
 * Shows a consent dialog whose body sentence is followed by two tinted clickable links, each of
 * which starts WebActivity with its own title and address. The two buttons route to confirm or
 * cancel on the caller's callback. show builds the whole view, installs it into the dialog window
 * and wires the buttons; showWithDefaults calls it without custom labels, so the layout's own
 * labels stay. Both button handlers close the dialog first, when it is still showing, and then
 * notify the callback. Touching outside closes the dialog without calling either callback method,
 * since no cancel listener is set.
 */
package app.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.image2.AppContext;

import com.aldano.star.R;
import com.aldano.star.main.webview.WebActivity;

public class PrivacyDialog {

    public interface PrivacyDialogCallback {
        void confirm();

        void cancel();
    }


    public static void onConfirmClick(final AlertDialog dialog, final PrivacyDialogCallback callback, View view) {
        // The callback runs whether or not the dialog was still showing when the tap arrived.
        if (dialog.isShowing()) {
            dialog.cancel();
        }
        callback.confirm();
    }

    public static void onCancelClick(final AlertDialog dialog, final PrivacyDialogCallback callback, View view) {
        if (dialog.isShowing()) {
            dialog.cancel();
        }
        callback.cancel();
    }


    /**
     * @param consentText         弹窗“同意”的按钮
     * @param noText              弹窗“不同意”的按钮
     */
    public static AlertDialog show(final Activity activity, final PrivacyDialogCallback callback, final String consentText, final String noText) {
        // The dialog is created with a transparent-background style, so only the custom layout
        // installed below is visible.
        final AlertDialog dialog = new AlertDialog.Builder(activity, R.style.CustomBgTransparentDialog).create();
        dialog.setCanceledOnTouchOutside(true);
        // Showing before the custom view is set lets the AlertDialog create its own content first,
        // so the window.setContentView call below replaces that content instead of being
        // overwritten by it.
        dialog.show();

        Window window = dialog.getWindow();
        View privacy_view = View.inflate(activity, R.layout.login_hide_dialog, null);
        TextView tv_content = privacy_view.findViewById(R.id.tv_content);
        TextView tv_consent = privacy_view.findViewById(R.id.tvConsent);
        TextView tv_no = privacy_view.findViewById(R.id.tv_no);
        // Without this movement method, the ClickableSpans appended below would not receive taps.
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());
        tv_content.setText("感谢您的支持，为了更好的维护您的权益，请阅读并同意");

        // Null or empty labels leave the button text defined in the layout.
        if (consentText != null && !consentText.isEmpty()) {
            tv_consent.setText(consentText);
        }
        if (noText != null && !noText.isEmpty()) {
            tv_no.setText(noText);
        }

//为字符串设置点击事件
        SpannableString spannableString = new SpannableString(" 《用户服务协议》 ");
        UnderlineSpan underlineSpan = new UnderlineSpan();
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.Launcher.start(activity, true, "用户协议", "http://portal.example/agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        // Each span covers the whole string, and EXCLUSIVE_EXCLUSIVE keeps the spans from
        // spreading onto text appended after it.
        spannableString.setSpan(clickableSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color = AppContext.getColor(R.color.color_15C5CD);
        ForegroundColorSpan colorSpan = new ForegroundColorSpan(color);
        spannableString.setSpan(colorSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(underlineSpan, 0, spannableString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        //为字符串设置点击事件
        SpannableString spannableString2 = new SpannableString(" 《隐私政策》");
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.Launcher.start(activity, true, "隐私政策", "http://portal.example/privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString2.setSpan(clickableSpan2, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        int color2 = AppContext.getColor(R.color.color_15C5CD);
        ForegroundColorSpan colorSpan2 = new ForegroundColorSpan(color2);
        spannableString2.setSpan(colorSpan2, 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString2.setSpan(new UnderlineSpan(), 0, spannableString2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // append keeps the spans, so the two links follow the plain sentence in this order.
        tv_content.append(spannableString);
        tv_content.append(spannableString2);

        window.setContentView(privacy_view);
        dialog.show();

        // The lambdas capture this dialog and callback, so each tap is reported to the callback
        // that was passed to this call.
        tv_consent.setOnClickListener((v) -> {
            onConfirmClick(dialog, callback, v);
        });

        tv_no.setOnClickListener((v) -> {
            onCancelClick(dialog, callback, v);
        });

        // The dialog is returned so the caller can close it from outside.
        return dialog;
    }

    public static AlertDialog showWithDefaults(final Activity activity, final PrivacyDialogCallback callback) {
        return show(activity, callback, null, null);
    }
}
