// Stand-in for the Tencent IM SDK: the stand-in's own in-memory store behind V2TIMManager and the
// TUIKit stand-ins. It keeps the users, groups and, per logged-in user, the conversations with their
// messages, unread counts and pins, so that what one call sends another reads; it tells the
// registered listeners on the main thread. receiveText/receiveCustom inject a message from the
// "other side" (a user, a game's official account, the system account); putUser, putGroup and
// addGroupMember seed profiles and groups.
package com.tencent.imsdk.v2;

import android.os.Handler;
import android.os.Looper;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public final class MessageStore {
    /** Error code of a call the store can't serve (not logged in, unknown group or member). */
    public static final int ERR_FAILED = 1;

    private static final MessageStore INSTANCE = new MessageStore();

    public static MessageStore get() {
        return INSTANCE;
    }

    private static final class Conv {
        final List<V2TIMMessage> messages = new ArrayList<>(); // oldest first
        int unread;
        boolean pinned;
    }

    private String loginUser;
    private long lastId;
    private final Map<String, V2TIMUserFullInfo> users = new HashMap<>();
    private final Map<String, V2TIMGroupInfo> groups = new HashMap<>();
    private final Map<String, Map<String, V2TIMGroupMemberFullInfo>> members = new HashMap<>();
    /** login user -> conversation ID -> conversation */
    private final Map<String, Map<String, Conv>> conversations = new HashMap<>();
    final List<V2TIMSDKListener> sdkListeners = new CopyOnWriteArrayList<>();
    final List<V2TIMAdvancedMsgListener> msgListeners = new CopyOnWriteArrayList<>();
    private final List<Runnable> changeListeners = new CopyOnWriteArrayList<>();

    private MessageStore() {
    }

    // ---- the stand-in's own calls: seeding and the other side ----

    /** Forgets everything: login, profiles, groups, messages and listeners. */
    public synchronized void reset() {
        loginUser = null;
        users.clear();
        groups.clear();
        members.clear();
        conversations.clear();
        sdkListeners.clear();
        msgListeners.clear();
        changeListeners.clear();
    }

    /** Puts a user's profile; customInfo values are stored as UTF-8 bytes (e.g. "Game" -> a game ID). */
    public synchronized void putUser(String userID, String nickName, String faceUrl, Map<String, String> customInfo) {
        V2TIMUserFullInfo info = new V2TIMUserFullInfo();
        info.setUserID(userID);
        info.setNickName(nickName);
        info.setFaceUrl(faceUrl);
        if (customInfo != null) {
            for (Map.Entry<String, String> e : customInfo.entrySet()) {
                info.getCustomInfo().put(e.getKey(), e.getValue().getBytes(StandardCharsets.UTF_8));
            }
        }
        users.put(userID, info);
    }

    /** Puts a group; its owner becomes a member. */
    public synchronized void putGroup(String groupID, String groupType, String groupName, String notification, String ownerID) {
        V2TIMGroupInfo info = new V2TIMGroupInfo();
        info.setGroupID(groupID);
        info.setGroupType(groupType);
        info.setGroupName(groupName);
        info.setNotification(notification);
        info.setOwner(ownerID);
        groups.put(groupID, info);
        if (!members.containsKey(groupID)) {
            members.put(groupID, new LinkedHashMap<>());
        }
        if (ownerID != null) {
            addGroupMember(groupID, ownerID);
        }
    }

    /** Adds a member to a group put before, taking nickname and face from the user's profile. */
    public synchronized void addGroupMember(String groupID, String userID) {
        Map<String, V2TIMGroupMemberFullInfo> list = members.get(groupID);
        if (list == null || list.containsKey(userID)) {
            return;
        }
        V2TIMGroupMemberFullInfo member = new V2TIMGroupMemberFullInfo();
        member.setUserID(userID);
        V2TIMUserFullInfo user = users.get(userID);
        member.setNickName(user != null ? user.getNickName() : userID);
        member.setFaceUrl(user != null ? user.getFaceUrl() : null);
        list.put(userID, member);
        groups.get(groupID).setMemberCount(list.size());
    }

    /** A text message from fromUserID to the logged-in user (groupID null) or to a group. */
    public V2TIMMessage receiveText(String fromUserID, String groupID, String text) {
        return receive(fromUserID, groupID, text, null);
    }

    /** A custom message whose payload is json (UTF-8), from fromUserID to the logged-in user or a group. */
    public V2TIMMessage receiveCustom(String fromUserID, String groupID, String json) {
        return receive(fromUserID, groupID, null, json.getBytes(StandardCharsets.UTF_8));
    }

    private V2TIMMessage receive(String from, String groupID, String text, byte[] data) {
        final V2TIMMessage msg;
        synchronized (this) {
            if (loginUser == null) {
                throw new IllegalStateException("no user logged in to receive the message");
            }
            msg = newMessage(from, groupID == null ? from : null, groupID, text, data);
            Conv conv = conv(msg.conversationID(), true);
            conv.messages.add(msg);
            conv.unread++;
        }
        changed();
        deliver(() -> {
            for (V2TIMAdvancedMsgListener l : msgListeners) {
                l.onRecvNewMessage(msg);
            }
        });
        return msg;
    }

    // ---- the stand-in's own calls used by the TUIKit stand-ins ----

    public synchronized String getLoginUser() {
        return loginUser;
    }

    /** Logs userID in; false (nothing changes) when the ID or the signature is empty. */
    public boolean login(String userID, String userSig) {
        if (userID == null || userID.isEmpty() || userSig == null || userSig.isEmpty()) {
            return false;
        }
        synchronized (this) {
            loginUser = userID;
        }
        deliver(() -> {
            for (V2TIMSDKListener l : sdkListeners) {
                l.onConnecting();
                l.onConnectSuccess();
            }
        });
        changed();
        return true;
    }

    public void logout() {
        synchronized (this) {
            loginUser = null;
        }
        changed();
    }

    /** Sends a text from the logged-in user to userID or to groupID; null when nobody is logged in. */
    public V2TIMMessage sendText(String userID, String groupID, String text) {
        V2TIMMessage msg;
        synchronized (this) {
            if (loginUser == null) {
                return null;
            }
            msg = newMessage(loginUser, groupID == null ? userID : null, groupID, text, null);
            conv(msg.conversationID(), true).messages.add(msg);
        }
        changed();
        return msg;
    }

    /** The logged-in user's conversations: pinned first, then the latest message first. */
    public synchronized List<V2TIMConversation> getConversations() {
        List<V2TIMConversation> list = new ArrayList<>();
        Map<String, Conv> mine = loginUser == null ? null : conversations.get(loginUser);
        if (mine != null) {
            for (String id : mine.keySet()) {
                list.add(snapshot(id));
            }
        }
        Collections.sort(list, (a, b) -> {
            if (a.isPinned() != b.isPinned()) {
                return a.isPinned() ? -1 : 1;
            }
            return Long.compare(order(b), order(a));
        });
        return list;
    }

    private static long order(V2TIMConversation c) {
        return c.getLastMessage() == null ? 0 : c.getLastMessage().seq;
    }

    /** The messages of a conversation of the logged-in user, oldest first. */
    public synchronized List<V2TIMMessage> getMessages(String conversationID) {
        Conv conv = conv(conversationID, false);
        return conv == null ? new ArrayList<>() : new ArrayList<>(conv.messages);
    }

    /** The sum of the unread counts of the logged-in user's conversations. */
    public synchronized long getTotalUnreadCount() {
        long sum = 0;
        Map<String, Conv> mine = loginUser == null ? null : conversations.get(loginUser);
        if (mine != null) {
            for (Conv c : mine.values()) {
                sum += c.unread;
            }
        }
        return sum;
    }

    /** Runs listener on the main thread after each change of conversations, messages or login. */
    public void addChangeListener(Runnable listener) {
        changeListeners.add(listener);
    }

    public void removeChangeListener(Runnable listener) {
        changeListeners.remove(listener);
    }

    public synchronized V2TIMUserFullInfo getUser(String userID) {
        return users.get(userID);
    }

    // ---- used by the managers ----

    synchronized V2TIMConversation snapshot(String conversationID) {
        Conv conv = conv(conversationID, false);
        boolean group = conversationID.startsWith("group_");
        String id = conversationID.substring(conversationID.indexOf('_') + 1);
        String name = id;
        String face = null;
        String groupType = null;
        if (group) {
            V2TIMGroupInfo g = groups.get(id);
            if (g != null) {
                name = g.getGroupName();
                face = g.getFaceUrl();
                groupType = g.getGroupType();
            }
        } else {
            V2TIMUserFullInfo u = users.get(id);
            if (u != null) {
                name = u.getNickName() != null ? u.getNickName() : id;
                face = u.getFaceUrl();
            }
        }
        V2TIMMessage last = conv == null || conv.messages.isEmpty() ? null : conv.messages.get(conv.messages.size() - 1);
        return new V2TIMConversation(conversationID, groupType, name, face,
                conv == null ? 0 : conv.unread, conv != null && conv.pinned, last);
    }

    /** null conversationID: every conversation. Tells the change listeners only when a count was cleared. */
    void clearUnread(String conversationID) {
        boolean cleared = false;
        synchronized (this) {
            Map<String, Conv> mine = loginUser == null ? null : conversations.get(loginUser);
            if (mine == null) {
                return;
            }
            for (Map.Entry<String, Conv> e : mine.entrySet()) {
                if ((conversationID == null || conversationID.equals(e.getKey())) && e.getValue().unread > 0) {
                    e.getValue().unread = 0;
                    cleared = true;
                }
            }
        }
        if (cleared) {
            changed();
        }
    }

    boolean pin(String conversationID, boolean pinned) {
        synchronized (this) {
            if (loginUser == null) {
                return false;
            }
            conv(conversationID, true).pinned = pinned;
        }
        changed();
        return true;
    }

    boolean deleteConversation(String conversationID) {
        synchronized (this) {
            Map<String, Conv> mine = loginUser == null ? null : conversations.get(loginUser);
            if (mine == null) {
                return false;
            }
            mine.remove(conversationID);
        }
        changed();
        return true;
    }

    boolean deleteMessages(List<V2TIMMessage> messages) {
        synchronized (this) {
            Map<String, Conv> mine = loginUser == null ? null : conversations.get(loginUser);
            if (mine == null) {
                return false;
            }
            for (V2TIMMessage m : messages) {
                Conv conv = mine.get(m.conversationID());
                if (conv == null) {
                    continue;
                }
                for (Iterator<V2TIMMessage> it = conv.messages.iterator(); it.hasNext(); ) {
                    if (it.next().getMsgID().equals(m.getMsgID())) {
                        it.remove();
                    }
                }
            }
        }
        changed();
        return true;
    }

    boolean clearHistory(String conversationID) {
        synchronized (this) {
            if (loginUser == null) {
                return false;
            }
            Conv conv = conv(conversationID, false);
            if (conv != null) {
                conv.messages.clear();
                conv.unread = 0;
            }
        }
        changed();
        return true;
    }

    /** Up to count messages older than lastMsg (or the newest ones when it is null), newest first. */
    synchronized List<V2TIMMessage> history(String conversationID, int count, V2TIMMessage lastMsg) {
        List<V2TIMMessage> page = new ArrayList<>();
        Conv conv = conv(conversationID, false);
        if (conv == null) {
            return page;
        }
        int from = conv.messages.size() - 1;
        if (lastMsg != null) {
            from = -1;
            for (int i = 0; i < conv.messages.size(); i++) {
                if (conv.messages.get(i).getMsgID().equals(lastMsg.getMsgID())) {
                    from = i - 1;
                }
            }
        }
        for (int i = from; i >= 0 && page.size() < count; i--) {
            page.add(conv.messages.get(i));
        }
        return page;
    }

    synchronized V2TIMGroupInfo group(String groupID) {
        return groups.get(groupID);
    }

    /** The group's members, or null for an unknown group. */
    synchronized Map<String, V2TIMGroupMemberFullInfo> members(String groupID) {
        return members.get(groupID);
    }

    boolean quitGroup(String groupID) {
        synchronized (this) {
            Map<String, V2TIMGroupMemberFullInfo> list = members.get(groupID);
            if (loginUser == null || list == null || list.remove(loginUser) == null) {
                return false;
            }
            groups.get(groupID).setMemberCount(list.size());
        }
        changed();
        return true;
    }

    // ---- inside ----

    private Conv conv(String conversationID, boolean create) {
        if (loginUser == null) {
            return null;
        }
        Map<String, Conv> mine = conversations.get(loginUser);
        if (mine == null) {
            mine = new LinkedHashMap<>();
            conversations.put(loginUser, mine);
        }
        Conv conv = mine.get(conversationID);
        if (conv == null && create) {
            conv = new Conv();
            mine.put(conversationID, conv);
        }
        return conv;
    }

    private V2TIMMessage newMessage(String sender, String userID, String groupID, String text, byte[] data) {
        long now = System.currentTimeMillis();
        lastId = Math.max(lastId + 1, now);
        String nick = sender;
        String face = null;
        V2TIMUserFullInfo user = users.get(sender);
        if (user != null && user.getNickName() != null) {
            nick = user.getNickName();
            face = user.getFaceUrl();
        }
        Map<String, V2TIMGroupMemberFullInfo> list = groupID == null ? null : members.get(groupID);
        V2TIMGroupMemberFullInfo member = list == null ? null : list.get(sender);
        if (member != null && member.getNameCard() != null && !member.getNameCard().isEmpty()) {
            nick = member.getNameCard();
        }
        return new V2TIMMessage(sender + "-" + lastId, lastId, now / 1000, sender, nick, face, userID, groupID, text, data);
    }

    private void changed() {
        deliver(() -> {
            for (Runnable l : changeListeners) {
                l.run();
            }
        });
    }

    /** Runs r now when on the main thread, else posts it there. */
    public static void deliver(Runnable r) {
        Looper main = Looper.getMainLooper();
        if (main == null || Looper.myLooper() == main) {
            r.run();
        } else {
            new Handler(main).post(r);
        }
    }
}
