/*
 * Holds the ApiService that Retrofit creates in initApiService; reading service before that call
 * throws, since it is lateinit.
 */
package com.aldano.star.http

import android.content.Context

import com.aldano.network.ComponentModule

import retrofit2.Retrofit

object AppModule : ComponentModule(){
    lateinit var service: ApiService
    override fun initApiService(retrofit: Retrofit) {
        service = retrofit.create(ApiService::class.java)
    }

    override fun initial(context: Context) {
    }

}
