/*
 * Registers one advanced message listener with the Tencent IM SDK and routes incoming custom
 * messages by the type field in their JSON payload. Each received message that carries a custom
 * element is decoded into a CustomMessageBean and linked to its source message. Type 3 goes to
 * TopMessageNotifier, type 4 goes to dispatchCustomMessage, and any other type is logged. Errors
 * during decoding or routing are logged and then dropped.
 */
package app.im

import app.notify.TopMessageNotifier
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.star.main.coupon.pack.CouponPackDialog
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageBean

/**
 * 自定义消息监听
 */
object CustomMessageListener {
    const val TAG = "MessageManagerCustomListener"

    /**
     * One shared instance is kept so that removeAdvancedMsgListener can match the same object that
     * was added before.
     */
    private val msgRecvListener = CustomMsgRecvListener()

    /**
     * 添加消息监听
     */
    fun addMsgListener() {
        // Called from the IM login success callback; removing first keeps the one listener
        // registered at most once.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(msgRecvListener)
        V2TIMManager.getMessageManager().addAdvancedMsgListener(msgRecvListener)
    }

    /**
     * 接收消息
     */
    class CustomMsgRecvListener : V2TIMAdvancedMsgListener() {
        /**
         * 收到新消息
         */
        override fun onRecvNewMessage(message: V2TIMMessage?) {
            try {
                // Messages of other element types, such as text, are ignored without any log.
                if (message != null && message.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                    val customElem = message.customElem
                    if (customElem == null || customElem.data == null) {
                        return
                    }
                    LogUtils.dTag(TAG, "收到 自定义消息，发送用户ID：" + message.userID)
                    LogUtils.dTag(TAG, "收到 自定义消息，消息内容为：" + String(customElem.data))
                    // The payload bytes are decoded as UTF-8 and parsed as JSON, and a malformed
                    // body throws into the catch below.
                    val customMessageBean: CustomMessageBean = GsonUtils.fromJson(String(customElem.data), CustomMessageBean::class.java)
                    // Both handlers get the source message on the bean.
                    customMessageBean.v2TIMMessage = message
                    when(customMessageBean.type) {
                        3 -> TopMessageNotifier.enqueue(customMessageBean)
                        4 -> dispatchCustomMessage(customMessageBean)
                        else -> LogUtils.eTag(TAG, "收到未定义的自定义消息，消息内容为：${customMessageBean}")
                    }
                }
            } catch (e: Exception) {
                // Catching here stops a bad payload from propagating into the SDK callback.
                LogUtils.eTag(TAG, "拦截处理自定义消息发现错误，e:" + e.toString())
            }
        }
    }

    /**
     * 自定义消息 分发处理
     */
    private fun dispatchCustomMessage(customMessageBean: CustomMessageBean) {
        // A missing action_content throws here, and onRecvNewMessage catches and logs the
        // exception.
        when(customMessageBean.action_content.getSub_type()) {
            1 -> CouponPackDialog.show(customMessageBean)
            else -> {
                LogUtils.eTag(TAG, "收到未定义的App 内弹窗消息，消息内容为：${customMessageBean}")
            }
        }
    }
}
