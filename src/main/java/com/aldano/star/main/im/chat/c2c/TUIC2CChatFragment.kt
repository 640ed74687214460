/*
 * Shows a one-to-one chat screen on top of the base chat fragment. onCreateView inflates the
 * layout and reads a serialized ChatInfo from the arguments. Only when that ChatInfo is present
 * does it set up the chat view, the status bar, the presenter binding and the message item
 * listeners. The presenter must be handed in through setPresenter before the view is created,
 * because the binding step reads it. Item callbacks open a user home screen from an avatar tap,
 * put revoked text back into the input, start a new call through TUICore, and show the item popup
 * menu.
 */
package com.aldano.star.main.im.chat.c2c

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.aldano.star.databinding.ChatFragmentC2cBinding
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.CallingMessageBean
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import java.util.HashMap
import com.gyf.immersionbar.ImmersionBar

class TUIC2CChatFragment : TUIBaseChatFragment() {

    lateinit var binding: ChatFragmentC2cBinding
    /**
     * Its only use in this code is as the second argument of keyboardEnable in initView.
     */
    val pageSize = 50

    fun setPresenter(presenter: C2CChatPresenter) {
        this.presenter = presenter
    }

    /**
     * Being lateinit, reading it before setPresenter runs throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var presenter: C2CChatPresenter
    private var chatInfo: ChatInfo? = null


    fun initView(){
        ImmersionBar.with(this)
            .keyboardEnable(true, pageSize)
            .statusBarDarkFont(true)
            .init()
        // Binding comes before the listeners, and both rely on chatView after initChatView has
        // already run.
        bindChatView()
        setMessageListeners()
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = ChatFragmentC2cBinding.inflate(inflater, container, false)

        val bundle: Bundle? = arguments
        if (bundle != null) {
            // A missing key casts to null, which skips all setup. A value of another type throws
            // ClassCastException.
            chatInfo = bundle.getSerializable("chatInfo") as ChatInfo?
            if (chatInfo != null) {
                // This gets the inflated chat layout before initView, whose steps then work on
                // chatView.
                initChatView(binding.chatLayout)
                initView()
            }
        }

        return binding.root
    }

    private fun bindChatView() {
        chatView.setPresenter(presenter)
        presenter.setChatInfo(chatInfo)
        chatView.setChatInfo(chatInfo)
    }

    override fun getChatInfo(): ChatInfo? {
        return chatInfo
    }

    override fun getPresenter(): C2CChatPresenter {
        return presenter
    }

    private fun setMessageListeners() {
        chatView.messageLayout.setOnItemClickListener(object : OnItemClickListener {
            override fun onMessageLongClick(
                view: View,
                position: Int,
                messageInfo: TUIMessageBean
            ) {
                // The menu opens for position minus one, the same offset onTextSelected uses.
                chatView.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }
            override fun onUserIconClick(view: View, position: Int, message: TUIMessageBean?) {
                if (null == message) {
                    return
                }
                var userID: String? = null
                // For group messages the sender is used. Otherwise, with receiver avatars on, a
                // self-sent message opens the peer's userID and a received one opens the logged-in
                // user. Without receiver avatars the sender is used.
                if (message.v2TIMMessage.groupID != null) {
                    userID = message.sender
                } else if (message.isUseMsgReceiverAvatar) {
                    if (message.v2TIMMessage.isSelf) {
                        userID = message.v2TIMMessage.userID
                    } else {
                        userID = V2TIMManager.getInstance().loginUser
                    }
                } else {
                    userID = message.sender
                }
                // Any branch can yield null; that case is logged and no screen opens.
                if (null == userID) {
                    LogUtils.eTag(TAG, "onUserIconClick error userID == null")
                    return
                }
                openUserHome(userID)
            }

            override fun onReEditRevokeMessage(view: View, position: Int, message: TUIMessageBean?) {
                if (message == null) {
                    return
                }
                val messageBeanType = message.msgType
                // Only type 1 is re-edited; its text is appended to whatever the input already
                // holds. Any other type is just logged.
                when (messageBeanType) {
                    // text message
                    1 -> {
                        val text: String = message.v2TIMMessage.textElem.text
                        chatView.inputLayout.appendText(text)
                    }
                    else -> LogUtils.eTag(TAG, "onReEditRevokeMessage error type: $messageBeanType")
                }
            }
            override fun onRecallClick(view: View, position: Int, message: TUIMessageBean?) {
                if (message == null) {
                    return
                }
                // The cast is unchecked, so any message that is not a CallingMessageBean throws
                // here.
                var callType = (message as CallingMessageBean).callType
                var callTypeString = ""
                // 1 = audio call, 2 = video call
                when (callType) {
                    1 -> {
                        callTypeString = "audio"
                    }
                    2 -> {
                        callTypeString = "video"
                    }
                }
                val map: MutableMap<String?, Any?> = HashMap()
                // The callee list holds a single element, this message's userId.
                map["userIDs"] = arrayOf<String?>( message.userId)
                map["type"] = callTypeString

                TUICore.callService(
                    "TUICallingService",
                    "call", map
                )
            }

            override fun onTextSelected(view: View, position: Int, messageInfo: TUIMessageBean) {
                // The selection uses the raw position, while the popup uses position minus one.
                chatView.messageLayout.setSelectedPosition(position)
                chatView.messageLayout.showItemPopMenu(position - 1, messageInfo, view)
            }
        })
    }

    fun openUserHome(openFrom:String){
        // Avatar taps pass a user ID here, and it is forwarded unchanged.
        UserHomeActivity.start(requireActivity(), openFrom)
    }


    companion object {
        const val TAG: String = "TUIC2CChatFragment"
    }


}
