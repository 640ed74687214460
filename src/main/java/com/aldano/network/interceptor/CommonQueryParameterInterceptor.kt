/*
 * Rewrites each outgoing OkHttp request before passing it down the chain. Query parameters from
 * publicParameters are appended to the URL, then any pairs from addHeader are added to the
 * request's existing headers. Subclasses can customise only the headers, by overriding addHeader,
 * because the query parameter source is private.
 */
package com.aldano.network.interceptor

import com.blankj.utilcode.util.StringUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.io.IOException

open class CommonQueryParameterInterceptor : Interceptor {
    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val originRequest = chain.request()
        val params = publicParameters
        val modifiedUrl = originRequest.url().newBuilder().apply {
            params.forEach { (key,value) ->
                if(!StringUtils.isTrimEmpty(key)){
                    addQueryParameter(key, value)
                }
            }
        }.build()

        val newRequest = originRequest
            .newBuilder().url(modifiedUrl).build().newBuilder().apply {
                val headerBuilder = originRequest.headers().newBuilder()
                val header = header
                // When addHeader returns nothing, the original headers stay untouched. Otherwise
                // headerBuilder starts from them, and add places new pairs alongside existing
                // names instead of replacing them.
                if (header.isNotEmpty()) {
                    header.forEach { (s, s2) ->
                        headerBuilder.add(s,s2)
                    }
                    this.headers(headerBuilder.build())
                }
            }.build()
        val proceed = chain.proceed(newRequest)
        return proceed
    }

    /** 添加头部参数  */
    private val header: Map<String, String>
        get() {
            val params: MutableMap<String, String> = HashMap()
            // addHeader is called once per request, so an override can return different values on
            // each call.
            val addHeader = addHeader()
            if (addHeader.isNotEmpty()) {
                params.putAll(addHeader)
            }
            return params
        }

   open fun addHeader(): Map<String, String> {
        return emptyMap()
    }

    /** 添加公共参数  */
    private fun addPublicParameters(): Map<String, String> {
        return emptyMap()
    }

    private val publicParameters: Map<String, String>
        private get() {
            val allParams: MutableMap<String, String> = LinkedHashMap()
            val addPublicParameters = addPublicParameters()
            if (addPublicParameters.isNotEmpty()) {
                allParams.putAll(addPublicParameters)
            }
            return allParams
        }
}
