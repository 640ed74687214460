// Stand-in for the Tencent IM SDK: a snapshot of one conversation of MessageStore.
package com.tencent.imsdk.v2;

public class V2TIMConversation {
    public static final int V2TIM_C2C = 1;
    public static final int V2TIM_GROUP = 2;

    private final String conversationID;
    private final int type;
    private final String userID;
    private final String groupID;
    private final String groupType;
    private final String showName;
    private final String faceUrl;
    private final int unreadCount;
    private final boolean pinned;
    private final V2TIMMessage lastMessage;

    V2TIMConversation(String conversationID, String groupType, String showName, String faceUrl,
                      int unreadCount, boolean pinned, V2TIMMessage lastMessage) {
        this.conversationID = conversationID;
        // In this stub the type, user ID and group ID are worked out from the conversation ID's
        // prefix, whereas the SDK fills them from its own conversation data.
        boolean group = conversationID.startsWith("group_");
        this.type = group ? V2TIM_GROUP : V2TIM_C2C;
        String id = conversationID.substring(conversationID.indexOf('_') + 1);
        this.userID = group ? null : id;
        this.groupID = group ? id : null;
        this.groupType = groupType;
        this.showName = showName;
        this.faceUrl = faceUrl;
        this.unreadCount = unreadCount;
        this.pinned = pinned;
        this.lastMessage = lastMessage;
    }

    public String getConversationID() { return conversationID; }
    public int getType() { return type; }
    public String getUserID() { return userID; }
    public String getGroupID() { return groupID; }
    public String getGroupType() { return groupType; }
    public String getShowName() { return showName; }
    public String getFaceUrl() { return faceUrl; }
    public int getUnreadCount() { return unreadCount; }
    public boolean isPinned() { return pinned; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
}
