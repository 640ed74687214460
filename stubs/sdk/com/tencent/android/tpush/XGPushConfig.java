// Stand-in for the TPNS push SDK's XGPushConfig. This build registers with no push service, so
// there is no device token (getToken returns ""), and Android has no common launcher-badge API, so
// setBadgeNum sets nothing.
package com.tencent.android.tpush;

import android.content.Context;

public final class XGPushConfig {

    private XGPushConfig() {
    }

    public static String getToken(Context context) {
        return "";
    }

    public static void setBadgeNum(Context context, int num) {
    }
}
