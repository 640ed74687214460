// Stand-in for TUIKit (tuicore): the service hub. No service (audio or video calling ...) is
// present here, so a call reaches nothing and returns null.
package com.tencent.qcloud.tuicore;

import android.util.Log;

import java.util.Map;

public class TUICore {
    public static Object callService(String serviceName, String method, Map<String, Object> param) {
        Log.w("TUICore", "no service " + serviceName + " for " + method);
        return null;
    }
}
