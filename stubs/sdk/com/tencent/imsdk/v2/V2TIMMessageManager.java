// Stand-in for the Tencent IM SDK: message listeners and message history, kept by MessageStore.
package com.tencent.imsdk.v2;

import java.util.List;

public class V2TIMMessageManager {
    V2TIMMessageManager() {
    }

    public void addAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        MessageStore.get().msgListeners.add(listener);
    }

    public void removeAdvancedMsgListener(V2TIMAdvancedMsgListener listener) {
        MessageStore.get().msgListeners.remove(listener);
    }

    public void deleteMessages(List<V2TIMMessage> messages, V2TIMCallback callback) {
        V2TIMConversationManager.answer(callback, MessageStore.get().deleteMessages(messages), "not logged in");
    }

    public void clearC2CHistoryMessage(String userID, V2TIMCallback callback) {
        V2TIMConversationManager.answer(callback, MessageStore.get().clearHistory("c2c_" + userID), "not logged in");
    }

    /** Up to count messages with userID older than lastMsg (the newest when null), newest first. */
    public void getC2CHistoryMessageList(String userID, int count, V2TIMMessage lastMsg, V2TIMValueCallback<List<V2TIMMessage>> callback) {
        if (MessageStore.get().getLoginUser() == null) {
            MessageStore.deliver(() -> callback.onError(MessageStore.ERR_FAILED, "not logged in"));
            return;
        }
        List<V2TIMMessage> page = MessageStore.get().history("c2c_" + userID, count, lastMsg);
        MessageStore.deliver(() -> callback.onSuccess(page));
    }
}
