/*
 * Opens a report dialog and loads the list of report reasons from the API. The dialog is shown
 * with a back button while the request runs. When the response arrives, ReportListCallback fills a
 * grid and wires the commit button. type 1 reports carry a reason and type 2 reports carry
 * content, which the convenience methods choose.
 */
package app.ui;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.Context;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.rx.RxTransformers;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.aldano.star.R;

import app.network2.ApiManager;

/**
 * @Description: 举报功能GUI
 */
public class ReportDialogs {

    public interface ReportCallback {
        void onSuccess();

        void onFailure();
    }

    /**
     * @param parent     上级 context
     * @param type       举报类型
     * @param reason     原因
     * @param content    详细描述
     */
    public static void showReportDialog(Context parent, int type, String reason, String content, ReportCallback callback) {
        // With a null context, nothing is shown and the callback is never called.
        if (parent == null) {
            return;
        }
        AlertDialog alertDialog1 = new AlertDialog.Builder(parent, R.style.CustomBgTransparentDialog).create();
        alertDialog1.setCanceledOnTouchOutside(true);
        // The dialog is shown before its window content is set, so the AlertDialog's own layout
        // does not replace viewDia.
        alertDialog1.show();
        Window window = alertDialog1.getWindow();
        if (window == null) {
            return;
        }
        @SuppressLint("InflateParams") View viewDia = View.inflate(parent, R.layout.activity_report, null);
        TextView tv_commit = (TextView) viewDia.findViewById(R.id.bt_commit);
        viewDia.findViewById(R.id.iv_back).setOnClickListener(v -> onCloseClick(alertDialog1, v));
        // The request is asynchronous, and the grid stays empty until ReportListCallback.onSuccess
        // runs on the main thread.
        ApiManager.INSTANCE.getService().getReportList().compose(RxTransformers.schedulersTransformer()).subscribe(
                new ReportListCallback(viewDia, parent, tv_commit, type, reason, content, callback, alertDialog1));
        window.setContentView(viewDia);
        WindowManager.LayoutParams params = window.getAttributes();
        // The width is the screen width minus 40 dp of margin. At density 3 on a 1080 px screen,
        // that is 1080 - 120 = 960 px.
        params.width = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(40F);
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
    }

    /**
     * This closes with cancel rather than dismiss, the same way SubmitCallback closes after a
     * successful report.
     */
    public static void onCloseClick(AlertDialog alertDialog1, View v) {
        alertDialog1.cancel();
    }

    /**
     * Type 2 carries content and passes a null reason.
     */
    public static void reportByContent(Context context, String content) {
        showReportDialog(context, 2, null, content, null);
    }

    public static void reportByContentWithCallback(Context context, String content, ReportCallback callback) {
        showReportDialog(context, 2, null, content, callback);
    }

    /**
     * Type 1 carries a reason and passes a null content.
     */
    public static void reportByReason(Context context, String reason) {
        showReportDialog(context, 1, reason, null, null);
    }

    public static void reportByReasonWithCallback(Context context, String reason, ReportCallback callback) {
        showReportDialog(context, 1, reason, null, callback);
    }
}
