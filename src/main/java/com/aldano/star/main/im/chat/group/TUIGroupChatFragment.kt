/*
 * Runs a group chat screen built on the base chat fragment. It reads a GroupInfo from the
 * arguments and then starts three asynchronous loads: the group profile from the IM SDK, which
 * sets the title; the latest announcement from the app API, which drives a dismissable banner; and
 * the manager list, after which the presenter and group info are attached to the chat view.
 * assignPresenter must be called before the view is created, because the manager callback and
 * setupChatView read the lateinit presenter and would throw otherwise. Message-list taps open user
 * pages, insert mentions, re-edit revoked text or show the item pop menu.
 */
package com.aldano.star.main.im.chat.group

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.blankj.utilcode.util.LogUtils
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.bean.GroupAnnouncementListBean
import com.aldano.star.databinding.ChatFragmentGroupBinding
import com.aldano.star.main.im.chat.group.detail.GroupSettingActivity
import com.aldano.star.main.im.chat.group.detail.group_announcement.GroupAnnouncementDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.timcommon.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.CurrentGroupManagerMemberBean
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import app.common.UserStore
import app.common.setThrottledClickListener
import com.gyf.immersionbar.ImmersionBar

class TUIGroupChatFragment : TUIBaseChatFragment() {

    private lateinit var binding: ChatFragmentGroupBinding
    private lateinit var presenter: GroupChatPresenter
    private var groupInfo: GroupInfo? = null

