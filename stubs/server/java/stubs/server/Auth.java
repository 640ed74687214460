/*
 * Stand-in API server (stubs/server): sign-in by SMS code and the session tokens. The server
 * "sends" a code by logging it (and keeps the last one per number for tests); codeLogin checks it
 * and returns a token, which the calls that need a signed-in user check (error 1007 otherwise).
 * The token is read where the app puts it: the common parameter "token" (header, query or form),
 * with "uid" beside it.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;
import java.util.regex.Pattern;

public class Auth {
    static final Pattern MOBILE = Pattern.compile("1\\d{10}");
    static final Pattern CODE = Pattern.compile("\\d{6}");
    static final long CODE_TTL = 5 * 60;          // a code is good for 5 minutes
    static final long RESEND_AFTER = 60;          // the app counts down 60 s before a resend
    static final int MAX_TRIES = 5;               // wrong tries before a code is dropped
    static final long TOKEN_TTL = 30L * 24 * 3600; // a session lasts 30 days from sign-in or refresh

    private static final class Sms {
        String code;
        long sentAt;
        int tries;
    }

    private static final class Session {
        String uid;
        long expiresAt;
    }

    private final Store store;
    private final Consumer<String> log;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, Sms> codes = new HashMap<>();
    private final Map<String, Session> sessions = new HashMap<>();

    public Auth(Store store, Consumer<String> log) {
        this.store = store;
        this.log = log;
    }

    /** Sends (logs) a new 6-digit code to the number; 1600 when asked again within 60 s. */
    public void sendCode(String mobile) {
        if (!MOBILE.matcher(mobile).matches()) throw ApiError.invalid("mobile");
        Sms last = codes.get(mobile);
        long now = store.now();
        if (last != null && now - last.sentAt < RESEND_AFTER) {
            throw new ApiError(ApiError.REQUEST_LIMITED, "验证码发送太频繁，请稍后再试");
        }
        Sms sms = new Sms();
        sms.code = String.format("%06d", random.nextInt(1_000_000));
        sms.sentAt = now;
        codes.put(mobile, sms);
        log.accept("SMS to " + mobile + ": " + sms.code);
    }

    /** The code last sent to the number and not used yet (for tests), or null. */
    public String lastCode(String mobile) {
        Sms sms = codes.get(mobile);
        return sms == null ? null : sms.code;
    }

    /** Checks the code; on success uses it up and returns the user (created on first sign-in). */
    public JsonObject checkCode(String mobile, String code) {
        if (!MOBILE.matcher(mobile).matches()) throw ApiError.invalid("mobile");
        if (!CODE.matcher(code).matches()) throw ApiError.invalid("code");
        Sms sms = codes.get(mobile);
        if (sms == null || store.now() - sms.sentAt > CODE_TTL) {
            codes.remove(mobile);
            throw new ApiError(ApiError.BAD_SMS_CODE, "验证码已失效，请重新获取");
        }
        if (!sms.code.equals(code)) {
            if (++sms.tries >= MAX_TRIES) codes.remove(mobile);
            throw new ApiError(ApiError.BAD_SMS_CODE, "验证码错误");
        }
        codes.remove(mobile);
        JsonObject user = store.find("users", "mobile", mobile);
        if (user == null) {
            user = new JsonObject();
            String uid = store.nextId("users", "uid");
            user.addProperty("uid", uid);
            user.addProperty("mobile", mobile);
            user.addProperty("nickname", "玩家" + mobile.substring(7));
            user.addProperty("headimage", store.url("static/avatar-" + uid + ".png"));
            user.addProperty("signature", "");
            user.addProperty("is_official", 0);
            user.addProperty("standing_name", "");
            user.addProperty("coin", 0);
            user.addProperty("create_time", store.now());
            user.addProperty("is_new", 1);
            store.table("users").add(user);
        }
        return user;
    }

    /** A new session token for the user. */
    public String newToken(String uid) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        Session s = new Session();
        s.uid = uid;
        s.expiresAt = store.now() + TOKEN_TTL;
        sessions.put(sb.toString(), s);
        return sb.toString();
    }

    /** Extends the session of a token the request carries validly. */
    public void extend(String token) {
        Session s = sessions.get(token);
        if (s != null) s.expiresAt = store.now() + TOKEN_TTL;
    }

    /** A fresh signature for the chat SDK sign-in (the stand-in's own value). */
    public String userSign(String uid) {
        return "stub-sig-" + uid + "-" + Long.toHexString(random.nextLong());
    }

    /**
     * The uid the request's token belongs to, or null when it carries none, an unknown or expired
     * token, or a uid that is not the token's.
     */
    public String resolve(Request req) {
        String token = req.common("token");
        if (token == null || token.isBlank()) return null;
        Session s = sessions.get(token.trim());
        if (s == null) return null;
        if (s.expiresAt < store.now()) {
            sessions.remove(token.trim());
            return null;
        }
        String uid = req.common("uid");
        if (uid != null && !uid.isBlank() && !uid.trim().equals(s.uid)) return null;
        return s.uid;
    }
}
