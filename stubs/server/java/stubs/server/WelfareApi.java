/*
 * Stand-in API server (stubs/server): the welfare tab and coins (main/welfare): the week's daily
 * sign-in, the coin balance and today's coins, coin tasks and their rewards, coin records, the
 * coin rules, welfare activities, game gift packs (one or all, with a bound game role) and my gift
 * bags. Coins are the users' "coin" field; each coin change is a row of coin_records (type 1
 * earned, 2 spent). A day is the server's local date.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class WelfareApi {
    private final Store store;

    public WelfareApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/user/coin/getCoinInfo", this::coinInfo);
        r.post("/home/signin/config", this::signInWeek);
        r.post("/home/signin/signIn", this::signIn);
        r.post("/welfarecenter/task/list", this::tasks);
        r.post("/welfarecenter/task/submit", this::taskSubmit);
        r.post("/welfarecenter/task/rubric", this::taskRule);
        r.post("/user/coin/list", this::coinRecords);
        r.post("/user/coin/detail", this::coinRecordDetail);
        // Function entries of every type: the forum's (1) and the coin activities (3).
        r.post("/home/home/activityList", this::functions);
        r.post("/welfarecenter/activity/list", this::activities);
        r.post("/welfarecenter/activity/view", this::activityView);
        r.post("/welfarecenter/game/getGiftList", this::giftGames);
        r.post("/welfarecenter/game/getGiftDetail", this::giftDetail);
        r.post("/welfarecenter/game/giftReceive", this::giftReceive);
        r.post("/welfarecenter/game/batchReceiveGift", this::giftReceiveAll);
        r.post("/welfarecenter/game/startUp", this::gameStartUp);
        r.post("/welfarecenter/game/myGiftList", this::myGiftsOfGame);
        r.post("/user/user/gifts", this::myGiftsOfType);
        r.post("/game/game/getRoles", this::gameRoles);
        r.post("/game/game/bindRole", this::bindRole);
        r.post("/user/user/setUseGameRole", this::useRole);
    }

    private JsonObject settings() {
        return store.section("welfare");
    }

    private String today() {
        return LocalDate.now().toString();
    }

    private JsonObject user(String uid) {
        JsonObject u = store.find("users", "uid", uid);
        if (u == null) throw ApiError.notSignedIn();
        return u;
    }

    /** Rows of the table for the user made today (field "date"). */
    private List<JsonObject> todays(String table, String uid) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : store.where(table, "uid", uid)) {
            if (today().equals(str(row, "date"))) out.add(row);
        }
        return out;
    }

    /** Adds coins to the user and writes the earned (type 1) record; group is the task group. */
    private void earn(JsonObject user, long coin, long group, String name, String desc) {
        user.addProperty("coin", num(user, "coin") + coin);
        JsonObject rec = new JsonObject();
        rec.addProperty("id", store.nextId("coin_records"));
        rec.addProperty("uid", str(user, "uid"));
        rec.addProperty("type", 1);
        rec.addProperty("group", group);
        rec.addProperty("name", name);
        rec.addProperty("desc", desc);
        rec.addProperty("coin", coin);
        rec.addProperty("add_time", store.now());
        rec.addProperty("date", today());
        store.insert("coin_records", rec);
    }

    // ---- coins and sign-in ----

    /**
     * CoinInfoBean: the balance, the coins earned today (in all and by task group), what today can
     * still give, and the coins earned this month against the month's limit.
     */
    Object coinInfo(Request req) {
        String uid = req.userOrNull();
        JsonObject u = uid == null ? null : user(uid);
        long limit = num(settings(), "day_coin_limit");
        JsonArray byGroup = new JsonArray();
        long todaySum = 0;
        for (JsonElement g : settings().getAsJsonArray("task_groups")) {
            long type = num(g.getAsJsonObject(), "type");
            long sum = 0;
            for (JsonObject r : uid == null ? List.<JsonObject>of() : todays("coin_records", uid)) {
                if (num(r, "type") == 1 && num(r, "group") == type) sum += num(r, "coin");
            }
            todaySum += sum;
            JsonObject item = new JsonObject();
            item.addProperty("type", type);
            item.addProperty("coin", sum);
            byGroup.add(item);
        }
        JsonObject out = new JsonObject();
        out.add("day_coin_info", byGroup);
        out.addProperty("user_coin_limit", String.valueOf(Math.max(0, limit - todaySum)));
        long monthSum = 0;
        String month = today().substring(0, 7);
        for (JsonObject r : uid == null ? List.<JsonObject>of() : store.where("coin_records", "uid", uid)) {
            if (num(r, "type") == 1 && String.valueOf(str(r, "date")).startsWith(month)) monthSum += num(r, "coin");
        }
        out.addProperty("active_coin_limit", String.valueOf(num(settings(), "month_coin_limit")));
        out.addProperty("user_active_coin_sum", String.valueOf(monthSum));
        out.addProperty("user_coin_total", String.valueOf(u == null ? 0 : num(u, "coin")));
        out.addProperty("day_coin_sum", String.valueOf(todaySum));
        return out;
    }

    /** List of WelfareSignInBean: this week Monday to Sunday, the coins of each day, signed or not. */
    Object signInWeek(Request req) {
        String uid = req.userOrNull();
        LocalDate today = LocalDate.now();
        LocalDate monday = today.minusDays(today.getDayOfWeek().getValue() - 1);
        JsonArray coins = settings().getAsJsonArray("sign_in_coins");
        String[] names = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};
        JsonArray out = new JsonArray();
        for (int i = 0; i < 7; i++) {
            String day = monday.plusDays(i).toString();
            JsonObject item = new JsonObject();
            item.addProperty("week", names[i]);
            item.addProperty("coin", coins.get(i).getAsString());
            item.addProperty("is_today", day.equals(today.toString()) ? "1" : "0");
            item.addProperty("is_sign", store.has("sign_ins", "uid", uid, "date", day) ? "1" : "0");
            out.add(item);
        }
        return out;
    }

    /** Signs the user in for today (once a day, else 1001) and gives the day's coins; AppSignInfoBean. */
    Object signIn(Request req) {
        JsonObject u = user(req.user());
        String uid = str(u, "uid");
        if (store.has("sign_ins", "uid", uid, "date", today())) throw new ApiError(ApiError.BAD_FIELD, "今天已经签到过了");
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("date", today());
        store.insert("sign_ins", row);
        long coin = settings().getAsJsonArray("sign_in_coins").get(LocalDate.now().getDayOfWeek().getValue() - 1).getAsLong();
        earn(u, coin, 1, "每日签到", "签到奖励");
        int continuous = 0;
        for (LocalDate d = LocalDate.now(); store.has("sign_ins", "uid", uid, "date", d.toString()); d = d.minusDays(1)) continuous++;
        JsonObject out = new JsonObject();
        out.addProperty("sign_total", store.where("sign_ins", "uid", uid).size());
        out.addProperty("sign_continue_total", continuous);
        return out;
    }

    // ---- tasks ----

    /** How far the user got today in the task's action: sign-ins, gifts received, activities viewed. */
    private long progress(JsonObject task, String uid) {
        switch (String.valueOf(str(task, "action"))) {
            case "sign_in": return todays("sign_ins", uid).size();
            case "gift": return todays("gift_receipts", uid).size();
            case "activity": return todays("activity_views", uid).size();
            default: return 0;
        }
    }

    /** is_receive: 3 claimed today, 1 done and claimable, 2 not done yet. */
    private int taskState(JsonObject task, String uid) {
        for (JsonObject c : todays("task_claims", uid)) {
            if (str(task, "id").equals(str(c, "task_id"))) return 3;
        }
        return progress(task, uid) >= num(task, "balance_num") ? 1 : 2;
    }

    /** List of TaskDataItemBean: the task groups, each with its tasks and the user's state. */
    Object tasks(Request req) {
        String uid = req.user();
        JsonArray out = new JsonArray();
        for (JsonElement ge : settings().getAsJsonArray("task_groups")) {
            JsonObject g = ge.getAsJsonObject();
            JsonArray list = new JsonArray();
            for (JsonObject t : store.where("tasks", "group", str(g, "type"))) {
                JsonObject item = new JsonObject();
                item.addProperty("id", num(t, "id"));
                item.addProperty("title", str(t, "title"));
                item.addProperty("type", num(t, "type"));
                item.addProperty("balance_num", num(t, "balance_num"));
                item.addProperty("balanced_num", Math.min(progress(t, uid), num(t, "balance_num")));
                item.addProperty("desc", str(t, "desc"));
                item.addProperty("is_receive", taskState(t, uid));
                item.addProperty("coin", num(t, "coin"));
                item.addProperty("icon", str(t, "icon"));
                item.addProperty("jump_type", str(t, "jump_type"));
                list.add(item);
            }
            JsonObject group = new JsonObject();
            group.addProperty("type", num(g, "type"));
            group.addProperty("type_name", str(g, "type_name"));
            group.addProperty("max_coin", num(g, "max_coin"));
            group.add("task_list", list);
            out.add(group);
        }
        return out;
    }

    /** Claims a done task's coins, once a day: 1004 unknown task, 1001 not done or claimed already. */
    Object taskSubmit(Request req) {
        JsonObject u = user(req.user());
        String uid = str(u, "uid");
        JsonObject task = store.byId("tasks", req.required("task_id"));
        if (task == null) throw ApiError.notFound("任务", req.field("task_id"));
        int state = taskState(task, uid);
        if (state == 3) throw new ApiError(ApiError.BAD_FIELD, "今天已经领取过该任务奖励");
        if (state == 2) throw new ApiError(ApiError.BAD_FIELD, "任务还未完成");
        JsonObject claim = new JsonObject();
        claim.addProperty("uid", uid);
        claim.addProperty("task_id", str(task, "id"));
        claim.addProperty("date", today());
        store.insert("task_claims", claim);
        earn(u, num(task, "coin"), num(task, "group"), str(task, "title"), "完成任务奖励");
        return new JsonObject();
    }

    /** TaskRuleBean: the rules text. */
    Object taskRule(Request req) {
        JsonObject out = new JsonObject();
        out.addProperty("content", str(settings(), "task_rule"));
        return out;
    }

    // ---- coin records ----

    /** ConditionBean of CoinRecordListBean: the user's records of type 1 (earned) or 2 (spent), newest first. */
    Object coinRecords(Request req) {
        String uid = req.user();
        String type = req.required("type");
        if (!type.equals("1") && !type.equals("2")) throw ApiError.invalid("type");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("coin_records", "uid", uid)) {
            if (type.equals(str(r, "type"))) rows.add(r);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, "add_time")).reversed()
                .thenComparing(Comparator.comparingLong((JsonObject r) -> num(r, "id")).reversed()));
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : rows) {
            JsonObject item = new JsonObject();
            item.addProperty("id", str(r, "id"));
            item.addProperty("name", str(r, "name"));
            item.addProperty("desc", str(r, "desc"));
            item.addProperty("coin", (type.equals("1") ? "+" : "-") + num(r, "coin"));
            item.addProperty("add_time", dateTime(num(r, "add_time")));
            out.add(item);
        }
        return Views.page(out, req.page(), req.pageSize());
    }

    /** CoinRecordListDetailBean of one of the user's spent records (an order); 1004 otherwise. */
    Object coinRecordDetail(Request req) {
        String uid = req.user();
        JsonObject r = store.byId("coin_records", req.required("id"));
        if (r == null || !uid.equals(str(r, "uid")) || num(r, "type") != 2) throw ApiError.notFound("订单", req.field("id"));
        JsonObject out = new JsonObject();
        out.addProperty("order_id", str(r, "order_id"));
        out.addProperty("goods_name", str(r, "name"));
        out.addProperty("price", num(r, "coin") + "星币");
        out.addProperty("time_text", dateTime(num(r, "add_time")));
        out.addProperty("order_status", str(r, "order_status"));
        out.add("redeem_code", r.has("redeem_code") ? r.get("redeem_code") : new JsonArray());
        return out;
    }

    private static String dateTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }

    // ---- welfare activities ----

    /** List of HomeFunctionListResultBean: the function entries of "type" (1 forum, 3 coin activities), of "gid" when sent. */
    Object functions(Request req) {
        String type = req.required("type");
        String gid = AppApi.blankToNull(req.field("gid"));
        JsonArray out = new JsonArray();
        for (JsonObject f : store.where("functions", "type", type)) {
            if (gid != null && !gid.equals(str(f, "gid"))) continue;
            JsonObject item = f.deepCopy();
            item.remove("id");
            item.remove("type");
            item.remove("gid");
            out.add(item);
        }
        return out;
    }

    /** ConditionBean of WelfareActiveBean. */
    Object activities(Request req) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject a : store.table("welfare_activities")) {
            JsonObject item = a.deepCopy();
            item.addProperty("view_num", String.valueOf(num(a, "view_num")));
            rows.add(item);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** Counts a view of the activity (and the viewer's view for the tasks). */
    Object activityView(Request req) {
        JsonObject a = store.byId("welfare_activities", req.required("activity_id"));
        if (a == null) throw ApiError.notFound("活动", req.field("activity_id"));
        a.addProperty("view_num", num(a, "view_num") + 1);
        if (req.userOrNull() != null) {
            JsonObject v = new JsonObject();
            v.addProperty("uid", req.userOrNull());
            v.addProperty("activity_id", str(a, "id"));
            v.addProperty("date", today());
            store.insert("activity_views", v);
        }
        return new JsonObject();
    }

    // ---- gift packs ----

    private JsonObject received(String uid, String giftId) {
        for (JsonObject r : store.where("gift_receipts", "uid", uid)) {
            if (giftId.equals(str(r, "gift_id"))) return r;
        }
        return null;
    }

    /**
     * Whether the gift's condition ("rule") is met: "start_up" the user started the game from the
     * welfare page today, "reserve" the user reserved the game; a gift without a rule has none.
     */
    private boolean unlocked(JsonObject gift, String uid) {
        String gid = str(gift, "gid");
        switch (String.valueOf(str(gift, "rule"))) {
            case "start_up":
                return todays("game_start_ups", uid).stream().anyMatch(r -> gid.equals(str(r, "gid")));
            case "reserve":
                return store.has("reservations", "uid", uid, "gid", gid);
            default:
                return true;
        }
    }

    /**
     * WelfareGameBean: a game and its gifts (at most [max]; gift_total counts them all), each with
     * the viewer's state: is_receive 1 received, 0 may receive, 2 its condition (rule_type 1 start
     * the game, 3 reserve it) not met yet.
     */
    private JsonObject giftGame(JsonObject g, String viewer, int max) {
        String gid = str(g, "gid");
        List<JsonObject> gifts = store.where("gifts", "gid", gid);
        JsonArray list = new JsonArray();
        boolean needRole = false;
        for (JsonObject gift : gifts) {
            boolean got = viewer != null && received(viewer, str(gift, "id")) != null;
            boolean open = viewer == null || unlocked(gift, viewer);
            String rule = String.valueOf(str(gift, "rule"));
            needRole |= "2".equals(str(gift, "type"));
            if (list.size() == max) continue;
            JsonObject item = gift.deepCopy();
            item.remove("gid");
            item.remove("code_prefix");
            item.remove("rule");
            item.addProperty("is_receive", got ? 1 : open ? 0 : 2);
            item.addProperty("rule_type", rule.equals("start_up") ? 1 : rule.equals("reserve") ? 3 : 0);
            item.addProperty("btn_show_text", got ? "已领取" : open ? "领取" : rule.equals("start_up") ? "去游戏" : "去预约");
            item.addProperty("balance_num", String.valueOf(Math.max(0, num(gift, "total")
                    - store.where("gift_receipts", "gift_id", str(gift, "id")).size())));
            list.add(item);
        }
        JsonObject out = new JsonObject();
        out.addProperty("gid", gid);
        out.addProperty("game_name", str(g, "game_name"));
        out.addProperty("game_icon", str(g, "icon"));
        out.addProperty("activity_img", str(g, "icon"));
        out.add("labels", g.has("labels") ? g.get("labels") : new JsonArray());
        out.addProperty("game_package_name", str(g, "game_package_name"));
        out.addProperty("is_need_role", needRole ? "1" : "0");
        out.addProperty("is_xz_android", str(g, "is_xz_android"));
        out.addProperty("gift_total", String.valueOf(gifts.size()));
        out.add("gift_list", list);
        return out;
    }

    /** List of WelfareGameBean: the games that have gifts, with the first two gifts of each. */
    Object giftGames(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.table("games")) {
            if (!store.where("gifts", "gid", str(g, "gid")).isEmpty()) out.add(giftGame(g, req.userOrNull(), 2));
        }
        return out;
    }

    /** WelfareGameBean of one game with all its gifts; 1004 when it has no gifts. */
    Object giftDetail(Request req) {
        String gid = req.required("gid");
        JsonObject g = store.find("games", "gid", gid);
        if (g == null || store.where("gifts", "gid", gid).isEmpty()) throw ApiError.notFound("游戏礼包", gid);
        return giftGame(g, req.userOrNull(), Integer.MAX_VALUE);
    }

    /**
     * Gives one gift to the user: a role gift (type 2) needs the server (sid) and role_id and is
     * sent to that role, another gets a code. 1001 when received already, its condition is not met
     * or none is left.
     */
    private JsonObject give(String uid, JsonObject gift, String sid, String roleId) {
        if (received(uid, str(gift, "id")) != null) throw new ApiError(ApiError.BAD_FIELD, "已经领取过该礼包");
        if (!unlocked(gift, uid)) throw new ApiError(ApiError.BAD_FIELD, "还未满足领取条件");
        if (store.where("gift_receipts", "gift_id", str(gift, "id")).size() >= num(gift, "total")) {
            throw new ApiError(ApiError.BAD_FIELD, "礼包已领完");
        }
        boolean toRole = "2".equals(str(gift, "type"));
        if (toRole && (sid == null || sid.isBlank())) throw ApiError.missing("sid");
        if (toRole && (roleId == null || roleId.isBlank())) throw ApiError.missing("role_id");
        JsonObject r = new JsonObject();
        r.addProperty("id", store.nextId("gift_receipts"));
        r.addProperty("uid", uid);
        r.addProperty("gid", str(gift, "gid"));
        r.addProperty("gift_id", str(gift, "id"));
        r.addProperty("kind", "1");
        r.addProperty("code", toRole ? null : str(gift, "code_prefix") + uid + "X" + str(gift, "id"));
        r.addProperty("server_id", sid);
        r.addProperty("role_id", roleId);
        r.addProperty("add_time", store.now());
        r.addProperty("date", today());
        return store.insert("gift_receipts", r);
    }

    /** GetGiftReceiveBean {code, end_time} of the gift received. */
    Object giftReceive(Request req) {
        String uid = req.user();
        JsonObject gift = store.byId("gifts", req.required("gift_id"));
        if (gift == null || !str(gift, "gid").equals(req.field("gid"))) throw ApiError.notFound("礼包", req.field("gift_id"));
        JsonObject r = give(uid, gift, req.field("sid"), req.field("role_id"));
        JsonObject out = new JsonObject();
        out.addProperty("code", str(r, "code"));
        out.addProperty("end_time", str(gift, "end_time"));
        return out;
    }

    /** Receives every gift of the game the user may receive and has not; 1001 when there is none. */
    Object giftReceiveAll(Request req) {
        String uid = req.user();
        String gid = req.required("gid");
        List<JsonObject> open = new ArrayList<>();
        for (JsonObject gift : store.where("gifts", "gid", gid)) {
            if (received(uid, str(gift, "id")) == null && unlocked(gift, uid)) open.add(gift);
        }
        if (open.isEmpty()) throw new ApiError(ApiError.BAD_FIELD, "没有可领取的礼包");
        for (JsonObject gift : open) give(uid, gift, req.field("sid"), req.field("role_id"));
        return new JsonObject();
    }

    /** Notes that the user started the game from the welfare page (the condition of "start_up" gifts). */
    Object gameStartUp(Request req) {
        String uid = req.user();
        String gid = req.required("gid");
        if (store.find("games", "gid", gid) == null) throw ApiError.notFound("游戏", gid);
        JsonObject row = new JsonObject();
        row.addProperty("uid", uid);
        row.addProperty("gid", gid);
        row.addProperty("date", today());
        store.insert("game_start_ups", row);
        return new JsonObject();
    }

    // ---- my gift bags ----

    /** MyGiftBagListBean of a receipt. */
    private JsonObject myGift(JsonObject r) {
        JsonObject gift = store.byId("gifts", str(r, "gift_id"));
        JsonObject g = store.find("games", "gid", str(r, "gid"));
        JsonObject out = new JsonObject();
        out.addProperty("game_icon", g == null ? null : str(g, "icon"));
        out.addProperty("game_name", g == null ? null : str(g, "game_name"));
        out.addProperty("name", gift == null ? str(r, "name") : str(gift, "name"));
        out.addProperty("type", str(r, "code") == null ? 2 : 1);
        out.addProperty("receive_code", str(r, "code"));
        out.addProperty("use_model", str(gift == null ? r : gift, "use_model"));
        out.addProperty("coin", str(r, "coin"));
        out.addProperty("pay_time_str", dateTime(num(r, "add_time")));
        out.addProperty("end_time", gift == null ? str(r, "end_time") : str(gift, "end_time"));
        out.addProperty("is_expire", expired(r) ? 1 : 0);
        return out;
    }

    private boolean expired(JsonObject r) {
        JsonObject gift = store.byId("gifts", str(r, "gift_id"));
        String end = gift == null ? str(r, "end_time") : str(gift, "end_time");
        return end != null && end.compareTo(today()) < 0;
    }

    private List<JsonElement> myGifts(String uid, java.util.function.Predicate<JsonObject> keep) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : store.where("gift_receipts", "uid", uid)) {
            if (keep.test(r)) rows.add(r);
        }
        rows.sort(Comparator.comparingLong((JsonObject r) -> num(r, "add_time")).reversed());
        List<JsonElement> out = new ArrayList<>();
        for (JsonObject r : rows) out.add(myGift(r));
        return out;
    }

    /** ConditionBean of MyGiftBagListBean: the user's gifts of one game. */
    Object myGiftsOfGame(Request req) {
        String uid = req.user();
        String gid = req.required("gid");
        return Views.page(myGifts(uid, r -> gid.equals(str(r, "gid"))), req.page(), req.pageSize());
    }

    /** ConditionBean of MyGiftBagListBean: type 1 welfare, 2 exchange, 4 member mall (not expired), 3 expired. */
    Object myGiftsOfType(Request req) {
        String uid = req.user();
        String type = req.required("type");
        if (!List.of("1", "2", "3", "4").contains(type)) throw ApiError.invalid("type");
        return Views.page(myGifts(uid, r -> type.equals("3") ? expired(r) : type.equals(str(r, "kind")) && !expired(r)),
                req.page(), req.pageSize());
    }

    // ---- game roles ----

    /**
     * A role row of game_roles (uid, gid, server_id, role_id ...): a role of the user's game
     * account; is_bind 0 marks one not bound yet (no is_bind: bound), is_current_use the one in use.
     */
    private List<JsonObject> roles(String uid, String gid) {
        List<JsonObject> out = store.where("game_roles", "uid", uid);
        out.removeIf(r -> !gid.equals(str(r, "gid")));
        return out;
    }

    private static long bound(JsonObject role) {
        return role.has("is_bind") ? num(role, "is_bind") : 1;
    }

    /** List of GameRolesBean: the user's roles in the game, each bound or not, in use or not. */
    Object gameRoles(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject role : roles(req.user(), req.required("gid"))) {
            JsonObject item = new JsonObject();
            item.addProperty("user_game_role_id", str(role, "id"));
            for (String k : new String[] {"gid", "game_key", "role_id", "role_name", "role_level", "server_id",
                    "server_name", "os_name"}) {
                item.addProperty(k, str(role, k));
            }
            JsonObject g = store.find("games", "gid", str(role, "gid"));
            item.addProperty("icon", g == null ? null : str(g, "icon"));
            item.addProperty("is_bind", bound(role));
            item.addProperty("is_current_use", num(role, "is_current_use"));
            out.add(item);
        }
        return out;
    }

    /** Binds the user's role of the game; BindGameRoleBean {id}. 1004 when the user has no such role. */
    Object bindRole(Request req) {
        String sid = req.required("server_id");
        String roleId = req.required("role_id");
        for (JsonObject role : roles(req.user(), req.required("gid"))) {
            if (sid.equals(str(role, "server_id")) && roleId.equals(str(role, "role_id"))) {
                role.addProperty("is_bind", 1);
                JsonObject out = new JsonObject();
                out.addProperty("id", str(role, "id"));
                return out;
            }
        }
        throw ApiError.notFound("角色", roleId);
    }

    /** Makes the user's bound role (its id) the one in use for its game; 1004 otherwise. */
    Object useRole(Request req) {
        String uid = req.user();
        JsonObject role = store.byId("game_roles", req.required("id"));
        if (role == null || !uid.equals(str(role, "uid")) || bound(role) != 1) throw ApiError.notFound("角色", req.field("id"));
        for (JsonObject other : roles(uid, str(role, "gid"))) other.addProperty("is_current_use", 0);
        role.addProperty("is_current_use", 1);
        return new JsonObject();
    }
}
