/*
 * Lets a user sign in either with a phone number plus a six-character SMS code, or through QQ or
 * WeChat authorization. Either way, a successful server reply is passed to UserManager.onLogin and
 * the screen closes. Text watchers keep the login button's state in step with the same checks that
 * checkAndLogin repeats on click. Both login paths first require the agreement checkbox: if it is
 * unticked, the PrivacyDialog's confirm ticks it and continues, while cancel only shows a toast.
 * In the third-party path, thirdPartyAuth hands shareApi to UMLoginUtil, and results come back
 * through the ThirdLoginCallback overrides, which call thirdLogin2; onActivityResult must forward
 * results to shareApi for this to finish.
 */
package com.aldano.star.main.login

import android.content.Context
import android.content.Intent
import android.os.CountDownTimer
import android.text.Editable
import android.text.TextWatcher
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.RegexUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.LoginBean
import com.aldano.star.databinding.ActivityLoginBinding
import com.aldano.star.main.webview.WebActivity
import com.umeng.socialize.UMShareAPI
import com.umeng.socialize.bean.SHARE_MEDIA
import app.network.ToastUtils2
import app.cachedata.UserManager
import app.image2.LoadingDialog
import app.image2.AppContext
import app.common.setThrottledClickListener
import app.network2.ApiManager
import app.rx.RxTransformers
import app.ui.PrivacyDialog
import login.ThirdLoginCallback
import login.UMLoginUtil
import observer.ApiObserver
import com.gyf.immersionbar.ImmersionBar

/**
 * LoginActivity - 登录页面
 *
 * 提供手机验证码登录和第三方登录功能
 */
class LoginActivity : BaseActivity(), ThirdLoginCallback {
    
    companion object {
        /**
         * 启动LoginActivity
         */
        fun start(context: Context?) {

            // When no activity can be resolved from the given context, the method returns without
            // starting anything and without any feedback.
            val activity = ActivityUtils.getActivityByContext(context)
            if (null != activity) {
                ActivityUtils.startActivity(activity, LoginActivity::class.java)
            }
        }
    }
    
