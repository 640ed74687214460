/*
 * Stand-in API server (stubs/server): support (drawer's customer service and feedback): the games
 * whose customer service can be reached, the games a feedback can be about, and the feedback itself
 * (FeedbackActivity). The upload sign (getStsSign, type "feedback") is ForumApi's; the update check
 * is AppApi's.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static stubs.server.Store.str;

public class SupportApi {
    /** FeedbackActivity sends at least this many characters (trimmed); the server holds to it too. */
    static final int MIN_CONTENT = 10;
    static final int MAX_CONTENT = 1000;
    static final int MAX_IMAGES = 6;

    private final Store store;

    public SupportApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/home/customer/get_customer", this::customerServices);
        r.post("/user/feedback/gameList", this::feedbackGames);
        r.post("/user/feedback/submit", this::submitFeedback);
    }

    /** Needs a signed-in user; list of GameCustomerServiceListBean: the seed's customer-service desks. */
    Object customerServices(Request req) {
        req.user();
        JsonArray out = new JsonArray();
        for (JsonObject c : store.table("customer_services")) {
            JsonObject o = new JsonObject();
            for (String k : new String[] {"name", "img", "app_key", "domain", "android_app_id", "inlet"}) {
                o.addProperty(k, str(c, k));
            }
            out.add(o);
        }
        return out;
    }

    /** ConditionBean of FeedbackGameListBean {gid, game_name, icon, labels}: every game, paged. */
    Object feedbackGames(Request req) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject g : store.table("games")) {
            JsonObject o = new JsonObject();
            o.addProperty("gid", str(g, "gid"));
            o.addProperty("game_name", str(g, "game_name"));
            o.addProperty("icon", str(g, "icon"));
            o.add("labels", g.has("labels") ? g.get("labels").deepCopy() : new JsonArray());
            rows.add(o);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /**
     * Needs a signed-in user; keeps a feedback: "content" of 10 to 1000 characters (trimmed), "gid"
     * of a known game, "images" (up to 6 URLs joined by commas), "contact", "app_log_url". data null.
     */
    Object submitFeedback(Request req) {
        String uid = req.user();
        String content = req.required("content").trim();
        if (content.length() < MIN_CONTENT || content.length() > MAX_CONTENT) throw ApiError.invalid("content");
        String gid = req.required("gid");
        if (store.find("games", "gid", gid) == null) throw ApiError.notFound("游戏", gid);
        String images = AppApi.blankToNull(req.field("images"));
        JsonArray list = new JsonArray();
        if (images != null) {
            for (String url : images.split(",")) {
                if (!url.isBlank()) list.add(url.trim());
            }
        }
        if (list.size() > MAX_IMAGES) throw ApiError.invalid("images");
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("gid", gid);
        row.addProperty("content", content);
        row.add("images", list);
        row.addProperty("contact", req.field("contact") == null ? "" : req.field("contact").trim());
        row.addProperty("app_log_url", req.field("app_log_url") == null ? "" : req.field("app_log_url"));
        row.addProperty("create_time", store.now());
        store.insert("feedbacks", row);
        return null;
    }
}
