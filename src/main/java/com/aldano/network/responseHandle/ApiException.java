/*
 * Turns any Throwable from a network call into an ApiException that holds a numeric code, a
 * developer message in errorMessage and a user-facing message in errorUserMsg. handleException
 * logs the error and walks the cause chain to pick one exception. It then tests that exception
 * against a fixed order of types: Retrofit HTTP errors, socket and host failures, null pointers,
 * SSL handshakes, casts, JSON and parse errors, illegal states, and finally anything else. For
 * HTTP errors it reads the response body as a BaseResponse so that its msg can become the user
 * message.
 */
package com.aldano.network.responseHandle;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSerializer;
import com.google.gson.JsonSyntaxException;

import java.io.NotSerializableException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import javax.net.ssl.SSLHandshakeException;

import org.apache.http.conn.ConnectTimeoutException;
import org.json.JSONException;

import retrofit2.HttpException;

public class ApiException extends Exception {
    public static final String ERROR_DEFAULT_MESSAGE = "get data fail";
    public static final String ERROR_DEFAULT_USER_MESSAGE="获取数据失败";
    private static final int UNAUTHORIZED = 401;
    private static final int FORBIDDEN = 403;
    private static final int NOT_FOUND = 404;
    private static final int REQUEST_TIMEOUT = 408;
    private static final int INTERNAL_SERVER_ERROR = 500;
    private static final int BAD_GATEWAY = 502;
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    public static final int SUCCESS=200;
    /**
     * 错误码
     */
    public int errorCode;
    /**
     * 错误描述
     */
    public String errorMessage;
    /**
     * 用户看到的错误描述
     */
    public String errorUserMsg;

    /**
     * Leaves errorCode at 0, so getMessage() returns ERROR_DEFAULT_MESSAGE and getUserMessage()
     * returns the default user text.
     */
    public ApiException() {
        errorUserMsg=ERROR_DEFAULT_USER_MESSAGE;
        errorMessage =ERROR_DEFAULT_MESSAGE;
    }

