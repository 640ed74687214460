/*
 * Builds the message tab's badge counts from two sources and keeps them current. initView wires
 * the entry clicks and registers an IM message listener, which onDestroyView removes. loadUnread
 * reads the reply and like counts from the server and then calls loadImUnread, which reads the
 * system-notification conversation and the IM total. loadUnread runs each time the page shows and
 * on the login event. A new IM message refreshes only the IM side. Every badge is drawn through
 * showCount.
 */
package com.aldano.star.main.message

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.core.view.isVisible
import app.cachedata.UserManager
import app.common.setThrottledClickListener
import app.im.MessageManager
import app.network2.ApiManager
import app.rx.RxTransformers
import app.settings.AppSettings
import app.ui.CommonDialog
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.HomeMessageBean
import com.aldano.star.databinding.FragmentMessageBinding
import com.aldano.star.main.message.like_mine.LikeMineMessageListActivity
import com.aldano.star.main.message.relation.MineUserRelationListActivity
import com.aldano.star.main.message.reply_mine.ReplyMineMessageListActivity
import com.aldano.star.main.message.system_notification.SystemNotificationActivity
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import event.Event
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The message tab: the entries to friends and follows, likes, replies and system notifications,
 * each with its unread badge, over the IM conversation list. Replies and likes are counted by the
 * app's server, system notifications by the IM conversation with AppSettings.sessionId; the total
 * IM unread count goes to MainActivity's tab badge (event 200400).
 */
class MessageFragment : BaseFragment() {

    private val binding: FragmentMessageBinding by FragmentBindingDelegate(FragmentMessageBinding::class.java)

    /** A new message changes the unread counts. */
    private val messageListener = object : V2TIMAdvancedMsgListener() {
        // Only the IM counts are read again here: the system-notification badge and the tab total.
        // The server's reply and like badges wait for the next loadUnread.
        override fun onRecvNewMessage(msg: V2TIMMessage?) {
            loadImUnread()
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_message

    // Receives the IM connection and login events.
    override fun isReady(): Boolean = true

    /**
     * The error view, network hint and friend-follow badge start hidden. Of these, only the
     * network hint is toggled again, by subscribe.
     */
    override fun initView(view: View?) {
        super.initView(view)
        binding.errorView.isVisible = false
        binding.llNetworkUnstableHint.isVisible = false
        binding.tvFriendFollowUnRead.isVisible = false
        binding.conversationLayout.setOnItemClickListener { _, _, info ->
            MessageManager.startChat(requireContext(), info)
        }
        binding.tvFriendFollow.setThrottledClickListener {
            MineUserRelationListActivity.start(context, UserManager.uid)
        }
        binding.tvLikeMine.setThrottledClickListener { LikeMineMessageListActivity.start(context) }
        binding.tvReplyMine.setThrottledClickListener { ReplyMineMessageListActivity.start(context) }
        binding.tvSystemNotification.setThrottledClickListener { SystemNotificationActivity.start(context) }
        binding.ivAllRead.setThrottledClickListener { confirmAllRead() }
        // The same listener object is removed in onDestroyView, so each created view adds one
        // listener and later removes it.
        V2TIMManager.getMessageManager().addAdvancedMsgListener(messageListener)
    }

    override fun onDestroyView() {
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(messageListener)
        super.onDestroyView()
    }

    // The counts change on the other screens, so they are read again each time the tab shows.
    override fun onPageVisible() {
        super.onPageVisible()
        loadUnread()
    }

    @Keep
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<*>?) {
        when (event?.code) {
            // IM connection failed / connected
            400800 -> binding.llNetworkUnstableHint.isVisible = true
            400600 -> binding.llNetworkUnstableHint.isVisible = false
            // IM login done
            200200 -> loadUnread()
        }
    }

    private fun confirmAllRead() {
        CommonDialog(requireContext())
            .setMessage("确定将全部消息设为已读吗？")
            .setCallback(object : CommonDialog.DialogCallback() {
                override fun onRight() {
                    // The IM unread state is cleared first. The server request then runs on its
                    // own, and the reply and like badges reload only if it succeeds.
                    MessageManager.clearAllUnreadCount()
                    // type 3: replies and likes together
                    ApiManager.service.setAllReadStatus(3)
                        .compose(RxTransformers.schedulersTransformer())
                        .subscribe(object : ApiObserver<Any>() {
                            override fun onSuccess(data: Any?) {
                                loadUnread()
                            }

                            // On failure the reply and like badges keep their old numbers until
                            // the next loadUnread.
                            override fun onError(e: ApiException?) {
                            }
                        })
                    // This runs right away, without waiting for setAllReadStatus, so the IM counts
                    // are read again whether or not the server call succeeds.
                    loadImUnread()
                }
            }).show()
    }

    /**
     * When logged out, the three badges are set to 0, which hides them. Neither the server nor the
     * IM counts are requested, so the tab total is not posted.
     */
    private fun loadUnread() {
        if (!UserManager.isLoggedIn()) {
            showCount(binding.tvReplyMineUnRead, 0)
            showCount(binding.tvLikeMineUnRead, 0)
            showCount(binding.tvSystemNotificationUnRead, 0)
            return
        }
        ApiManager.service.getHomeMessage()
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<HomeMessageBean>() {
                override fun onSuccess(data: HomeMessageBean?) {
                    // The response can arrive after the view is destroyed. With no view, the
                    // badges are left alone.
                    if (view == null) return
                    showCount(binding.tvReplyMineUnRead, data?.unread_reply_num ?: 0)
                    showCount(binding.tvLikeMineUnRead, data?.unread_like_num ?: 0)
                }

                // The badges keep what they showed.
                override fun onError(e: ApiException?) {
                }
            })
        // Started alongside the server request, not after it, so the IM badges do not depend on
        // the server reply.
        loadImUnread()
    }

    private fun loadImUnread() {
        val sessionId = AppSettings.sessionId
        // Without a sessionId the system-notification badge is not updated, but the IM total below
        // is still read.
        if (!sessionId.isNullOrEmpty()) {
            V2TIMManager.getConversationManager().getConversation(
                MessageManager.formatConversationId(false, sessionId),
                object : V2TIMValueCallback<V2TIMConversation> {
                    override fun onSuccess(conversation: V2TIMConversation?) {
                        if (view != null) showCount(binding.tvSystemNotificationUnRead, conversation?.unreadCount ?: 0)
                    }

                    override fun onError(code: Int, desc: String?) {
                    }
                })
        }
        V2TIMManager.getConversationManager().getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(total: Long?) {
                // The total is posted as a Long, with 0 when the SDK gives null, for the tab badge
                // to show.
                EventDispatcher.getInstance().post(Event<Any>(200400, total ?: 0L))
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * For example, 0 hides the badge, 5 shows "5" and 150 shows "99+". The text is set even when
     * the badge is hidden.
     */
    private fun showCount(badge: TextView, count: Int) {
        badge.isVisible = count > 0
        badge.text = if (count > 99) "99+" else count.toString()
    }
}
