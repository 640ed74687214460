/*
 * Builds Retrofit instances: createRetrofit uses the current BaseUrls address with a client from
 * OkHttpClientFactory, while createService defaults to the shared client and a fixed base URL;
 * both run calls on the RxJava io scheduler and parse JSON with Gson.
 */
package network

import app.network.OkHttpClientFactory
import com.aldano.network.module.BaseUrls
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.CallAdapter
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

/**
 * 网络访问封装
 */
object RetrofitClient {
    /**
     * Created once with the object, with a 15-second connect timeout and 120-second read and write
     * timeouts; createService uses it unless given another client.
     */
    @JvmField
    val client: OkHttpClient =
        OkHttpClient().newBuilder()
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS)
            .build()
    const val DEFAULT_BASE_URL = "http://www.example.com"

    fun getClient(): OkHttpClient {
        return client
    }

    /**
     * The app's Retrofit: the current BaseUrls address, with the client that carries the proxy's
     * interceptor.
     */
    fun createRetrofit(): Retrofit {
        // BaseUrls.currentBaseUrl is read on each call, so a changed address only reaches Retrofit
        // instances built afterwards.
        return Retrofit.Builder()
            .baseUrl(BaseUrls.currentBaseUrl)
            .client(OkHttpClientFactory.createNetworkClient())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
    }

    /**
     * create you ApiService
     * Create an implementation of the API endpoints defined by the [T] interface.
     */
    inline fun <reified T> createService(
        baseUrl: String = DEFAULT_BASE_URL,
        client: OkHttpClient = getClient(),
        callAdapterFactory: CallAdapter.Factory = RxJava2CallAdapterFactory.createWithScheduler(Schedulers.io()),
        converterFactory: Converter.Factory = GsonConverterFactory.create()
    ): T {
        // A new Retrofit is built on every call; being inline and reified, T's class is known at
        // the call site for retrofit.create.
        val retrofit = Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(callAdapterFactory)
            .addConverterFactory(converterFactory)
            .build()
        return retrofit.create(T::class.java)
    }
}
