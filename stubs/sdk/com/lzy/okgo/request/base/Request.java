// Stand-in for OkGo's request base: url, headers, parameters and tag, run with the OkHttpClient
// set on OkGo; the StringCallback gets onStart, then onSuccess (2xx) or onError, on the main thread.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.cache.CacheMode;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.HttpHeaders;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.model.Response;

import java.io.IOException;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;

public abstract class Request<T, R extends Request> {
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    protected final String url;
    protected final HttpHeaders headers = new HttpHeaders();
    protected final HttpParams params = new HttpParams();
    protected CacheMode cacheMode = CacheMode.DEFAULT;
    protected Object tag;

    protected Request(String url) {
        this.url = url;
    }

    @SuppressWarnings("unchecked")
    public R headers(HttpHeaders headers) {
        if (headers != null) this.headers.headersMap.putAll(headers.headersMap);
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R params(HttpParams params) {
        if (params != null) {
            for (Map.Entry<String, List<String>> entry : params.urlParamsMap.entrySet()) {
                for (String value : entry.getValue()) this.params.put(entry.getKey(), value);
            }
        }
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R cacheMode(CacheMode cacheMode) {
        this.cacheMode = cacheMode;
        return (R) this;
    }

    @SuppressWarnings("unchecked")
    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    /** The OkHttp request for this url, headers and parameters. */
    protected abstract okhttp3.Request buildRequest(okhttp3.Request.Builder builder);

    @SuppressWarnings("unchecked")
    public void execute(final StringCallback callback) {
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder();
        // Only this request's own headers are sent; OkGo also adds the common headers and
        // parameters set on OkGo to every request.
        for (Map.Entry<String, String> entry : headers.headersMap.entrySet()) builder.header(entry.getKey(), entry.getValue());
        if (tag != null) builder.tag(tag);
        final Request<String, ? extends Request> self = (Request<String, ? extends Request>) this;
        final okhttp3.Request request;
        try {
            request = buildRequest(builder);
        } catch (IllegalArgumentException e) {
            MAIN.post(() -> callback.onError(new Response<>(null, -1, e)));
            return;
        }
        MAIN.post(() -> callback.onStart(self));
        OkGo.getInstance().getOkHttpClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                MAIN.post(() -> callback.onError(new Response<>(null, -1, e)));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                try (okhttp3.Response r = response) {
                    final int code = r.code();
                    final String body = r.body() == null ? null : r.body().string();
                    // Any non-2xx code goes to onError here, with the body kept; OkGo sends only
                    // 404 and 5xx to onError, with no body, and passes other codes through the
                    // converter to onSuccess.
                    if (r.isSuccessful()) {
                        MAIN.post(() -> callback.onSuccess(new Response<>(body, code, null)));
                    } else {
                        final IOException e = new IOException("HTTP " + code + " " + r.message());
                        MAIN.post(() -> callback.onError(new Response<>(body, code, e)));
                    }
                } catch (IOException e) {
                    MAIN.post(() -> callback.onError(new Response<>(null, -1, e)));
                }
            }
        });
    }
}
