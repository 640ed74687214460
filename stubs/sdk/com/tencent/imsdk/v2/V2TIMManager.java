// Stand-in for the Tencent IM SDK: the entry point; every call is served from MessageStore and
// answers on the main thread.
package com.tencent.imsdk.v2;

import java.util.ArrayList;
import java.util.List;

public class V2TIMManager {
    private static final V2TIMManager INSTANCE = new V2TIMManager();
    private static final V2TIMConversationManager CONVERSATIONS = new V2TIMConversationManager();
    private static final V2TIMMessageManager MESSAGES = new V2TIMMessageManager();
    private static final V2TIMGroupManager GROUPS = new V2TIMGroupManager();

    public static V2TIMManager getInstance() {
        return INSTANCE;
    }

    public static V2TIMConversationManager getConversationManager() {
        return CONVERSATIONS;
    }

    public static V2TIMMessageManager getMessageManager() {
        return MESSAGES;
    }

    public static V2TIMGroupManager getGroupManager() {
        return GROUPS;
    }

    public void addIMSDKListener(V2TIMSDKListener listener) {
        MessageStore.get().sdkListeners.add(listener);
    }

    /** The logged-in user's ID, null when nobody is logged in. */
    public String getLoginUser() {
        return MessageStore.get().getLoginUser();
    }

    /** Profiles of the users; one the store doesn't know comes back with its ID only. */
    public void getUsersInfo(List<String> userIDList, V2TIMValueCallback<List<V2TIMUserFullInfo>> callback) {
        List<V2TIMUserFullInfo> list = new ArrayList<>();
        for (String id : userIDList) {
            V2TIMUserFullInfo info = MessageStore.get().getUser(id);
            if (info == null) {
                info = new V2TIMUserFullInfo();
                info.setUserID(id);
            }
            list.add(info);
        }
        MessageStore.deliver(() -> callback.onSuccess(list));
    }

    public void quitGroup(String groupID, V2TIMCallback callback) {
        boolean ok = MessageStore.get().quitGroup(groupID);
        V2TIMConversationManager.answer(callback, ok, "not a member of group " + groupID);
    }
}
