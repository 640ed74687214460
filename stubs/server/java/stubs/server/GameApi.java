/*
 * Stand-in API server (stubs/server): games (main/game): the all-games list, a game's detail and
 * banner pictures, reserving a game and signing up for its test, its strategy guides, the user
 * behaviour report the detail screen sends, and the game files (and the app update) the download
 * tasks fetch (/download/<name>.apk, which StubServer hands to sendApk).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Random;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class GameApi {
    /** The size of every game file, in bytes. */
    static final int APK_SIZE = 1 << 20;
    /** The file goes out in pieces of this size, one every APK_PAUSE_MS, so a download takes about 3 s. */
    static final int APK_PIECE = 32 * 1024;
    static final long APK_PAUSE_MS = 100;

    private final Store store;

    public GameApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/game/game/list", this::games);
        r.post("/game/game/detail", this::detail);
        r.post("/game/banner/list", this::banners);
        r.post("/game/game/setUserReservation", this::reserve);
        r.post("/game/game/testSignup", this::testSignup);
        r.post("/game/strategy/list", this::strategies);
        r.post("/game/strategy/detail", this::strategyPosts);
        r.post("/stat/userbehavior/userBehaviorStat", this::userBehavior);
    }

    /** ConditionBean of GameListBean: every game by "sort", with group_id when the viewer is in its group. */
    Object games(Request req) {
        List<JsonObject> games = new ArrayList<>(store.table("games"));
        games.sort(Comparator.comparingLong(g -> num(g, "sort")));
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject g : games) {
            JsonObject row = Views.game(store, g, req.userOrNull());
            row.addProperty("group_id", groupOf(str(g, "gid"), req.userOrNull()));
            rows.add(row);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** GameDetailBean: the game, its "game_details" record (id = gid) and the viewer's reservation and test signup. */
    Object detail(Request req) {
        String gid = req.required("gid");
        JsonObject g = game(gid);
        JsonObject d = details(gid);
        String viewer = req.userOrNull();
        JsonObject out = Views.game(store, g, viewer);
        for (String k : new String[] {"game_ename", "developer", "details", "is_show_strategy", "is_show_forum", "ows"}) {
            out.addProperty(k, d.has(k) ? str(d, k) : "");
        }
        out.add("images", d.has("images") ? d.get("images") : new JsonArray());
        out.addProperty("view_num", String.valueOf(num(d, "view_num")));
        out.addProperty("follow_num", String.valueOf(store.where("game_follows", "gid", gid).size()));
        out.addProperty("reservation_num", String.valueOf(store.where("reservations", "gid", gid).size()));
        out.addProperty("xz_num", String.valueOf(num(d, "xz_num")));
        long posts = store.where("posts", "gid", gid).stream().filter(p -> num(p, "deleted") != 1).count();
        out.addProperty("post_num", String.valueOf(posts));
        out.addProperty("group_id", groupOf(gid, viewer));
        out.addProperty("signup_status", signupStatus(d, gid, viewer));
        if (d.has("test_info")) out.add("test_info", d.get("test_info"));
        out.add("share_info", share(store.url("share/game/" + gid), str(g, "game_name"), str(g, "icon"), str(g, "introduction")));
        out.add("forum_share_info", share(store.url("share/forum/" + gid), str(g, "game_name") + "论坛", str(g, "icon"), str(g, "introduction")));
        return out;
    }

    /** List of GameBannerBean: the game's "game_banners" by "sort". */
    Object banners(Request req) {
        String gid = req.required("gid");
        game(gid);
        List<JsonObject> banners = new ArrayList<>(store.where("game_banners", "gid", gid));
        banners.sort(Comparator.comparingLong(b -> num(b, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject b : banners) {
            JsonObject row = new JsonObject();
            for (String k : new String[] {"type", "img_url", "video_url", "cover_url"}) row.addProperty(k, str(b, k));
            out.add(row);
        }
        return out;
    }

    /**
     * Needs a signed-in user. "type" is the game's is_reservation as the app holds it: 1 reserves,
     * 2 cancels. Answers SetUserReservationBean with the new value ("2" reserved, "1" not).
     * A game without reservation (is_reservation 0) is refused with 1001.
     */
    Object reserve(Request req) {
        String uid = req.user();
        String gid = req.required("gid");
        game(gid);
        if (num(details(gid), "reservation_open") != 1) throw new ApiError(ApiError.BAD_FIELD, "该游戏暂未开放预约");
        String type = req.required("type");
        boolean reserved = store.has("reservations", "uid", uid, "gid", gid);
        if ("1".equals(type)) {
            if (!reserved) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("gid", gid);
                row.addProperty("create_time", store.now());
                store.table("reservations").add(row);
            }
        } else if ("2".equals(type)) {
            store.table("reservations").removeIf(r -> uid.equals(str(r, "uid")) && gid.equals(str(r, "gid")));
        } else {
            throw ApiError.invalid("type");
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_reservation", String.valueOf(Views.reservation(store, gid, uid)));
        return out;
    }

    /**
     * Needs a signed-in user. "source_type" is the app's signup_status: 1 signs up, 2 cancels; the
     * signup window must be open (test phase "signup"), else 1001. Answers GameTestSignupBean.
     */
    Object testSignup(Request req) {
        String uid = req.user();
        String gid = req.required("gid");
        game(gid);
        JsonObject d = details(gid);
        if (!d.has("test_info") || !"signup".equals(str(d, "test_phase"))) {
            throw new ApiError(ApiError.BAD_FIELD, "该游戏当前不在测试报名期");
        }
        String type = req.required("source_type");
        if ("1".equals(type)) {
            if (!store.has("test_signups", "uid", uid, "gid", gid)) {
                JsonObject row = new JsonObject();
                row.addProperty("uid", uid);
                row.addProperty("gid", gid);
                row.addProperty("create_time", store.now());
                store.table("test_signups").add(row);
            }
        } else if ("2".equals(type)) {
            store.table("test_signups").removeIf(r -> uid.equals(str(r, "uid")) && gid.equals(str(r, "gid")));
        } else {
            throw ApiError.invalid("source_type");
        }
        JsonObject out = new JsonObject();
        out.addProperty("is_reservation", Views.reservation(store, gid, uid));
        out.addProperty("signup_status", signupStatus(d, gid, uid));
        return out;
    }

    /**
     * List of GameStrategyItemBean: the game's "strategies" by "sort"; a type "2" section lists its
     * "strategy_types" (type_post_list), the others their posts (post_list), 3 at most each.
     */
    Object strategies(Request req) {
        String gid = req.required("gid");
        game(gid);
        List<JsonObject> sections = new ArrayList<>(store.where("strategies", "gid", gid));
        sections.sort(Comparator.comparingLong(s -> num(s, "sort")));
        JsonArray out = new JsonArray();
        for (JsonObject s : sections) {
            JsonObject row = new JsonObject();
            for (String k : new String[] {"id", "gid", "title", "type", "is_show_jump"}) row.addProperty(k, str(s, k));
            if ("2".equals(str(s, "type"))) {
                JsonArray types = new JsonArray();
                for (JsonObject t : store.where("strategy_types", "strategy_id", str(s, "id"))) {
                    JsonObject type = new JsonObject();
                    for (String k : new String[] {"id", "title", "is_show_jump"}) type.addProperty(k, str(t, k));
                    type.add("post_list", items(t, 3));
                    types.add(type);
                }
                row.add("type_post_list", types);
            } else {
                row.add("post_list", items(s, 3));
            }
            out.add(row);
        }
        return out;
    }

    /**
     * The posts of one strategy (type "1": strategy_id) or one of its categories (type "2":
     * type_id), as a ConditionBean of StrategyItemBean, with the share_info of what is listed
     * (StrategyShareBean reads the same answer).
     */
    Object strategyPosts(Request req) {
        String type = req.required("type");
        JsonObject source;
        if ("1".equals(type)) {
            String id = req.required("strategy_id");
            source = store.byId("strategies", id);
            if (source == null) throw ApiError.notFound("攻略", id);
        } else if ("2".equals(type)) {
            String id = req.required("type_id");
            source = store.byId("strategy_types", id);
            if (source == null) throw ApiError.notFound("攻略分类", id);
        } else {
            throw ApiError.invalid("type");
        }
        List<JsonElement> rows = new ArrayList<>();
        for (JsonElement e : items(source, Integer.MAX_VALUE)) rows.add(e);
        JsonObject out = Views.page(rows, req.page(), req.pageSize());
        String kind = "1".equals(type) ? "strategy" : "strategy-type";
        out.add("share_info", share(store.url("share/" + kind + "/" + str(source, "id")), str(source, "title"),
                store.url("static/share.png"), str(source, "title")));
        return out;
    }

    /** Keeps the report (source_type and its two parameters, with the user when signed in); data null. */
    Object userBehavior(Request req) {
        JsonObject row = new JsonObject();
        row.addProperty("uid", req.userOrNull());
        row.addProperty("source_type", req.intField("source_type", 0));
        row.addProperty("source_params_1", req.field("source_params_1"));
        row.addProperty("source_params_2", req.field("source_params_2"));
        row.addProperty("create_time", store.now());
        store.insert("user_behaviors", row);
        return null;
    }

    /**
     * Sends the file at /download/<name>.apk when a game's android_game_url or the app update's
     * download_url names it (404 otherwise): APK_SIZE bytes, the same for the same name, in pieces
     * with a pause between them so that a download shows its progress and can be paused.
     */
    public static void sendApk(HttpExchange ex, Store store, String path) throws IOException {
        boolean known;
        synchronized (store) {
            String url = store.url(path.substring(1));
            known = store.find("games", "android_game_url", url) != null
                    || url.equals(str(store.section("app_version"), "download_url"));
        }
        if (!known) {
            ex.sendResponseHeaders(404, -1);
            return;
        }
        byte[] apk = new byte[APK_SIZE];
        new Random(path.hashCode()).nextBytes(apk);
        ex.getResponseHeaders().set("Content-Type", "application/vnd.android.package-archive");
        ex.sendResponseHeaders(200, apk.length);
        try (OutputStream os = ex.getResponseBody()) {
            for (int i = 0; i < apk.length; i += APK_PIECE) {
                os.write(apk, i, Math.min(APK_PIECE, apk.length - i));
                os.flush();
                Thread.sleep(APK_PAUSE_MS);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    // ---- helpers ----

    private JsonObject game(String gid) {
        JsonObject g = store.find("games", "gid", gid);
        if (g == null) throw ApiError.notFound("游戏", gid);
        return g;
    }

    /** The game's "game_details" record; an empty one when it has none. */
    private JsonObject details(String gid) {
        JsonObject d = store.byId("game_details", gid);
        return d == null ? new JsonObject() : d;
    }

    /** The game's chat group id when the viewer is a member of it, else "". */
    private String groupOf(String gid, String viewer) {
        JsonObject group = store.find("chat_groups", "gid", gid);
        if (group == null || !store.has("group_members", "uid", viewer, "group_id", str(group, "id"))) return "";
        return str(group, "id");
    }

    /**
     * 0 no test; while signing up (test_phase "signup"): 1 may sign up, 2 signed up; while the test
     * runs (test_phase "running"): 3 signed up (may play), 4 not signed up (no permission).
     */
    private int signupStatus(JsonObject d, String gid, String viewer) {
        if (!d.has("test_info")) return 0;
        boolean signed = store.has("test_signups", "uid", viewer, "gid", gid);
        String phase = str(d, "test_phase");
        if ("signup".equals(phase)) return signed ? 2 : 1;
        if ("running".equals(phase)) return signed ? 3 : 4;
        return 0;
    }

    /** A ShareInfoBean. */
    private static JsonObject share(String url, String title, String image, String desc) {
        JsonObject s = new JsonObject();
        s.addProperty("share_url", url);
        s.addProperty("share_title", title);
        s.addProperty("share_image", image);
        s.addProperty("share_desc", desc);
        return s;
    }

    /** StrategyItemBeans of the record's "post_ids" (posts not deleted), at most max. */
    private JsonArray items(JsonObject source, int max) {
        JsonArray out = new JsonArray();
        if (!source.has("post_ids")) return out;
        for (JsonElement id : source.getAsJsonArray("post_ids")) {
            JsonObject p = store.byId("posts", id.getAsString());
            if (p == null || num(p, "deleted") == 1) continue;
            if (out.size() >= max) break;
            JsonObject item = new JsonObject();
            item.addProperty("id", str(p, "id"));
            item.addProperty("title", str(p, "title"));
            item.addProperty("content_type", str(p, "content_type"));
            item.addProperty("cover_url", p.has("cover_url") ? str(p, "cover_url")
                    : p.has("images") && p.getAsJsonArray("images").size() > 0
                    ? p.getAsJsonArray("images").get(0).getAsString() : "");
            item.addProperty("video_time", str(p, "video_time"));
            item.addProperty("view_num", Views.countText(num(p, "view_num")));
            item.addProperty("create_time_text", Views.timeText(store, num(p, "create_time")));
            out.add(item);
        }
        return out;
    }
}
