// Stand-in for TUIKit (tuichat): a message about an audio (1) or video (2) call. The stand-in
// store holds no calls, so none is ever made.
package com.tencent.qcloud.tuikit.tuichat.bean.message;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;

public class CallingMessageBean extends TUIMessageBean {
    private final int callType;

    public CallingMessageBean(V2TIMMessage message, int callType) {
        super(message);
        this.callType = callType;
    }

    public int getCallType() {
        return callType;
    }
}
