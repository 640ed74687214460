// Stand-in for TUIKit (tuiconversation): one row of the conversation list.
package com.tencent.qcloud.tuikit.tuiconversation.bean;

import com.tencent.imsdk.v2.V2TIMMessage;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class ConversationInfo implements Serializable {
    private String conversationId;
    private String id;
    private boolean group;
    private String title;
    private String iconPath;
    private boolean top;
    private String groupType;
    private int unRead;
    private DraftInfo draft;
    private transient V2TIMMessage lastMessage;
    /** Messages that mention the user (the stand-in records none). */
    private ArrayList<String> groupAtInfoList = new ArrayList<>();

    /** "c2c_<userID>" or "group_<groupID>". */
    public String getConversationId() { return conversationId; }
    public void setConversationId(String conversationId) { this.conversationId = conversationId; }
    /** The user ID, or the group ID. */
    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public boolean isGroup() { return group; }
    public void setGroup(boolean group) { this.group = group; }
    public String getTitle() { return title; }
    public void setTitle(String title) { this.title = title; }
    public String getShowName() { return title; }
    public String getIconPath() { return iconPath; }
    public void setIconPath(String iconPath) { this.iconPath = iconPath; }
    public boolean isTop() { return top; }
    public void setTop(boolean top) { this.top = top; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public int getUnRead() { return unRead; }
    public void setUnRead(int unRead) { this.unRead = unRead; }
    public DraftInfo getDraft() { return draft; }
    public void setDraft(DraftInfo draft) { this.draft = draft; }
    public V2TIMMessage getLastMessage() { return lastMessage; }
    public void setLastMessage(V2TIMMessage lastMessage) { this.lastMessage = lastMessage; }
    public List<String> getGroupAtInfoList() { return groupAtInfoList; }
}
