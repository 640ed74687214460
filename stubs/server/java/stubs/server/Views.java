/*
 * Stand-in API server (stubs/server): how stored records are answered, with the JSON field names the
 * app's beans read (bean/PostItemBean, PostUserinfoBean, PostGameInfoBean, TopicBean, ShareInfoBean,
 * HomeGameItemEntity ...), and the paged-list shape (ConditionBean: pageNo, pageSize, pageCount,
 * total, list). Per-viewer values (is_like, is_follow, is_reservation ...) are computed for the
 * signed-in user; a guest gets 0.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public final class Views {
    private Views() {
    }

    /** One page of rows as ConditionBean: {pageNo, pageSize, pageCount, total, list}. */
    public static JsonObject page(List<? extends JsonElement> rows, int page, int size) {
        int total = rows.size();
        int pageCount = Math.max(1, (total + size - 1) / size);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(total, page * size); i++) list.add(rows.get(i));
        JsonObject out = new JsonObject();
        out.addProperty("pageNo", page);
        out.addProperty("pageSize", size);
        out.addProperty("pageCount", pageCount);
        out.addProperty("total", total);
        out.add("list", list);
        return out;
    }

    /** A game as HomeGameItemEntity (and the game card of a banner). */
    public static JsonObject game(Store store, JsonObject g, String viewer) {
        JsonObject out = g.deepCopy();
        out.remove("is_home"); // the server's own ordering fields
        out.remove("sort");
        out.addProperty("is_reservation", reservation(store, str(g, "gid"), viewer));
        out.addProperty("is_follow", store.has("game_follows", "uid", viewer, "gid", str(g, "gid")) ? 1 : 0);
        return out;
    }

    /**
     * A game's is_reservation for the viewer: 0 when the game takes no reservations (its
     * "game_details" record has no reservation_open 1), else 2 when the viewer has reserved it, 1 when not.
     */
    public static int reservation(Store store, String gid, String viewer) {
        if (num(store.byId("game_details", gid), "reservation_open") != 1) return 0;
        return store.has("reservations", "uid", viewer, "gid", gid) ? 2 : 1;
    }

    /** The author block of a post (PostUserinfoBean). */
    public static JsonObject userInfo(Store store, String uid) {
        JsonObject u = store.find("users", "uid", uid);
        JsonObject out = new JsonObject();
        out.addProperty("uid", uid);
        out.addProperty("nickname", u == null ? "已注销用户" : str(u, "nickname"));
        out.addProperty("headimage", u == null ? store.url("static/avatar.png") : str(u, "headimage"));
        out.addProperty("standing_name", u == null ? "" : str(u, "standing_name"));
        out.addProperty("is_official", u == null ? 0 : num(u, "is_official"));
        return out;
    }

    /** A topic as TopicBean. */
    public static JsonObject topic(JsonObject t) {
        JsonObject out = new JsonObject();
        out.addProperty("id", str(t, "id"));
        out.addProperty("title", str(t, "title"));
        out.addProperty("image", str(t, "image"));
        out.addProperty("view_num_text", countText(num(t, "view_num")));
        return out;
    }

    /** A post as PostItemBean, with its counts and the viewer's like/collect/follow state. */
    public static JsonObject post(Store store, JsonObject p, String viewer) {
        String id = str(p, "id");
        String uid = str(p, "uid");
        String gid = str(p, "gid");
        JsonObject out = new JsonObject();
        out.addProperty("id", id);
        out.addProperty("gid", gid);
        out.addProperty("content_type", num(p, "content_type"));
        out.addProperty("title", str(p, "title"));
        String content = str(p, "content");
        out.addProperty("content", content);
        out.addProperty("desc", content == null ? "" : content.length() > 80 ? content.substring(0, 80) : content);
        if (p.has("json_content")) out.add("json_content", p.get("json_content"));
        out.add("images", p.has("images") ? p.get("images") : new JsonArray());
        for (String k : new String[] {"video_url", "cover_url", "video_size", "video_time", "cover_width",
                "cover_height", "content_type_icon"}) {
            if (p.has(k)) out.addProperty(k, str(p, k));
        }
        out.addProperty("create_time_text", timeText(store, num(p, "create_time")));
        // like_num and collect_num in the seed count the likes of people not in the data; each
        // like or collect row adds one. ping_num is the number of stored comments.
        out.addProperty("like_num", likeCount(store, p));
        out.addProperty("ping_num", store.where("comments", "post_id", id).size());
        out.addProperty("collect_num", num(p, "collect_num") + store.where("collects", "post_id", id).size());
        out.addProperty("view_num", num(p, "view_num"));
        out.addProperty("view_num_text", countText(num(p, "view_num")));
        out.addProperty("share_num", num(p, "share_num"));
        out.addProperty("is_like", isLiked(store, viewer, id) ? 1 : 0);
        out.addProperty("is_collect", store.has("collects", "uid", viewer, "post_id", id) ? 1 : 0);
        out.addProperty("is_follow", store.has("follows", "uid", viewer, "follow_uid", uid) ? 1 : 0);
        out.addProperty("is_ding", num(p, "is_ding"));
        out.addProperty("is_admin", num(p, "is_admin"));
        out.addProperty("is_tuijian", num(p, "is_tuijian"));
        String columnId = str(p, "column_id");
        JsonObject column = store.byId("columns", columnId);
        out.addProperty("column_id", columnId);
        out.addProperty("column_name", column == null ? "" : str(column, "name"));
        JsonArray tags = new JsonArray();
        if (p.has("tag_ids")) {
            for (JsonElement t : p.getAsJsonArray("tag_ids")) {
                JsonObject topic = store.byId("topics", t.getAsString());
                if (topic != null) tags.add(topic(topic));
            }
        }
        out.add("tags", tags);
        out.add("user_info", userInfo(store, uid));
        JsonObject g = store.find("games", "gid", gid);
        if (g != null) {
            JsonObject gi = new JsonObject();
            gi.addProperty("game_name", str(g, "game_name"));
            gi.addProperty("icon", str(g, "icon"));
            gi.addProperty("is_follow", store.has("game_follows", "uid", viewer, "gid", gid) ? 1 : 0);
            gi.add("labels", g.has("labels") ? g.get("labels") : new JsonArray());
            out.add("game_info", gi);
        }
        JsonObject share = new JsonObject();
        share.addProperty("share_url", store.url("share/post/" + id));
        share.addProperty("share_title", str(p, "title"));
        share.addProperty("share_image", g == null ? store.url("static/share.png") : str(g, "icon"));
        share.addProperty("share_desc", out.get("desc").getAsString());
        out.add("share_info", share);
        return out;
    }

    /** The seed's like_num plus the stored likes of the post. */
    public static long likeCount(Store store, JsonObject p) {
        return num(p, "like_num") + store.where("likes", "target_id", str(p, "id")).stream()
                .filter(l -> "post".equals(str(l, "type"))).count();
    }

    static boolean isLiked(Store store, String viewer, String postId) {
        if (viewer == null) return false;
        for (JsonObject l : store.where("likes", "uid", viewer)) {
            if ("post".equals(str(l, "type")) && postId.equals(str(l, "target_id"))) return true;
        }
        return false;
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", else the date. */
    public static String timeText(Store store, long t) {
        long ago = store.now() - t;
        if (ago < 60) return "刚刚";
        if (ago < 3600) return ago / 60 + "分钟前";
        if (ago < 86400) return ago / 3600 + "小时前";
        if (ago < 7 * 86400) return ago / 86400 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd").format(new Date(t * 1000));
    }

    /** 9999 stays "9999"; 12345 becomes "1.2万". */
    public static String countText(long n) {
        if (n < 10000) return String.valueOf(n);
        return String.format("%.1f万", n / 10000.0);
    }
}
