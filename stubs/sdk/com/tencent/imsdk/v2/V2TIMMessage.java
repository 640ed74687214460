// Stand-in for the Tencent IM SDK: one text or custom message of MessageStore.
package com.tencent.imsdk.v2;

public class V2TIMMessage {
    public static final int V2TIM_ELEM_TYPE_TEXT = 1;
    public static final int V2TIM_ELEM_TYPE_CUSTOM = 2;

    private final String msgID;
    /** Order in the store: later messages have larger values. */
    final long seq;
    private final long timestamp;
    private final String sender;
    private final String nickName;
    private final String faceUrl;
    private final String userID;
    private final String groupID;
    private final int elemType;
    private final V2TIMTextElem textElem;
    private final V2TIMCustomElem customElem;

    /** userID: the other party of a one-to-one message; groupID: the group of a group message. */
    V2TIMMessage(String msgID, long seq, long timestamp, String sender, String nickName, String faceUrl,
                 String userID, String groupID, String text, byte[] customData) {
        this.msgID = msgID;
        this.seq = seq;
        this.timestamp = timestamp;
        this.sender = sender;
        this.nickName = nickName;
        this.faceUrl = faceUrl;
        this.userID = userID;
        this.groupID = groupID;
        this.elemType = customData != null ? V2TIM_ELEM_TYPE_CUSTOM : V2TIM_ELEM_TYPE_TEXT;
        this.textElem = customData != null ? null : new V2TIMTextElem(text);
        this.customElem = customData != null ? new V2TIMCustomElem(customData) : null;
    }

    public String getMsgID() { return msgID; }
    /** Seconds since the epoch. */
    public long getTimestamp() { return timestamp; }
    public String getSender() { return sender; }
    public String getNickName() { return nickName; }
    public String getFaceUrl() { return faceUrl; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public int getElemType() { return elemType; }
    public V2TIMTextElem getTextElem() { return textElem; }
    public V2TIMCustomElem getCustomElem() { return customElem; }

    /** Whether the logged-in user sent it. */
    public boolean isSelf() {
        return sender != null && sender.equals(MessageStore.get().getLoginUser());
    }

    /** Conversation ID in the SDK's form: "c2c_" + user ID or "group_" + group ID. */
    String conversationID() {
        return groupID != null ? "group_" + groupID : "c2c_" + userID;
    }
}
