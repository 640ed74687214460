/*
 * Holds the process-wide network state: the application, the active environment name and the
 * Retrofit instances built from a Dagger component. initial must run once before anything reads
 * retrofit or application, since both are lateinit and throw if read unset. switchEnvironment
 * recomputes the mode and rebuilds Retrofit, then pushes it to every registered ComponentModule.
 */
package com.aldano.network

import android.app.Application
import com.blankj.utilcode.util.SPUtils
import com.aldano.network.module.BaseUrls
import com.aldano.network.module.DaggerApplicationComponent
import retrofit2.Retrofit

object ModuleManager {

    lateinit var retrofit: Retrofit
    var oldRetrofit: Retrofit? = null
    lateinit var application: Application
    lateinit var environmentModel: String

    val modules: MutableList<ComponentModule> = ArrayList()

    @JvmStatic
    fun initial(application: Application, environmentModel: String, retrofitProxy: RetrofitProxy) {
        this.application = application
        this.environmentModel = environmentModel

        // RetrofitHelper is filled before the component is created; OkHttpProvider reads its
        // application and proxy when building clients.
        RetrofitHelper.init(application, retrofitProxy)

        setEnvironment(environmentModel)

        initializeRetrofit()
    }


    @JvmStatic
    fun switchEnvironment(environmentModel: String) {
        setEnvironment(environmentModel)

        initializeRetrofit()

        // Only modules already constructed are here; modules created later pick up the new
        // retrofit in their own init.
        for (module in modules) {
            module.initApiService(retrofit)
        }
    }

    private fun initializeRetrofit() {
        // A new component is created on every call, so each call replaces both retrofit and
        // oldRetrofit.
        val component = DaggerApplicationComponent.create()

        retrofit = component.retrofit()
        oldRetrofit = component.oldRetrofit()
    }

    private fun setEnvironment(environmentModel: String) {
        var environmentModel = environmentModel
        // this.environmentModel is the value given to initial, not the argument, so a release
        // build started as "prod" stays prod whatever is passed. Otherwise the saved choice wins
        // over the argument: a debug build started with "prod" but saved "beta" runs in BETA_MODE.
        if (BuildConfig.BUILD_TYPE == "release" && this.environmentModel == "prod") {
            environmentModel = "prod"
        } else {
            environmentModel = SPUtils.getInstance().getString(NetworkHelper.NETWORK_STATE_KEY, environmentModel)
        }
        // Any name other than "beta" or "prod" leaves optMode unchanged.
        if (environmentModel == "beta") {
            BaseUrls.optMode = BaseUrls.OptMode.BETA_MODE
        } else if (environmentModel == "prod") {
            BaseUrls.optMode = BaseUrls.OptMode.PROD_MODE
        }
    }


}
