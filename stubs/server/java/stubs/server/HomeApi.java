/*
 * Stand-in API server (stubs/server): the home tab (main/home/HomeFragment): the home game list, the
 * banners and the post feed (PostFragment's getIndexList, also used by forums, topics and search).
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class HomeApi {
    private final Store store;

    public HomeApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/game/game/homelist", this::homeGames);
        r.post("/home/banner/list", this::homeBanners);
        r.post("/post/post/index", this::posts);
    }

    /** ConditionBean of HomeGameItemEntity: the games with is_home 1, by "sort", paged. */
    Object homeGames(Request req) {
        int page = req.page();
        int size = req.pageSize();
        List<JsonObject> games = new ArrayList<>();
        for (JsonObject g : store.table("games")) {
            if (num(g, "is_home") == 1) games.add(g);
        }
        games.sort(Comparator.comparingLong(g -> num(g, "sort")));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject g : games) rows.add(Views.game(store, g, req.userOrNull()));
        return Views.page(rows, page, size);
    }

    /** List of HomeBannerItemEntity: the "home" banners by "sort", with gameInfo when a game is named. */
    Object homeBanners(Request req) {
        List<JsonObject> banners = new ArrayList<>(store.where("banners", "position", "home"));
        banners.sort(Comparator.comparingLong(b -> num(b, "sort")));
        com.google.gson.JsonArray out = new com.google.gson.JsonArray();
        for (JsonObject b : banners) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(b, "id"));
            item.addProperty("banner_url", str(b, "banner_url"));
            item.addProperty("jump_type", str(b, "jump_type"));
            item.addProperty("jump_id", str(b, "jump_id"));
            item.addProperty("jump_link", str(b, "jump_link"));
            JsonObject g = store.find("games", "gid", str(b, "gid"));
            if (g != null) item.add("gameInfo", Views.game(store, g, req.userOrNull()));
            out.add(item);
        }
        return out;
    }

    /**
     * ConditionBean of PostItemBean. Filters: gid, column_id, tag_id, keyword (in title or
     * content), content_type, is_recommend=1, is_admin=1. sort_type: "new"/"newest"/"publish"/"time"
     * = newest first; "comment"/"reply" = latest comment first; "hot" = most likes and comments;
     * anything else = pinned (is_ding) first, then newest.
     */
    Object posts(Request req) {
        int page = req.page();
        int size = req.pageSize();
        String gid = AppApi.blankToNull(req.field("gid"));
        String columnId = AppApi.blankToNull(req.field("column_id"));
        String tagId = AppApi.blankToNull(req.field("tag_id"));
        String keyword = AppApi.blankToNull(req.field("keyword"));
        String contentType = AppApi.blankToNull(req.field("content_type"));
        boolean recommended = "1".equals(req.field("is_recommend"));
        boolean admin = "1".equals(req.field("is_admin"));
        List<JsonObject> posts = new ArrayList<>();
        for (JsonObject p : store.table("posts")) {
            if (num(p, "deleted") == 1) continue;
            if (gid != null && !gid.equals(str(p, "gid"))) continue;
            if (columnId != null && !columnId.equals(str(p, "column_id"))) continue;
            if (tagId != null && !hasTag(p, tagId)) continue;
            if (contentType != null && !contentType.equals(str(p, "content_type"))) continue;
            if (recommended && num(p, "is_tuijian") != 1) continue;
            if (admin && num(p, "is_admin") != 1) continue;
            if (keyword != null && !contains(str(p, "title"), keyword) && !contains(str(p, "content"), keyword)) continue;
            posts.add(p);
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject p) -> num(p, "create_time")).reversed();
        String sort = req.field("sort_type") == null ? "" : req.field("sort_type").toLowerCase(Locale.ROOT);
        switch (sort) {
            case "new": case "newest": case "publish": case "time":
                posts.sort(newest);
                break;
            case "comment": case "reply":
                posts.sort(Comparator.comparingLong(this::lastCommentTime).reversed().thenComparing(newest));
                break;
            case "hot":
                posts.sort(Comparator.comparingLong(this::heat).reversed().thenComparing(newest));
                break;
            default:
                posts.sort(Comparator.comparingLong((JsonObject p) -> num(p, "is_ding")).reversed().thenComparing(newest));
        }
        List<JsonElement> rows = new ArrayList<>();
        int from = (page - 1) * size;
        // Only the rows of the asked page are built; the others are counted.
        for (int i = 0; i < posts.size(); i++) {
            rows.add(i >= from && i < from + size ? Views.post(store, posts.get(i), req.userOrNull()) : null);
        }
        return Views.page(rows, page, size);
    }

    private static boolean hasTag(JsonObject p, String tagId) {
        if (!p.has("tag_ids")) return false;
        for (JsonElement t : p.getAsJsonArray("tag_ids")) {
            if (tagId.equals(t.getAsString())) return true;
        }
        return false;
    }

    private static boolean contains(String s, String keyword) {
        return s != null && s.toLowerCase(Locale.ROOT).contains(keyword.toLowerCase(Locale.ROOT));
    }

    private long lastCommentTime(JsonObject p) {
        long t = num(p, "create_time");
        for (JsonObject c : store.where("comments", "post_id", str(p, "id"))) t = Math.max(t, num(c, "create_time"));
        return t;
    }

    private long heat(JsonObject p) {
        return Views.likeCount(store, p) + 2L * store.where("comments", "post_id", str(p, "id")).size();
    }
}
