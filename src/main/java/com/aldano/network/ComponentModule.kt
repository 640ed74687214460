/*
 * Base for feature modules: on construction each gets ModuleManager's application and current
 * Retrofit, then registers itself so that later environment switches send it the rebuilt Retrofit.
 */
package com.aldano.network

import android.content.Context
import retrofit2.Retrofit

abstract class ComponentModule {
    init {
        initial(ModuleManager.application)
        initApiService(ModuleManager.retrofit)
        ModuleManager.modules.add(this)
    }

    abstract fun initial(context: Context)

    abstract fun initApiService(retrofit: Retrofit)

}
