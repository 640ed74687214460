package app.interceptor

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the map from [getParams] to every request as headers.
 */
abstract class CommonParamInterceptor : Interceptor {

    abstract fun getParams(): Map<String, String>

    override fun intercept(chain: Interceptor.Chain): Response {
        val builder = chain.request().newBuilder()
        getParams().forEach { (name, value) -> builder.header(name, value) }
        return chain.proceed(builder.build())
    }
}
