/*
 * Handles the submit-report response. On success it notifies the optional ReportCallback and
 * cancels the dialog. On a network error it reports failure and shows a toast. On a server error
 * code it shows the server's message and leaves the dialog open.
 */
package app.ui;

import android.app.AlertDialog;

import com.aldano.network.responseHandle.ApiException;
import com.aldano.network.responseHandle.BaseResponse;

import app.network.ToastUtils2;

import observer.ApiObserver;

/**
 * 提交举报回调
 */
public class SubmitCallback extends ApiObserver<Object> {
    public final ReportListCallback outer;
    public final ReportDialogs.ReportCallback callback;
    public final AlertDialog dialog;

    public SubmitCallback(ReportListCallback outer, ReportDialogs.ReportCallback callback, AlertDialog dialog) {
        this.outer = outer;
        this.callback = callback;
        this.dialog = dialog;
    }

    @Override
    public void onCodeError(BaseResponse<Object> value) {
        super.onCodeError(value);
        // The server's message is shown as is. The ReportCallback is not notified in this case.
        ToastUtils2.showToast(value.getMsg());

    }

    @Override
    public void onError(ApiException t) {
        if (callback != null) callback.onFailure();
        ToastUtils2.showToast("网络异常");
    }

    @Override
    public void onSuccess(Object obj) {
        if (callback != null) callback.onSuccess();
        // The dialog is closed only after success, so the user can retry after a failure.
        dialog.cancel();
    }
}
