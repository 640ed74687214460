package app.common;

import androidx.annotation.NonNull;

import com.blankj.utilcode.util.AppUtils;

public class CrashHandler implements Thread.UncaughtExceptionHandler {

    public static final String TAG = "CrashHandler";

    /**
     * Replaces the process-wide default handler. The previous handler is neither kept nor called.
     */
    public void install() {
        Thread.setDefaultUncaughtExceptionHandler(this);
    }

    @Override
    public void uncaughtException(@NonNull Thread t, @NonNull Throwable e) {
        // The exception and the thread are not used here.
        AppUtils.relaunchApp(true);
    }
}
