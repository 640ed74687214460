// Stand-in for TUIKit (tuicore): logs the user in and out of the IM stand-in (MessageStore).
package com.tencent.qcloud.tuicore;

import android.content.Context;

import com.tencent.imsdk.v2.MessageStore;
import com.tencent.qcloud.tuicore.interfaces.TUICallback;
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig;

public class TUILogin {
    /** Fails when the user ID or the signature is empty; answers on the main thread. */
    public static void login(Context context, int sdkAppId, String userId, String userSig, TUILoginConfig config, TUICallback callback) {
        boolean ok = MessageStore.get().login(userId, userSig);
        MessageStore.deliver(() -> {
            if (callback == null) {
                return;
            }
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(MessageStore.ERR_FAILED, "empty user ID or signature");
            }
        });
    }

    public static boolean isUserLogined() {
        return MessageStore.get().getLoginUser() != null;
    }

    public static void logout(TUICallback callback) {
        MessageStore.get().logout();
        MessageStore.deliver(() -> {
            if (callback != null) {
                callback.onSuccess();
            }
        });
    }
}
