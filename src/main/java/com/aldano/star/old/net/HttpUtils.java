/*
 * Sends HTTP requests through OkGo from a lazily created singleton and turns OkGo's callbacks into
 * ResponseCallback.onResponse calls. The public connected, connected2 and connectedSDK entry
 * points can stamp a "retime" value, then pass the caller's map and an app key to
 * SignRequestParams.generationParams and hand the resulting HttpParams to a POST or GET sender.
 * Each sender gathers common headers (connectedByGet2 sends none), lazily creates the shared
 * httpClient field, installs it as OkGo's client and runs the request under the caller's tag, so
 * cancelTag can stop it. Success and cache hits deliver the body as bytes, and the last argument
 * is true for cached data; errors deliver null data. Static helpers copy a fetched body to the
 * clipboard, read the clipboard and look for tunnel interfaces.
 */
package com.aldano.star.old.net;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Proxy;
import android.os.Build;
import android.text.TextUtils;

import com.blankj.utilcode.util.GsonUtils;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.base.Request;
import com.aldano.star.R;
import com.aldano.star.http.CommonParamsInterceptor;
import com.aldano.star.old.RT;
import com.aldano.star.old.log.DLOG;
import com.aldano.star.old.utils.ToastUtil;

import java.net.NetworkInterface;
import java.net.UnknownHostException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;

import okhttp3.OkHttpClient;

/**
 * http工具类
 */
public class HttpUtils {
    public interface AddHeaderParams {
        void addParams();
    }
    public static boolean isHttpError = false;
    public static final String APP_KEY = "YOUR_APP_KEY";
    /**
     * Volatile so that a thread reading instance outside the lock in ins() sees a fully
     * constructed object, which double-checked locking relies on.
     */
    private static volatile HttpUtils instance;
    /**
     * Created on the first sender call and reused by every later one on this instance. Each sender
     * installs it into OkGo again before building its request, because getKouLing installs a
     * different client of its own.
     */
    OkHttpClient httpClient ;

    private HttpUtils() {

    }
    /**
     * Double-checked locking: the unlocked check skips synchronization once the instance exists,
     * and the second check inside the lock stops two threads that both saw null from each creating
     * one.
     */
    public static HttpUtils ins() {
        if (instance == null) {
            synchronized (HttpUtils.class) {
                if (instance == null) {
                    instance = new HttpUtils();
                    return instance;
                }
            }
        }
        return instance;
    }

