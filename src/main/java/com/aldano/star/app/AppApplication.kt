package com.aldano.star.app

import android.app.Application
import app.network2.ApiErrorHandler
import app.image2.AppContext
import com.blankj.utilcode.util.ProcessUtils
import com.umeng.commonsdk.UMConfigure
import app.common.AppPrefs
import app.common.DisplayFormatter
import app.network.NetworkManager
import com.aldano.common.utils.Abase
import com.aldano.star.manager.AppInitManager

class AppApplication : Application() {

    /**
     * 第一阶段：应用启动时立即初始化的 SDK
     */
    fun initSdks() {
        // Set first, because NetworkManager.init below reads the application back through
        // AppContext.
        AppContext.init(this)
        // AppInitManager and AppLogManager read the application through Abase.
        Abase.initialize(this)

        NetworkManager.init(
            AppContext.application,
            DisplayFormatter.isProdEnv(),
            ApiErrorHandler()
        )

        // 友盟统计预初始化
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", DisplayFormatter.getChannelOrDefault())
    }

    /**
     * 第二阶段：用户同意隐私协议后再初始化的 SDK，须在第一阶段完成后调用
     */
    fun initDeferredSdks() {
        // Both checks must pass. If either fails, AppInitManager.initLazySDK is skipped and nothing here
        // retries it.
        if (AppPrefs.isUserPrivacyAgreed() && ProcessUtils.isMainProcess())
            AppInitManager.initLazySDK()
    }

    override fun onCreate() {
        super.onCreate()
        initSdks()
        initDeferredSdks()
    }
}
