/*
 * Configures third-party SDKs, but only after the user has agreed to the privacy policy.
 * initLazySDK checks consent first. It then installs a global RxJava error handler that prints
 * stack traces, and initializes old-code support and logging. After that it sets up UMConfigure
 * with share platform keys, sets default SmartRefreshLayout header and footer factories, and
 * registers DeviceIdentifier. Every step uses Abase.app as its context.
 */
package com.aldano.star.manager

import android.content.Context
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.aldano.common.utils.Abase
import com.aldano.star.app_const.AppInitConstant
import com.aldano.star.old.OldCodeManager
import app.common.AppPrefs
import com.aldano.star.utils.MAppUtils
import com.scwang.smart.refresh.footer.ClassicsFooter
import com.scwang.smart.refresh.header.MaterialHeader
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.tencent.tauth.Tencent
import com.umeng.commonsdk.UMConfigure
import com.umeng.socialize.PlatformConfig
import io.reactivex.plugins.RxJavaPlugins

/**
 * 功能描述:基础框架的相关工具初始化
 */
object AppInitManager {
    /**
     * 方法描述：主页面加载前的懒加载，需用户已同意隐私协议
     */
    fun initLazySDK() {
        // Without stored consent, the whole method does nothing, so calling it early has no
        // effect.
        if (!AppPrefs.isUserPrivacyAgreed()) return


        //RxJava 全局异常处理
        RxJavaPlugins.setErrorHandler { throwable ->
            throwable.printStackTrace()
        }

        //旧版代码
        OldCodeManager.initApplication(Abase.app)

        //全局日志
        AppLogManager.initAppLog()

        //友盟
        initUM()
        //下拉刷新 上拉加载
        initSmartRefresh()


        //获取设备OAID等
        DeviceIdentifier.register(Abase.app)


    }

    /**
     * 方法描述： 友盟
     */
    private fun initUM(){
        //是否开启友盟日志
        UMConfigure.setLogEnabled(false)
        // UMConfigure logging is turned off just before. The channel comes from MAppUtils, falling
        // back to a default.
        UMConfigure.init(Abase.app,
                             AppInitConstant.UMENG_APPKEY,
                             MAppUtils.getChannelOrDefault(),
                             UMConfigure.DEVICE_TYPE_PHONE,
                             AppInitConstant.UMENG_PUSH_SCR)

        // Sets the FileProvider authority used when sharing files.
        PlatformConfig.setFileProvider(AppInitConstant.UMENG_PROVIDER)
        PlatformConfig.setQQZone(AppInitConstant.UMENG_QQ_APPID,AppInitConstant.UMENG_QQ_APPKEY)
        PlatformConfig.setWeixin(AppInitConstant.UMENG_WX_APPID,AppInitConstant.UMENG_WX_APPKEY)
        // Declares permission granted to the Tencent SDK, which this code reaches only after the
        // consent check.
        Tencent.setIsPermissionGranted(true)
    }




    /**
     * 方法描述：设置默认的下拉刷新头和上拉加载尾
     */
    private fun initSmartRefresh(){
        // These factories are static, so every SmartRefreshLayout created later gets them. A null
        // context makes context!! throw.
        SmartRefreshLayout.setDefaultRefreshHeaderCreator { context: Context?, layout: RefreshLayout? ->
            MaterialHeader(
                context!!
            )
        }
        SmartRefreshLayout.setDefaultRefreshFooterCreator { context, layout ->
            ClassicsFooter.REFRESH_FOOTER_NOTHING = "到底了"
            // The no-more-data text is set on the shared static before each footer is built, so
            // all footers show "到底了".
            ClassicsFooter(context)
        }
    }


}
