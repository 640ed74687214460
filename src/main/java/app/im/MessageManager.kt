package app.im

import android.content.Context
import android.os.Bundle
import app.cachedata.AppEnv
import app.cachedata.UserManager
import app.image2.AppContext
import app.network.ToastUtils2
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.event.EventDispatcher
import com.aldano.star.R
import com.aldano.star.main.im.chat.group.TUIGroupChatActivity
import com.aldano.star.main.message.game.GameMessageActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSDKListener
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuicore.interfaces.TUILoginConfig
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.commonutil.ConversationUtils
import event.Event
import java.io.Serializable

/**
 * 消息管理器
 */
object MessageManager {
    const val TAG = "MessageManager"
    /**
     * 登录IM
     */
    fun login(userID :String,userSig :String) {
        LogUtils.dTag(TAG, "userID---"+userID)
        LogUtils.dTag(TAG, "userSig---length:"+userSig.length)
        val loginConfig = TUILoginConfig()
        // Release builds pass log level 0 and all other builds 3, straight into the TUI login
        // config.
        if(AppEnv.isRelease){
            loginConfig.logLevel = 0
        } else {
            loginConfig.logLevel = 3
        }
        // No listeners are added here; LoginCallback.onSuccess adds the SDK and custom message
        // listeners only after login succeeds.
        TUILogin.login(AppContext.application, 1400824808, userID, userSig,loginConfig, LoginCallback())
    }

    /**
     * 注销IM
     */
    fun logout() {
        // Logout is only requested while TUILogin reports a logged-in user; otherwise this call
        // just logs.
        if(TUILogin.isUserLogined()) {
            TUILogin.logout(LogoutCallback())
        } else {
            LogUtils.dTag(TAG,"IM未登录 无需 退出登录腾讯IM。")
        }
    }

    /**
     * 开始聊天
     */
    fun startChat(context: Context, itemConversation: ConversationInfo) {
        // Group conversations open at once; one-to-one chats first load the peer's profile so its
        // "Game" custom field can choose which screen opens.
        if (itemConversation.isGroup) {
            openChatActivity(context,itemConversation)
        } else {
            val idList: MutableList<String> = ArrayList()
            idList.add(itemConversation.id)
            V2TIMManager.getInstance().getUsersInfo(idList, UserInfoCallback(itemConversation,context))
        }
    }

    /**
     * 通过 会话ID 获取会话后进入会话页
     */
    fun startChatByConversationId(context: Context, conversationID: String) {
        V2TIMManager.getConversationManager().getConversation(conversationID, ConversationCallback(context, conversationID));
    }

    /**
     * 清楚所有会话未读消息数
     */
    fun clearAllUnreadCount(){
        // A null conversation ID makes the SDK clear the unread count of every conversation rather
        // than one.
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(null,0,0, null)
    }

    /**
     * 清楚 会话对象 未读消息数
     */
    fun clearUnreadCount(userID:String){
        // The user ID gets the "c2c_" prefix if it lacks one, so raw and already prefixed IDs both
        // work.
        val conversationId = formatConversationId(false, userID)
        V2TIMManager.getConversationManager().cleanConversationUnreadMessageCount(conversationId,0,0, null)
    }

    /**
     * 监听初始化
     */
    private fun addSdkListener() {
        // Called only from LoginCallback.onSuccess; each call registers a new SdkListener
        // instance.
        V2TIMManager.getInstance().addIMSDKListener(SdkListener())
    }


    /**
     * 删除云端消息
     */
    fun deleteCloudMessage(v2TIMMessage: V2TIMMessage) {
        LogUtils.dTag(TAG,"删除云端消息，消息ID："+ v2TIMMessage.msgID)
        val timMessageList: MutableList<V2TIMMessage> = mutableListOf(v2TIMMessage)
        V2TIMManager.getMessageManager().deleteMessages(timMessageList, DeleteMessageCallback())
    }

    /**
     * 格式化 会话ID
     */
    fun formatConversationId(isGroup :Boolean, id: String) :String {
        // The prefix is added only when missing: "123" becomes "c2c_123", "c2c_123" stays as is,
        // and a group "g1" becomes "group_g1".
        var conversationId = id
        if(isGroup) {
            if(!conversationId.startsWith("group_")) {
                conversationId = String.format("group_%s", conversationId)
            }
        } else {
            if(!conversationId.startsWith("c2c_")) {
                conversationId = String.format("c2c_%s", conversationId)
            }
        }
        return conversationId
    }

    /**
     * 进入会话页
     */
    private fun openChatActivity(context: Context, info: ConversationInfo) {
        val chatInfoBundle = Bundle()
        // chatType is 2 for groups and 1 otherwise.
        chatInfoBundle.putInt("chatType", if (info.isGroup) 2 else 1)
        chatInfoBundle.putString("chatId", info.id)
        chatInfoBundle.putString("chatName", info.title)
        // Draft keys are written only when a draft exists, so readers must treat them as optional.
        if (info.draft != null) {
            chatInfoBundle.putString("draftText", info.draft.draftText)
            chatInfoBundle.putLong("draftTime", info.draft.draftTime)
        }
        chatInfoBundle.putBoolean("isTopChat", info.isTop)
        chatInfoBundle.putString("faceUrl", info.iconPath)
        // Group type and @ info are only set for groups.
        if (info.isGroup) {
            chatInfoBundle.putString("groupType", info.groupType)
            chatInfoBundle.putSerializable("atInfoList", info.groupAtInfoList as Serializable)
        }
        if (info.isGroup) {
            TUIGroupChatActivity.start(context,chatInfoBundle)
        }
    }

