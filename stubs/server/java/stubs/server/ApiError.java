/*
 * Stand-in API server (stubs/server): an error answer. A handler throws it and the server turns it
 * into {"code": code, "msg": msg, "data": null}, which the app's ApiObserver routes to onFail/onError
 * (any code other than 200) and ApiErrorHandler reacts to (1007 logs the user out and opens login).
 */
package stubs.server;

public class ApiError extends RuntimeException {
    private static final long serialVersionUID = 1L;

    /** The app's success code (ApiException.SUCCESS). */
    public static final int OK = 200;
    /** A field is missing or has a wrong value. */
    public static final int BAD_FIELD = 1001;
    /** The SMS code is wrong, used up or expired. */
    public static final int BAD_SMS_CODE = 1002;
    /** No record with the id sent. */
    public static final int NOT_FOUND = 1004;
    /** Not signed in, or the token is unknown or expired (ApiException.ErrorCode.sessionExpired). */
    public static final int SESSION_EXPIRED = 1007;
    /** Asked again too soon (ApiException.ErrorCode.requestLimited). */
    public static final int REQUEST_LIMITED = 1600;

    public final int code;

    public ApiError(int code, String msg) {
        super(msg);
        this.code = code;
    }

    public static ApiError missing(String field) {
        return new ApiError(BAD_FIELD, "缺少参数 " + field);
    }

    public static ApiError invalid(String field) {
        return new ApiError(BAD_FIELD, "参数错误 " + field);
    }

    public static ApiError notFound(String what, String id) {
        return new ApiError(NOT_FOUND, what + "不存在: " + id);
    }

    public static ApiError notSignedIn() {
        return new ApiError(SESSION_EXPIRED, "登录已失效，请重新登录");
    }
}
