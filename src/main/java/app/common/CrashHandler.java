package app.common;

import android.util.Log;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    private Thread.UncaughtExceptionHandler previousHandler;

    /**
     * Replaces the process-wide default handler. The previous handler is kept and called.
     */
    public void install() {
        Thread.UncaughtExceptionHandler current = Thread.getDefaultUncaughtExceptionHandler();
        if (current != this) {
            previousHandler = current;
        }
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // The exception is logged and passed on to the previous handler when there is one.
        Log.e(TAG, "Uncaught exception in thread " + t.getName(), e);
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e);
        } else {
            AppUtils.relaunchApp(true);
        }
    }
}
