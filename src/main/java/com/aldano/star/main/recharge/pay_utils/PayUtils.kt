/*
 * Starts a WeChat or Alipay payment from a server-created order and reports the outcome through
 * one PayCallback held in shared object state. startPay picks the channel. startALPay runs the
 * Alipay task on a single background pool and posts the raw result to a main-looper Handler, which
 * checks the signature against the stored payKey and maps the status. startWXPay sends a PayReq
 * through the WeChat API, and the outcome arrives later when handleWxResult is called with the
 * response code. Each start call overwrites the stored callback, so only the latest payment's
 * listener hears a result.
 */
package com.aldano.star.main.recharge.pay_utils

import android.app.Activity
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils
import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ThreadUtils
import com.aldano.star.R
import com.aldano.star.bean.RechargeCreateOrderALPayBean
import com.aldano.star.bean.RechargeCreateOrderBean
import com.aldano.star.bean.RechargeCreateOrderWXPayBean
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import pay.PayResult
import pay.SignUtils

object PayUtils {

    const val TAG = "PayUtils"

    /**
     * Set by startALPay and read later on the main thread by PayResultHandler for signature
     * checking, so it holds the key of the last Alipay order started.
     */
    var payKey: String? = null

    /**
     * Replaced on each startWXPay with a new instance registered under appId.
     */
    var wxApi: IWXAPI? = null

    var appId: String? = null

    /**
     * A single listener shared by both channels, set at the start of each payment and nulled once
     * the handler or handleWxResult has delivered a result.
     */
    private var callback: PayCallback? = null

    // 支付回调
    interface PayCallback {
        fun onCancel()

        fun onSuccess()

        fun onError(error: PayError)
    }

    /**
     * type doubles as the Message.what code, so AL.type (2) is the value PayResultHandler matches
     * on.
     */
    enum class PayMethod(val payName: String, val payIcon: Int, val type: Int) {
        WX("微信", R.drawable.icon_wx_pay, 1),
        AL("支付宝", R.drawable.icon_al_pay, 2),
    }

    /**
     * Built on first use and bound to the main looper, so callbacks run on the UI thread even
     * though payV2 runs on a pool thread.
     */
    val handler: Handler by lazy { PayResultHandler(Looper.getMainLooper()) }

    /**
     * Codes are negative and distinct, running from -1 to -8.
     */
    enum class PayError(val code: Int, val message: String) {
        WX_NO_OR_LOW(-1, "未安装微信或微信版本过低"),
        WX_PAY_PARAM_ERROR(-2, "微信支付参数缺失"),
        WX_PAY_SDK_ERROR(-3, "微信支付 SDK 抛出其他错误，请查看日志打印"),
        AL_PAY_SDK_ERROR(-4, "支付宝支付环境异常"),
        AL_PAY_PARAM_ERROR(-5, "支付宝支付参数缺失"),
        AL_PAY_SDK_SIGN_ERROR(-6, "验证失败！你的订单信息可能已被非法篡改"),
        AL_PAY_SDK_REPEAT_ERROR(-7, "重复请求，请稍后再试"),
        AL_PAY_SDK_OTHER_ERROR(-8, "支付宝 SDK 抛出其他错误，请查看日志打印"),
    }

    /***************** 阿里支付 ******************/

    fun startPay(context: Context, payMethod: PayMethod, payBean: RechargeCreateOrderBean, callBack: PayCallback) {
        // If the matching sub-bean (wechat or alipay) is null, nothing starts and callBack is
        // neither stored nor invoked.
        log("startPay--${payMethod.payName}")
        when (payMethod) {
            PayMethod.WX -> {
                val wechat = payBean.wechat
                if (wechat != null) {
                    startWXPay(context, wechat, callBack)
                }
            }
            PayMethod.AL -> {
                val alipay = payBean.alipay
                if (alipay != null) {
                    startALPay(context, alipay, callBack)
                }
            }
        }
    }

    /**
     * 启动支付宝
     */
    fun startALPay(context: Context, bean: RechargeCreateOrderALPayBean, callback: PayCallback) {
        log("startALPay---alPayBean" + GsonUtils.toJson(bean))
        // Stored before validation so the early error paths report through the same field as the
        // async result.
        this.callback = callback
        // PayTask needs an Activity; a context that resolves to none ends here with
        // AL_PAY_SDK_ERROR.
        val activity: Activity? = com.blankj.utilcode.util.ActivityUtils.getActivityByContext(context)
        if (activity == null) {
            this.callback?.onError(PayError.AL_PAY_SDK_ERROR)
            return
        }
        if (bean.paySign.isNullOrEmpty() || bean.payKey.isNullOrEmpty()) {
            this.callback?.onError(PayError.AL_PAY_PARAM_ERROR)
            return
        }
        // Kept in the shared field because the signature is verified later in the handler, not in
        // this method.
        payKey = bean.payKey
        val runnable = Runnable {
            run {
                val alipay = PayTask(activity)
                // payV2 blocks until the Alipay flow ends, which is why this runs on the
                // single-thread pool rather than the caller's thread.
                val result = alipay.payV2(bean.paySign, true)
                val msg = Message()
                // The result map travels as msg.obj, tagged with AL.type so the handler recognises
                // it.
                msg.what = PayMethod.AL.type
                msg.obj = result
                handler.sendMessage(msg)
            }
        }
        ThreadUtils.getSinglePool().execute(runnable)
    }