    public void connected(HttpMethod requestType, String requestUrl, String tag,
                          HashMap<String, Object> params, CacheMode cacheMode, boolean addSign, ResponseCallback callback) {

        requestUrl = getRequsetUrl(requestUrl);
        if (!(requestUrl.contains("http://") || requestUrl.contains("https://"))) {
            DLOG.e("AppHttp", "Bad request url ==" + requestUrl);
            return;
        }
        // Signing writes "retime" into the caller's map as a String when it is absent. A "retime"
        // that is already present, as a Long or a numeric String, is signed as given.
        if (addSign) {
            long time = System.currentTimeMillis();
            if (params.get("retime") == null) {
                params.put("retime",String.valueOf(time));
            } else {
                // A value that is neither a Long nor a numeric String makes Long.parseLong throw
                // NumberFormatException out of this method before anything is sent.
                time = Long.parseLong(String.valueOf(params.get("retime")));
            }
            if (requestType == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, true, time), cacheMode, callback);
            } else if (requestType == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, true, time), cacheMode, callback);
            }
        } else {
            // Unsigned requests still go through generationParams, with false and a time of 0, so
            // the map reaches the sender in the same HttpParams form.
            if (requestType == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, false, 0), cacheMode, callback);
            } else if (requestType == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, false, 0), cacheMode, callback);
            }
        }
    }


    /**
     * Uses the same signing and dispatch as connected, but skips the URL check and the
     * getRequsetUrl step. GET requests go through connectedByGet2, which sends no common headers.
     */
    public void connected2(HttpMethod requestType, String requestUrl, String tag,
                           HashMap<String, Object> params, CacheMode cacheMode, boolean addSign, ResponseCallback callback) {

        if (addSign) {
            long time = System.currentTimeMillis();
            if (params.get("retime") == null) {
                params.put("retime",String.valueOf(time));
            } else {
                time = Long.parseLong(String.valueOf(params.get("retime")));
            }
            if (requestType == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, true, time), cacheMode, callback);
            } else if (requestType == HttpMethod.GET) {
                connectedByGet2(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, true, time), cacheMode, callback);
            }
        } else {
            if (requestType == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, false, 0), cacheMode, callback);
            } else if (requestType == HttpMethod.GET) {
                connectedByGet2(requestUrl, tag, SignRequestParams.generationParams(params,
                        APP_KEY, false, 0), cacheMode, callback);
            }
        }
    }

    /**
     * Returns the URL as given; connected calls it before its scheme check.
     */
    public String getRequsetUrl(String requestUrl) {
        return requestUrl;
    }

    /**
     * Like connected, but signs with the caller's app_key instead of APP_KEY, and checks the
     * scheme on the raw URL without calling getRequsetUrl.
     */
    public void connectedSDK(String app_key, HttpMethod requestType, String requestUrl, String tag,
                             HashMap<String, Object> params, CacheMode cacheMode, boolean addSign, ResponseCallback callback) {

        if (!(requestUrl.contains("http://") || requestUrl.contains("https://"))) {
            DLOG.e("AppHttp", "Bad request url ==" + requestUrl);
            return;
        }
        if (addSign) {
            long time = System.currentTimeMillis();
            if (params.get("retime") == null) {
                params.put("retime",String.valueOf(time));
            } else {
                time = Long.parseLong(String.valueOf(params.get("retime")));
            }
            if (requestType == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(params,
                        app_key, true, time), cacheMode, callback);
            } else if (requestType == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(params,
                        app_key, true, time), cacheMode, callback);
            }
        } else {
            if (requestType == HttpMethod.POST) {
                connectedByPost(requestUrl, tag, SignRequestParams.generationParams(params,
                        app_key, false, 0), cacheMode, callback);
            } else if (requestType == HttpMethod.GET) {
                connectedByGet(requestUrl, tag, SignRequestParams.generationParams(params,
                        app_key, false, 0), cacheMode, callback);
            }
        }
    }

    /**
     * Returns httpClient unchanged; keyUrl is not read.
     */
    private OkHttpClient addKey(String keyUrl,OkHttpClient httpClient) {
        return httpClient;
    }
    /**
     * Sends a POST with the common headers and the already built params. On failure it reports the
     * HTTP code from the response, where the GET senders report -1; on a cache hit it reports code
     * 0.
     */
    private void connectedByPost(String requestUrl, String tag,
                                 HttpParams params, CacheMode cacheMode, final ResponseCallback callback) {
        if (RT.DEBUG) {
            DLOG.d("AppHttp", requestUrl);
        }
        HttpHeaders headers = new HttpHeaders();
        addHeaders(headers);
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        httpClient = addKey(requestUrl,httpClient);
        // When this is null, a toast is shown and the method returns, so the callback gets neither
        // onPreRequest nor onResponse.
        if (httpClient == null){
            ToastUtil.showBottomToast("网络异常，请链接数据网络");
            return;
        }
        DLOG.d("AppHttp", "requestType===post");
        DLOG.d("AppHttp", "requestUrl===" + requestUrl);
        DLOG.d("AppHttp", "headers===" + headers.toJSONString());
        DLOG.d("AppHttp", "params===" + GsonUtils.toJson(params.urlParamsMap));
        // Makes the shared client OkGo's global client before the request is created, replacing
        // any client that another call, such as getKouLing, installed.
        OkGo.getInstance().setOkHttpClient(httpClient);
        // cancelTag later matches this tag to cancel the request; the cache mode decides whether
        // OkGo also answers from cache through onCacheSuccess.
        PostRequest post = OkGo.post(requestUrl).headers(headers).params(params).cacheMode(cacheMode).tag(tag);
        post.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    // onPreRequest fires from OkGo's onStart, before the network call.
                    callback.onPreRequest();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                if (RT.DEBUG && !TextUtils.isEmpty(json)) {
                    DLOG.d("AppHttp", "requestUrl===" + requestUrl);
                    DLOG.json("AppHttp", json);
                }
                if (callback != null) {
                    // The body is turned into bytes with the platform default charset; requestTag
                    // is passed as "" and length as 0. A 200 reply with body {"a":1} arrives as
                    // (its bytes, 200, "", 0, false).
                    callback.onResponse(json.getBytes(), response.code(), "", 0, false);
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String json = response.body();
                if (RT.DEBUG && !TextUtils.isEmpty(json)) {
                    DLOG.json("http_cache", json);
                }
                if (callback != null) {
                    // Cached data is flagged by the final true. This POST sender passes 0 as the
                    // code for cached data, where the GET senders pass response.code().
                    callback.onResponse(json.getBytes(), 0, "", 0, true);
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);

                if (callback != null) {
                    DLOG.e("网络异常:" + response.getException().getMessage());
                    // An UnknownHostException, as when the host name cannot be resolved, becomes
                    // code -1 with the localized no-network text in the requestTag slot. Any other
                    // error passes the response's code and an empty string.
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                        callback.onResponse(null, -1, RT.getString(R.string.httpconnection_text_not_network), 0, false);
                    } else {
                        callback.onResponse(null, response.code(), "", 0, false);
                    }
                }
            }
        });

    }

    /**
     * GET counterpart of connectedByPost and sends the same common headers. Every error, including
     * one with an HTTP status, is reported as code -1.
     */
    private void connectedByGet(String requestUrl, String tag,
                                HttpParams params, CacheMode cacheMode, final ResponseCallback callback) {
        if (RT.DEBUG) {
            DLOG.d("AppHttp", requestUrl);
        }

        HttpHeaders headers = new HttpHeaders();
        addHeaders(headers);
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        httpClient = addKey(requestUrl,httpClient);
        if (httpClient == null){
            ToastUtil.showBottomToast("网络异常，请链接数据网络");
            return;
        }
        DLOG.d("AppHttp", "requestType===get1");
        DLOG.d("AppHttp", "requestUrl===" + requestUrl);
        DLOG.d("AppHttp", "headers===" + headers.toJSONString());
        DLOG.d("AppHttp", "params===" + GsonUtils.toJson(params.urlParamsMap));
        OkGo.getInstance().setOkHttpClient(httpClient);
        GetRequest get = OkGo.get(requestUrl).headers(headers).params(params).cacheMode(cacheMode).tag(tag);
        get.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onPreRequest();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                if (RT.DEBUG && !TextUtils.isEmpty(json)) {
                    DLOG.json("AppHttp", json);
                }
                if (callback != null) {
                    callback.onResponse(json.getBytes(), response.code(), "", 0, false);
                }
                // Logged on every success, outside the RT.DEBUG check.
                DLOG.a("打印code"+response.code());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String json = response.body();
                if (RT.DEBUG && !TextUtils.isEmpty(json)) {
                    DLOG.json("http_cache", json);
                }
                if (callback != null) {
                    // Unlike the POST sender, cached GET data carries response.code().
                    callback.onResponse(json.getBytes(), response.code(), "", 0, true);
                }
                DLOG.a("2打印code"+response.code());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                        callback.onResponse(null, -1, RT.getString(R.string.httpconnection_text_not_network), 0, false);
                    } else {
                        callback.onResponse(null, -1, "", 0, false);
                    }
                }
            }
        });

    }


    /**
     * Public GET sender that skips addHeaders, so only params, cache mode and tag go out.
     * Otherwise it behaves like connectedByGet, including code -1 for every error.
     */
    public void connectedByGet2(String requestUrl, String tag,
                                HttpParams params, CacheMode cacheMode, final ResponseCallback callback) {
        if (RT.DEBUG) {
            DLOG.d("AppHttp", requestUrl);
        }
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        httpClient = addKey(requestUrl,httpClient);
        if (httpClient == null){
            ToastUtil.showBottomToast("网络异常，请链接数据网络");
            return;
        }
        DLOG.d("AppHttp", "requestType===get2");
        DLOG.d("AppHttp", "requestUrl===" + requestUrl);
        DLOG.d("AppHttp", "params===" + GsonUtils.toJson(params.urlParamsMap));
        OkGo.getInstance().setOkHttpClient(httpClient);
        GetRequest get = OkGo.get(requestUrl).params(params).cacheMode(cacheMode).tag(tag);
        get.execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
                if (callback != null) {
                    callback.onPreRequest();
                }
            }

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();

                if (RT.DEBUG && !TextUtils.isEmpty(json)) {
                    DLOG.json("AppHttp", json);
                }
                if (callback != null) {
                    callback.onResponse(json.getBytes(), response.code(), "", 0, false);
                }
                DLOG.a("打印code"+response.code());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String json = response.body();
                if (RT.DEBUG && !TextUtils.isEmpty(json)) {
                    DLOG.json("http_cache", json);
                }
                if (callback != null) {
                    callback.onResponse(json.getBytes(), response.code(), "", 0, true);
                }
                DLOG.a("2打印code"+response.code());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                if (callback != null) {
                    if (response != null && response.getException() != null && response.getException() instanceof UnknownHostException) {
                        callback.onResponse(null, -1, RT.getString(R.string.httpconnection_text_not_network), 0, false);
                    } else {
                        callback.onResponse(null, -1, "", 0, false);
                    }
                }
            }
        });

    }

    /**
     * Copies every header from CommonParamsInterceptor.getAppHttpHeader into headers. When
     * RT.getApplication() is null it returns first, and the request goes out without them.
     */
    private void addHeaders(HttpHeaders headers) {
        if (RT.getApplication() == null) {
            return;
        }

        Map<String, String> map = new CommonParamsInterceptor().getAppHttpHeader();
        Iterator<Map.Entry<String, String>> it = map.entrySet().iterator();
        Entry<String, String> entry;
        while (it.hasNext()) {
            entry = it.next();
            headers.put(entry.getKey(), entry.getValue());
        }
    }

    /**
     * Shorthand for a signed POST with CacheMode.DEFAULT.
     */
    public void connected(String requestUrl, String tag,
                          HashMap<String, Object> params, ResponseCallback callback) {
        this.connected(HttpMethod.POST, requestUrl, tag, params,
                CacheMode.DEFAULT, true, callback);
    }

    /**
     * Shorthand for a POST with CacheMode.DEFAULT where the caller chooses whether to sign.
     */
    public void connected(String requestUrl, String tag,
                          HashMap<String, Object> params, ResponseCallback callback, boolean addSign) {
        this.connected(HttpMethod.POST, requestUrl, tag, params,
                CacheMode.DEFAULT, addSign, callback);
    }


    /**
     * Cancels the OkGo requests that carry this tag, such as the tag passed to connected or
     * "kouling" from getKouLing.
     */
    public void cancelTag(Object object) {
        OkGo.getInstance().cancelTag(object);
    }

    /**
     * Cancels every pending OkGo request, including ones not started through this class.
     */
    public void cancelAll() {
        OkGo.getInstance().cancelAll();
    }

    /**
     * Fetches one fixed page with CacheMode.DEFAULT and only logs the body on success or cache
     * hit. No callback is told, and errors are dropped.
     */
    public void geth5Code() {
        GetRequest getRequest = OkGo.get("http://m.host.example/newsDetail/news_detail.html?aid=15704");
        getRequest.cacheMode(CacheMode.DEFAULT).execute(new StringCallback() {
            @Override
            public void onStart(Request<String, ? extends Request> request) {
                super.onStart(request);
            }

            @Override
            public void onSuccess(Response<String> response) {
                DLOG.i("onSuccess\n" + response.body());
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                DLOG.i("onCacheSuccess\n" + response.body());
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
            }
        });
    }

    /**
     * 是否使用代理
     */
    private boolean isWifiProxy() {
        // On Ice Cream Sandwich and later, the proxy comes from the http.proxyHost and
        // http.proxyPort system properties, with a missing port read as -1; older systems ask
        // android.net.Proxy. Returns true only for a non-empty host with a port other than -1:
        // host "proxy" with port "8888" gives true, and a host without a port gives false. A port
        // string that is not a number makes Integer.parseInt throw.
        final boolean IS_ICS_OR_LATER = Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH;
        String proxyAddress;
        int proxyPort;
        if (IS_ICS_OR_LATER) {
            proxyAddress = System.getProperty("http.proxyHost");
            String portStr = System.getProperty("http.proxyPort");
            proxyPort = Integer.parseInt((portStr != null ? portStr : "-1"));
        } else {
            proxyAddress = Proxy.getHost(RT.getApplication());
            proxyPort = Proxy.getPort(RT.getApplication());
        }
        return (!TextUtils.isEmpty(proxyAddress)) && (proxyPort != -1);
    }


    public interface KLCallBack {

        public void kl();
    }

    /**
     * Builds a fresh OkHttpClient and makes it OkGo's global client, so it stays in use for other
     * OkGo calls until a sender here installs the shared one again. The request is tagged
     * "kouling".
     */
    public static void getKouLing(final Context context, String url, final KLCallBack kl) {
        OkHttpClient httpClient = new OkHttpClient();
        OkGo.getInstance().setOkHttpClient(httpClient);
        GetRequest get = OkGo.get(url).cacheMode(CacheMode.DEFAULT).tag("kouling");
        get.execute(new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                String json = response.body();
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                // The body is stored as the primary clip, labeled "kl", replacing whatever was
                // copied before.
                cmb.setPrimaryClip(ClipData.newPlainText("kl", json));
                if (null != kl) {
                    kl.kl();
                }
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                String json = response.body();
                ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
                cmb.setPrimaryClip(ClipData.newPlainText("kl", json));
                if (null != kl) {
                    kl.kl();
                }
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // kl() runs here as on success, so the caller is notified whatever the outcome,
                // but on error the clipboard is left unchanged.
                if (null != kl) {
                    kl.kl();
                }
            }
        });
    }

    /**
     * Returns the text of the first item of the primary clip, or "" when the clipboard service,
     * the clip, the item or its text is null.
     */
    public static String getClipboardContentTest(Context context) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            ClipData clip = clipboard.getPrimaryClip();
            if (clip != null) {
                ClipData.Item item = clip.getItemAt(0);
                if (item != null) {
                    CharSequence sequence = item.getText();
                    if (sequence != null) {
                        return sequence.toString();
                    }
                }
            }
        }
        return "";
    }


    /**
     * Returns true when any network interface is named "tun0" or "ppp0", the names VPN tunnels
     * commonly use. Any exception while listing interfaces, including one from a null enumeration,
     * is printed and treated as false.
     */
    public static boolean isDeviceInVPN() {
        try {
            List interfaces = Collections.list(NetworkInterface.getNetworkInterfaces());
            Iterator inter = interfaces.iterator();
            while (inter.hasNext()) {
                NetworkInterface intf = (NetworkInterface) inter.next();
                if (TextUtils.equals(intf.getName(), "tun0") || TextUtils.equals(intf.getName(), "ppp0")) {
                    return true;
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return false;
    }

}
