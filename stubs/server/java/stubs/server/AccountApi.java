/*
 * Stand-in API server (stubs/server): sign-in calls (LoginActivity, SplashActivity): send an SMS
 * code, sign in with it, refresh the session (LoginBean {token, uid, user_sign, ...}); delete the
 * account (UserDestroyActivity).
 */
package stubs.server;

import com.google.gson.JsonObject;

import static stubs.server.Store.num;
import static stubs.server.Store.str;

public class AccountApi {
    private final Store store;
    private final Auth auth;

    public AccountApi(Store store, Auth auth) {
        this.store = store;
        this.auth = auth;
    }

    public void register(Routes r) {
        r.post("/account/login/sendsms", this::sendCode);
        r.post("/account/login/codelogin", this::codeLogin);
        r.post("/user/user/refreshToken", this::refreshToken);
        r.post("/account/loginout/cancellation", this::destroy);
    }

    /** Sends (logs) a code to "mobile"; data {}. */
    Object sendCode(Request req) {
        auth.sendCode(req.required("mobile"));
        return new JsonObject();
    }

    /** Checks "mobile" + "code"; answers LoginBean with a new token. */
    Object codeLogin(Request req) {
        JsonObject user = auth.checkCode(req.required("mobile"), req.required("code"));
        JsonObject out = loginBean(user, auth.newToken(str(user, "uid")));
        user.addProperty("is_new", 0); // only the first sign-in answers is_new 1
        return out;
    }

    /** Needs a signed-in user; extends the session and answers LoginBean with the same token. */
    Object refreshToken(Request req) {
        String uid = req.user();
        String token = req.common("token").trim();
        JsonObject user = store.find("users", "uid", uid);
        if (user == null || num(user, "destroyed") == 1) throw ApiError.notSignedIn();
        auth.extend(token);
        return loginBean(user, token);
    }

    /**
     * Needs a signed-in user; deletes the account: its row stays, without its number and marked
     * "destroyed", so that its uid is never given again and its posts and comments show a deleted
     * user; its follows, likes, collects and reservations go. data null. The same number signs in
     * later as a new user.
     */
    Object destroy(Request req) {
        String uid = req.user();
        JsonObject user = store.find("users", "uid", uid);
        if (user == null || num(user, "destroyed") == 1) throw ApiError.notSignedIn();
        user.remove("mobile");
        user.addProperty("nickname", "已注销用户");
        user.addProperty("headimage", store.url("static/avatar.png"));
        user.addProperty("signature", "");
        user.addProperty("destroyed", 1);
        store.table("follows").removeIf(r -> uid.equals(str(r, "uid")) || uid.equals(str(r, "follow_uid")));
        for (String t : new String[] {"game_follows", "likes", "collects", "reservations"}) {
            store.table(t).removeIf(r -> uid.equals(str(r, "uid")));
        }
        return null;
    }

    JsonObject loginBean(JsonObject user, String token) {
        String uid = str(user, "uid");
        JsonObject out = new JsonObject();
        out.addProperty("token", token);
        out.addProperty("uid", uid);
        out.addProperty("user_sign", auth.userSign(uid));
        out.addProperty("nickname", str(user, "nickname"));
        out.addProperty("headimage", str(user, "headimage"));
        out.addProperty("is_new", num(user, "is_new"));
        return out;
    }
}
