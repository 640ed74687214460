// Stand-in for the Tencent IM SDK: group profiles and members, kept by MessageStore.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class V2TIMGroupManager {
    V2TIMGroupManager() {
    }

    /** One result per ID; an unknown group has a non-zero result code. */
    public void getGroupsInfo(List<String> groupIDList, V2TIMValueCallback<List<V2TIMGroupInfoResult>> callback) {
        List<V2TIMGroupInfoResult> list = new ArrayList<>();
        for (String id : groupIDList) {
            V2TIMGroupInfo info = MessageStore.get().group(id);
            if (info != null) {
                list.add(new V2TIMGroupInfoResult(0, "", info));
            } else {
                V2TIMGroupInfo bare = new V2TIMGroupInfo();
                bare.setGroupID(id);
                list.add(new V2TIMGroupInfoResult(MessageStore.ERR_FAILED, "no group " + id, bare));
            }
        }
        // Success comes even when nobody is logged in, unlike the SDK, which fails such calls
        // before login.
        MessageStore.deliver(() -> callback.onSuccess(list));
    }

    /** The members among memberList; an error for an unknown group. */
    public void getGroupMembersInfo(String groupID, List<String> memberList, V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> callback) {
        List<V2TIMGroupMemberFullInfo> list = new ArrayList<>();
        synchronized (MessageStore.get()) {
            Map<String, V2TIMGroupMemberFullInfo> members = MessageStore.get().members(groupID);
            if (members == null) {
                MessageStore.deliver(() -> callback.onError(MessageStore.ERR_FAILED, "no group " + groupID));
                return;
            }
            for (String id : memberList) {
                V2TIMGroupMemberFullInfo m = members.get(id);
                if (m != null) {
                    list.add(copy(m));
                }
            }
        }
        MessageStore.deliver(() -> callback.onSuccess(list));
    }

    /** Sets the member's name card; an error when info.userID is no member of the group. */
    public void setGroupMemberInfo(String groupID, V2TIMGroupMemberFullInfo info, V2TIMCallback callback) {
        boolean ok = false;
        synchronized (MessageStore.get()) {
            Map<String, V2TIMGroupMemberFullInfo> members = MessageStore.get().members(groupID);
            V2TIMGroupMemberFullInfo m = members == null ? null : members.get(info.getUserID());
            if (m != null) {
                // Only the name card is applied, with no permission check; the SDK also applies
                // custom info and lets only the member or a group admin change it.
                m.setNameCard(info.getNameCard());
                ok = true;
            }
        }
        V2TIMConversationManager.answer(callback, ok, "no member " + info.getUserID() + " in group " + groupID);
    }

    private static V2TIMGroupMemberFullInfo copy(V2TIMGroupMemberFullInfo m) {
        V2TIMGroupMemberFullInfo c = new V2TIMGroupMemberFullInfo();
        c.setUserID(m.getUserID());
        c.setNickName(m.getNickName());
        c.setNameCard(m.getNameCard());
        c.setFaceUrl(m.getFaceUrl());
        return c;
    }
}
