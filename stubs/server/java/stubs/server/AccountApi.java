/*
 * Stand-in API server (stubs/server): sign-in calls (LoginActivity, SplashActivity): send an SMS
 * code, sign in with it, refresh the session. Answers LoginBean {token, uid, user_sign, ...}.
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
        if (user == null) throw ApiError.notSignedIn();
        auth.extend(token);
        return loginBean(user, token);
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
