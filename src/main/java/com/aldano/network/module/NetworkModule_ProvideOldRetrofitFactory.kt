/*
 * Builds the old Retrofit on each get(). It pulls the client from the given provider and hands
 * both the client and the module to NetworkModule.provideOldRetrofit.
 */
package com.aldano.network.module

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class NetworkModule_ProvideOldRetrofitFactory(  val module: NetworkModule,  val okHttpClientProvider: Provider<OkHttpClient>
):Factory<Retrofit>{
    override fun get() =provideOldRetrofit(module, okHttpClientProvider.get())


    companion object {
        fun create(
            module: NetworkModule,
            okHttpClientProvider: Provider<OkHttpClient>
        ): NetworkModule_ProvideOldRetrofitFactory {
            return NetworkModule_ProvideOldRetrofitFactory(module, okHttpClientProvider)
        }

        // The client parameter is nullable, but !! throws NullPointerException when it is null,
        // before NetworkModule is reached.
        fun provideOldRetrofit(instance: NetworkModule,okHttpClient: OkHttpClient?): Retrofit =
           Preconditions.checkNotNullFromProvides(instance.provideOldRetrofit(okHttpClient!!))

    }
}
