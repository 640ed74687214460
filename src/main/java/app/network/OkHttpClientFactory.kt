/*
 * Builds OkHttpClients that share timeouts, an SSL factory, an on-disk cache, the proxy's
 * interceptor and header logging, and differ only in their cache policy. The cached client forces
 * the cache when offline and rewrites online responses to be cacheable for a minute. The network
 * client always bypasses the cache. Cache setup and proxy lookup both read AppContextHolder, so
 * its init must run before either factory method.
 */
package app.network

import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.NetworkUtils
import okhttp3.logging.HttpLoggingInterceptor
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.Cache
import okhttp3.CacheControl
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Response

/**
 * 组装 OkHttpClient 实例。
 */
internal object OkHttpClientFactory {

    /**
     * These timeouts are in seconds, as buildClient passes TimeUnit.SECONDS.
     */
    private const val CONNECT_TIMEOUT = 15L
    private const val WRITE_TIMEOUT = 30L
    private const val READ_TIMEOUT = 30L

    /**
     * The offline interceptor runs at the application level, while the online one runs as a
     * network interceptor, so it sees real server responses before they are cached.
     */
    fun createCachedClient(): OkHttpClient =
        buildClient(CacheOfflineInterceptor(), CacheOnlineInterceptor())

    fun createNetworkClient(): OkHttpClient =
        buildClient(NetworkOnlyInterceptor(), null)

    private fun buildClient(
        cacheControl: Interceptor,
        networkInterceptors: Interceptor?
    ): OkHttpClient {
        return OkHttpClient.Builder().run {
            sslSocketFactory(SslHelper.createSslSocketFactory())
            connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
            writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
            readTimeout(READ_TIMEOUT, TimeUnit.SECONDS)

            // The cache is 100 × 1024 × 1024 = 104,857,600 bytes; if the context is missing, the
            // error is logged and the client is built without a cache.
            try {
                val cacheDir = File(AppContextHolder.context.cacheDir, "OkHttpCache")
                cache(Cache(cacheDir, (100 * 1024 * 1024).toLong()))
            } catch (e: Exception) {
                LogUtils.eTag("http_content", e.toString())
            }

            // A proxy that was never set, or one that has no interceptor, leaves the chain without
            // it instead of failing the build.
            try {
                val proxyInterceptor = AppContextHolder.proxy.interceptor
                if (proxyInterceptor != null) addInterceptor(proxyInterceptor)
            } catch (e: Exception) {
                LogUtils.eTag("http_content", e.toString())
            }

            // Application interceptors run in the order they are added, so the proxy's interceptor
            // runs before the cache policy and logging runs last.
            addInterceptor(cacheControl)

            if (networkInterceptors != null) {
                addNetworkInterceptor(networkInterceptors)
            }

            addInterceptor(HttpLoggingInterceptor().apply { level = HttpLoggingInterceptor.Level.HEADERS })

            build()
        }
    }

    // ------------------------------------------------------------------
    // 缓存拦截器
    // ------------------------------------------------------------------

    private class CacheOnlineInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            val request = chain.request()
            return if (NetworkUtils.isConnected()) {
                LogUtils.dTag("http_content", "有网络")
                val response = chain.proceed(request)
                val maxAge = 1 * 60
                response.newBuilder()
                    .removeHeader("Pragma")
                    .header("Cache-Control", "public, max-age=$maxAge")
                    .build()
            } else {
                // When offline this interceptor is skipped, since the request was already forced
                // to the cache.
                chain.proceed(request)
            }
        }
    }

    private class CacheOfflineInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            // When offline, the request may only be served from the cache, and max-stale of 60 ×
            // 60 × 24 = 86,400 seconds marks the response as usable for up to one day past expiry.
            return if (!NetworkUtils.isConnected()) {
                request = request.newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build()
                LogUtils.dTag("http_content", "无网络")
                val response = chain.proceed(request)
                val maxStale = 60 * 60 * 24
                response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=$maxStale")
                    .removeHeader("Pragma")
                    .build()
            } else {
                chain.proceed(request)
            }
        }
    }

    /**
     * Forces every request to the network, so the cache is never read.
     */
    private class NetworkOnlyInterceptor : Interceptor {
        override fun intercept(chain: Interceptor.Chain): Response {
            var request = chain.request()
            request = request.newBuilder()
                .cacheControl(CacheControl.FORCE_NETWORK)
                .build()
            return chain.proceed(request)
        }
    }

    /**
     * Tag strings for log output; contentTag matches the literal used in this object's log calls.
     */
    const val contentTag = "http_content"
    const val errorTag = "http_error"
}
