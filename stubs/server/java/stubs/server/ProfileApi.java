/*
 * Stand-in API server (stubs/server): the mine tab and other users' pages (main/mine/*): a user's
 * profile and its edit, the recommended avatars, the games and topics a user follows, a
 * user's posts and comments, collected posts and browsing history, and my games: roles by game and reservations
 * with their auto-download. Following users, games and topics is ForumApi's, reserving GameApi's.
 * Relations are rows: game_follows (uid, gid), topic_follows (uid, topic_id), collects (uid,
 * post_id), history (uid, post_id, view_time), reservations (uid, gid, is_auto_xz, create_time),
 * game_roles (uid, gid, server_name, role_id, role_name ...).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class ProfileApi {
    static final int MAX_NICKNAME = 10;   // EditNicknameActivity counts "n/10"
    static final int MAX_SIGNATURE = 20;  // EditSignatureActivity counts "n/20"

    private final Store store;

    public ProfileApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/user/user/getUserInfo", this::userInfo);
        r.post("/user/user/editUserInfo", this::editUserInfo);
        r.post("/user/user/getUserHeadImageList", this::headImages);
        r.post("/user/follow/gamelist", this::followGames);
        r.post("/post/tags/collectList", this::followTopics);
        r.post("/post/post/myList", this::userPosts);
        r.post("/post/post/collectList", this::collectedPosts);
        r.post("/user/user/getBrowsingHistory", this::history);
        r.post("/post/comment/getUserComment", this::userComments);
        r.post("/game/game/roleGameList", this::roleGames);
        r.post("/game/game/getRolesList", this::rolesByGame);
        r.post("/game/game/getUserReservationList", this::reservations);
        r.post("/game/game/setUserGameAutoXz", this::setAutoDownload);
    }

    /** The user a list is for: "to_uid", else the signed-in user (1007 for a guest). */
    private String target(Request req) {
        String to = AppApi.blankToNull(req.field("to_uid"));
        return to != null ? to : req.user();
    }

    private JsonObject user(String uid) {
        JsonObject u = store.find("users", "uid", uid);
        if (u == null) throw ApiError.notFound("用户", uid);
        return u;
    }

    // ---- profile ----

    /**
     * CurrentUserInfoBean of "to_uid", else of the signed-in user. follow_num counts the users,
     * games and topics followed (the three tabs of the follow list), be_like_num the likes of the
     * user's posts.
     */
    Object userInfo(Request req) {
        String uid = target(req);
        JsonObject u = user(uid);
        String viewer = req.userOrNull();
        JsonObject out = new JsonObject();
        out.addProperty("uid", uid);
        out.addProperty("nickname", str(u, "nickname"));
        out.addProperty("headimage", str(u, "headimage"));
        out.addProperty("personal_signature", str(u, "signature"));
        if (uid.equals(viewer)) out.addProperty("mobile", str(u, "mobile"));
        out.addProperty("join_day_text", "已加入" + ((store.now() - num(u, "create_time")) / 86400 + 1) + "天");
        long likes = 0;
        for (JsonObject p : store.where("posts", "uid", uid)) {
            if (num(p, "deleted") != 1) likes += Views.likeCount(store, p);
        }
        out.addProperty("be_like_num", likes);
        out.addProperty("follow_num", store.where("follows", "uid", uid).size()
                + store.where("game_follows", "uid", uid).size() + store.where("topic_follows", "uid", uid).size());
        out.addProperty("fans_num", store.where("follows", "follow_uid", uid).size());
        out.addProperty("collect_num", store.where("collects", "uid", uid).size());
        out.addProperty("total_coin", num(u, "coin"));
        out.addProperty("is_follow", store.has("follows", "uid", viewer, "follow_uid", uid) ? 1 : 0);
        out.addProperty("is_official", num(u, "is_official"));
        out.addProperty("is_admin", 0);
        JsonArray official = new JsonArray();
        if (num(u, "is_official") == 1) {
            JsonObject o = new JsonObject();
            o.addProperty("name", str(u, "standing_name"));
            o.addProperty("type", "1");
            official.add(o);
        }
        out.add("official_list", official);
        JsonObject share = new JsonObject();
        share.addProperty("share_url", store.url("share/user/" + uid));
        share.addProperty("share_title", str(u, "nickname") + "的主页");
        share.addProperty("share_image", str(u, "headimage"));
        share.addProperty("share_desc", str(u, "signature"));
        out.add("share_info", share);
        return out;
    }

    /**
     * Changes the fields sent: nickname (not blank, at most 10 characters), headimage, personal_signature
     * (at most 20). A field not sent stays as it is.
     */
    Object editUserInfo(Request req) {
        JsonObject u = user(req.user());
        String nickname = req.field("nickname");
        String headimage = req.field("headimage");
        String signature = req.field("personal_signature");
        if (nickname != null && nickname.isBlank()) throw new ApiError(ApiError.BAD_FIELD, "昵称不能为空");
        if (nickname != null && nickname.trim().length() > MAX_NICKNAME) throw new ApiError(ApiError.BAD_FIELD, "昵称最多" + MAX_NICKNAME + "个字");
        if (signature != null && signature.trim().length() > MAX_SIGNATURE) throw new ApiError(ApiError.BAD_FIELD, "简介最多" + MAX_SIGNATURE + "个字");
        if (nickname != null) u.addProperty("nickname", nickname.trim());
        if (headimage != null && !headimage.isBlank()) u.addProperty("headimage", headimage.trim());
        if (signature != null) u.addProperty("signature", signature.trim());
        return null;
    }

    /** The recommended avatars: the urls of the head_images table. */
    Object headImages(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject row : store.table("head_images")) out.add(str(row, "url"));
        return out;
    }

    // ---- followed games and topics ----

    /** FollowGameListBean of the games "to_uid" follows. */
    Object followGames(Request req) {
        String to = target(req);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject f : store.where("game_follows", "uid", to)) {
            JsonObject g = store.find("games", "gid", str(f, "gid"));
            if (g == null) continue;
            JsonObject out = new JsonObject();
            out.addProperty("gid", str(g, "gid"));
            out.addProperty("game_name", str(g, "game_name"));
            out.addProperty("icon", str(g, "icon"));
            out.add("labels", g.has("labels") ? g.get("labels") : new JsonArray());
            out.addProperty("auth_is_follow", store.has("game_follows", "uid", req.userOrNull(), "gid", str(g, "gid")) ? 1 : 0);
            rows.add(out);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** FollowTopicListBean of the topics "to_uid" follows. */
    Object followTopics(Request req) {
        String to = target(req);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject f : store.where("topic_follows", "uid", to)) {
            JsonObject t = store.byId("topics", str(f, "topic_id"));
            if (t == null) continue;
            JsonObject out = Views.topic(t);
            out.addProperty("auth_is_follow", store.has("topic_follows", "uid", req.userOrNull(), "topic_id", str(t, "id")) ? 1 : 0);
            rows.add(out);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    // ---- posts of a user ----

    /** A page of PostItemBean of the posts, in the order given. */
    private Object postPage(Request req, List<JsonObject> posts) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject p : posts) rows.add(Views.post(store, p, req.userOrNull()));
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** The posts the rows name (field post_id), latest row first, leaving out deleted ones. */
    private List<JsonObject> postsOf(List<JsonObject> rows) {
        List<JsonObject> posts = new ArrayList<>();
        for (int i = rows.size() - 1; i >= 0; i--) {
            JsonObject p = store.byId("posts", str(rows.get(i), "post_id"));
            if (p != null && num(p, "deleted") != 1 && !posts.contains(p)) posts.add(p);
        }
        return posts;
    }

    /** The posts "to_uid" published, newest first; type 6 = videos only, other non-zero = all but videos. */
    Object userPosts(Request req) {
        String to = target(req);
        int type = req.intField("type", 0);
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.where("posts", "uid", to)) {
            if (num(p, "deleted") == 1) continue;
            boolean video = num(p, "content_type") == 6;
            if (type == 6 && !video || type != 0 && type != 6 && video) continue;
            posts.add(p);
        }
        posts.sort(Comparator.comparingLong((JsonObject p) -> num(p, "create_time")).reversed());
        return postPage(req, posts);
    }

    /** The posts "to_uid" collected, last collected first. */
    Object collectedPosts(Request req) {
        return postPage(req, postsOf(store.where("collects", "uid", target(req))));
    }

    /** The posts the signed-in user viewed, last viewed first (only one's own history). */
    Object history(Request req) {
        String me = req.user();
        List<JsonObject> rows = new ArrayList<>(store.where("history", "uid", me));
        rows.sort(Comparator.comparingLong(h -> num(h, "view_time")));
        return postPage(req, postsOf(rows));
    }

    /**
     * MineCommentListBean of the comments "to_uid" wrote, newest first: jump_type 1 (opens the
     * post) for a comment on a post, 2 (opens the comment) for a reply to a comment.
     */
    Object userComments(Request req) {
        List<JsonObject> comments = new ArrayList<>(store.where("comments", "uid", target(req)));
        comments.sort(Comparator.comparingLong((JsonObject c) -> num(c, "create_time")).reversed());
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject c : comments) {
            JsonObject parent = store.byId("comments", str(c, "parent_id"));
            JsonObject post = store.byId("posts", str(c, "post_id"));
            JsonObject column = store.byId("columns", str(post, "column_id"));
            String id = str(c, "id");
            long likes = store.where("likes", "target_id", id).stream().filter(l -> "comment".equals(str(l, "type"))).count();
            JsonObject o = new JsonObject();
            o.addProperty("post_id", str(c, "post_id"));
            o.addProperty("comment_id", id);
            o.addProperty("comment_pid", parent == null ? null : str(parent, "id"));
            o.addProperty("jump_type", parent == null ? "1" : "2");
            o.add("user_info", Views.userInfo(store, str(c, "uid")));
            o.addProperty("content", str(c, "content"));
            o.addProperty("to_content", parent != null ? str(parent, "content") : str(post, "title"));
            o.addProperty("time", Views.timeText(store, num(c, "create_time")));
            o.addProperty("column_id", str(post, "column_id"));
            o.addProperty("column_name", str(column, "name"));
            o.addProperty("gid", str(post, "gid"));
            o.addProperty("like", store.where("likes", "uid", req.userOrNull()).stream()
                    .anyMatch(l -> "comment".equals(str(l, "type")) && id.equals(str(l, "target_id"))) ? "1" : "0");
            o.addProperty("like_num", String.valueOf(likes));
            o.addProperty("comment_num", String.valueOf(store.where("comments", "parent_id", id).size()));
            JsonArray images = c.has("images") && c.get("images").isJsonArray() ? c.getAsJsonArray("images") : new JsonArray();
            o.addProperty("image_url", images.size() > 0 ? images.get(0).getAsString() : null);
            rows.add(o);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    // ---- my games ----

    /** The signed-in user's roles, grouped by game in game order. */
    private Map<JsonObject, List<JsonObject>> rolesOf(String uid) {
        Map<JsonObject, List<JsonObject>> out = new LinkedHashMap<>();
        for (JsonObject g : store.table("games")) {
            List<JsonObject> roles = store.where("game_roles", "uid", uid);
            // a role is bound unless is_bind says 0 (as WelfareApi reads it)
            roles.removeIf(r -> !str(g, "gid").equals(str(r, "gid")) || r.has("is_bind") && num(r, "is_bind") == 0);
            if (!roles.isEmpty()) out.put(g, roles);
        }
        return out;
    }

    /** RoleGameListBean: the icon of each game the user has a role in. */
    Object roleGames(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject g : rolesOf(req.user()).keySet()) {
            JsonObject o = new JsonObject();
            o.addProperty("icon", str(g, "icon"));
            out.add(o);
        }
        return out;
    }

    /** AllGameRoleListBean: per game, its name, the role count and the roles (SingleGameRoleBean). */
    Object rolesByGame(Request req) {
        JsonArray out = new JsonArray();
        for (Map.Entry<JsonObject, List<JsonObject>> e : rolesOf(req.user()).entrySet()) {
            JsonObject g = e.getKey();
            JsonArray roles = new JsonArray();
            for (JsonObject r : e.getValue()) {
                JsonObject o = new JsonObject();
                o.addProperty("pic", store.url("static/game-" + str(g, "gid") + "-cover.png"));
                o.addProperty("icon", str(g, "icon"));
                for (String k : new String[] {"role_id", "role_name", "role_level", "os_name", "server_name"}) {
                    o.addProperty(k, str(r, k));
                }
                o.addProperty("online_time", num(r, "online_minutes") / 60 + "小时");
                o.addProperty("last_login_time", Views.timeText(store, num(r, "last_login_time")));
                roles.add(o);
            }
            JsonObject o = new JsonObject();
            o.addProperty("game_name", str(g, "game_name"));
            o.addProperty("role_num", roles.size());
            o.add("roles", roles);
            out.add(o);
        }
        return out;
    }

    /**
     * UserReservationBean: the signed-in user's reservations, last made first, split into the
     * games out now (downloadable, is_xz_android 1) and those still awaited.
     */
    Object reservations(Request req) {
        List<JsonObject> rows = new ArrayList<>(store.where("reservations", "uid", req.user()));
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, "create_time")).reversed());
        JsonArray released = new JsonArray();
        JsonArray awaited = new JsonArray();
        SimpleDateFormat day = new SimpleDateFormat("yyyy-MM-dd");
        for (JsonObject r : rows) {
            JsonObject g = store.find("games", "gid", str(r, "gid"));
            if (g == null) continue;
            JsonObject o = new JsonObject();
            o.addProperty("gid", str(g, "gid"));
            o.addProperty("game_name", str(g, "game_name"));
            o.addProperty("icon", str(g, "icon"));
            o.add("label", g.has("labels") ? g.get("labels") : new JsonArray());
            o.addProperty("release_time", str(g, "release_time") == null ? "" : str(g, "release_time"));
            long at = num(r, "create_time");
            o.addProperty("reservation_time", at == 0 ? "" : day.format(new Date(at * 1000)) + " 预约");
            o.addProperty("is_auto_xz", String.valueOf(num(r, "is_auto_xz")));
            ("1".equals(str(g, "is_xz_android")) ? released : awaited).add(o);
        }
        JsonObject out = new JsonObject();
        out.add("release_game_list", released);
        out.add("reservation_game_list", awaited);
        return out;
    }

    /** Turns auto-download (is_auto_xz 1 or 0) of a reserved game on or off; 1004 if not reserved. */
    Object setAutoDownload(Request req) {
        String me = req.user();
        String gid = req.required("gid");
        int on = req.intField("is_auto_xz", -1);
        if (on != 0 && on != 1) throw ApiError.invalid("is_auto_xz");
        for (JsonObject r : store.where("reservations", "uid", me)) {
            if (gid.equals(str(r, "gid"))) {
                r.addProperty("is_auto_xz", on);
                return null;
            }
        }
        throw ApiError.notFound("预约", gid);
    }
}
