/*
 * Supplies the OkHttpClient by asking NetworkModule on each get() and passing the result through
 * Preconditions.checkNotNullFromProvides.
 */
package com.aldano.network.module

import okhttp3.OkHttpClient

class NetworkModule_OkHttpClientFactory(val module: NetworkModule) : Factory<OkHttpClient> {

    override fun get()  = okHttpClient(module)
    companion object {
        fun create(module: NetworkModule): NetworkModule_OkHttpClientFactory {
            return NetworkModule_OkHttpClientFactory(module)
        }

        fun okHttpClient(instance: NetworkModule): OkHttpClient
            = Preconditions.checkNotNullFromProvides(instance.okHttpClient())


    }

}
