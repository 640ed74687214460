package com.aldano.network

import okhttp3.Interceptor

/**
 * retrofit 代理类
 */
interface RetrofitProxy {
    /**
     * 构建公共参数拦截器
     */
    fun createCommonParamsInterceptor(): Interceptor?

    /**
     * 处理异常，返回true 表示异常已经被处理,
     * false表示未处理完，会继续往上抛
     */
    fun error(apiException: Exception): Boolean

}
