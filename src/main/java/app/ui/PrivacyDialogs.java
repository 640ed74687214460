/*
 * Shows a two-stage privacy consent dialog. The first panel explains the terms, with inline links
 * to the user agreement and privacy policy. Disagree swaps it for a second panel instead of
 * closing; either Agree calls confirm, and the second Disagree calls cancel. Each button dismisses
 * the dialog before notifying the listener.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.aldano.star.R;
import com.aldano.star.main.webview.WebActivity;

import app.image2.AppContext;

/**
 * 隐私协议统一弹窗工具类
 */
public class PrivacyDialogs {

    /**
     * cancel and confirm are called only from the buttons. A back press or outside-touch cancel
     * reaches neither of them.
     */
    public interface PrivacyListener {
        void cancel();

        void confirm();
    }


    /**
     * 显示隐私弹窗
     */
    @SuppressLint("SetTextI18n")
    public static AlertDialog showPrivacyDialog(Context context, Boolean cancelable, PrivacyListener listener) {
        AlertDialog alertDialog = new AlertDialog.Builder(context, R.style.CustomBgTransparentDialog).create();
        // This only controls outside touches. Passing false leaves back-press cancellation at the
        // dialog default.
        alertDialog.setCanceledOnTouchOutside(cancelable);
        // The dialog is shown before its window content is replaced, so the AlertDialog's own
        // layout, installed on show, does not overwrite viewDia.
        alertDialog.show();
        Window window = alertDialog.getWindow();
        @SuppressLint("InflateParams")
        View viewDia = View.inflate(context, R.layout.view_privacy_dialog, null);
        TextView tvContent = viewDia.findViewById(R.id.tvContent);
        // The first Disagree neither dismisses nor notifies; it only switches panels, through
        // hidePrivacyTips.
        viewDia.findViewById(R.id.tvDisagree).setOnClickListener(v -> hidePrivacyTips(viewDia, v));
        viewDia.findViewById(R.id.tvAgree).setOnClickListener(v -> onAgreeClick(alertDialog, listener, v));
        viewDia.findViewById(R.id.tvDisagree2).setOnClickListener(v -> onDisagreeClick(alertDialog, listener, v));
        viewDia.findViewById(R.id.tvAgree2).setOnClickListener(v -> onSecondAgreeClick(alertDialog, listener, v));
        window.setContentView(viewDia);

        // The final text is built as part 1, the agreement link, the word joining the two links,
        // the policy link, then part 4.
        tvContent.setText(AppContext.getString(R.string.user_privacy_1));
        // 创建用户协议的可点击文本
        SpannableString ssUser = new SpannableString(AppContext.getString(R.string.user_privacy_2));
        ClickableSpan userClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                // Opens the agreement page in the in-app web activity with a fixed title.
                WebActivity.Launcher.start(context,true,"用户协议","http://app.example/agreement.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 移除下划线
                ds.setUnderlineText(false);
            }
        };
        // The click and color spans cover the whole link string, so every character of it is
        // tappable.
        ssUser.setSpan(userClickableSpan, 0, ssUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssUser.setSpan(new ForegroundColorSpan(AppContext.getColor(R.color.color_15C5CD)), 0, ssUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvContent.append(ssUser);

        tvContent.append("和");

        // 创建隐私保护政策的可点击文本
        SpannableString ssPrivacy = new SpannableString(AppContext.getString(R.string.user_privacy_3));
        ClickableSpan privacyClickableSpan = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View widget) {
                WebActivity.Launcher.start(context,true,"隐私政策","http://app.example/privacy.html");
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                // 移除下划线
                ds.setUnderlineText(false);
            }
        };
        ssPrivacy.setSpan(privacyClickableSpan, 0, ssPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        ssPrivacy.setSpan(new ForegroundColorSpan(AppContext.getColor(R.color.color_15C5CD)), 0, ssPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        tvContent.append(ssPrivacy);
        tvContent.append(AppContext.getString(R.string.user_privacy_4));
        // Without LinkMovementMethod, the ClickableSpans are drawn but ignore taps.
        tvContent.setMovementMethod(LinkMovementMethod.getInstance());
        alertDialog.show();
        return alertDialog;
    }

    /**
     * Hides the first tips panel and reveals the second one. The same viewDia keeps both panels,
     * so no new dialog is created.
     */
    public static void hidePrivacyTips(View viewDia, View v) {
        viewDia.findViewById(R.id.cvPrivacyTips).setVisibility(View.GONE);
        viewDia.findViewById(R.id.cvDisagreePrivacyTips).setVisibility(View.VISIBLE);
    }

    /**
     * This has the same effect as onAgreeClick and is reached from the second panel's agree
     * button.
     */
    public static void onSecondAgreeClick(AlertDialog dialog, PrivacyListener listener, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.confirm();
    }

    /**
     * The dialog is dismissed first, then the listener is told the user declined.
     */
    public static void onDisagreeClick(AlertDialog dialog, PrivacyListener listener, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.cancel();
    }

    public static void onAgreeClick(AlertDialog dialog, PrivacyListener listener, View v) {
        if (dialog.isShowing()) {
            dialog.dismiss();
        }
        listener.confirm();
    }
}
