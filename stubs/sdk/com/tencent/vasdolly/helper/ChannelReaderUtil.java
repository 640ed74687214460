// Stand-in for VasDolly's ChannelReaderUtil. The channel is written into a signed release APK by
// the channel tool; this build is not one, so no channel is found and getChannel returns null,
// which leaves the caller's default channel in place.
package com.tencent.vasdolly.helper;

import android.content.Context;

public final class ChannelReaderUtil {

    private ChannelReaderUtil() {
    }

    public static String getChannel(Context context) {
        return null;
    }
}
