/*
 * Keeps the Application and the injected RetrofitProxy in one object so that network classes can
 * reach them without a Context of their own.
 */
package app.network

import android.app.Application
import android.content.Context

/**
 * 持有 Application 级别的引用，供网络拦截器等非 Android 组件访问。
 */
internal object AppContextHolder {
    @JvmStatic
    lateinit var app: Application

    @JvmStatic
    lateinit var proxy: RetrofitProxy

    /**
     * Reading this before init throws, because app is a lateinit property.
     */
    @JvmStatic
    val context: Context get() = app.applicationContext

    fun init(application: Application, retrofitProxy: RetrofitProxy) {
        app = application
        proxy = retrofitProxy
    }
}
