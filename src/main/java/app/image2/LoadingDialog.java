/*
 * Keeps one loading dialog on screen through its static helpers. The dialog shown last is held in
 * a WeakReference, so this class does not keep it alive. showDialog dismisses that dialog before
 * showing a new one, and showOrUpdate changes its text instead while it is still showing. The
 * message is stored on the instance and read in onCreateView, so text set before show appears on
 * first display.
 */
package app.image2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.blankj.utilcode.util.ThreadUtils;
import com.bumptech.glide.Glide;

import java.lang.ref.WeakReference;

import com.aldano.base.dialog.BaseDialog;
import dismissanim.DismissAnimation;
import com.aldano.star.R;
import showanim.ShowAnimation;

public class LoadingDialog extends BaseDialog<LoadingDialog> {
    public static WeakReference<LoadingDialog> currentDialog;

    public String message;

    public TextView messageView;

    public LoadingDialog(Context context) {
        super(context);
    }

    public static LoadingDialog createDialog(Context context, String message, boolean cancelable) {
        LoadingDialog dialog = new LoadingDialog(context);
        dialog.setMessage(message);
        dialog.setCancelable(cancelable);
        // Touches outside never close it; back-press cancelling follows the cancelable argument,
        // which is true for showMessage and showLoading.
        dialog.setCanceledOnTouchOutside(false);
        dialog.showAnim(new ShowAnimation()).dismissAnim(new DismissAnimation()).widthScale(0.75f);
        return dialog;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static boolean isCurrentShowing() {
        if (currentDialog == null) return false;
        Dialog dialog = currentDialog.get();
        // A dialog dismissed elsewhere or collected leaves a stale or empty reference, which reads
        // as not showing.
        return dialog != null && dialog.isShowing();
    }

    public static void dismissCurrent() {
        if (isCurrentShowing()) {
            currentDialog.get().dismiss();
            // The reference is cleared only after a dismiss done here; otherwise it stays until
            // the next showDialog replaces it.
            currentDialog = null;
        }
    }

    public static void dismissAsync() {
        ThreadUtils.runOnUiThread(LoadingDialog::dismissCurrent);
    }

    public static void showOrUpdate(Context context, String message) {
        if (isCurrentShowing()) {
            currentDialog.get().updateMessage(message);
        } else {
            LoadingDialog.showMessage(context, message);
        }
    }

    public final void updateMessage(String message) {
        this.message = message;
        // Before onCreateView has run there is no view, so only the field changes and the text
        // shows when the view is built; afterwards the change is posted to the UI thread.
        if (messageView != null) {
            ThreadUtils.runOnUiThread(() -> setMessageText(message));
        }
    }

    private void setMessageText(String message) {
        messageView.setText(message);
    }

    public static void showLoading(Context context) {
        LoadingDialog.showMessage(context, AppContext.getResources().getString(R.string.platform_loading));
    }

    public static void showMessage(Context context, String message) {
        LoadingDialog.showDialog(context, message, true);
    }

    public static void showDialog(Context context, String message, boolean cancelable) {
        if (context == null) return;
        if (isCurrentShowing()) {
            currentDialog.get().dismiss();
            currentDialog = null;
        }
        LoadingDialog dialog = LoadingDialog.createDialog(context, message, cancelable);
        dialog.show();
        currentDialog = new WeakReference<>(dialog);
    }

    @Override
    public View onCreateView() {
        View view = View.inflate(getContext(), R.layout.platform_dialog_progress, null);
        ImageView iv = view.findViewById(R.id.iv);
        messageView = view.findViewById(R.id.tv);
        messageView.setText(message);
        Glide.with(getContext()).load(R.drawable.common_loading).into(iv);
        return view;
    }
}
