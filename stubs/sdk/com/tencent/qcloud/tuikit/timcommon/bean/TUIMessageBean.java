// Stand-in for TUIKit (timcommon): a message as the chat views show it, over one V2TIMMessage.
package com.tencent.qcloud.tuikit.timcommon.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

public class TUIMessageBean {
    /** msgType of a text message; any other message has its element type. */
    public static final int MSG_TYPE_TEXT = 1;

    private final V2TIMMessage v2TIMMessage;
    private boolean useMsgReceiverAvatar;

    public TUIMessageBean(V2TIMMessage v2TIMMessage) {
        this.v2TIMMessage = v2TIMMessage;
    }

    public V2TIMMessage getV2TIMMessage() {
        return v2TIMMessage;
    }

    public String getSender() {
        return v2TIMMessage.getSender();
    }

    /** The other party of a one-to-one message. */
    public String getUserId() {
        return v2TIMMessage.getUserID();
    }

    public int getMsgType() {
        return v2TIMMessage.getElemType() == V2TIMMessage.V2TIM_ELEM_TYPE_TEXT ? MSG_TYPE_TEXT : v2TIMMessage.getElemType();
    }

    /** Whether the view shows the receiver's avatar instead of the sender's (never, here). */
    public boolean isUseMsgReceiverAvatar() {
        return useMsgReceiverAvatar;
    }

    public void setUseMsgReceiverAvatar(boolean useMsgReceiverAvatar) {
        this.useMsgReceiverAvatar = useMsgReceiverAvatar;
    }
}