    /**
     * IM监听接口类。主要用于IM的初始化、状态等
     */
    class SdkListener: V2TIMSDKListener() {
        /**
         * 网络连接状况
         */
        override fun onConnectFailed(code: Int, desc: String?) {
            super.onConnectFailed(code, desc)
            LogUtils.dTag(TAG, "连接腾讯云服务器失败")
            // Connection failure and success are broadcast through EventDispatcher under two
            // distinct event codes; the connecting state is only logged.
            EventDispatcher.getInstance().post(Event<Any>(400800))
        }

        /**
         * 网络连接状况
         */
        override fun onConnectSuccess() {
            super.onConnectSuccess()
            LogUtils.dTag(TAG, "已经成功连接到腾讯云服务器")
            EventDispatcher.getInstance().post(Event<Any>(400600))
        }

        /**
         * 网络连接状况
         */
        override fun onConnecting() {
            super.onConnecting()
            LogUtils.dTag(TAG, "正在连接到腾讯云服务器")
        }

        /**
         * 用户被踢下线
         */
        override fun onKickedOffline() {
            super.onKickedOffline()
            LogUtils.dTag(TAG, "当前用户被踢下线")
            // Being kicked offline and an expired user sig both end the app session the same way.
            UserManager.onLogout()
        }

        /**
         * 资料变更
         */
        override fun onSelfInfoUpdated(info: V2TIMUserFullInfo?) {
            super.onSelfInfoUpdated(info)
            LogUtils.dTag(TAG, "当前用户的资料发生了更新")
        }

        /**
         * 登录票据已经过期
         */
        override fun onUserSigExpired() {
            super.onUserSigExpired()
            LogUtils.dTag(TAG, "登录票据已经过期")
            UserManager.onLogout()
        }

    }

    /**
     * 登录回调
     */
    class LoginCallback: TUICallback() {
        /**
         * 登录成功后的回调
         */
        override fun onSuccess() {
            LogUtils.dTag(TAG, "用户登录腾讯IM，成功。")
            // The login event is dispatched before the listeners are registered.
            EventDispatcher.getInstance().post(Event<Any>(200200))
            addSdkListener();
            CustomMessageListener.addMsgListener();
        }

        /**
         * 登录失败后的回调
         *
         * @param errorCode    错误码
         * @param errorMessage 错误信息
         */
        override fun onError(errorCode: Int, errorMessage: String) {
            // A failed IM login also logs the user out of the app.
            LogUtils.eTag(TAG, "用户登录腾讯IM，失败，" + "code:$errorCode, desc:$errorMessage")
            // 登录腾讯IM，失败
            UserManager.onLogout()
        }

    }


    /**
     * 退出 登录IM
     */
    class LogoutCallback : TUICallback() {
        override fun onSuccess() {
            LogUtils.dTag(TAG, "退出登录腾讯IM，成功。")
        }

        override fun onError(code: Int, desc: String?) {
            LogUtils.eTag(TAG, "退出登录腾讯IM，失败，" + "code:$code, desc:$desc")
        }
    }

    /**
     * 获取用户信息回调
     */
    class UserInfoCallback(private val itemConversation: ConversationInfo, private val context: Context): V2TIMValueCallback<List<V2TIMUserFullInfo>>{
        override fun onSuccess(list: List<V2TIMUserFullInfo>?) {
            // An empty list returns without clearing unread or opening anything; a null list
            // continues to the default chat path.
            if (list != null && list.isEmpty()) {
                return
            }
            val conversationId = itemConversation.id
            // Unread is cleared before the screen is chosen, using the "c2c_" form of the
            // conversation ID.
            clearUnreadCount(conversationId)//清除未读
            // Only the first user's "Game" field is read; the bytes are decoded as UTF-8.
            val bytes: ByteArray? = list?.get(0)?.customInfo?.get("Game")
            var game:String? = null
            if (bytes != null) {
                game = String(bytes)
            }
            // A missing, empty or "0" game value opens the normal chat; any other value opens the
            // game message screen with that value.
            if (game.isNullOrEmpty() || game == "0") {
                openChatActivity(this.context,itemConversation)
            } else {
                GameMessageActivity.Launcher.start(context, itemConversation.showName, itemConversation.id, game)

            }
        }

        override fun onError(code: Int, desc: String) {
            LogUtils.eTag(TAG, "startChatActivityCheck 通过 会话对象 进入，失败，conversationID:" + itemConversation.conversationId + ",code:" + code + ", desc:" + desc)
            // On failure only a log line and a toast are produced; no screen opens.
            ToastUtils2.showToast(R.string.get_conversation_fail)
        }

    }

    /**
     * 获取会话回调
     */
    class ConversationCallback(private val context: Context, private val conversationID: String): V2TIMValueCallback<V2TIMConversation> {

        override fun onSuccess(timConversation: V2TIMConversation?) {
            val v2TIMConversation = timConversation
            // The SDK conversation is converted so the same openChatActivity path serves both
            // entry points.
            val conversation = ConversationUtils.convertV2TIMConversation(v2TIMConversation)
            openChatActivity(context, conversation);
        }

        override fun onError(code: Int , desc: String) {
            LogUtils.eTag(TAG, "startChatActivityCheck 通过 会话ID 进入，失败，conversationID:$conversationID,code:$code, desc:$desc")
            ToastUtils2.showToast(R.string.get_conversation_fail)
        }
    }

    /**
     * 删除云端消息监听
     */
    class DeleteMessageCallback: V2TIMCallback {
        /**
         * 回调
         */
        override fun onSuccess() {
            LogUtils.dTag(TAG, "删除云端消息成功。")
        }

        /**
         * 回调
         */
        override fun onError(code: Int, desc: String) {
            LogUtils.eTag(TAG, "删除云端消息失败，code:$code, desc:$desc")
        }
    }

}
