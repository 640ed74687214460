/*
 * Builds OkHttp clients for Retrofit with fixed timeouts, a disk cache, the proxy's optional
 * common-parameter interceptor and body-level logging. cacheOkHttpClient pairs an offline
 * interceptor that forces cached answers with a network interceptor that makes responses cacheable
 * for a minute. okHttpClient instead forces every call to the network and logs the request and
 * response bodies. Both read the app context and proxy from RetrofitHelper, so RetrofitHelper.init
 * must already have run.
 */
package com.aldano.network

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response
import okio.Buffer

object OkHttpProvider {

    private const val HTTP_CONTENT = "http_content"
    private const val HTTP_PARAMETERS = "http_parameters"
    /**
     * All three timeouts are in seconds, as passed to the builder below.
     */
    private const val DEFAULT_CONNECT_TIMEOUT = 15L
    private const val DEFAULT_WRITE_TIMEOUT = 30L
    private const val DEFAULT_READ_TIMEOUT = 30L


    /**
     * 有缓存策略的okhttpClient
     */
    val cacheOkHttpClient: OkHttpClient
        get() = getOkHttpClient(NoNetInterceptor(), NetInterceptor())

    /**
     * 正常的okhttpClient
     */
    val okHttpClient: OkHttpClient
        get() = getOkHttpClient(FromNetWorkControlInterceptor(), null)

    /**
     * 获取okhttpClient
     */
    private fun getOkHttpClient(
        cacheControl: Interceptor,
        networkInterceptors: Interceptor?
    ): OkHttpClient {
        // Each read of either property builds a new client, with its own Cache object on the same
        // directory.
        val builder = OkHttpClient.Builder()
        builder.connectTimeout(DEFAULT_CONNECT_TIMEOUT, TimeUnit.SECONDS)
        builder.writeTimeout(DEFAULT_WRITE_TIMEOUT, TimeUnit.SECONDS)
        builder.readTimeout(DEFAULT_READ_TIMEOUT, TimeUnit.SECONDS)
        //设置缓存目录
        try {
            // If the directory or Cache cannot be created, the error is logged and the client is
            // built without a cache.
            val cacheDirectory = File(RetrofitHelper.getAppContext().cacheDir, "OkHttpCache")
            // 100 * 1024 * 1024 = 104,857,600 bytes.
            val cacheSize: Long = 100 * 1024 * 1024 // 100MB
            val cache = Cache(cacheDirectory, cacheSize)
            builder.cache(cache)
        } catch (e: Exception) {
            LogUtils.eTag(HTTP_CONTENT, e.toString())
        }

        //添加公共参数拦截器
        try {
            // A null interceptor from the proxy adds nothing; an exception, including an unset
            // proxy, is logged and the client is built without it.
            val commonParamsInterceptor =
                RetrofitHelper.getProxy().createCommonParamsInterceptor()
            commonParamsInterceptor?.let {
                builder.addInterceptor(it)
            }
        } catch (e: Exception) {
            LogUtils.eTag(HTTP_CONTENT, e.toString())
        }
        // Application interceptors run in the order added, so the logger added last sees the
        // request after the common parameters and cache-control changes.
        builder.addInterceptor(cacheControl)
        if (networkInterceptors != null) {
            // Only the cache client passes one; as a network interceptor it rewrites headers on
            // real network responses before OkHttp stores them.
            builder.addNetworkInterceptor(networkInterceptors)
        }
        val interceptor = HttpLoggingInterceptor { message ->
            try {
                // Escaping every % first keeps percent sequences intact and avoids errors on
                // malformed ones, so only '+' becomes a space: "a%20b+c" becomes "a%2520b+c" and
                // decodes to "a%20b c".
                val s = URLDecoder.decode(message.replace("%", "%25"), "utf-8")
                LogUtils.dTag(HTTP_PARAMETERS, s)
            } catch (e: UnsupportedEncodingException) {
                LogUtils.eTag(HTTP_PARAMETERS, e.toString())
            }
        }
        interceptor.setLevel(HttpLoggingInterceptor.Level.BODY)
        builder.addInterceptor(interceptor)
        return builder.build()
    }


    /**
     * 在无网络的情况下读取缓存(对应okhttp的cache)
     */
    private class NoNetInterceptor : Interceptor {
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            // When offline, FORCE_CACHE answers only from the cache; with nothing cached OkHttp
            // returns a 504 response instead of touching the network.
            if (!NetworkUtils.isConnected()) {
                val build = request.newBuilder().cacheControl(CacheControl.FORCE_CACHE)
                    .build()
                LogUtils.dTag(HTTP_CONTENT, "无网络")
                val response = chain.proceed(build)
                // 60 * 60 * 24 = 86,400 seconds, one day.
                val maxStale = 60 * 60 * 24
                return response.newBuilder().header(
                    "Cache-Control",
                    "public, only-if-cached, max-stale=$maxStale"
                ).removeHeader("Pragma").build()
            }
            return chain.proceed(request)
        }
    }


    /**
     * 在有网络的情况下根据接口过期时间来读取缓存(对应okhttp的cache)
     */
    private class NetInterceptor : Interceptor {
        //设置Okhttp缓存
        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            if (NetworkUtils.isConnected()) {
                LogUtils.dTag(HTTP_CONTENT, "有网络")
                val response = chain.proceed(request)
                val maxAge = 60
                //服务器返回的Header会有Cache-Control和Pragma(这玩意存在时，意味着不用缓存),因此有一个removeHeader()方法
                return response.newBuilder().removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=$maxAge").build()
            }
            return chain.proceed(request)
        }
    }

    /**
     * 打印日志拦截器，方便debug时查看API返回的数据
     */
    private class FromNetWorkControlInterceptor : Interceptor {

        @Throws(IOException::class)
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            LogUtils.dTag("http_content", "Request URL: " + request.url())
            val requestBody = request.body()
            if (requestBody != null) {
                val buffer = Buffer()
                // The body is copied into a separate Buffer for logging, so the request sent on is
                // not consumed.
                requestBody.writeTo(buffer)
                LogUtils.dTag("http_content", "Request Parameters: " + buffer.readUtf8())
            }

            // 强制使用网络
            val forceNetworkRequest =
                request.newBuilder().cacheControl(CacheControl.FORCE_NETWORK).build()
            val proceed = chain.proceed(forceNetworkRequest)
            val body = proceed.body()
            if (body != null) {
                val source = body!!.source()
                val buffer = source.buffer()
                // A clone of the buffered bytes is read, so logging leaves the body's own buffer
                // unconsumed for the caller.
                val clone = buffer.clone().readUtf8()
                LogUtils.json(HTTP_CONTENT, clone)
            }
            return proceed
        }
    }


}
