/*
 * Stand-in API server (stubs/server): the coin shop (its banners, game tabs and goods exchanged for
 * coins), the member shop (goods bought with money) and its orders, game recharge and its records,
 * the user's coupons, and the user's game role in use. Coins are the users' "coin" field as
 * WelfareApi keeps them; an exchange writes a spent (type 2) coin_records row. Orders are created
 * unpaid (status 1) with made-up payment parameters; nothing the app can call pays them: only
 * markPaid, which a test calls, does (status 2). A recharge coupon is used up when its order is paid.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class ShopApi {
    static final int UNPAID = 1;
    static final int PAID = 2;
    static final BigDecimal LEAST_PAY = new BigDecimal("0.01");

    private final Store store;

    public ShopApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/home/home/bannerList", this::banners);
        r.post("/welfarecenter/game/list", req -> gamesOf("shop_goods"));
        r.post("/shop/goods/exchangeList", this::coinGoods);
        r.post("/shop/goods/exchangeDetail", this::coinGoodsDetail);
        r.post("/user/coin/exchange", this::exchange);
        r.post("/user/user/getUseGameRole", this::roleInUse);
        r.post("/game/game/getGameForShopList", req -> gamesOf("member_goods"));
        r.post("/shop/shopgoods/goodsList", this::memberGoods);
        r.post("/shop/shopgoods/goodsDetail", this::memberGoodsDetail);
        r.post("/shop/shoporder/createOrder", this::memberOrder);
        r.post("/shop/shoporder/getOrderList", this::memberOrders);
        r.post("/shop/shoporder/getOrderCode", this::memberOrderCodes);
        r.post("/shop/pay/getGameRechargeInletList", this::rechargeGames);
        r.post("/shop/pay/getGameRechargeShopList", this::rechargeGoods);
        r.post("/shop/pay/getRechargeRubric", this::rechargeRule);
        r.post("/shop/pay/createOrder", this::rechargeOrder);
        r.post("/shop/pay/getUserRechargeList", this::rechargeRecords);
        r.post("/shop/coupon/userCouponList", this::coupons);
    }

    private JsonObject user(String uid) {
        JsonObject u = store.find("users", "uid", uid);
        if (u == null) throw ApiError.notSignedIn();
        return u;
    }

    private static String dateTime(long t) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t * 1000));
    }

    private static List<JsonObject> sorted(List<JsonObject> rows) {
        List<JsonObject> out = new ArrayList<>(rows);
        out.sort(Comparator.comparingLong(g -> num(g, "sort")));
        return out;
    }

    /** List of BannerBean: the banners of "type" (4 the coin shop), of "gid" when sent, by "sort". */
    Object banners(Request req) {
        String type = req.required("type");
        String gid = AppApi.blankToNull(req.field("gid"));
        JsonArray out = new JsonArray();
        for (JsonObject b : sorted(store.where("banners", "type", type))) {
            if (gid != null && !gid.equals(str(b, "gid"))) continue;
            JsonObject item = new JsonObject();
            item.addProperty("img_url", str(b, "banner_url"));
            item.addProperty("jump_type", str(b, "jump_type"));
            item.addProperty("jump_id", str(b, "jump_id"));
            item.addProperty("jump_link", str(b, "jump_link"));
            out.add(item);
        }
        return out;
    }

    /** List of GameTabBean: the games that have goods in the table, in the games' order. */
    private Object gamesOf(String table) {
        JsonArray out = new JsonArray();
        for (JsonObject g : store.table("games")) {
            if (store.where(table, "gid", str(g, "gid")).isEmpty()) continue;
            JsonObject item = new JsonObject();
            item.addProperty("gid", str(g, "gid"));
            item.addProperty("game_name", str(g, "game_name"));
            out.add(item);
        }
        return out;
    }

    /** The goods of the table, of "gid" when sent and not "0" (all), by "sort". */
    private List<JsonObject> goodsOf(String table, Request req) {
        String gid = AppApi.blankToNull(req.field("gid"));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject g : sorted(store.table(table))) {
            if (gid == null || gid.equals("0") || gid.equals(str(g, "gid"))) out.add(g);
        }
        return out;
    }

    private JsonObject goods(String table, String id) {
        JsonObject g = store.byId(table, id);
        if (g == null) throw ApiError.notFound("商品", id);
        return g;
    }

    /** sales_status: 1 not started (sales_start_time to come), 3 ended (sales_end_time gone), else 2. */
    private int salesStatus(JsonObject g) {
        if (g.has("sales_start_time") && num(g, "sales_start_time") > store.now()) return 1;
        if (g.has("sales_end_time") && num(g, "sales_end_time") < store.now()) return 3;
        return 2;
    }

    private String startText(JsonObject g) {
        return g.has("sales_start_time") ? dateTime(num(g, "sales_start_time")) + " 开抢" : "";
    }

    private String limitTip(JsonObject g) {
        return num(g, "is_limited") == 1 ? "限购" + num(g, "limited_num") + "件" : "";
    }

    /** The checks of an exchange or an order of n goods: on sale, in stock, within the user's limit. */
    private void checkCanBuy(JsonObject g, int n, long already) {
        if (n < 1 || n > 99) throw ApiError.invalid("num");
        int sales = salesStatus(g);
        if (sales == 1) throw new ApiError(ApiError.BAD_FIELD, "活动未开始");
        if (sales == 3) throw new ApiError(ApiError.BAD_FIELD, "活动已结束");
        if (n > num(g, "stock")) throw new ApiError(ApiError.BAD_FIELD, "库存不足");
        if (num(g, "is_limited") == 1 && already + n > num(g, "limited_num")) {
            throw new ApiError(ApiError.BAD_FIELD, "已达到限购数量");
        }
    }

    /**
     * For goods sent to a game role (game_product_type not "2"): the user's bound role of the game
     * with the server (sid) and role_id sent; null for code goods.
     */
    private JsonObject roleFor(String uid, JsonObject g, Request req) {
        if ("2".equals(str(g, "game_product_type"))) return null;
        String sid = req.required("sid");
        String roleId = req.required("role_id");
        for (JsonObject role : store.where("game_roles", "uid", uid)) {
            if (str(g, "gid").equals(str(role, "gid")) && sid.equals(str(role, "server_id"))
                    && roleId.equals(str(role, "role_id")) && (!role.has("is_bind") || num(role, "is_bind") == 1)) {
                return role;
            }
        }
        throw ApiError.notFound("角色", roleId);
    }

    // ---- coin shop ----

    /** How many of the goods the user exchanged so far: the num of the spent coin records naming it. */
    private long exchanged(String uid, String goodsId) {
        long n = 0;
        if (uid == null) return 0;
        for (JsonObject r : store.where("coin_records", "uid", uid)) {
            if (num(r, "type") == 2 && goodsId.equals(str(r, "goods_id"))) n += num(r, "num");
        }
        return n;
    }

    /** ConditionBean of ShopItemBean. */
    Object coinGoods(Request req) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject g : goodsOf("shop_goods", req)) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", num(g, "id"));
            item.addProperty("gid", num(g, "gid"));
            item.addProperty("goods_name", str(g, "goods_name"));
            item.addProperty("goods_desc", str(g, "goods_desc"));
            item.addProperty("status", num(g, "stock") <= 0 ? "2" : "1");
            item.addProperty("goods_img", str(g, "goods_img"));
            item.addProperty("goods_num", num(g, "stock"));
            item.addProperty("exchange_original_price", num(g, "original_price"));
            item.addProperty("exchange_current_price", num(g, "price"));
            item.addProperty("is_discount", num(g, "original_price") > num(g, "price") ? 1 : 0);
            item.addProperty("is_limited", num(g, "is_limited"));
            item.addProperty("limited_tip", limitTip(g));
            item.addProperty("sales_start_time_text", startText(g));
            item.addProperty("sales_status", salesStatus(g));
            rows.add(item);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** ShopDetailBean, with what the viewer exchanged of it. */
    Object coinGoodsDetail(Request req) {
        JsonObject g = goods("shop_goods", req.required("goods_id"));
        JsonObject out = detail(g, exchanged(req.userOrNull(), str(g, "id")));
        out.addProperty("gid", num(g, "gid"));
        out.addProperty("exchange_current_price", num(g, "price"));
        return out;
    }

    /** The fields ShopDetailBean and MemberShopDetailBean share, with what the viewer got of it. */
    private JsonObject detail(JsonObject g, long got) {
        JsonObject out = new JsonObject();
        out.addProperty("goods_name", str(g, "goods_name"));
        out.addProperty("goods_desc", str(g, "goods_desc"));
        out.addProperty("goods_img", str(g, "goods_img"));
        out.addProperty("goods_num", num(g, "stock"));
        out.addProperty("is_limited", num(g, "is_limited"));
        out.addProperty("limited_num", String.valueOf(num(g, "limited_num")));
        out.addProperty("limited_tip", limitTip(g));
        out.addProperty("user_exchange_total", String.valueOf(got));
        out.addProperty("status", num(g, "stock") <= 0 ? 2 : 1);
        out.addProperty("sales_status", salesStatus(g));
        out.addProperty("sales_start_time_text", startText(g));
        out.addProperty("game_product_type", str(g, "game_product_type"));
        return out;
    }

    /**
     * Exchanges num goods for coins: checks sale, stock, limit, the role (goods sent to a role) and
     * the balance ("星币不足"); takes the coins and the stock and writes the spent coin record; a
     * code goods (type "2") gives one code each, also kept as an exchange (kind 2) gift bag.
     * ShopExchangeBean {redeem_code}.
     */
    Object exchange(Request req) {
        JsonObject u = user(req.user());
        String uid = str(u, "uid");
        JsonObject g = goods("shop_goods", req.required("goods_id"));
        int n = req.intField("num", 1);
        checkCanBuy(g, n, exchanged(uid, str(g, "id")));
        JsonObject role = roleFor(uid, g, req);
        long cost = num(g, "price") * n;
        if (cost > num(u, "coin")) throw new ApiError(ApiError.BAD_FIELD, "星币不足");
        u.addProperty("coin", num(u, "coin") - cost);
        g.addProperty("stock", num(g, "stock") - n);
        String orderId = "EX" + store.nextId("coin_records");
        JsonArray codes = new JsonArray();
        if (role == null) {
            for (int i = 1; i <= n; i++) codes.add(str(g, "code_prefix") + uid + "X" + orderId + "-" + i);
        }
        JsonObject rec = new JsonObject();
        rec.addProperty("id", store.nextId("coin_records"));
        rec.addProperty("uid", uid);
        rec.addProperty("type", 2);
        rec.addProperty("name", str(g, "goods_name"));
        rec.addProperty("desc", "兑换中心兑换");
        rec.addProperty("coin", cost);
        rec.addProperty("add_time", store.now());
        rec.addProperty("date", LocalDate.now().toString());
        rec.addProperty("order_id", orderId);
        rec.addProperty("order_status", role == null ? "已完成"
                : "已发放到 " + str(role, "server_name") + " " + str(role, "role_name"));
        rec.add("redeem_code", codes);
        rec.addProperty("goods_id", str(g, "id"));
        rec.addProperty("num", n);
        store.insert("coin_records", rec);
        giftBags(store, uid, g, "2", codes, String.valueOf(num(g, "price")));
        JsonObject out = new JsonObject();
        out.add("redeem_code", codes);
        return out;
    }

    /**
     * Keeps each code as a gift bag of the kind (2 exchange, 4 member mall), with the goods' name,
     * use method and end date and the price paid for one (coins, or for the member mall cents).
     */
    private static void giftBags(Store store, String uid, JsonObject g, String kind, JsonArray codes, String price) {
        for (JsonElement code : codes) {
            JsonObject bag = new JsonObject();
            bag.addProperty("id", store.nextId("gift_receipts"));
            bag.addProperty("uid", uid);
            bag.addProperty("gid", str(g, "gid"));
            bag.addProperty("gift_id", "");
            bag.addProperty("name", str(g, "goods_name"));
            bag.addProperty("kind", kind);
            bag.addProperty("code", code.getAsString());
            bag.addProperty("coin", price);
            bag.addProperty("use_model", str(g, "use_model"));
            bag.addProperty("end_time", str(g, "end_time"));
            bag.addProperty("add_time", store.now());
            bag.addProperty("date", LocalDate.now().toString());
            store.insert("gift_receipts", bag);
        }
    }

    /**
     * MyRoleListBean: the user's role in use of the game the user played last (of the roles in use,
     * the latest last_login_time); null when the user has none.
     */
    Object roleInUse(Request req) {
        JsonObject best = null;
        for (JsonObject role : store.where("game_roles", "uid", req.user())) {
            if (num(role, "is_current_use") != 1) continue;
            if (best == null || num(role, "last_login_time") > num(best, "last_login_time")) best = role;
        }
        if (best == null) return null;
        JsonObject g = store.find("games", "gid", str(best, "gid"));
        JsonObject out = new JsonObject();
        out.addProperty("id", str(best, "id"));
        out.addProperty("gid", str(best, "gid"));
        out.addProperty("icon", g == null ? null : str(g, "icon"));
        out.addProperty("sid", str(best, "server_id"));
        out.addProperty("server_name", str(best, "server_name"));
        out.addProperty("role_id", str(best, "role_id"));
        out.addProperty("role_name", str(best, "role_name"));
        out.addProperty("level", str(best, "role_level"));
        return out;
    }

    // ---- payment ----

    /**
     * RechargeCreateOrderBean: the order id and the parameters of the pay method asked for (type 1
     * WeChat, 2 Alipay), made up here: no payment service stands behind them.
     */
    private JsonObject payAnswer(String orderId, int type) {
        JsonObject out = new JsonObject();
        out.addProperty("order_id", orderId);
        String sign = Integer.toHexString((orderId + type).hashCode());
        if (type == 1) {
            JsonObject wx = new JsonObject();
            wx.addProperty("appid", "wxstub0000000000");
            wx.addProperty("partnerid", "1900000000");
            wx.addProperty("prepayid", "stub_prepay_" + orderId);
            wx.addProperty("payPackage", "Sign=WXPay");
            wx.addProperty("noncestr", sign);
            wx.addProperty("timestamp", String.valueOf(store.now()));
            wx.addProperty("sign", sign);
            out.add("wechat", wx);
        } else {
            JsonObject al = new JsonObject();
            al.addProperty("paySign", "out_trade_no=" + orderId + "&sign=" + sign);
            al.addProperty("payKey", "stub-key");
            out.add("alipay", al);
        }
        return out;
    }

    private static int payType(Request req) {
        int type = req.intField("type", 0);
        if (type != 1 && type != 2) throw ApiError.invalid("type");
        return type;
    }

    /**
     * Marks the order paid, as the payment service's notice would: a member-shop order (shop_orders)
     * takes its stock and gets its codes (goods of type "2"), kept as gift bags; a recharge order
     * (recharge_orders) uses up its coupon. For tests only: no path of the server reaches it.
     */
    public static void markPaid(Store store, String orderId) {
        JsonObject o = store.byId("shop_orders", orderId);
        boolean member = o != null;
        if (o == null) o = store.byId("recharge_orders", orderId);
        if (o == null) throw ApiError.notFound("订单", orderId);
        if (num(o, "status") == PAID) return;
        o.addProperty("status", PAID);
        o.addProperty("pay_time", store.now());
        if (member) {
            JsonObject g = store.byId("member_goods", str(o, "goods_id"));
            g.addProperty("stock", num(g, "stock") - num(o, "num"));
            JsonArray codes = new JsonArray();
            if ("2".equals(str(g, "game_product_type"))) {
                for (int i = 1; i <= num(o, "num"); i++) {
                    codes.add(str(g, "code_prefix") + str(o, "uid") + "X" + orderId + "-" + i);
                }
            }
            o.add("redeem_code", codes);
            giftBags(store, str(o, "uid"), g, "4", codes, new BigDecimal(str(g, "price")).movePointRight(2).toBigInteger().toString());
        } else {
            JsonObject c = store.byId("user_coupons", str(o, "user_coupon_id"));
            if (c != null) c.addProperty("used_order", orderId);
        }
    }

    // ---- member shop ----

    /** The num of the user's paid orders of the goods. */
    private long bought(String uid, String goodsId) {
        long n = 0;
        if (uid == null) return 0;
        for (JsonObject o : store.where("shop_orders", "uid", uid)) {
            if (num(o, "status") == PAID && goodsId.equals(str(o, "goods_id"))) n += num(o, "num");
        }
        return n;
    }

    private static boolean discounted(JsonObject g) {
        return new BigDecimal(str(g, "original_price")).compareTo(new BigDecimal(str(g, "price"))) > 0;
    }

    /** ConditionBean of MemberShopItemBean. */
    Object memberGoods(Request req) {
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject g : goodsOf("member_goods", req)) {
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", num(g, "id"));
            item.addProperty("goods_name", str(g, "goods_name"));
            item.addProperty("goods_img", str(g, "goods_img"));
            item.addProperty("goods_num", num(g, "stock"));
            item.addProperty("current_price", str(g, "price"));
            item.addProperty("original_price", str(g, "original_price"));
            item.addProperty("is_discount", discounted(g) ? 1 : 0);
            item.addProperty("discount_text", str(g, "discount_text"));
            item.addProperty("is_limited", num(g, "is_limited"));
            item.addProperty("limited_tip", limitTip(g));
            item.addProperty("status", num(g, "stock") <= 0 ? 2 : 1);
            item.addProperty("sales_status", salesStatus(g));
            rows.add(item);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** MemberShopDetailBean, with what the viewer bought of it. */
    Object memberGoodsDetail(Request req) {
        JsonObject g = goods("member_goods", req.required("goods_id"));
        JsonObject out = detail(g, bought(req.userOrNull(), str(g, "id")));
        out.addProperty("gid", str(g, "gid"));
        out.addProperty("current_price", str(g, "price"));
        out.addProperty("original_price", str(g, "original_price"));
        out.addProperty("is_discount", discounted(g) ? 1 : 0);
        out.addProperty("discount_text", str(g, "discount_text"));
        return out;
    }

    /** Creates an unpaid order of num goods (checks as an exchange does); RechargeCreateOrderBean. */
    Object memberOrder(Request req) {
        String uid = str(user(req.user()), "uid");
        JsonObject g = goods("member_goods", req.required("goods_id"));
        int type = payType(req);
        int n = req.intField("num", 1);
        checkCanBuy(g, n, bought(uid, str(g, "id")));
        JsonObject role = roleFor(uid, g, req);
        JsonObject o = new JsonObject();
        o.addProperty("id", "M" + store.now() + (store.table("shop_orders").size() + 1));
        o.addProperty("uid", uid);
        o.addProperty("goods_id", str(g, "id"));
        o.addProperty("gid", str(g, "gid"));
        o.addProperty("num", n);
        BigDecimal amount = new BigDecimal(str(g, "price")).multiply(BigDecimal.valueOf(n));
        o.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("pay_type", type);
        o.addProperty("server_id", role == null ? null : str(role, "server_id"));
        o.addProperty("role_id", role == null ? null : str(role, "role_id"));
        o.addProperty("status", UNPAID);
        o.addProperty("create_time", store.now());
        store.insert("shop_orders", o);
        return payAnswer(str(o, "id"), type);
    }

    /** A field (server_name, role_name) of the order's role, or "" when it has none. */
    private String roleText(JsonObject o, String field) {
        for (JsonObject role : store.where("game_roles", "uid", str(o, "uid"))) {
            if (str(o, "gid").equals(str(role, "gid")) && String.valueOf(str(o, "role_id")).equals(str(role, "role_id"))
                    && String.valueOf(str(o, "server_id")).equals(str(role, "server_id"))) {
                return str(role, field);
            }
        }
        return "";
    }

    /** ConditionBean of MemberShopOrderItemBean: the user's orders, newest first; status "0" all, else that status. */
    Object memberOrders(Request req) {
        String uid = req.user();
        String status = AppApi.blankToNull(req.field("status"));
        List<JsonObject> orders = new ArrayList<>();
        for (JsonObject o : store.where("shop_orders", "uid", uid)) {
            if (status == null || status.equals("0") || status.equals(str(o, "status"))) orders.add(o);
        }
        orders.sort(Comparator.comparingLong((JsonObject o) -> num(o, "create_time")).reversed());
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject g = store.byId("member_goods", str(o, "goods_id"));
            JsonObject game = store.find("games", "gid", str(o, "gid"));
            JsonObject item = new JsonObject();
            item.addProperty("order_id", str(o, "id"));
            item.addProperty("game_name", game == null ? "" : str(game, "game_name"));
            item.addProperty("goods_name", g == null ? "" : str(g, "goods_name"));
            item.addProperty("goods_img", g == null ? null : str(g, "goods_img"));
            item.addProperty("num", num(o, "num"));
            item.addProperty("amount", str(o, "amount"));
            item.addProperty("status", num(o, "status"));
            item.addProperty("status_name", num(o, "status") == PAID ? "已支付" : "待支付");
            item.addProperty("create_time_text", dateTime(num(o, "create_time")));
            item.addProperty("server_name", roleText(o, "server_name"));
            item.addProperty("role_name", roleText(o, "role_name"));
            item.add("redeem_code", o.has("redeem_code") ? o.get("redeem_code") : new JsonArray());
            rows.add(item);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    /** ShopExchangeBean {redeem_code}: the codes of the user's own order (none until it is paid). */
    Object memberOrderCodes(Request req) {
        String uid = req.user();
        JsonObject o = store.byId("shop_orders", req.required("order_id"));
        if (o == null || !uid.equals(str(o, "uid"))) throw ApiError.notFound("订单", req.field("order_id"));
        JsonObject out = new JsonObject();
        out.add("redeem_code", o.has("redeem_code") ? o.get("redeem_code") : new JsonArray());
        return out;
    }

    // ---- recharge ----

    /** List of RechargeSelectGameBean: the games open to recharge, by "sort". */
    Object rechargeGames(Request req) {
        JsonArray out = new JsonArray();
        for (JsonObject r : sorted(store.table("recharge_games"))) {
            JsonObject g = store.find("games", "gid", str(r, "gid"));
            JsonObject item = new JsonObject();
            item.addProperty("gid", str(r, "gid"));
            item.addProperty("game_name", g == null ? "" : str(g, "game_name"));
            item.addProperty("recharge_img", str(r, "recharge_img"));
            out.add(item);
        }
        return out;
    }

    private JsonObject rechargeGame(String gid) {
        JsonObject r = store.find("recharge_games", "gid", gid);
        if (r == null) throw ApiError.notFound("充值游戏", gid);
        return r;
    }

    /** Whether the coupon is the user's, not used, not expired and fits the amount of the game (gid "" fits all). */
    private boolean usable(JsonObject c, String gid, BigDecimal amount) {
        if (!String.valueOf(str(c, "used_order")).isEmpty() || expired(c)) return false;
        if (gid == null) return true;
        String cg = str(c, "gid");
        return (cg == null || cg.isEmpty() || cg.equals(gid))
                && amount.compareTo(new BigDecimal(str(c, "min_amount"))) >= 0;
    }

    private boolean expired(JsonObject c) {
        return str(c, "expire_date").compareTo(LocalDate.now().toString()) < 0;
    }

    /** List of RechargeSelectAmountBean: the game's amounts, each with how many of the viewer's coupons fit it. */
    Object rechargeGoods(Request req) {
        String gid = req.required("gid");
        rechargeGame(gid);
        String uid = req.userOrNull();
        JsonArray out = new JsonArray();
        for (JsonObject g : sorted(store.where("recharge_goods", "gid", gid))) {
            BigDecimal price = new BigDecimal(str(g, "price"));
            long fit = uid == null ? 0
                    : store.where("user_coupons", "uid", uid).stream().filter(c -> usable(c, gid, price)).count();
            JsonObject item = new JsonObject();
            item.addProperty("goods_id", str(g, "id"));
            item.addProperty("gid", gid);
            item.addProperty("goods_name", str(g, "goods_name"));
            item.addProperty("goods_img", str(g, "goods_img"));
            item.addProperty("current_price", str(g, "price"));
            item.addProperty("coupon_num", String.valueOf(fit));
            item.addProperty("buy_goods_num", num(g, "buy_goods_num"));
            item.addProperty("is_give_game_coin", num(g, "give_game_coin") > 0 ? 1 : 0);
            item.addProperty("give_game_coin", num(g, "give_game_coin"));
            item.addProperty("give_game_coin_img", str(g, "give_game_coin_img"));
            item.addProperty("give_game_coin_name", str(g, "give_game_coin_name"));
            out.add(item);
        }
        return out;
    }

    /** RechargeHintBean of the game. */
    Object rechargeRule(Request req) {
        JsonObject r = rechargeGame(req.required("gid"));
        JsonObject out = new JsonObject();
        out.addProperty("is_show_top", num(r, "is_show_top"));
        out.addProperty("top_content", str(r, "top_content"));
        out.addProperty("content", str(r, "content"));
        return out;
    }

    /**
     * Creates an unpaid recharge order for the user's role: the price less the coupon, when one is
     * sent (it must be usable on this amount, else 1001), and never below 0.01.
     */
    Object rechargeOrder(Request req) {
        String uid = str(user(req.user()), "uid");
        JsonObject g = goods("recharge_goods", req.required("goods_id"));
        if (!str(g, "gid").equals(req.required("gid"))) throw ApiError.invalid("gid");
        int type = payType(req);
        JsonObject role = roleFor(uid, g, req);
        BigDecimal amount = new BigDecimal(str(g, "price"));
        String couponId = AppApi.blankToNull(req.field("user_coupon_id"));
        if (couponId != null) {
            JsonObject c = store.byId("user_coupons", couponId);
            if (c == null || !uid.equals(str(c, "uid")) || !usable(c, str(g, "gid"), amount)) {
                throw new ApiError(ApiError.BAD_FIELD, "优惠券不可用");
            }
            amount = amount.subtract(new BigDecimal(str(c, "price"))).max(LEAST_PAY);
        }
        JsonObject o = new JsonObject();
        o.addProperty("id", "R" + store.now() + (store.table("recharge_orders").size() + 1));
        o.addProperty("uid", uid);
        o.addProperty("goods_id", str(g, "id"));
        o.addProperty("gid", str(g, "gid"));
        o.addProperty("server_id", str(role, "server_id"));
        o.addProperty("role_id", str(role, "role_id"));
        o.addProperty("user_coupon_id", couponId == null ? "" : couponId);
        o.addProperty("pay_type", type);
        o.addProperty("amount", amount.setScale(2, RoundingMode.HALF_UP).toPlainString());
        o.addProperty("status", UNPAID);
        o.addProperty("create_time", store.now());
        store.insert("recharge_orders", o);
        return payAnswer(str(o, "id"), type);
    }

    /** ConditionBean of UserRechargeListBean: the user's recharge orders, newest first. */
    Object rechargeRecords(Request req) {
        List<JsonObject> orders = new ArrayList<>(store.where("recharge_orders", "uid", req.user()));
        orders.sort(Comparator.comparingLong((JsonObject o) -> num(o, "create_time")).reversed());
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject o : orders) {
            JsonObject g = store.byId("recharge_goods", str(o, "goods_id"));
            boolean paid = num(o, "status") == PAID;
            JsonObject item = new JsonObject();
            item.addProperty("order_id", str(o, "id"));
            item.addProperty("goods_name", g == null ? "" : num(g, "buy_goods_num") + str(g, "goods_name"));
            item.addProperty("amount", str(o, "amount"));
            item.addProperty("status_name", paid ? "已支付" : "待支付");
            item.addProperty("pay_time", dateTime(num(o, paid ? "pay_time" : "create_time")));
            item.addProperty("role_desc", roleText(o, "server_name") + " " + roleText(o, "role_name"));
            rows.add(item);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }

    // ---- coupons ----

    /**
     * ConditionBean of UserCouponListBean: type 1 the user's usable coupons (with goods_id, a
     * recharge amount: is_can_use says whether each fits it), 2 the expired ones.
     */
    Object coupons(Request req) {
        String uid = req.user();
        String type = req.required("type");
        if (!type.equals("1") && !type.equals("2")) throw ApiError.invalid("type");
        String goodsId = AppApi.blankToNull(req.field("goods_id"));
        JsonObject g = goodsId == null ? null : goods("recharge_goods", goodsId);
        List<JsonElement> rows = new ArrayList<>();
        for (JsonObject c : store.where("user_coupons", "uid", uid)) {
            boolean used = !String.valueOf(str(c, "used_order")).isEmpty();
            if (type.equals("2") != expired(c) || used) continue;
            JsonObject item = new JsonObject();
            item.addProperty("user_coupon_id", str(c, "id"));
            item.addProperty("name", str(c, "name"));
            item.addProperty("price", str(c, "price"));
            item.addProperty("expire_time", "有效期至" + str(c, "expire_date"));
            item.addProperty("is_can_use", type.equals("1") && (g == null
                    || usable(c, str(g, "gid"), new BigDecimal(str(g, "price")))) ? 1 : 0);
            rows.add(item);
        }
        return Views.page(rows, req.page(), req.pageSize());
    }
}
