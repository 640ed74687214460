/*
 * Supplies the network objects that the component wires together. The OkHttpClient comes from
 * OkHttpProvider. Both Retrofit builders use BaseUrls.currentBaseUrl, RxJava2 call adapters and
 * Gson conversion on the given client.
 */
package com.aldano.network.module

import com.aldano.network.OkHttpProvider
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class NetworkModule {

    @JvmSuppressWildcards
    fun okHttpClient(): OkHttpClient? {
        return OkHttpProvider.okHttpClient
    }

    /** 新的网络请求框架  */
    fun provideRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // The base URL is read when this runs, so a later change to BaseUrls.currentBaseUrl only
        // reaches Retrofit instances built afterwards.
        return Retrofit.Builder()
            .baseUrl(BaseUrls.currentBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }

    /** 老的网络请求框架  */
    fun provideOldRetrofit(okHttpClient: OkHttpClient): Retrofit {
        // Same setup as provideRetrofit, so adapter or converter changes belong in both.
        return Retrofit.Builder()
            .baseUrl(BaseUrls.currentBaseUrl)
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build()
    }
}
