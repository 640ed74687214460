package app.network

import android.content.Context
import retrofit2.Retrofit

/**
 * 模块网络扩展点。
 *
 * 创建时依次回调 [onAppReady] 和 [onRetrofitReady]（组装 Retrofit 之后），
 * 并登记到 [NetworkManager]。
 */
abstract class NetworkModule {

    /**
     * Application 初始化之后调用。
     */
    abstract fun onAppReady(context: Context)

    /**
     * Retrofit 组装完成之后调用。
     * [retrofit] 为当前最新构建的实例，重置网络后也会再次回调。
     */
    abstract fun onRetrofitReady(retrofit: Retrofit)

    /**
     * Runs in the base constructor, before subclass properties are set. NetworkManager.init must
     * run first, or the lateinit reads throw.
     */
    init {
        onAppReady(NetworkManager.application)
        onRetrofitReady(NetworkManager.retrofit)
        NetworkManager.modules.add(this)
    }
}
