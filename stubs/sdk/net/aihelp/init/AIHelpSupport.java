// Stand-in for AIHelp's AIHelpSupport, the customer-service entry. No AIHelp desk is reachable from
// this build: init reports back through the initialized callback, on the main thread, with
// isSuccess false, and show opens nothing.
package net.aihelp.init;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import net.aihelp.config.UserConfig;

public final class AIHelpSupport {

    /** Told once init has finished. */
    public interface OnAIHelpInitializedCallback {
        void onAIHelpInitialized(boolean isSuccess, String message);
    }

    private static final String NOT_AVAILABLE = "AIHelp is not available in this build";
    private static boolean initialized;
    private static OnAIHelpInitializedCallback callback;

    private AIHelpSupport() {
    }

    public static void init(Context context, String appKey, String domain, String appId) {
        initialized = true;
        notifyInitialized();
    }

    public static void setOnAIHelpInitializedCallback(OnAIHelpInitializedCallback callback) {
        AIHelpSupport.callback = callback;
        if (initialized) {
            notifyInitialized();
        }
    }

    private static void notifyInitialized() {
        new Handler(Looper.getMainLooper()).post(() -> {
            OnAIHelpInitializedCallback c = callback;
            if (c != null) {
                callback = null;
                c.onAIHelpInitialized(false, NOT_AVAILABLE);
            }
        });
    }

    public static void updateUserInfo(UserConfig config) {
    }

    public static void resetUserInfo() {
    }

    public static void show(String entranceId) {
    }
}
