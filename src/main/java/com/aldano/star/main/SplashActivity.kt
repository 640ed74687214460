/*
 * Runs the launch screen. It asks for privacy consent if it has not been given, then loads the
 * remote app config into AppSettings and the network base URL. Whether that request succeeds or
 * fails, proceedToNext starts several background requests and schedules jumpTask to open the main
 * screen after splashDelay. A splash ad with a picture URL cancels that scheduled jump and takes
 * over navigation, through its countdown, its buttons or a failed preload. Every exit goes through
 * openMainActivity, and onDestroy clears both the timer and the pending jump.
 */
package com.aldano.star.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.CountDownTimer
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import com.aldano.star.manager.AppInitManager
import app.cachedata.UserManager
import app.common.AppPrefs
import app.common.AppUseReporter
import app.common.setThrottledClickListener
import app.image2.BooleanConverter
import app.image2.loadWithOptions
import app.image2.preloadFile
import app.im.MessageManager
import app.network.NetworkManager
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import app.settings.AppSettings
import com.gyf.immersionbar.ImmersionBar
import app.ui.PrivacyDialogs
import com.blankj.utilcode.util.ThreadUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.bean.ActiveDevicesBean
import com.aldano.star.bean.GetAppConfigBean
import com.aldano.star.bean.LoginBean
import com.aldano.star.bean.SplashOpenADBean
import com.aldano.star.databinding.ActivitySplashBinding
import com.tencent.qcloud.tuicore.custom_data.IMConfig

class SplashActivity : BaseActivity() {

    // 通过反射调用 inflate 创建视图绑定并设置为内容视图
    private val binding: ActivitySplashBinding by lazy {
        val inflated = ActivitySplashBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivitySplashBinding
        setContentView(inflated.root)
        inflated
    }
    private var launchUri: Uri? = null
    private var countDownTimer: CountDownTimer? = null
    private val splashDelay = 1000L // 启动延迟（毫秒）
    /**
     * A single Runnable instance is kept so that the removeCallbacks calls in loadSplashAd and
     * onDestroy match the one posted by proceedToNext.
     */
    private val jumpTask = Runnable { openMainActivity() }

    override fun initView() {
        // Consent comes first: cancelling closes the screen, and confirming saves the flag before
        // the SDKs are initialized and the config is loaded.
        if(!AppPrefs.isUserPrivacyAgreed()){
           PrivacyDialogs.showPrivacyDialog(this,false,object : PrivacyDialogs.PrivacyListener {
               override fun cancel() {
                   if (!isFinishing) {
                       finish()
                   }
               }

               override fun confirm() {
                   AppPrefs.setUserPrivacyAgreed(true)
                   //根据标记初始化UM
                   AppInitManager.initLazySDK()
                   //网络请求设置新的BaseUrl
                   loadAppConfig()
               }
           })
        }else{
            loadAppConfig()
        }
    }

    private fun reportActiveDevices() {
        val imei = AppPrefs.getDeviceImei()
        val androidId = AppPrefs.getDeviceAndroidId()
        val oaid = AppPrefs.getDeviceOaid()

        ApiManager.service.activeDevices(imei, androidId, oaid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<ActiveDevicesBean>() {
                override fun onSuccess(bean: ActiveDevicesBean?) {
                    bean?.let {
                        AppPrefs.setServiceDeviceId(it.mid)
                        AppPrefs.setActivityChannelName(it.channel)
                    }
                }

                override fun onError(e: ApiException?) {
                }
            })
    }

