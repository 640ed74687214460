/*
 * Holds the application and RetrofitProxy passed to init; every getter throws if read before init,
 * which ModuleManager.initial calls before building any Retrofit.
 */
package com.aldano.network

import android.app.Application
import android.content.Context
import kotlin.jvm.JvmStatic

object RetrofitHelper {
    private lateinit var app: Application

    private lateinit var proxy: RetrofitProxy

    fun init(application: Application, retrofitProxy: RetrofitProxy) {
        app = application
        proxy = retrofitProxy
    }

    @JvmStatic
    fun getAppContext(): Context {
        return app.applicationContext
    }

    @JvmStatic
    fun getApp(): Application {
        return app
    }

    @JvmStatic
    fun getProxy(): RetrofitProxy {
        return proxy
    }

}
