/*
 * Holds the ApiService that is built from the Retrofit instance NetworkModule supplies. Because
 * service is lateinit, reading it before onRetrofitReady has run throws.
 */
package app.network2

import android.content.Context
import app.network.NetworkModule
import com.aldano.star.http.ApiService
import retrofit2.Retrofit

object ApiManager : NetworkModule() {
  lateinit var service :ApiService

  override fun onAppReady(context: Context) {
  }

  override fun onRetrofitReady(retrofit: Retrofit) {
    service =retrofit.create(ApiService::class.java)
  }

}
