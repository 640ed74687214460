/*
 * Sends account requests (SMS code, code login, token refresh) through one lazily created shared
 * instance, and returns fixed addresses of legal pages. Each request method fills a fresh
 * parameter map and joins the base from BaseUrls with a relative path constant. It then hands both
 * to HttpUtils as a POST along with the caller's tag and callback. Results come back only through
 * that callback, because the methods return nothing.
 */
package com.aldano.star.old.api;

import com.lzy.okgo.cache.CacheMode;
import com.aldano.network.module.BaseUrls;
import com.aldano.star.old.net.HttpMethod;
import com.aldano.star.old.net.HttpUtils;
import com.aldano.star.old.net.ResponseCallback;

import java.util.HashMap;

public class API_User {
    /**
     * The base is read on every call, not stored, so each request uses whatever getEndpointApi
     * returns at that moment.
     */
    private String getMessageRealUrl(String entry) {
        return BaseUrls.getEndpointApi() + entry;
    }

    /**
     * These paths have no leading slash and are appended directly, so they rely on the base ending
     * in one.
     */
    private static final String SEND_SMS = "account/login/sendsms";//发送短信
    private static final String CODE_LOGIN = "account/login/codelogin";//手机验证码登录
    private static final String REFRESH_TOKEN = "user/user/refreshToken";//刷新Token

    // 单例模式
    private static volatile API_User api = null;

    private API_User() {

    }

    /**
     * This is double-checked locking. The volatile field means a thread that sees a non-null value
     * also sees a fully built instance. The inner re-check stops two threads that both passed the
     * outer check from creating two instances.
     */
    public static API_User ins() {
        if (api == null) {
            synchronized (API_User.class) {
                if (api == null) {
                    api = new API_User();
                }
            }
        }
        return api;
    }

    /**
     * 发送短信
     *
     * @param tag
     * @param callback
     */
    public void sendSms(String tag, String mobile, ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        // The tag is passed through so the request can later be cancelled by it, as the codeLogin
        // doc notes.
        HttpUtils.ins().connected(HttpMethod.POST, getMessageRealUrl(SEND_SMS), tag, params, CacheMode.DEFAULT, true, callback);
    }

    /**
     * 手机验证码登录
     *
     * @param tag      取消用
     * @param mobile   手机号码
     * @param code     验证码(短信内容)
     * @param chid     渠道id
     * @param sub_chid 子渠道id
     * @param callback 回调
     */
    public void codeLogin(String tag, String mobile, String code, String chid, String sub_chid, ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", code);
        params.put("chid", chid);
        params.put("sub_chid", sub_chid);
        HttpUtils.ins().connected(HttpMethod.POST, getMessageRealUrl(CODE_LOGIN), tag, params, CacheMode.DEFAULT, true, callback);
    }


    /**
     * 刷新Token
     *
     * @param tag
     * @param callback
     */
    public void getRefreshToken(String tag, ResponseCallback callback) {
        HashMap<String, Object> params = new HashMap<>();
        // An empty map is sent rather than null, so this request adds no fields of its own.
        HttpUtils.ins().connected(HttpMethod.POST, getMessageRealUrl(REFRESH_TOKEN), tag, params, CacheMode.DEFAULT, true, callback);
    }


    /**
     * 获取用户协议URL
     *
     * @return
     */
    public String getUserUprot() {
        // These addresses are fixed strings and are not built from BaseUrls, so they ignore any
        // endpoint change.
        return "http://legal.example/agreement.html";
    }

    /**
     * 获取隐私许可URL
     *
     * @return
     */
    public String getUserPrivacy() {
        return "http://legal.example/privacy.html";
    }


    /**
     * 注销账号
     *
     * @return
     */
    public String getUserDestroy() {
        return "http://legal.example/cancel.html";
    }

    /**
     * 个人信息收集清单
     *
     * @return
     */
    public String getUserCommonTable() {
        return "http://legal.example/commontable.html";
    }

}