    private fun loadAppConfig(){
        // The status bar style is applied here so that it covers both the consent path and the
        // direct path.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        ApiManager.service.getAppConfig()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<GetAppConfigBean>() {
                override fun onSuccess(bean: GetAppConfigBean?) {
                   bean?.let {
                       AppSettings.firstLaunch=BooleanConverter.isIntegerTrue(it.is_show_recharge)
                       AppSettings.notifyEnabled=BooleanConverter.parseBoolean(it.is_show_coin_active)
                       AppSettings.darkMode=BooleanConverter.parseBoolean(it.is_show_coin_task)
                       AppSettings.sessionId=it.system_im
                       // A missing use_time_limit is stored as 0.
                       AppSettings.pageSize=it.use_time_limit?:0
                       AppSettings.offlineMode=BooleanConverter.isIntegerTrue(it.is_show_welfare_center)
                       AppSettings.cacheEnabled=BooleanConverter.isIntegerTrue(it.is_open_xz_android)
                       AppSettings.logEnabled=BooleanConverter.isIntegerTrue(it.is_show_coupon)
                       AppSettings.syncEnabled=BooleanConverter.isIntegerTrue(it.is_show_vip_shop)
                       // An empty or null list leaves the previous filter list in place.
                       if(!it.filter_im_list.isNullOrEmpty())IMConfig.filterConversationIDList=it.filter_im_list
                       // The base URL is set before proceedToNext, so it comes before the requests
                       // started there.
                       NetworkManager.setBaseUrl(it.api_url)
                   }
                   proceedToNext()
                }

                override fun onError(e: ApiException?) {
                    // A config failure still continues startup, with AppSettings left unchanged.
                    proceedToNext()
                }
            })
    }

    private fun proceedToNext() {
        AppUseReporter.startUsageReporting()
        reportActiveDevices()
        loadSplashAd()
        refreshLoginToken()
        // This is the default exit: after 1000 ms the main screen opens unless an ad with a
        // picture has removed this callback.
        ThreadUtils.getMainHandler().postDelayed(jumpTask,splashDelay)
    }
    /**
     * On success, the token is saved and its uid and user_sign are used to log in to
     * MessageManager. Failures are ignored.
     */
    class LoginCallback:ApiObserver<LoginBean>() {
        override fun onSuccess(bean: LoginBean?) {
           bean?.let {
               UserManager.saveToken(it.token.toString())
               MessageManager.login(it.uid.toString(),it.user_sign.toString())
           }

        }

        override fun onError(e: ApiException?) {
        }
    }
    private fun refreshLoginToken() {
        // The refresh runs only for a logged-in user, so guests skip this request.
        if(UserManager.isLoggedIn()){
            ApiManager.service.refreshToken()
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(LoginCallback())
        }
    }

    private fun loadSplashAd() {
        ApiManager.service.getSplashOpenAD()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<SplashOpenADBean>() {
                override fun onSuccess(bean: SplashOpenADBean?) {
                    bean?.let {
                        // A null or empty picture URL leaves the default delayed jump untouched.
                        if(!it.pic_url.isNullOrEmpty()){
                            // 取消默认的延时跳转
                            ThreadUtils.getMainHandler().removeCallbacks(jumpTask)
                            // The first lambda runs when the preload succeeds and the second when
                            // it fails. After the removal above, one of them must lead to
                            // openMainActivity, or the screen would stay open.
                            this@SplashActivity.preloadFile(it.pic_url,
                                {
                                    // 加载成功：显示广告图片
                                    binding.ivADPicture?.loadWithOptions(it.pic_url)
                                    binding.ivADPicture?.visibility = View.VISIBLE
                                    binding.tvJumpAD?.visibility = View.VISIBLE
                                    // 图片点击事件：携带广告数据进入主页面
                                    binding.ivADPicture?.setThrottledClickListener {
                                        // A tap on the image passes the ad data on, while skipping
                                        // and the countdown pass null.
                                        openMainActivity(bean)
                                    }
                                    // 跳过按钮点击事件
                                    binding.tvJumpAD?.setThrottledClickListener {
                                        openMainActivity()
                                    }
                                    // 启动倒计时
                                    startCountdown(it)
                                },
                                {
                                    // 加载失败：直接跳转主页面
                                    openMainActivity()
                                })
                        }
                    }
                }

                override fun onError(e: ApiException?) {
                }
            })
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // Any data URI from the launching intent is kept and passed to MainActivity by every exit
        // path.
        launchUri = intent.data // 捕获深度链接URI
    }

    private fun startCountdown(adData: SplashOpenADBean) {
        // A null or non-positive down_time falls back to 3 seconds. For example, down_time 5 gives
        // a 5000 ms timer that ticks every 1000 ms.
        val skipTime = adData.down_time?.takeIf { it > 0 } ?: 3
        countDownTimer = object : CountDownTimer((skipTime * 1000).toLong(), 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division rounds down, so adding 1 shows whole seconds remaining. For
                // example, 4990 ms gives 4 + 1 = 5.
                val seconds = millisUntilFinished / 1000 + 1
                binding.tvJumpAD?.text = "跳过  $seconds"
            }

            override fun onFinish() {
                openMainActivity()
            }
        }
        countDownTimer?.start()
    }

    /**
     * A null bean means the main screen opens without ad data. Calling finish here keeps the
     * splash screen out of the back stack.
     */
    private fun openMainActivity(bean: SplashOpenADBean? = null) {
        MainActivity.start(this, launchUri,bean)
        this.finish()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 非任务根且由桌面图标启动时直接关闭，避免重复启动
        if (!isTaskRoot) {
            val intent = intent
            val action = intent.action
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) && action != null) {
                if (action.equals(Intent.ACTION_MAIN)) {
                    finish()
                }
            }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here stops the timer and the pending jump from opening the main screen after
        // this activity is destroyed.
        countDownTimer?.cancel()
        ThreadUtils.getMainHandler().removeCallbacks(jumpTask)
    }

    // 禁用返回键（启动页不响应返回操作）
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Back is consumed, so the user cannot leave the launch screen with it.
        return if (keyCode == KeyEvent.KEYCODE_BACK) {
            true // 拦截返回键事件
        } else {
            super.onKeyDown(keyCode, event)
        }
    }
}
