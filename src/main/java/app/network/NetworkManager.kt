/*
 * Sets up the network layer by storing the application and proxy, choosing beta or prod mode on
 * BaseUrls, and building the Retrofit instance. setBaseUrl swaps the URL for the current mode,
 * rebuilds Retrofit and hands the new instance to every registered module. init must run first,
 * because the lateinit fields are empty until then.
 */
package app.network

import android.app.Application
import com.aldano.network.module.BaseUrls
import network.RetrofitClient
import retrofit2.Retrofit

/**
 * 网络配置入口。
 *
 * 使用前调用 [init] 完成初始化。
 */
object NetworkManager {

    lateinit var application: Application
    lateinit var retrofit: Retrofit

    // 所有已创建的模块实例，保证重置环境后也能重新回调
    val modules = mutableListOf<NetworkModule>()

    /**
     * 初始化网络层，必须在使用前调用。
     *
     * @param prod true=生产环境，false=测试环境
     * @param retrofitProxy 注入的代理，提供拦截器和异常处理
     */
    @JvmStatic
    fun init(application: Application, prod: Boolean, retrofitProxy: RetrofitProxy) {
        NetworkManager.application = application
        AppContextHolder.init(application, retrofitProxy)
        // The mode is set before the first Retrofit is built.
        setEnvironment(prod)
        rebuildRetrofit()
    }

    fun rebuildRetrofit() {
        retrofit = RetrofitClient.createRetrofit()
    }

    fun setBaseUrl(baseUrl: String?) {
        // A null or blank URL is ignored, so no rebuild happens and no module is notified.
        if (baseUrl == null || baseUrl.isBlank()) return
        when (BaseUrls.optMode) {
            BaseUrls.OptMode.BETA_MODE -> BaseUrls.betaBaseUrl = baseUrl
            BaseUrls.OptMode.PROD_MODE -> BaseUrls.prodBaseUrl = baseUrl
            else -> {}
        }
        rebuildRetrofit()
        // Each module receives the newly built instance, so a module that kept the old one is
        // replaced.
        modules.forEach { it.onRetrofitReady(retrofit) }
    }

    private fun setEnvironment(prod: Boolean) {
        if (prod) {
            BaseUrls.optMode = BaseUrls.OptMode.PROD_MODE
        } else {
            BaseUrls.optMode = BaseUrls.OptMode.BETA_MODE
        }
    }
}
