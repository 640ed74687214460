/*
 * Stand-in API server (stubs/server): the calls made while the app starts (SplashActivity,
 * MainActivity's launch chain, AppUseReporter, AppUpdateDialog): app config, device activation,
 * use-time report, version check, auto-opened game, home campaign popup and splash ad.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.List;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class AppApi {
    private final Store store;

    public AppApi(Store store) {
        this.store = store;
    }

    public void register(Routes r) {
        r.post("/common/getCommon", this::appConfig);
        r.post("/stat/device/active", this::activeDevice);
        r.post("/stat/appuse/useTimeStat", this::useTime);
        r.post("/common/get_version", this::version);
        r.post("/common/getJumpGame", this::jumpGame);
        r.post("/home/popup/list", req -> firstActive("popups"));
        r.post("/home/openad/openad", req -> firstActive("splash_ads"));
    }

    /** GetAppConfigBean: the seed's switches, and api_url = this server's own base URL. */
    Object appConfig(Request req) {
        JsonObject out = store.section("config").deepCopy();
        out.remove("default_channel"); // the server's own setting, not the app's
        out.addProperty("api_url", store.baseUrl);
        return out;
    }

    /**
     * ActiveDevicesBean {mid, channel}: a device is known by any of imei, android_id, oaid and keeps
     * its mid; a new one (or one that sends no identifier) gets a new mid. channel is the channel
     * the device first came with (common parameter "channel"), else the seed's default.
     */
    Object activeDevice(Request req) {
        String imei = blankToNull(req.field("imei"));
        String androidId = blankToNull(req.field("android_id"));
        String oaid = blankToNull(req.field("oaid"));
        JsonObject device = null;
        for (JsonObject d : store.table("devices")) {
            if (imei != null && imei.equals(str(d, "imei")) || androidId != null && androidId.equals(str(d, "android_id"))
                    || oaid != null && oaid.equals(str(d, "oaid"))) {
                device = d;
                break;
            }
        }
        if (device == null) {
            device = new JsonObject();
            String id = store.nextId("devices");
            device.addProperty("id", id);
            device.addProperty("mid", "mid" + (100000 + Long.parseLong(id)));
            device.addProperty("imei", imei);
            device.addProperty("android_id", androidId);
            device.addProperty("oaid", oaid);
            String channel = blankToNull(req.common("channel"));
            device.addProperty("channel", channel != null ? channel : str(store.section("config"), "default_channel"));
            device.addProperty("create_time", store.now());
            store.insert("devices", device);
        }
        device.addProperty("active_time", store.now());
        JsonObject out = new JsonObject();
        out.addProperty("mid", str(device, "mid"));
        out.addProperty("channel", str(device, "channel"));
        return out;
    }

    /** Adds use_time seconds to the total of the signed-in user, else of the device (mid). */
    Object useTime(Request req) {
        String raw = req.required("use_time");
        int seconds;
        try {
            seconds = Integer.parseInt(raw);
        } catch (NumberFormatException e) {
            throw ApiError.invalid("use_time");
        }
        if (seconds < 0) throw ApiError.invalid("use_time");
        String who = req.userOrNull() != null ? "uid:" + req.userOrNull()
                : "mid:" + (blankToNull(req.common("mid")) != null ? req.common("mid") : "unknown");
        JsonObject row = store.find("use_time", "who", who);
        if (row == null) {
            row = new JsonObject();
            row.addProperty("who", who);
            row.addProperty("total", 0);
            store.insert("use_time", row);
        }
        row.addProperty("total", num(row, "total") + seconds);
        JsonObject out = new JsonObject();
        out.addProperty("total_use_time", num(row, "total"));
        return out;
    }

    /**
     * AppUpdateBean: the latest version from the seed. force_update is "1" when the caller's
     * versioncode (common parameter) is below the seed's min_version_code.
     */
    Object version(Request req) {
        JsonObject v = store.section("app_version");
        JsonObject out = new JsonObject();
        out.addProperty("version_code", num(v, "version_code"));
        out.addProperty("version_name", str(v, "version_name"));
        out.addProperty("intro", str(v, "intro"));
        out.addProperty("download_url", str(v, "download_url"));
        String client = blankToNull(req.common("versioncode"));
        boolean force = false;
        if (client != null) {
            try {
                force = Long.parseLong(client.trim()) < num(v, "min_version_code");
            } catch (NumberFormatException e) {
                throw ApiError.invalid("versioncode");
            }
        }
        out.addProperty("force_update", force ? "1" : "0");
        return out;
    }

    /**
     * GetJumpGameBean {jump_game_id}: the game the seed's jump_games names for the device's channel
     * (common parameter "realchannel", else "channel"), else for "default"; "" for none.
     */
    Object jumpGame(Request req) {
        JsonObject map = store.section("jump_games");
        String gid = null;
        for (String ch : new String[] {req.common("realchannel"), req.common("channel"), "default"}) {
            if (ch != null && !ch.isBlank() && map.has(ch)) {
                gid = str(map, ch);
                break;
            }
        }
        JsonObject out = new JsonObject();
        out.addProperty("jump_game_id", gid != null && store.find("games", "gid", gid) != null ? gid : "");
        return out;
    }

    /** The first row of the table whose start_time/end_time window holds now; {} when none. */
    Object firstActive(String table) {
        long now = store.now();
        List<JsonObject> rows = store.table(table);
        for (JsonObject row : rows) {
            long start = num(row, "start_time");
            long end = num(row, "end_time");
            if ((start == 0 || start <= now) && (end == 0 || now <= end)) {
                JsonObject out = row.deepCopy();
                out.remove("start_time");
                out.remove("end_time");
                return out;
            }
        }
        return new JsonObject();
    }

    static String blankToNull(String s) {
        return s == null || s.isBlank() ? null : s;
    }
}