    /**
     * Passed to ImmersionBar's keyboardEnable along with the enable flag; it is not read anywhere
     * else.
     */
    private val topInset = 50
    private var groupAnnouncement: GroupAnnouncementListBean? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val infoView: View
        binding = ChatFragmentGroupBinding.inflate(inflater, container, false)
        // The argument key "chatInfo" must hold a GroupInfo. If it is absent, the bare layout is
        // returned and nothing is loaded or bound.
        val tmpGroupInfo: GroupInfo? = arguments?.getSerializable("chatInfo") as GroupInfo?
        if (null == tmpGroupInfo) {
            infoView = binding.root
            return infoView
        }
        groupInfo = tmpGroupInfo
        // initChatView runs before initView because setupMessageListener and setupChatView both
        // use chatView.
        initChatView(binding.chatLayout)
        initView()
        bindClickListeners()
        return binding.root
    }

    private fun initView() {
        ImmersionBar.with(this)
            .titleBar(binding.clTopTitle)
            .keyboardEnable(true, topInset)
            .statusBarDarkFont(true)
            .init()

        loadGroupInfo()
        loadGroupAnnouncement()
        // The presenter and group info reach the chat view only after the manager request
        // finishes, whether it succeeds or fails, so the presenter holds the managers first.
        loadManagerMembers {
            setupChatView()
        }
        setupMessageListener()
    }

    private fun loadGroupAnnouncement() {
        ApiManager.service.getNewGroupNotice(groupInfo?.id)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<GroupAnnouncementListBean>() {
                override fun onSuccess(bean: GroupAnnouncementListBean?) {
                    // A null bean hides the banner and stores null as the seen text for this
                    // group.
                    groupAnnouncement = bean
                    updateAnnouncementView(true)
                }

                // On failure the banner keeps whatever visibility the layout gave it.
                override fun onError(e: ApiException?) {
                }
            })
    }

    private fun setupChatView() {
        chatView.setPresenter(presenter)
        presenter.setGroupInfo(groupInfo)
        chatView.setChatInfo(groupInfo)
    }

    private fun bindClickListeners() {
        binding.ivClose.setThrottledClickListener {
            finishActivity()
        }

        binding.ivMore.setThrottledClickListener {
            // Hiding the banner also saves the current text, so the same announcement stays hidden
            // next time.
            updateAnnouncementView(isShow = false)
            GroupSettingActivity.start(requireActivity(), groupInfo)
        }

        binding.clGroupAnnouncement.setThrottledClickListener {
            updateAnnouncementView(isShow = false)
            GroupAnnouncementDetailActivity.start(requireActivity(), groupAnnouncement)
        }
    }

    // The callback runs whether or not the manager list could be loaded.
    private fun loadManagerMembers(callback: () -> Unit) {
        ApiManager.service.getCurrentGroupManagerMembers(groupInfo?.id)
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(GroupManagerCallback(callback, this))
    }

    private fun setupMessageListener() {
        chatView.messageLayout.setOnItemClickListener(object : OnItemClickListener {
            override fun onMessageLongClick(view: View, position: Int, messageBean: TUIMessageBean) {
                // The pop menu gets the adapter position minus one, the same offset onTextSelected
                // uses.
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageBean, view)
            }

            override fun onUserIconClick(view: View, position: Int, bean: TUIMessageBean?) {
                if (null == bean) return
                var userID : String?
                if (bean.v2TIMMessage.groupID != null) {
                    userID = bean.sender
                } else {
                    if (bean.isUseMsgReceiverAvatar) {
                        userID = if (bean.v2TIMMessage.isSelf) bean.v2TIMMessage.userID else V2TIMManager.getInstance().loginUser
                    } else {
                        userID = bean.sender
                    }
                }
                if (null == userID) {
                    LogUtils.eTag("TUIGroupChatFragment", "onUserIconClick error userID == null")
                    return
                }
                openUserHome(userID)
            }

            override fun onUserIconLongClick(view: View, position: Int, messageBean: TUIMessageBean) {
                // The sender ID and nickname are passed to addInputText, which places them in the
                // input box.
                val userID: String? = messageBean.v2TIMMessage.sender
                val userName: String? = messageBean.v2TIMMessage.nickName
                chatView.getInputLayout().addInputText(userName, userID)
            }

            override fun onReEditRevokeMessage(view: View, position: Int, messageBean: TUIMessageBean?) {
                if (null == messageBean) return
                // Only msgType 1 is re-edited, by appending its text element; any other type is
                // only logged.
                if (messageBean.msgType == 1) chatView.inputLayout.appendText(messageBean.v2TIMMessage.textElem.text) else {
                    LogUtils.eTag("TUIGroupChatFragment", "onReEditRevokeMessage error type: " + messageBean.msgType)
                }
            }

            override fun onTextSelected(view: View, position: Int, messageInfo: TUIMessageBean) {
                chatView.getMessageLayout().setSelectedPosition(position)
                chatView.getMessageLayout().showItemPopMenu(position - 1, messageInfo, view)
            }
        })
    }

    /**
     * This is null when the fragment was created without the "chatInfo" argument.
     */
    override fun getChatInfo(): ChatInfo? = groupInfo

    override fun getPresenter(): GroupChatPresenter = presenter

    private fun openUserHome(uid: String) {
        UserHomeActivity.start(requireActivity(), uid)
    }

    // Shows the announcement bar only when the announcement differs from the last one stored for this group.
    private fun updateAnnouncementView(isShow: Boolean) {
        // Example: the stored text is "A". A fetch of "A" hides the banner. A fetch of "B" shows
        // "B" and saves it, so the next open with "B" hides it.
        if (isShow) {
            val notificationText = groupAnnouncement?.notification_text
            if (notificationText.isNullOrEmpty()) {
                binding.clGroupAnnouncement.visibility = View.GONE
            } else {
                // Both this and the save below use !!, so they throw if groupInfo or its id is
                // null.
                val groupId = groupInfo?.id!!
                val localText = UserStore.getGroupAnnouncement(groupId)
                // An empty stored text never counts as seen, so the first announcement for a group
                // is always shown.
                if (localText.isNotEmpty() && localText == notificationText) {
                    binding.clGroupAnnouncement.visibility = View.GONE
                } else {
                    binding.clGroupAnnouncement.visibility = View.VISIBLE
                    binding.tvGroupAnnouncementCount.text = notificationText
                }
            }
        } else {
            binding.clGroupAnnouncement.visibility = View.GONE
        }
        // This runs on every path, including the hide path, so any call marks the fetched text as
        // seen.
        UserStore.saveGroupAnnouncement(groupInfo?.id!!, groupAnnouncement?.notification_text)
    }

    fun assignPresenter(presenter: GroupChatPresenter) {
        this.presenter = presenter
    }

    private fun loadGroupInfo() {
        // Without a group id the title keeps its layout default.
        val groupId = groupInfo?.id ?: return

        groupId.let { id ->
            val groupList = ArrayList<String>()
            groupList.add(id)
            V2TIMManager.getGroupManager().getGroupsInfo(groupList, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
                override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult>) {
                    // Only the first result is used, and the converted object replaces groupInfo
                    // before the title is refreshed.
                    if (v2TIMGroupInfoResults.isNotEmpty()) {
                        if (groupInfo == null) {
                            groupInfo = GroupInfo()
                        }
                        groupInfo = groupInfo?.covertTIMGroupDetailInfo(v2TIMGroupInfoResults[0])
                        updateTitle()
                    }
                }

                override fun onError(code: Int, desc: String) {
                    // On failure the error is only logged, and the title stays unchanged.
                    LogUtils.eTag(TAG, "获取群组信息，失败，code:" + code + ", desc:" + desc)
                }
            })
        }
    }

    private fun updateTitle() {
        binding.tvTitle.text = groupInfo?.groupName
    }

    companion object {
        const val TAG = "TUIGroupChatFragment"
    }

    /**
     * Holds the fragment and the callback for the life of the request. A null list skips setting
     * members but still runs the callback, as the error path does.
     */
    private class GroupManagerCallback(
        private val callback: () -> Unit,
        private val fragment: TUIGroupChatFragment
    ) : ApiObserver<List<CurrentGroupManagerMemberBean>>() {

        override fun onSuccess(result: List<CurrentGroupManagerMemberBean>?) {
            result?.let {
                fragment.presenter.setCurrentGroupMembers(it)
            }
            callback.invoke()
        }

        override fun onError(e: ApiException?) {
            callback.invoke()
        }
    }
}
