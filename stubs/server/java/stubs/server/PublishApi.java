/*
 * Stand-in API server (stubs/server): publishing (main/publish/PublishActivity's image-text, rich-text
 * and video tabs, DraftsActivity, AddTopicActivity): create a post, which then shows in its forum's
 * lists (HomeApi's /post/post/index reads the same "posts" table), the signed-in user's drafts, and
 * the topics one can add. Games to choose come from GameApi's /game/game/list.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class PublishApi {
    /** The fields a draft keeps as they are sent. */
    private static final String[] DRAFT_FIELDS = {"title", "content", "desc", "gid", "column_id", "cover_url",
            "cover_width", "cover_height", "video_url", "video_time", "video_size"};

    private final Store store;

    public PublishApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/post/post/create", this::create);
        r.post("/post/drafts/add", this::addDraft);
        r.post("/post/drafts/update", this::updateDraft);
        r.post("/post/drafts/list", this::drafts);
        r.post("/post/drafts/detail", req -> draftView(draft(req)));
        r.post("/post/drafts/delete", this::deleteDraft);
        r.post("/post/tags/index", this::topics);
    }

    /**
     * PublishPostBean {post_id}: a post of content_type 1 (pictures in "images"), 2 (rich text in
     * "json_content", its text in "desc") or 6 (a video in "video_url"), with a title, in the game
     * "gid" and, when given, one of its plates open to users and up to 3 topics. With drafts_id,
     * the signed-in user's draft it came from is used up.
     */
    Object create(Request req) {
        String uid = req.user();
        String type = contentType(req);
        String title = req.required("title");
        if (title.length() > 30) throw ApiError.invalid("title");
        String gid = req.required("gid");
        if (store.find("games", "gid", gid) == null) throw ApiError.notFound("游戏", gid);
        String columnId = AppApi.blankToNull(req.field("column_id"));
        JsonObject column = store.byId("columns", columnId);
        if (columnId != null && (column == null || !gid.equals(str(column, "gid")) || num(column, "disable_user_posting") == 1)) {
            throw ApiError.invalid("column_id");
        }
        String draftId = AppApi.blankToNull(req.field("drafts_id"));
        if (draftId != null) draft(req);
        JsonObject p = new JsonObject();
        p.addProperty("id", store.nextId("posts"));
        p.addProperty("uid", uid);
        p.addProperty("gid", gid);
        p.addProperty("column_id", columnId == null ? "" : columnId);
        p.addProperty("content_type", Integer.parseInt(type));
        p.addProperty("title", title);
        p.add("images", list(req.field("images")));
        if (type.equals("2")) {
            p.add("json_content", jsonContent(req, true));
            p.addProperty("content", text(req.field("desc")));
        } else {
            p.addProperty("content", text(req.field("content")));
        }
        if (type.equals("6")) {
            p.addProperty("video_url", req.required("video_url"));
            p.addProperty("cover_url", req.required("cover_url"));
            for (String k : new String[] {"video_size", "video_time", "cover_width", "cover_height"}) {
                p.addProperty(k, text(req.field(k)));
            }
        } else if (AppApi.blankToNull(req.field("cover_url")) != null) {
            p.addProperty("cover_url", req.field("cover_url"));
        }
        p.addProperty("create_time", store.now());
        for (String k : new String[] {"like_num", "collect_num", "view_num", "share_num", "is_ding", "is_admin", "is_tuijian"}) {
            p.addProperty(k, 0);
        }
        p.add("tag_ids", topicIds(req));
        store.insert("posts", p);
        if (draftId != null) store.table("drafts").removeIf(d -> draftId.equals(str(d, "drafts_id")));
        JsonObject out = new JsonObject();
        out.addProperty("post_id", str(p, "id"));
        return out;
    }

    /** Saves a draft of content_type 1, 2 or 6 for the signed-in user, whatever it holds yet; answers {post_id: null}. */
    Object addDraft(Request req) {
        JsonObject d = new JsonObject();
        d.addProperty("drafts_id", store.nextId("drafts", "drafts_id"));
        d.addProperty("uid", req.user());
        fillDraft(d, req);
        store.table("drafts").add(d);
        return new JsonObject();
    }

    /** Replaces the fields of the signed-in user's draft drafts_id. */
    Object updateDraft(Request req) {
        fillDraft(draft(req), req);
        return new JsonObject();
    }

    /** ConditionBean of DraftsItemBean: the signed-in user's drafts of content_type, newest first, all on one page. */
    Object drafts(Request req) {
        String uid = req.user();
        String type = contentType(req);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : store.where("drafts", "uid", uid)) {
            if (type.equals(str(d, "content_type"))) rows.add(d);
        }
        rows.sort(Comparator.comparingLong((JsonObject d) -> num(d, "create_time")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject d) -> num(d, "drafts_id")).reversed()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject d : rows) out.add(draftView(d));
        return Views.page(out, 1, Math.max(1, out.size()));
    }

    /** Deletes the signed-in user's draft drafts_id. */
    Object deleteDraft(Request req) {
        JsonObject d = draft(req);
        store.table("drafts").remove(d);
        return null;
    }

    /** ConditionBean of TopicBean: every topic, most viewed first. */
    Object topics(Request req) {
        List<JsonObject> topics = new ArrayList<>(store.table("topics"));
        topics.sort(Comparator.comparingLong((JsonObject t) -> num(t, "view_num")).reversed());
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject t : topics) rows.add(Views.topic(t));
        return Views.page(rows, req.page(), req.pageSize());
    }

    // ---- helpers ----

    private static String contentType(Request req) {
        String type = req.required("content_type");
        if (!type.equals("1") && !type.equals("2") && !type.equals("6")) throw ApiError.invalid("content_type");
        return type;
    }

    /** The signed-in user's draft drafts_id; 1004 when there is none of theirs. */
    private JsonObject draft(Request req) {
        String uid = req.user();
        String id = req.required("drafts_id");
        JsonObject d = store.find("drafts", "drafts_id", id);
        if (d == null || !uid.equals(str(d, "uid"))) throw ApiError.notFound("草稿", id);
        return d;
    }

    private void fillDraft(JsonObject d, Request req) {
        d.addProperty("content_type", Integer.parseInt(contentType(req)));
        String gid = AppApi.blankToNull(req.field("gid"));
        if (gid != null && store.find("games", "gid", gid) == null) throw ApiError.notFound("游戏", gid);
        for (String k : DRAFT_FIELDS) d.addProperty(k, text(req.field(k)));
        d.add("images", list(req.field("images")));
        d.add("json_content", jsonContent(req, false));
        d.add("tag_ids", topicIds(req));
        d.addProperty("create_time", store.now());
    }

    /** A draft as DraftsItemBean, with its game's name and icon and its topics. */
    private JsonObject draftView(JsonObject d) {
        JsonObject out = d.deepCopy();
        out.remove("tag_ids");
        JsonObject g = store.find("games", "gid", str(d, "gid"));
        out.addProperty("game_name", g == null ? null : str(g, "game_name"));
        out.addProperty("game_icon", g == null ? null : str(g, "icon"));
        JsonArray ids = new JsonArray();
        JsonArray tags = new JsonArray();
        for (JsonElement id : d.getAsJsonArray("tag_ids")) {
            ids.add(id);
            tags.add(Views.topic(store.byId("topics", id.getAsString())));
        }
        out.add("tags_ids", ids);
        out.add("tags", tags);
        out.addProperty("create_time_text", Views.timeText(store, num(d, "create_time")));
        return out;
    }

    /** "tags_ids" ("3,7"): at most 3 topics that exist. */
    private JsonArray topicIds(Request req) {
        JsonArray out = list(req.field("tags_ids"));
        if (out.size() > 3) throw ApiError.invalid("tags_ids");
        for (JsonElement id : out) {
            if (store.byId("topics", id.getAsString()) == null) throw ApiError.invalid("tags_ids");
        }
        return out;
    }

    /** "json_content" as a JSON array (required for a post, may be absent in a draft). */
    private static JsonArray jsonContent(Request req, boolean required) {
        String s = required ? req.required("json_content") : AppApi.blankToNull(req.field("json_content"));
        if (s == null) return new JsonArray();
        try {
            JsonElement e = JsonParser.parseString(s);
            if (!e.isJsonArray() || (required && e.getAsJsonArray().isEmpty())) throw ApiError.invalid("json_content");
            return e.getAsJsonArray();
        } catch (JsonParseException e) {
            throw ApiError.invalid("json_content");
        }
    }

    /** A comma-separated field as a JSON array of its non-blank parts. */
    private static JsonArray list(String s) {
        JsonArray out = new JsonArray();
        if (s == null) return out;
        for (String part : s.split(",")) {
            if (!part.isBlank()) out.add(part.trim());
        }
        return out;
    }

    private static String text(String s) {
        return s == null ? "" : s.trim();
    }
}
