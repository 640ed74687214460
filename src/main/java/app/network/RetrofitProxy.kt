package app.network

import okhttp3.Interceptor

/**
 * 注入到网络层的代理接口。
 *
 * 上层 App 实现此接口，提供：
 * - 通用拦截器
 * - 自定义异常处理
 */
interface RetrofitProxy {
    /**
     * Null means no extra interceptor is added to the client.
     */
    val interceptor: Interceptor?
    fun onApiException(apiException: Exception): Boolean
}