    /**
     * Keeps throwable as the cause. errorMessage copies throwable.getMessage(), which can be null,
     * and handleException replaces it only in the four network branches.
     */
    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.errorCode = code;
        errorUserMsg=ERROR_DEFAULT_USER_MESSAGE;
        errorMessage = throwable.getMessage();
    }

    /**
     * Sets only the code: no cause is attached, and both messages take their defaults.
     */
    public ApiException(int unknown_error) {
        super();
        this.errorCode = unknown_error;
        errorUserMsg=ERROR_DEFAULT_USER_MESSAGE;
        errorMessage =ERROR_DEFAULT_MESSAGE;
    }

    /**
     * Returns errorMessage instead of the detail message stored by Exception, so an instance from
     * the no-argument constructor yields ERROR_DEFAULT_MESSAGE even though super got no detail.
     */
    @Override
    public String getMessage() {
        return errorMessage;
    }
    public String getUserMessage() {
        return errorUserMsg;
    }
    public static ApiException handleException(Throwable e) {
        LogUtils.eTag("http_error",e);
        // 取异常链中最底层原因的上一层
        Throwable throwable = e;
        // Example: for A caused by B caused by C, the loop ends with e = B. For an exception with
        // no cause the loop never runs, and e stays the argument itself.
        while (throwable.getCause() != null) {
            e = throwable;
            throwable = throwable.getCause();
        }
        if (e instanceof HttpException) {
            HttpException httpException = (HttpException) e;
            String errorMsg = null;
            // Any failure while reading or parsing the error body is caught and printed, which
            // leaves errorMsg null so the user message stays at its default.
            try {
                BaseResponse baseResponse = GsonUtils.fromJson(httpException.response().errorBody().string(), BaseResponse.class);
                errorMsg = baseResponse.getMsg();
            } catch (Exception exception) {
                exception.printStackTrace();
            }
            // errorCode here is the raw HTTP status, e.g. 404, not a value from ErrorCode.
            ApiException apiException = new ApiException(e, httpException.code());
            // Both paths leave errorUserMsg equal to ERROR_DEFAULT_USER_MESSAGE, which the
            // constructor already set, so a 401 or 403 takes no extra action here.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case FORBIDDEN:
                    //权限错误，需要实现
                    break;
                default:
                    apiException.errorUserMsg = ERROR_DEFAULT_USER_MESSAGE;
                    break;
            }
            // The body's msg replaces the user message unless StringUtils.isTrimEmpty(errorMsg) is true.
            // errorMessage keeps the HttpException's own message.
            if(!StringUtils.isTrimEmpty( errorMsg)){
                apiException.errorUserMsg =errorMsg;
            }
            return apiException;
        } else if (e instanceof SocketTimeoutException) {//链接超时
            ApiException ex = new ApiException(e, ErrorCode.networkError);
            ex.errorUserMsg = "网络连接超时，请检查您的网络状态，稍后重试！";
            ex.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return ex;
        }else if (e instanceof ConnectException) {//连接异常
            ApiException ex = new ApiException(e, ErrorCode.networkError);
            ex.errorUserMsg = "网络连接异常，请检查您的网络状态，稍后重试！";
            ex.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return ex;
        }else if (e instanceof ConnectTimeoutException) {//超时
            ApiException ex = new ApiException(e, ErrorCode.networkError);
            ex.errorUserMsg = "网络连接超时，请检查您的网络状态，稍后重试！";
            ex.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return ex;
        }else if (e instanceof UnknownHostException) {//域名错误
            ApiException ex = new ApiException(e, ErrorCode.networkError);
            ex.errorUserMsg = "网络连接异常，请检查您的网络状态，稍后重试！";
            ex.errorMessage = "网络连接异常，请检查您的网络状态，稍后重试！";
            return ex;
        } else if (e instanceof NullPointerException) {
            ApiException ex = new ApiException(e, ErrorCode.nullPointerError);
            ex.errorUserMsg = "空指针异常";
            return ex;
        } else if (e instanceof SSLHandshakeException) {//证书
            ApiException ex = new ApiException(e, ErrorCode.sslError);
            ex.errorUserMsg = "证书验证失败";
            return ex;
        } else if (e instanceof ClassCastException) {//类型转换错误
            ApiException ex = new ApiException(e, ErrorCode.castError);
            ex.errorUserMsg = "类型转换错误";
            return ex;
        } else if (e instanceof JsonParseException
                || e instanceof JSONException
                || e instanceof JsonSyntaxException
                || e instanceof JsonSerializer
                || e instanceof NotSerializableException
                || e instanceof ParseException) {
            ApiException ex = new ApiException(e, ErrorCode.parseError);
            ex.errorUserMsg = "解析错误";
            return ex;
        } else if (e instanceof IllegalStateException) {
            // Unlike the other branches, which use fixed text, this one takes the user message
            // from the exception's own message.
            ApiException ex = new ApiException(e, ErrorCode.illegalStateError);
            ex.errorUserMsg = e.getMessage();
            return ex;
        } else {
            // Any type not matched above, including a Throwable that is not an Exception, ends
            // here with ErrorCode.unknownError.
            ApiException ex = new ApiException(e, ErrorCode.unknownError);
            ex.errorUserMsg = "未知错误";
            return ex;
        }
    }
    /**
     * 约定异常
     */
    public static class ErrorCode {
        /**
         * 未知错误
         */
        public static final int unknownError = 0x2;
        /**
         * 解析错误
         */
        public static final int parseError = 0x7;
        /**
         * 网络错误
         */
        public static final int networkError = 0x3;

        public static final int httpError = 0x1;
        /**
         * 证书出错
         */
        public static final int sslError = 0x5;
        /**
         * 类转换出错
         */
        public static final int castError = 0x6;

        /**
         * 空指针错误
         */
        public static final int nullPointerError = 0x4;

        /**
         * 非法数据异常
         */
        public static final int illegalStateError = 0x8;

        public static final int noData = 0x9;

        /**
         * Values from 1007 upward lie far above the 0x1 to 0x9 range that handleException assigns,
         * so the two ranges cannot collide.
         */
        public static final int sessionExpired = 1007;

        public static final int requestLimited = 1600;

        public static final int businessError = 10000;
    }
}
