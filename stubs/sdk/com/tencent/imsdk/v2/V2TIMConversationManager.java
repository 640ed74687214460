// Stand-in for the Tencent IM SDK: conversations of the logged-in user, kept by MessageStore.
package com.tencent.imsdk.v2;

public class V2TIMConversationManager {
    V2TIMConversationManager() {
    }

    /** The conversation "c2c_<userID>" or "group_<groupID>"; one without messages yet comes back empty. */
    public void getConversation(String conversationID, V2TIMValueCallback<V2TIMConversation> callback) {
        if (MessageStore.get().getLoginUser() == null || conversationID == null || !conversationID.contains("_")) {
            MessageStore.deliver(() -> callback.onError(MessageStore.ERR_FAILED, "no conversation " + conversationID));
            return;
        }
        V2TIMConversation conversation = MessageStore.get().snapshot(conversationID);
        MessageStore.deliver(() -> callback.onSuccess(conversation));
    }

    /** A null conversationID clears the unread count of every conversation. */
    public void cleanConversationUnreadMessageCount(String conversationID, long cleanTimestamp, long cleanSequence, V2TIMCallback callback) {
        MessageStore.get().clearUnread(conversationID);
        answer(callback, true, null);
    }

    public void pinConversation(String conversationID, boolean isPinned, V2TIMCallback callback) {
        answer(callback, MessageStore.get().pin(conversationID, isPinned), "not logged in");
    }

    public void deleteConversation(String conversationID, V2TIMCallback callback) {
        answer(callback, MessageStore.get().deleteConversation(conversationID), "not logged in");
    }

    /** The sum of the unread counts of the logged-in user's conversations. */
    public void getTotalUnreadMessageCount(V2TIMValueCallback<Long> callback) {
        long total = MessageStore.get().getTotalUnreadCount();
        MessageStore.deliver(() -> callback.onSuccess(total));
    }

    static void answer(V2TIMCallback callback, boolean ok, String error) {
        if (callback == null) {
            return;
        }
        MessageStore.deliver(() -> {
            if (ok) {
                callback.onSuccess();
            } else {
                callback.onError(MessageStore.ERR_FAILED, error);
            }
        });
    }
}