    private class PayResultHandler(looper: Looper) : Handler(looper) {
        override fun handleMessage(msg: Message) {
            if (msg.what == PayMethod.AL.type) {
                try {
                    // Unchecked cast; a non-map object throws and lands in the catch, where the
                    // error is only logged.
                    val result = msg.obj as Map<String, String>
                    // 支付宝返回此次支付结果及加签，用支付 key 做验签
                    val payResult = PayResult(result)
                    val resultInfo: String = payResult.result // 同步返回需要验证的信息
                    val resultStatus: String = payResult.resultStatus
                    val isSign = SignUtils.isSignError(resultInfo, payKey)
                    // Order matters: a failed signature check wins even when resultStatus is 9000.
                    // For example, 6001 with a valid signature gives onCancel, and any unlisted
                    // status gives AL_PAY_SDK_OTHER_ERROR.
                    when {
                        isSign -> {
                            callback?.onError(PayError.AL_PAY_SDK_SIGN_ERROR)
                        }
                        TextUtils.equals(resultStatus, "9000") -> {
                            // 支付成功
                            callback?.onSuccess()
                        }
                        TextUtils.equals(resultStatus, "6001") -> {
                            // 支付取消
                            callback?.onCancel()
                        }
                        TextUtils.equals(resultStatus, "5000") -> {
                            callback?.onError(PayError.AL_PAY_SDK_REPEAT_ERROR)
                        }
                        else -> {
                            callback?.onError(PayError.AL_PAY_SDK_OTHER_ERROR)
                        }
                    }
                } catch (e: Exception) {
                    LogUtils.eTag(TAG, "AliPay Exception：" + e.localizedMessage)
                    LogUtils.eTag(TAG, e)
                }
                // Cleared after every AL message, so a later duplicate message finds no listener.
                callback = null
            }
        }
    }

    /***************** 微信支付 ******************/
    /**
     * 启动微信
     */
    fun startWXPay(context: Context, bean: RechargeCreateOrderWXPayBean, callback: PayCallback) {
        log("startWXPay---wxPayBean" + GsonUtils.toJson(bean))
        this.callback = callback
        // appid is checked first because it is needed to create and register the API instance.
        if (bean.appid.isNullOrEmpty()) {
            this.callback?.onError(PayError.WX_PAY_PARAM_ERROR)
            return
        }
        appId = bean.appid
        // 通过WXAPIFactory工厂，获取IWXAPI的实例
        wxApi = WXAPIFactory.createWXAPI(context.applicationContext, appId)
        wxApi?.run {
            registerApp(appId)
            // 570425345 为支持支付所需的最低微信 SDK 版本
            if (isWXAppInstalled && wxAppSupportAPI >= 570425345) {
                // All six signing fields must be non-empty; a gap in any of them reports
                // WX_PAY_PARAM_ERROR before a request is built.
                if (bean.partnerid.isNullOrEmpty() ||
                        bean.prepayid.isNullOrEmpty() ||
                        bean.payPackage.isNullOrEmpty() ||
                        bean.noncestr.isNullOrEmpty() ||
                        bean.timestamp.isNullOrEmpty() ||
                        bean.sign.isNullOrEmpty()
                ) {
                    callback.onError(PayError.WX_PAY_PARAM_ERROR)
                    return
                }
                val req = PayReq()
                //应用ID
                req.appId = appId
                //微信支付分配的商户号
                req.partnerId = bean.partnerid
                //预支付订单号
                req.prepayId = bean.prepayid
                // payPackage maps to packageValue; the other fields are copied under matching
                // names.
                req.packageValue = bean.payPackage
                //随机字符串
                req.nonceStr = bean.noncestr
                //时间戳
                req.timeStamp = bean.timestamp
                //签名
                req.sign = bean.sign
                //调用api接口
                sendReq(req)
            } else {
                callback.onError(PayError.WX_NO_OR_LOW)
            }
        }
    }

    /**
     * Finishes a payment started by startWXPay by mapping the response code to the stored callback
     * and then clearing it. For example, ERR_USER_CANCEL gives onCancel, and any code other than
     * it and ERR_OK gives WX_PAY_SDK_ERROR. A call with no pending payment finds callback null and
     * notifies nobody.
     */
    fun handleWxResult(errCode: Int) {
        when (errCode) {
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                // 支付取消
                callback?.onCancel()
            }
            BaseResp.ErrCode.ERR_OK -> {
                // 支付成功
                callback?.onSuccess()
            }
            else -> {
                callback?.onError(PayError.WX_PAY_SDK_ERROR)
            }
        }
        callback = null
    }


    /**
     * Debug log under TAG, used at each entry point, including the Gson dump of each order bean.
     */
    fun log(content: String) {
        LogUtils.dTag(TAG, content)
    }
}
