/*
 * Stand-in API server (stubs/server): the message tab and group chat. The tab's unread counts
 * (/user/notice/index), replies and likes to me (read when their first page is fetched, or all at
 * once by /user/beaction/read), friends, follows and fans, a game's follow state; joining a game's
 * group, its members, admins, announcements, QR code, my name card and quitting. The chat itself
 * is the IM stand-in's (stubs/sdk): here are only the group records the app's server keeps
 * ("chat_groups", "group_members", "group_notices").
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class MessageApi {
    private final Store store;

    public MessageApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/user/notice/index", this::unreadCounts);
        r.post("/user/beaction/replyList", this::replies);
        r.post("/user/beaction/likeList", this::likes);
        r.post("/user/beaction/read", this::markRead);
        r.post("/user/follow/friend_list", req -> relations(req, "friend"));
        r.post("/user/follow/checkIsFollow", this::checkFollow);
        // My follows and fans screens make these calls too. Following a user or a game is ForumApi's.
        r.post("/user/follow/follow_list", req -> relations(req, "follow"));
        r.post("/user/follow/fans_list", req -> relations(req, "fans"));
        r.post("/chat/chat/joinChatGroup", this::joinGroup);
        r.post("/chat/chat/modifyGroupMember", this::setNameCard);
        r.post("/chat/chat/quitGroup", this::quitGroup);
        r.post("/chat/chat/userList", this::members);
        r.post("/chat/chat/adminUserList", this::admins);
        r.post("/chat/chat/notificationList", this::notices);
        r.post("/chat/chat/notificationDetail", this::latestNotice);
        r.post("/chat/chat/qrCodeDetail", this::qrCode);
    }

    // ---- replies and likes to me ----

    /** HomeMessageBean: replies and likes to the user newer than the time each was last read. */
    Object unreadCounts(Request req) {
        String uid = req.user();
        JsonObject out = new JsonObject();
        out.addProperty("unread_reply_num", unread(repliesTo(uid), uid, "reply"));
        out.addProperty("unread_like_num", unread(likesTo(uid), uid, "like"));
        return out;
    }

    /** ConditionBean of ReplyMineMessageListBean, newest first; page 1 marks the replies read. */
    Object replies(Request req) {
        String uid = req.user();
        int page = req.page();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject c : repliesTo(uid)) {
            JsonObject parent = store.byId("comments", str(c, "parent_id"));
            JsonObject post = store.byId("posts", str(c, "post_id"));
            JsonObject row = new JsonObject();
            row.addProperty("type", parent != null ? "2" : "1");
            row.addProperty("post_id", str(c, "post_id"));
            row.addProperty("p_comment_id", parent != null ? str(parent, "id") : null);
            row.add("user_info", Views.userInfo(store, str(c, "uid")));
            row.addProperty("tip_text", parent != null ? "回复了你的评论" : "回复了你的帖子");
            row.addProperty("time", Views.timeText(store, num(c, "create_time")));
            row.addProperty("content", str(c, "content"));
            row.addProperty("game_name", gameName(post));
            row.addProperty("to_content", parent != null ? str(parent, "content") : str(post, "title"));
            row.addProperty("to_cover", parent != null ? null : firstImage(post));
            rows.add(row);
        }
        if (page == 1) read(uid, "reply");
        return Views.page(rows, page, req.pageSize());
    }

    /** ConditionBean of LikeMineMessageListBean, newest first; page 1 marks the likes read. */
    Object likes(Request req) {
        String uid = req.user();
        int page = req.page();
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject l : likesTo(uid)) {
            boolean onComment = "comment".equals(str(l, "type"));
            JsonObject comment = onComment ? store.byId("comments", str(l, "target_id")) : null;
            JsonObject post = store.byId("posts", onComment ? str(comment, "post_id") : str(l, "target_id"));
            JsonObject row = new JsonObject();
            row.addProperty("type", onComment ? 2 : 1);
            row.addProperty("post_id", str(post, "id"));
            row.addProperty("p_comment_id", onComment ? str(comment, "id") : null);
            row.add("user_info", Views.userInfo(store, str(l, "uid")));
            row.addProperty("time", Views.timeText(store, num(l, "create_time")));
            row.addProperty("tip_text", onComment ? "赞了你的评论" : "赞了你的帖子");
            row.addProperty("game_name", gameName(post));
            row.addProperty("content", onComment ? str(comment, "content") : str(post, "title"));
            row.addProperty("cover", onComment ? null : firstImage(post));
            rows.add(row);
        }
        if (page == 1) read(uid, "like");
        return Views.page(rows, page, req.pageSize());
    }

    /** type 1 replies, 2 likes, 3 both: all read now. */
    Object markRead(Request req) {
        String uid = req.user();
        int type = req.intField("type", 0);
        if (type < 1 || type > 3) throw ApiError.invalid("type");
        if (type != 2) read(uid, "reply");
        if (type != 1) read(uid, "like");
        return null;
    }

    /** Others' comments on the user's posts (no parent) or replies to the user's comments, newest first. */
    private List<JsonObject> repliesTo(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : store.table("comments")) {
            if (uid.equals(str(c, "uid")) || num(c, "deleted") == 1) continue;
            JsonObject parent = store.byId("comments", str(c, "parent_id"));
            JsonObject to = parent != null ? parent : store.byId("posts", str(c, "post_id"));
            if (to != null && uid.equals(str(to, "uid"))) out.add(c);
        }
        out.sort(Comparator.comparingLong((JsonObject c) -> num(c, "create_time")).reversed());
        return out;
    }

    /** Others' likes of the user's posts and comments, newest first. */
    private List<JsonObject> likesTo(String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : store.table("likes")) {
            if (uid.equals(str(l, "uid"))) continue;
            String table = "comment".equals(str(l, "type")) ? "comments" : "post".equals(str(l, "type")) ? "posts" : null;
            JsonObject target = table == null ? null : store.byId(table, str(l, "target_id"));
            if (target != null && uid.equals(str(target, "uid"))) out.add(l);
        }
        out.sort(Comparator.comparingLong((JsonObject l) -> num(l, "create_time")).reversed());
        return out;
    }

    private int unread(List<JsonObject> rows, String uid, String kind) {
        JsonObject mark = readMark(uid, kind);
        long since = mark == null ? 0 : num(mark, "read_time");
        int n = 0;
        for (JsonObject r : rows) {
            if (num(r, "create_time") > since) n++;
        }
        return n;
    }

    private void read(String uid, String kind) {
        JsonObject mark = readMark(uid, kind);
        if (mark == null) {
            mark = new JsonObject();
            mark.addProperty("uid", uid);
            mark.addProperty("kind", kind);
            store.table("message_reads").add(mark);
        }
        mark.addProperty("read_time", store.now());
    }

    private JsonObject readMark(String uid, String kind) {
        for (JsonObject m : store.where("message_reads", "uid", uid)) {
            if (kind.equals(str(m, "kind"))) return m;
        }
        return null;
    }

    private String gameName(JsonObject post) {
        JsonObject g = store.find("games", "gid", str(post, "gid"));
        return g == null ? "" : str(g, "game_name");
    }

    private static String firstImage(JsonObject post) {
        if (post == null || !post.has("images") || post.getAsJsonArray("images").size() == 0) return null;
        return post.getAsJsonArray("images").get(0).getAsString();
    }

    // ---- follows ----

    /**
     * ConditionBean of MineUserRelationListBean for to_uid (the signed-in user when absent):
     * "friend" = both follow each other, "follow" = whom to_uid follows, "fans" = who follows
     * to_uid. auth_is_follow: the viewer follows the row's user; is_mutual: they also follow the viewer.
     */
    Object relations(Request req, String kind) {
        String viewer = req.userOrNull();
        String toUid = AppApi.blankToNull(req.field("to_uid"));
        if (toUid == null) toUid = req.user();
        if (store.find("users", "uid", toUid) == null) throw ApiError.notFound("用户", toUid);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            String uid = str(u, "uid");
            if (uid.equals(toUid)) continue;
            boolean follows = store.has("follows", "uid", toUid, "follow_uid", uid);
            boolean fan = store.has("follows", "uid", uid, "follow_uid", toUid);
            if (kind.equals("friend") ? !(follows && fan) : kind.equals("follow") ? !follows : !fan) continue;
            JsonObject row = new JsonObject();
            row.addProperty("uid", uid);
            row.addProperty("nickname", str(u, "nickname"));
            row.addProperty("headimage", str(u, "headimage"));
            row.addProperty("personal_signature", str(u, "signature"));
            row.addProperty("auth_is_follow", store.has("follows", "uid", viewer, "follow_uid", uid) ? 1 : 0);
            row.addProperty("is_mutual", store.has("follows", "uid", viewer, "follow_uid", uid)
                    && store.has("follows", "uid", uid, "follow_uid", viewer) ? 1 : 0);
            rows.add(row);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** CheckIsFollowBean: whether the user follows relation_id, a user (type 1) or a game (type 2). */
    Object checkFollow(Request req) {
        String uid = req.user();
        String id = req.required("relation_id");
        int type = req.intField("type", 0);
        boolean follows;
        if (type == 1) follows = store.has("follows", "uid", uid, "follow_uid", id);
        else if (type == 2) follows = store.has("game_follows", "uid", uid, "gid", id);
        else throw ApiError.invalid("type");
        JsonObject out = new JsonObject();
        out.addProperty("is_follow", follows ? 1 : 0);
        return out;
    }

    // ---- group chat ----

    /** JoinChatGroupBean: the game's group, which the user joins (again: no change); "" when the game has none. */
    Object joinGroup(Request req) {
        String uid = req.user();
        String gid = req.required("gid");
        if (store.find("games", "gid", gid) == null) throw ApiError.notFound("游戏", gid);
        JsonObject group = store.find("chat_groups", "gid", gid);
        JsonObject out = new JsonObject();
        out.addProperty("group_id", group == null ? "" : str(group, "id"));
        if (group != null && member(str(group, "id"), uid) == null) {
            JsonObject m = new JsonObject();
            m.addProperty("group_id", str(group, "id"));
            m.addProperty("uid", uid);
            m.addProperty("level", 3);
            m.addProperty("name_card", "");
            m.addProperty("join_time", store.now());
            store.table("group_members").add(m);
        }
        return out;
    }

    /** Sets the user's name card in the group ("nickname"). */
    Object setNameCard(Request req) {
        String uid = req.user();
        String name = req.required("nickname");
        JsonObject m = myMembership(req, uid);
        m.addProperty("name_card", name);
        return null;
    }

    /** The user leaves the group; the owner can't. */
    Object quitGroup(Request req) {
        String uid = req.user();
        JsonObject m = myMembership(req, uid);
        if (num(m, "level") == 1) throw new ApiError(ApiError.BAD_FIELD, "群主不能退出群聊");
        store.table("group_members").remove(m);
        return null;
    }

    /** ConditionBean of GroupMemberListBean: owner (level 1), admins (2), then members (3) by join time. */
    Object members(Request req) {
        String groupId = group(req);
        List<JsonObject> list = new ArrayList<>(store.where("group_members", "group_id", groupId));
        list.sort(Comparator.comparingLong((JsonObject m) -> num(m, "level")).thenComparingLong(m -> num(m, "join_time")));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject m : list) {
            JsonObject u = Views.userInfo(store, str(m, "uid"));
            String card = str(m, "name_card");
            JsonObject row = new JsonObject();
            row.addProperty("uid", str(m, "uid"));
            row.addProperty("nickname", card == null || card.isEmpty() ? str(u, "nickname") : card);
            row.addProperty("headimage", str(u, "headimage"));
            row.addProperty("level", num(m, "level"));
            rows.add(row);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** List of CurrentGroupManagerMemberBean: the owner (user_type 1) and admins (2). */
    Object admins(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject m : store.where("group_members", "group_id", group(req))) {
            long level = num(m, "level");
            if (level != 1 && level != 2) continue;
            JsonObject row = new JsonObject();
            row.addProperty("uid", str(m, "uid"));
            row.addProperty("user_type", level);
            out.add(row);
        }
        return out;
    }

    /** ConditionBean of GroupAnnouncementListBean: pinned first, then newest. */
    Object notices(Request req) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject n : sortedNotices(group(req))) rows.add(notice(n));
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** The newest announcement of the group, or no data when it has none. */
    Object latestNotice(Request req) {
        JsonObject latest = null;
        for (JsonObject n : store.where("group_notices", "group_id", group(req))) {
            if (latest == null || num(n, "create_time") > num(latest, "create_time")) latest = n;
        }
        return latest == null ? null : notice(latest);
    }

    /** GroupQRCodeBean: name, face, the address the QR code holds and what sharing it sends. */
    Object qrCode(Request req) {
        JsonObject g = store.byId("chat_groups", group(req));
        String url = store.url("share/group/" + str(g, "id"));
        JsonObject out = new JsonObject();
        out.addProperty("name", str(g, "name"));
        out.addProperty("face_url", str(g, "face_url"));
        out.addProperty("qr_code_url", url);
        JsonObject share = new JsonObject();
        share.addProperty("share_url", url);
        share.addProperty("share_title", str(g, "name"));
        share.addProperty("share_image", str(g, "face_url"));
        share.addProperty("share_desc", "扫码加入群聊：" + str(g, "name"));
        out.add("share_info", share);
        return out;
    }

    /** The group_id field, of a group that stands. */
    private String group(Request req) {
        String id = req.required("group_id");
        if (store.byId("chat_groups", id) == null) throw ApiError.notFound("群聊", id);
        return id;
    }

    private JsonObject member(String groupId, String uid) {
        for (JsonObject m : store.where("group_members", "group_id", groupId)) {
            if (uid.equals(str(m, "uid"))) return m;
        }
        return null;
    }

    private JsonObject myMembership(Request req, String uid) {
        String groupId = group(req);
        JsonObject m = member(groupId, uid);
        if (m == null) throw ApiError.notFound("群成员", uid);
        return m;
    }

    private List<JsonObject> sortedNotices(String groupId) {
        List<JsonObject> list = new ArrayList<>(store.where("group_notices", "group_id", groupId));
        list.sort(Comparator.comparingLong((JsonObject n) -> num(n, "is_top")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject n) -> num(n, "create_time")).reversed()));
        return list;
    }

    /** GroupAnnouncementListBean: notification is the HTML text, notification_text the plain one. */
    private JsonObject notice(JsonObject n) {
        JsonObject u = Views.userInfo(store, str(n, "uid"));
        String html = str(n, "notification");
        JsonObject out = new JsonObject();
        out.addProperty("create_time", Views.timeText(store, num(n, "create_time")));
        out.addProperty("headimage", str(u, "headimage"));
        out.addProperty("nickname", str(u, "nickname"));
        out.addProperty("uid", str(n, "uid"));
        out.addProperty("notification", html);
        out.addProperty("notification_text", html == null ? null : html.replaceAll("<[^>]*>", ""));
        out.addProperty("is_top", num(n, "is_top"));
        return out;
    }
}