    // ViewBinding
    private val binding: ActivityLoginBinding by lazy {
        // Inflation and setContentView run on the first access of binding, so the layout is
        // attached the first time initView touches binding, after super.initView has run.
        ActivityLoginBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    
    // UMeng分享API（懒加载）
    private val shareApi by lazy { UMShareAPI.get(this) }
    
    // 验证码倒计时
    private var countDownTimer: CountDownTimer? = null
    /**
     * Sixty seconds in total with one-second ticks; startCountDown turns each tick into the whole
     * seconds left.
     */
    private val countDownTotalMillis = 60 * 1000L
    private val countDownIntervalMillis = 1000L
    
    override fun initView() {
        super.initView()
        
        
        // 设置状态栏
        ImmersionBar.with(this)
            .statusBarDarkFont(true)
            .transparentStatusBar()
            .init()
        
        
        // 设置手机号输入监听
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            // Every edit re-runs the full validation, so the button reflects the current text of
            // both fields.
            override fun afterTextChanged(s: Editable?) = updateLoginButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        
        // 设置验证码输入监听
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) = updateLoginButton()
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })
        
        
        // 绑定点击事件
        bindClickListeners()
    }
    
    

    
    /**
     * 更新登录按钮状态
     */
    private fun updateLoginButton() {
        // Both values are trimmed, so surrounding spaces neither count toward the six-character
        // code nor break the phone check.
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        
        // The button is enabled only when the phone is non-blank, passes RegexUtils.isMobileSimple,
        // and the code is exactly 6 characters after trimming.
        if (phone.isBlank().not() && RegexUtils.isMobileSimple(phone) && code.length == 6) {
            binding.tvLogin.isEnabled = true
            binding.tvLogin.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvLogin.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
        } else {
            // Both branches keep white text, and only the background colour differs between the
            // enabled and disabled states.
            binding.tvLogin.isEnabled = false
            binding.tvLogin.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvLogin.setBackgroundColor(AppContext.getColor(R.color.color_8015C5CD))
        }
    }
    
    /**
     * 绑定点击事件
     */
    private fun bindClickListeners() {
        // 关闭按钮
        binding.ivClose.setThrottledClickListener {
            finish()
        }
        
        // 获取验证码（防抖 1秒）
        binding.tvSendCode.setThrottledClickListener(1000) {
            // The throttle limits repeated sends, but the button is only disabled once a send
            // succeeds and the countdown starts ticking.
            sendVerificationCode()
        }
        
        // 登录按钮（防抖 1秒）
        binding.tvLogin.setThrottledClickListener(1000) {
            checkAndLogin()
        }
        
        // 服务协议
        binding.tvServiceAgreement.setThrottledClickListener {
            WebActivity.start(
                this@LoginActivity,
                true,
                "用户协议",
                "http://site.example/agreement.html"
            )
        }
        
        // 隐私政策
        binding.tvPrivacyAgreement.setThrottledClickListener {
            WebActivity.start(
                this@LoginActivity,
                true,
                "隐私政策",
                "http://site.example/privacy.html"
            )
        }
        
        // QQ登录（防抖 1秒）
        binding.ivQQLogin.setThrottledClickListener(1000) {
            loginWithThirdParty(SHARE_MEDIA.QQ)
        }
        
        // 微信登录（防抖 1秒）
        binding.ivWXLogin.setThrottledClickListener(1000) {
            loginWithThirdParty(SHARE_MEDIA.WEIXIN)
        }
    }
    
    /**
     * 发送验证码
     */
    private fun sendVerificationCode() {
        val phone = binding.etPhone.text.toString().trim()
        // The blank check comes first so an empty field gets its own message rather than the
        // format error.
        if (phone.isBlank()) {
            ToastUtils2.showToast(R.string.login_please_input_you_phone)
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils2.showToast(R.string.login_please_input_correct_phone)
            return
        }
        
        // 调用发送验证码API
        ApiManager.service.sendCode(phone)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                // A reply with an error code shows the server's msg, after the base observer's own
                // handling runs.
                override fun onCodeError(response: BaseResponse<Any>?) {
                    super.onCodeError(response)
                    ToastUtils2.showToast(response?.msg)
                }
                
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.userMessage)
                }
                
                // The countdown starts only when the server accepts the request, so a failed send
                // leaves the button usable for an immediate retry.
                override fun onSuccess(response: Any?) {
                    startCountDown()
                }
            })
    }
    
    /**
     * 开始验证码倒计时
     */
    private fun startCountDown() {
        // Any earlier timer is cancelled first, so two timers never write to the same label.
        countDownTimer?.cancel()
        countDownTimer = object : CountDownTimer(countDownTotalMillis, countDownIntervalMillis) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division truncates; for example, 59999 ms left shows as 59s, and 999 ms
                // left would show as 0s.
                val seconds = millisUntilFinished / 1000
                binding.tvSendCode.text = "重新发送（${seconds}s）"
                // The button is disabled again on every tick and re-enabled only in onFinish, when
                // it also gets its original label back.
                binding.tvSendCode.isEnabled = false
            }
            
            override fun onFinish() {
                binding.tvSendCode.text = "获取验证码"
                binding.tvSendCode.isEnabled = true
            }
        }.start()
    }
    
    /**
     * 检查并登录
     */
    private fun checkAndLogin() {
        // The inputs are re-validated on click even though the button's enabled state already
        // reflects them, so each failure gets a specific toast.
        val phone = binding.etPhone.text.toString().trim()
        val code = binding.etCode.text.toString().trim()
        
        if (phone.isBlank()) {
            ToastUtils2.showToast(R.string.login_please_input_you_phone)
            return
        }
        if (!RegexUtils.isMobileSimple(phone)) {
            ToastUtils2.showToast(R.string.login_please_input_correct_phone)
            return
        }
        // Only the length is checked; a six-character code of any characters passes through to the
        // server.
        if (code.length != 6) {
            ToastUtils2.showToast(R.string.login_please_input_correct_code)
            return
        }
        
        // 检查是否同意协议
        if (!binding.cbLoginAgreement.isChecked) {
            // 弹框提示阅读协议
            PrivacyDialog.showWithDefaults(this, object : PrivacyDialog.PrivacyDialogCallback {
                // The dialog callback reuses the phone and code captured when the button was
                // clicked, not the fields' current text.
                override fun confirm() {
                    binding.cbLoginAgreement.isChecked = true
                    codeLogin2(phone, code)
                }
                
                override fun cancel() {
                    ToastUtils2.showToast(R.string.login_toast_read_and_agree)
                }
            })
            // Returning here means login happens only from the dialog's confirm, never alongside
            // it.
            return
        }
        
        // 已同意协议，直接登录
        codeLogin2(phone, code)
    }
    
    /**
     * 执行验证码登录
     */
    private fun codeLogin2(phone: String, code: String) {
        ApiManager.service.codeLogin(phone, code)
            .compose(RxTransformers.loadingTransformer(this))
            .subscribe(object : ApiObserver<LoginBean>() {
                override fun onCodeError(response: BaseResponse<LoginBean>?) {
                    super.onCodeError(response)
                    ToastUtils2.showToast(response?.msg)
                }
                
                override fun onSuccess(response: LoginBean?) {
                    // The bean goes straight to UserManager as received, including when it is
                    // null, and the screen then closes.
                    UserManager.onLogin(response)
                    
                    finish()
                }
                
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.userMessage)
                }
            })
    }
    
    /**
     * 第三方登录授权
     * 
     * @param platform 授权平台（QQ/微信）
     */
    private fun thirdPartyAuth(platform: SHARE_MEDIA) {
        // The loading dialog opened here is closed by showMessage, or by thirdLogin2's error and
        // code-error paths.
        LoadingDialog.showLoading(this)
        UMLoginUtil.login(
            umLogin = shareApi,
            activity = this,
            platform = platform,
            thirdCallBack = this
        )
    }
    
    /**
     * 第三方登录请求
     * 
     * @param source 登录来源
     * @param accessToken 访问令牌
     * @param openid 用户OpenID
     * @param unionid 联合ID
     */
    private fun thirdLogin2(
        source: String,
        accessToken: String,
        openid: String? = null,
        unionid: String? = null
    ) {
        // For QQ, unionid arrives as null through the default parameter; WeChat supplies all four
        // values.
        ApiManager.service.thirdLogin(source, accessToken, openid, unionid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<LoginBean>() {
                override fun onCodeError(response: BaseResponse<LoginBean>?) {
                    super.onCodeError(response)
                    // super.onCodeError runs before the loading dialog is dismissed and the
                    // server's msg is shown.
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(response?.msg)
                }
                
                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.userMessage)
                }
                
                override fun onSuccess(response: LoginBean?) {
                    UserManager.onLogin(response)
                    finish()
                }
            })
    }
    
    /**
     * 处理第三方登录结果回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // UMShareAPI needs the activity result to complete QQ or WeChat authorization; without
        // this forwarding, the ThirdLoginCallback methods would not be reached.
        shareApi.onActivityResult(requestCode, resultCode, data)
    }
    
    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops further ticks from writing to tvSendCode after the activity is gone;
        // shareApi is released at the same time.
        countDownTimer?.cancel()
        shareApi.release()
    }
    
    // ==================== 第三方登录回调 ====================
    
    override fun showMessage(msg: String?) {
        // Any message from the authorization flow closes the loading dialog opened in
        // thirdPartyAuth before it is shown.
        LoadingDialog.dismissAsync()
        ToastUtils2.showToast(msg)
    }
    
    override fun loginWithWechat(source: String, accessToken: String, openid: String, unionid: String) {
        // WeChat passes its unionid through; the QQ override below leaves it out.
        thirdLogin2(source, accessToken, openid, unionid)
    }
    
    override fun loginWithQq(source: String, accessToken: String, openid: String) {
        thirdLogin2(source, accessToken, openid)
    }
    
    /**
     * 第三方登录（带协议检查）
     * 
     * @param platform 授权平台（QQ/微信）
     */
    private fun loginWithThirdParty(platform: SHARE_MEDIA) {
        // 检查是否同意协议
        if (!binding.cbLoginAgreement.isChecked) {
            // 弹框提示阅读协议
            PrivacyDialog.showWithDefaults(this, object : PrivacyDialog.PrivacyDialogCallback {
                override fun confirm() {
                    // Confirming in the dialog counts as agreeing, so the box is ticked before
                    // authorization begins.
                    binding.cbLoginAgreement.isChecked = true
                    thirdPartyAuth(platform)
                }
                
                override fun cancel() {
                    ToastUtils2.showToast(R.string.login_toast_read_and_agree)
                }
            })
            // Returning here means authorization starts only from the dialog's confirm.
            return
        }
        
        // 已同意协议，直接登录
        thirdPartyAuth(platform)
    }
}
