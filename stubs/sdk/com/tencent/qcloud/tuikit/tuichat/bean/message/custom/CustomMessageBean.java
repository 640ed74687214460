// Stand-in for TUIKit (tuichat, the app's addition): the JSON payload of a custom message
// ({"type": CustomMessageType, "action_content": {...}}) and the message it came in.
package com.tencent.qcloud.tuikit.tuichat.bean.message.custom;

import com.tencent.imsdk.v2.V2TIMMessage;

public class CustomMessageBean {
    private int type;
    private CustomMessageContent action_content;
    private transient V2TIMMessage v2TIMMessage;

    public int getType() { return type; }
    public void setType(int type) { this.type = type; }
    public CustomMessageContent getAction_content() { return action_content; }
    public void setAction_content(CustomMessageContent action_content) { this.action_content = action_content; }
    public V2TIMMessage getV2TIMMessage() { return v2TIMMessage; }
    public void setV2TIMMessage(V2TIMMessage v2TIMMessage) { this.v2TIMMessage = v2TIMMessage; }

    @Override
    public String toString() {
        return "CustomMessageBean{type=" + type + ", action_content=" + action_content + "}";
    }
}
