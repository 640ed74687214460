/*
 * Builds the current Retrofit on each get() from NetworkModule.provideRetrofit and the client the
 * provider returns. create() is a plain constructor call.
 */
package com.aldano.network.module

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkModule_ProvideRetrofitFactory constructor(  val module: NetworkModule,
                                                                    val okHttpClientProvider: Provider<OkHttpClient>
):Factory<Retrofit>{

    override fun get() = provideRetrofit(module, okHttpClientProvider.get())


    companion object {
        fun create(
            module: NetworkModule,
            okHttpClientProvider: Provider<OkHttpClient>
        ): NetworkModule_ProvideRetrofitFactory {
            return NetworkModule_ProvideRetrofitFactory(module, okHttpClientProvider)
        }

        // A null client throws NullPointerException at !!. The module's result then passes through
        // Preconditions.checkNotNullFromProvides.
        fun provideRetrofit(instance: NetworkModule, okHttpClient: OkHttpClient?): Retrofit = Preconditions.checkNotNullFromProvides(instance.provideRetrofit(okHttpClient!!))


    }
}
