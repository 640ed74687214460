/*
 * Builds the object graph behind ApplicationComponent. One OkHttpClient provider is shared by two
 * Retrofit providers, each wrapped with DoubleCheck.provider, and retrofit() and oldRetrofit()
 * just read from them. Instances come from create() or Builder, since the constructor is private.
 */
package com.aldano.network.module

import okhttp3.OkHttpClient
import retrofit2.Retrofit

class DaggerApplicationComponent private constructor(networkModuleParam: NetworkModule) :
    ApplicationComponent {
    private lateinit var okHttpClientProvider: Provider<OkHttpClient>

    private lateinit var provideRetrofitProvider: Provider<Retrofit>

    private lateinit var provideOldRetrofitProvider: Provider<Retrofit>

    init {
        initialize(networkModuleParam)

    }

    /**
     * The client provider must be assigned before the Retrofit factories, which take it as an
     * argument. Reading the lateinit field before assignment would throw.
     */
    private fun initialize(networkModuleParam: NetworkModule) {
        okHttpClientProvider = DoubleCheck.provider<OkHttpClient>(
            NetworkModule_OkHttpClientFactory.create(networkModuleParam)
        )

        provideRetrofitProvider = DoubleCheck.provider<Retrofit>(
            NetworkModule_ProvideRetrofitFactory.create(networkModuleParam, okHttpClientProvider)
        )
        provideOldRetrofitProvider = (
            DoubleCheck.provider<Retrofit>(
                NetworkModule_ProvideOldRetrofitFactory.create(
                    networkModuleParam,
                    okHttpClientProvider
                )
            )
            )
    }


    override fun retrofit(): Retrofit {
        return provideRetrofitProvider.get()
    }

    override fun oldRetrofit(): Retrofit {
        return provideOldRetrofitProvider.get()
    }

    class Builder {
        private var networkModule: NetworkModule? = null

        fun networkModule(networkModule: NetworkModule): Builder {
            this.networkModule = Preconditions.checkNotNull(networkModule)
            return this
        }

        fun build(): DaggerApplicationComponent {
            // With no module supplied, a default NetworkModule is created, so create() and
            // Builder().build() give the same setup.
            if (networkModule == null) {
                this.networkModule = NetworkModule()
            }
            return DaggerApplicationComponent(networkModule!!)
        }
    }

    companion object {
        fun create(): ApplicationComponent {
            return Builder().build()
        }
    }
}
