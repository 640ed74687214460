// Stand-in for TUIKit (tuichat): what a ChatView reads and sends, over MessageStore.
package com.tencent.qcloud.tuikit.tuichat.presenter;

import com.tencent.imsdk.v2.MessageStore;
import com.tencent.imsdk.v2.V2TIMManager;
import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo;

import java.util.ArrayList;
import java.util.List;

public abstract class ChatPresenter {
    protected ChatInfo chatInfo;

    public ChatInfo getChatInfo() {
        return chatInfo;
    }

    /** "c2c_<id>" or "group_<id>"; null before the chat is set. */
    public String getConversationID() {
        if (chatInfo == null || chatInfo.getId() == null) {
            return null;
        }
        return (chatInfo.getType() == ChatInfo.TYPE_GROUP ? "group_" : "c2c_") + chatInfo.getId();
    }

    /** The chat's messages, oldest first. */
    public List<TUIMessageBean> loadMessages() {
        List<TUIMessageBean> list = new ArrayList<>();
        String id = getConversationID();
        if (id != null) {
            for (V2TIMMessage m : MessageStore.get().getMessages(id)) {
                list.add(new TUIMessageBean(m));
            }
        }
        return list;
    }

    /** Sends text to the chat; false when there is no chat or nobody is logged in. */
    public boolean sendTextMessage(String text) {
        if (chatInfo == null || chatInfo.getId() == null) {
            return false;
        }
        boolean group = chatInfo.getType() == ChatInfo.TYPE_GROUP;
        return MessageStore.get().sendText(group ? null : chatInfo.getId(), group ? chatInfo.getId() : null, text) != null;
    }

    /** Clears the chat's unread count. */
    public void markRead() {
        String id = getConversationID();
        if (id != null && MessageStore.get().getLoginUser() != null) {
            V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(id, 0, 0, null);
        }
    }
}
