/*
 * Stand-in API server (stubs/server): forums, topics, search, post detail and comments
 * (main/forum/ForumActivity, ColumnActivity, TopicActivity, SearchActivity, SearchResultActivity,
 * PostDetailActivity and its fragments, CommentDetailActivity, ReportDialogs, UploadHelper). The
 * post feed itself is HomeApi's /post/post/index.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

/**
 * Maps forum, topic, comment, search, follow and upload-sign POST paths to handlers once register
 * is called, and every handler reads or changes the Store's tables that the other APIs share.
 * Handlers check fields through Request and throw ApiError, and the caller (not shown) turns that
 * into the error answer. Likes, follows and collects are plain relation rows: relate adds a row
 * for type 1 and drops it for type 2, so repeating either does nothing more. Deleting a post only
 * sets its deleted flag, which makes post() treat it as absent. Comment lists build their items
 * through commentView, and Views.page pages the results.
 */
public class ForumApi {
    private final Store store;

    public ForumApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/home/home/columnList", this::columns);
        r.post("/post/tags/detail", this::topicDetail);
        r.post("/post/post/detail", this::postDetail);
        r.post("/post/post/collect", this::collect);
        r.post("/post/post/delete", this::deletePost);
        r.post("/post/post/shareReport", this::shareReport);
        r.post("/user/user/like", this::like);
        r.post("/report/report/getReportConfig", req -> store.table("report_reasons"));
        r.post("/report/report/subReport", this::report);
        r.post("/post/comment/getPostCommentList", this::comments);
        r.post("/post/comment/detail", this::commentDetail);
        r.post("/post/comment/getChildCommentList", this::childComments);
        r.post("/post/comment/add", this::addComment);
        r.post("/post/comment/delComment", this::deleteComment);
        r.post("/search/search/hotSearchlist", this::hotWords);
        r.post("/search/search/list", this::searchAll);
        r.post("/search/search/game", req -> Views.page(searchGames(req), req.page(), req.pageSize()));
        r.post("/search/search/post", req -> Views.page(searchPosts(req), req.page(), req.pageSize()));
        r.post("/search/search/tags", req -> Views.page(searchTopics(req), req.page(), req.pageSize()));
        r.post("/search/search/user", req -> Views.page(searchUsers(req), req.page(), req.pageSize()));
        // Other screens (game messages, profiles, publishing) make these calls too. The forum's
        // function entries (/home/home/activityList, type 1) are WelfareApi's.
        r.post("/post/tags/collect", this::followTopic);
        r.post("/user/follow/game", this::followGame);
        r.post("/user/follow/follow", this::followUser);
        r.post("/upload/upload/getStsSign", this::stsSign);
    }

    /** List of ColumnListBean: the game's plates; is_allow_publish=1 leaves out those closed to users. */
    Object columns(Request req) {
        String gid = req.required("gid");
        boolean publishable = "1".equals(req.field("is_allow_publish"));
        JsonArray out = new JsonArray();
        for (JsonObject c : store.where("columns", "gid", gid)) {
            if (publishable && num(c, "disable_user_posting") == 1) continue;
            JsonObject o = new JsonObject();
            o.addProperty("column_id", str(c, "id"));
            o.addProperty("name", str(c, "name"));
            o.addProperty("disable_user_posting", num(c, "disable_user_posting"));
            out.add(o);
        }
        return out;
    }

    /** Follows (type 1) or unfollows (type 2) the game "gid". */
    Object followGame(Request req) {
        String uid = req.user();
        String gid = req.required("gid");
        if (store.find("games", "gid", gid) == null) throw ApiError.notFound("游戏", gid);
        relate("game_follows", "uid", uid, "gid", gid, follow(req));
        return null;
    }

    /** Follows (type 1) or unfollows (type 2) the user "follow_uid"; no one follows themselves. */
    Object followUser(Request req) {
        String uid = req.user();
        String other = req.required("follow_uid");
        if (store.find("users", "uid", other) == null) throw ApiError.notFound("用户", other);
        if (other.equals(uid)) throw new ApiError(ApiError.BAD_FIELD, "不能关注自己");
        relate("follows", "uid", uid, "follow_uid", other, follow(req));
        return null;
    }

    /** TopicDetailBean, with the viewer's follow as "1"/"0"; each look counts a view. */
    Object topicDetail(Request req) {
        String id = req.required("id");
        JsonObject t = store.byId("topics", id);
        if (t == null) throw ApiError.notFound("话题", id);
        t.addProperty("view_num", num(t, "view_num") + 1);
        JsonObject out = Views.topic(t);
        out.addProperty("content", str(t, "content"));
        out.addProperty("background_url", str(t, "background_url"));
        out.addProperty("is_follow", store.has("topic_follows", "uid", req.userOrNull(), "topic_id", id) ? "1" : "0");
        return out;
    }

    /** Follows (type 1) or unfollows (type 2) the topic "id". */
    Object followTopic(Request req) {
        String uid = req.user();
        String id = req.required("id");
        if (store.byId("topics", id) == null) throw ApiError.notFound("话题", id);
        relate("topic_follows", "uid", uid, "topic_id", id, follow(req));
        return null;
    }

    /**
     * PostItemBean of a post not deleted; each look counts a view and, signed in, heads the viewer's
     * browsing history (one row per post).
     */
    Object postDetail(Request req) {
        JsonObject p = post(req.required("id"));
        p.addProperty("view_num", num(p, "view_num") + 1);
        String me = req.userOrNull();
        if (me != null) {
            relate("history", "uid", me, "post_id", str(p, "id"), false);
            JsonObject h = new JsonObject();
            h.addProperty("uid", me);
            h.addProperty("post_id", str(p, "id"));
            h.addProperty("view_time", store.now());
            store.table("history").add(h);
        }
        return Views.post(store, p, me);
    }

    /** Collects (status 1) or uncollects (status 2) the post. */
    Object collect(Request req) {
        String uid = req.user();
        String id = str(post(req.required("post_id")), "id");
        String status = req.required("status");
        if (!status.equals("1") && !status.equals("2")) throw ApiError.invalid("status");
        relate("collects", "uid", uid, "post_id", id, status.equals("1"));
        return null;
    }

    /** Deletes one's own post (it is marked deleted and leaves every list). */
    Object deletePost(Request req) {
        String uid = req.user();
        JsonObject p = post(req.required("id"));
        if (!uid.equals(str(p, "uid"))) throw new ApiError(ApiError.BAD_FIELD, "只能删除自己的帖子");
        p.addProperty("deleted", 1);
        return null;
    }

    /** A share's outcome; status 1 (shared) counts one more share of a post. */
    Object shareReport(Request req) {
        String id = req.required("share_content_id");
        if ("1".equals(req.field("status")) && "1".equals(req.field("share_content_type"))) {
            JsonObject p = store.byId("posts", id);
            if (p != null) p.addProperty("share_num", num(p, "share_num") + 1);
        }
        return null;
    }

    /** Likes (like 1) or unlikes (like 2) a post (type "post") or a comment (type "comment", comment_id). */
    Object like(Request req) {
        String uid = req.user();
        String type = req.required("type");
        String target;
        if (type.equals("post")) {
            target = str(post(req.required("post_id")), "id");
        } else if (type.equals("comment")) {
            target = str(comment(req.required("comment_id")), "id");
        } else {
            throw ApiError.invalid("type");
        }
        String like = req.required("like");
        if (!like.equals("1") && !like.equals("2")) throw ApiError.invalid("like");
        List<JsonObject> likes = store.table("likes");
        likes.removeIf(l -> uid.equals(str(l, "uid")) && type.equals(str(l, "type")) && target.equals(str(l, "target_id")));
        if (like.equals("1")) {
            JsonObject l = new JsonObject();
            l.addProperty("uid", uid);
            l.addProperty("type", type);
            l.addProperty("target_id", target);
            l.addProperty("create_time", store.now());
            likes.add(l);
        }
        return null;
    }

    /**
     * Files a report: "reason" holds the chosen reason ids ("3,7"); type 1 reports the post
     * "post_id", type 2 the comment "comment_id".
     */
    Object report(Request req) {
        String uid = req.user();
        String reasons = req.required("reason");
        for (String id : reasons.split(",")) {
            if (store.byId("report_reasons", id.trim()) == null) throw ApiError.invalid("reason");
        }
        String type = req.required("type");
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("reason", reasons);
        row.addProperty("type", type);
        if (type.equals("1")) {
            row.addProperty("post_id", str(post(req.required("post_id")), "id"));
        } else if (type.equals("2")) {
            row.addProperty("comment_id", str(comment(req.required("comment_id")), "id"));
        } else {
            throw ApiError.invalid("type");
        }
        row.addProperty("create_time", store.now());
        store.insert("reports", row);
        return null;
    }

    /** ConditionBean of ItemCommentBean: a post's main comments, type 1 most liked first, else newest first. */
    Object comments(Request req) {
        String postId = str(post(req.required("post_id")), "id");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : store.where("comments", "post_id", postId)) {
            if (str(c, "parent_id") == null) rows.add(c);
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject c) -> num(c, "create_time")).reversed();
        rows.sort("1".equals(req.field("type"))
                ? Comparator.comparingLong(this::commentLikes).reversed().thenComparing(newest) : newest);
        return page(rows, req, true);
    }

    /** ItemCommentBean of a main comment of the post. */
    Object commentDetail(Request req) {
        JsonObject c = comment(req.required("comment_id"));
        if (!str(c, "post_id").equals(req.required("post_id"))) throw ApiError.notFound("评论", str(c, "id"));
        return commentView(c, req.userOrNull(), true);
    }

    /** ConditionBean of ItemCommentBean: the replies under a main comment, oldest first. */
    Object childComments(Request req) {
        String id = str(comment(req.required("comment_id")), "id");
        List<JsonObject> rows = store.where("comments", "parent_id", id);
        rows.sort(Comparator.comparingLong(c -> num(c, "create_time")));
        return page(rows, req, false);
    }

    /**
     * Adds a comment to the post, or with comment_id a reply under that comment's main comment;
     * it needs a text or a picture. Answers its ItemCommentBean.
     */
    Object addComment(Request req) {
        String uid = req.user();
        String postId = str(post(req.required("post_id")), "id");
        String content = req.field("content") == null ? "" : req.field("content").trim();
        String image = AppApi.blankToNull(req.field("image_url"));
        if (content.isEmpty() && image == null) throw ApiError.missing("content");
        JsonObject c = new JsonObject();
        c.addProperty("post_id", postId);
        c.addProperty("uid", uid);
        c.addProperty("content", content);
        c.add("images", new JsonArray());
        String replyTo = AppApi.blankToNull(req.field("comment_id"));
        if (replyTo != null) {
            JsonObject to = comment(replyTo);
            if (!postId.equals(str(to, "post_id"))) throw ApiError.invalid("comment_id");
            String main = str(to, "parent_id") == null ? str(to, "id") : str(to, "parent_id");
            c.addProperty("parent_id", main);
            if (!main.equals(str(to, "id"))) {
                c.addProperty("to_name", str(store.find("users", "uid", str(to, "uid")), "nickname"));
                c.addProperty("to_content", str(to, "content"));
            }
        }
        if (image != null) {
            c.addProperty("image_url", image);
            c.addProperty("image_width", req.intField("image_width", 0));
            c.addProperty("image_height", req.intField("image_height", 0));
        }
        c.addProperty("create_time", store.now());
        store.insert("comments", c);
        return commentView(c, uid, true);
    }

    /** Deletes one's own comment, and with a main comment its replies. */
    Object deleteComment(Request req) {
        String uid = req.user();
        JsonObject c = comment(req.required("comment_id"));
        if (!uid.equals(str(c, "uid"))) throw new ApiError(ApiError.BAD_FIELD, "只能删除自己的评论");
        String id = str(c, "id");
        store.table("comments").removeIf(x -> id.equals(str(x, "id")) || id.equals(str(x, "parent_id")));
        return null;
    }

    /** List of SearchHotBean: position 1 the game search's words, 2 the forum "gid"'s. */
    Object hotWords(Request req) {
        String position = req.required("position");
        String gid = AppApi.blankToNull(req.field("gid"));
        JsonArray out = new JsonArray();
        for (JsonObject w : store.where("search_hot", "position", position)) {
            if (position.equals("2") && !str(w, "gid").equals(gid)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(w, "id"));
            o.addProperty("title", str(w, "title"));
            out.add(o);
        }
        return out;
    }

    /** SearchResultBean: every game and topic that match, and the first page of matching posts. */
    Object searchAll(Request req) {
        JsonObject out = new JsonObject();
        JsonArray games = new JsonArray();
        searchGames(req).forEach(games::add);
        JsonArray topics = new JsonArray();
        searchTopics(req).forEach(topics::add);
        out.add("game_list", games);
        out.add("tags_list", topics);
        out.add("post_list", Views.page(searchPosts(req), req.page(), req.pageSize()));
        return out;
    }

    /** SearchResultGameBean of the games whose name holds the keyword. */
    private List<JsonObject> searchGames(Request req) {
        String keyword = req.required("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : store.table("games")) {
            if (!contains(str(g, "game_name"), keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("gid", str(g, "gid"));
            o.addProperty("icon", str(g, "icon"));
            o.addProperty("game_name", str(g, "game_name"));
            o.add("labels", g.has("labels") ? g.get("labels") : new JsonArray());
            o.addProperty("desc", str(g, "introduction"));
            o.addProperty("is_follow", store.has("game_follows", "uid", req.userOrNull(), "gid", str(g, "gid")) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /** PostItemBean of the posts whose title or text holds the keyword, newest first. */
    private List<JsonObject> searchPosts(Request req) {
        String keyword = req.required("keyword");
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.table("posts")) {
            if (num(p, "deleted") != 1 && (contains(str(p, "title"), keyword) || contains(str(p, "content"), keyword))) posts.add(p);
        }
        posts.sort(Comparator.comparingLong((JsonObject p) -> num(p, "create_time")).reversed());
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : posts) out.add(Views.post(store, p, req.userOrNull()));
        return out;
    }

    /** SearchResultTopicBean of the topics whose title holds the keyword. */
    private List<JsonObject> searchTopics(Request req) {
        String keyword = req.required("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject t : store.table("topics")) {
            if (!contains(str(t, "title"), keyword)) continue;
            JsonObject o = new JsonObject();
            o.addProperty("id", str(t, "id"));
            o.addProperty("title", str(t, "title"));
            o.addProperty("image", str(t, "image"));
            o.addProperty("content", str(t, "content"));
            o.addProperty("is_follow", store.has("topic_follows", "uid", req.userOrNull(), "topic_id", str(t, "id")) ? "1" : "0");
            o.addProperty("view_num", Views.countText(num(t, "view_num")));
            out.add(o);
        }
        return out;
    }

    /** SearchResultUserBean of the users whose nickname holds the keyword. */
    private List<JsonObject> searchUsers(Request req) {
        String keyword = req.required("keyword");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject u : store.table("users")) {
            if (!contains(str(u, "nickname"), keyword)) continue;
            String uid = str(u, "uid");
            JsonObject o = new JsonObject();
            o.addProperty("uid", uid);
            o.addProperty("uid_text", uid); // the screen follows and opens users by it
            o.addProperty("headimage", str(u, "headimage"));
            o.addProperty("nickname", str(u, "nickname"));
            o.addProperty("fans_num", String.valueOf(store.where("follows", "follow_uid", uid).size()));
            o.addProperty("is_follow", store.has("follows", "uid", req.userOrNull(), "follow_uid", uid) ? "1" : "0");
            out.add(o);
        }
        return out;
    }

    /**
     * CosStsSignBean for an upload of "type" (image, video, feedback): the stand-in's own
     * credentials, good for 30 minutes, and only for PUTs under dir (StubServer.cos); the bucket is
     * this server's /cos/stub/, the files go under dir.
     */
    Object stsSign(Request req) {
        String uid = req.user();
        String type = req.required("type");
        if (!type.equals("image") && !type.equals("video") && !type.equals("feedback")) throw ApiError.invalid("type");
        long now = store.now();
        JsonObject cred = new JsonObject();
        cred.addProperty("tmpSecretId", "stub-id-" + uid);
        cred.addProperty("tmpSecretKey", "stub-key-" + uid);
        cred.addProperty("sessionToken", "stub-session-" + uid + "-" + now);
        JsonObject out = new JsonObject();
        out.add("credentials", cred);
        out.addProperty("startTime", now);
        out.addProperty("expiredTime", now + 1800);
        out.addProperty("bucket", "stub");
        out.addProperty("region", "local");
        out.addProperty("dir", "upload/" + type + "/" + uid + "/");
        JsonObject token = new JsonObject();
        token.addProperty("token", str(cred, "sessionToken"));
        token.addProperty("dir", "stub/" + str(out, "dir"));
        token.addProperty("expired_time", now + 1800);
        store.insert("sts_tokens", token);
        return out;
    }

    // ---- helpers ----

    /** "type" 1 = do, 2 = undo. */
    private static boolean follow(Request req) {
        String type = req.required("type");
        if (!type.equals("1") && !type.equals("2")) throw ApiError.invalid("type");
        return type.equals("1");
    }

    /** Adds (on) or removes (off) the relation row {f1: v1, f2: v2}. */
    private void relate(String table, String f1, String v1, String f2, String v2, boolean on) {
        boolean has = store.has(table, f1, v1, f2, v2);
        if (on && !has) {
            JsonObject row = new JsonObject();
            row.addProperty(f1, v1);
            row.addProperty(f2, v2);
            store.table(table).add(row);
        } else if (!on && has) {
            store.table(table).removeIf(x -> v1.equals(str(x, f1)) && v2.equals(str(x, f2)));
        }
    }

    private JsonObject post(String id) {
        JsonObject p = store.byId("posts", id);
        if (p == null || num(p, "deleted") == 1) throw ApiError.notFound("帖子", id);
        return p;
    }

    private JsonObject comment(String id) {
        JsonObject c = store.byId("comments", id);
        if (c == null) throw ApiError.notFound("评论", id);
        return c;
    }

    private long commentLikes(JsonObject c) {
        return store.where("likes", "target_id", str(c, "id")).stream()
                .filter(l -> "comment".equals(str(l, "type"))).count();
    }

    private JsonObject page(List<JsonObject> rows, Request req, boolean withReplies) {
        int page = req.page();
        int size = req.pageSize();
        List<JsonElement> out = new ArrayList<>();
        for (int i = 0; i < rows.size(); i++) {
            boolean shown = i >= (page - 1) * size && i < page * size;
            out.add(shown ? commentView(rows.get(i), req.userOrNull(), withReplies) : null);
        }
        return Views.page(out, page, size);
    }

    /** A comment as ItemCommentBean; a main comment carries its reply count and first replies. */
    private JsonObject commentView(JsonObject c, String viewer, boolean withReplies) {
        String id = str(c, "id");
        String uid = str(c, "uid");
        JsonObject u = store.find("users", "uid", uid);
        JsonObject post = store.byId("posts", str(c, "post_id"));
        JsonObject out = new JsonObject();
        out.addProperty("post_id", str(c, "post_id"));
        out.addProperty("comment_id", id);
        out.addProperty("uid", uid);
        out.addProperty("nickname", u == null ? "已注销用户" : str(u, "nickname"));
        out.addProperty("headimage", u == null ? store.url("static/avatar.png") : str(u, "headimage"));
        out.addProperty("is_official", u == null ? 0 : num(u, "is_official"));
        out.addProperty("content", str(c, "content"));
        out.addProperty("to_name", str(c, "to_name"));
        out.addProperty("to_content", str(c, "to_content"));
        out.addProperty("time_str", Views.timeText(store, num(c, "create_time")));
        out.addProperty("area_str", "");
        out.addProperty("like_num", commentLikes(c));
        out.addProperty("is_like", store.where("likes", "uid", viewer == null ? "" : viewer).stream()
                .anyMatch(l -> "comment".equals(str(l, "type")) && id.equals(str(l, "target_id"))) ? 1 : 0);
        out.addProperty("is_follow", store.has("follows", "uid", viewer, "follow_uid", uid) ? 1 : 0);
        out.addProperty("is_author", post != null && uid.equals(str(post, "uid")) ? "1" : "0");
        if (c.has("image_url")) {
            out.addProperty("image_url", str(c, "image_url"));
            out.addProperty("image_width", num(c, "image_width"));
            out.addProperty("image_height", num(c, "image_height"));
        }
        if (withReplies && str(c, "parent_id") == null) {
            List<JsonObject> replies = store.where("comments", "parent_id", id);
            replies.sort(Comparator.comparingLong(x -> num(x, "create_time")));
            out.addProperty("comment_num", replies.size());
            JsonArray children = new JsonArray();
            for (int i = 0; i < Math.min(2, replies.size()); i++) children.add(commentView(replies.get(i), viewer, false));
            out.add("child_list", children);
        }
        return out;
    }

    private static boolean contains(String s, String keyword) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }
}
