// Stand-in for TUIKit (tuichat): the presenter of a group chat; it also keeps the group's owner and
// admins as the app's server lists them (user_type 1 owner, 2 admin).
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.qcloud.tuikit.tuichat.bean.CurrentGroupManagerMemberBean;
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo;

import java.util.ArrayList;
import java.util.List;

public class GroupChatPresenter extends ChatPresenter {
    private List<CurrentGroupManagerMemberBean> currentGroupMembers = new ArrayList<>();

    public void setGroupInfo(GroupInfo groupInfo) {
        this.chatInfo = groupInfo;
    }

    public void setCurrentGroupMembers(List<CurrentGroupManagerMemberBean> members) {
        currentGroupMembers = new ArrayList<>(members);
    }

    /** 1 owner, 2 admin, 0 anyone else. */
    public int getUserType(String userID) {
        for (CurrentGroupManagerMemberBean m : currentGroupMembers) {
            if (userID != null && userID.equals(m.getUid()) && m.getUser_type() != null) {
                return m.getUser_type();
            }
        }
        return 0;
    }
}
