// Stand-in for TUIKit (tuichat): a group chat with the group's profile.
package com.tencent.qcloud.tuikit.tuichat.bean;

import com.tencent.imsdk.v2.MessageStore;
import com.tencent.imsdk.v2.V2TIMConversation;
import com.tencent.imsdk.v2.V2TIMGroupInfo;
import com.tencent.imsdk.v2.V2TIMGroupInfoResult;

public class GroupInfo extends ChatInfo {
    private String groupName;
    private String groupType;
    private String notice;
    private String owner;
    private int memberCount;

    public GroupInfo() {
        setType(TYPE_GROUP);
    }

    public String getGroupName() { return groupName; }
    public void setGroupName(String groupName) { this.groupName = groupName; }
    public String getGroupType() { return groupType; }
    public void setGroupType(String groupType) { this.groupType = groupType; }
    public String getNotice() { return notice; }
    public void setNotice(String notice) { this.notice = notice; }
    public String getOwner() { return owner; }
    public void setOwner(String owner) { this.owner = owner; }
    public int getMemberCount() { return memberCount; }
    public void setMemberCount(int memberCount) { this.memberCount = memberCount; }

    /** Fills this from the SDK's group profile (and the conversation's pin) and returns it. */
    public GroupInfo covertTIMGroupDetailInfo(V2TIMGroupInfoResult result) {
        V2TIMGroupInfo info = result.getGroupInfo();
        setId(info.getGroupID());
        setChatName(info.getGroupName());
        setFaceUrl(info.getFaceUrl());
        groupName = info.getGroupName();
        groupType = info.getGroupType();
        notice = info.getNotification();
        owner = info.getOwner();
        memberCount = info.getMemberCount();
        for (V2TIMConversation c : MessageStore.get().getConversations()) {
            if (c.getConversationID().equals("group_" + info.getGroupID())) {
                setTopChat(c.isPinned());
            }
        }
        return this;
    }
}
