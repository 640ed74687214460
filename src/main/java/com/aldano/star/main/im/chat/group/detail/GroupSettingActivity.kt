/*
 * Shows and edits the settings of one group chat: the group info passed in by start is read back
 * in restoreState, and initData then fires three independent asynchronous loads whose callbacks
 * each fill their own views. Those loads are the group profile from the IM SDK, my own member
 * record, and the first page of members from the backend. initData also runs from onResume, so
 * everything reloads whenever the screen returns to the front. Click handlers read the shared
 * groupInfo and groupMemberInfo fields, so they pass whatever the latest load left there. Leaving
 * the group chains a confirmation dialog, the SDK quit, a backend notice and local conversation
 * deletion.
 */
package com.aldano.star.main.im.chat.group.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.CompoundButton
import androidx.recyclerview.widget.GridLayoutManager
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.model.ConditionBean
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.app_const.HomeTabType
import com.aldano.star.bean.GroupMemberListBean
import com.aldano.star.databinding.ActivityGroupSettingBinding
import com.aldano.star.main.MainActivity
import com.aldano.star.main.im.chat.group.detail.all_member.GroupAllMemberListActivity
import com.aldano.star.main.im.chat.group.detail.group_announcement.GroupAnnouncementListActivity
import com.aldano.star.main.im.chat.group.detail.qr_code.GroupQRCodeActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMGroupInfoResult
import com.tencent.imsdk.v2.V2TIMGroupMemberFullInfo
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import app.ui.CommonDialog
import app.im.MessageManager
import app.network2.ApiManager
import observer.ApiObserver
import app.image2.AppContext
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2
import app.cachedata.UserManager

class GroupSettingActivity : BaseActivity() {

    companion object {
        /**
         * 日志TAG
         */
        const val TAG = "GroupSettingActivity"

        /**
         * 会话信息键值
         */
        const val KEY_GROUP_INFO = "group_info"

        /**
         * 启动页面
         */
        fun start(context: Context?, info: ChatInfo?) {
            // Nothing is started when the context cannot be resolved to an activity; the extra is
            // read back in restoreState as a GroupInfo.
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putSerializable(KEY_GROUP_INFO, info)
                ActivityUtils.startActivity(bundle, it, GroupSettingActivity::class.java)
            }
        }
    }

    /**
     * 群聊信息
     */
    private var groupInfo: GroupInfo? = null

    /**
     * 我在该群的成员信息
     */
    private var groupMemberInfo: V2TIMGroupMemberFullInfo? = null

    /**
     * 视图绑定
     */
    private val binding by bindActivity<ActivityGroupSettingBinding>()

    /**
     * 列表列数
     */
    private val spanCount = 5

    /**
     * 成员列表
     */
    private val memberAdapter by lazy { GroupMemberAdapter() }

    /**
     * 设置会话置顶状态
     *
     * @param buttonView Switch点击的按钮
     * @param isChecked Switch是否勾选中
     */
    private fun setConversationTop(buttonView: CompoundButton, isChecked: Boolean) {
        // Without a group id this returns before any SDK call, leaving the switch in whatever
        // state the user gave it.
        val conversationId = MessageManager.formatConversationId(true, groupInfo?.id ?: return)
        // On failure only a toast and a log follow; the switch is not flipped back here, and it is
        // realigned only when bindGroupInfoViews next runs after a reload.
        V2TIMManager.getConversationManager().pinConversation(conversationId, isChecked, object : V2TIMCallback {
            override fun onSuccess() {
                LogUtils.eTag(TAG, "会话置顶，成功。")
            }

            override fun onError(code: Int, desc: String) {
                ToastUtils2.showToast(R.string.operation_failed_hint)
                LogUtils.eTag(TAG, "会话置顶操作${isChecked}，失败，code:$code, desc:$desc")
            }
        })
    }

    /**
     * 删除会话
     */
    fun deleteConversation2() {
        // The same id formatting as setConversationTop is used so both act on the same
        // conversation.
        val conversationId = MessageManager.formatConversationId(true, groupInfo?.id ?: return)
        V2TIMManager.getConversationManager().deleteConversation(conversationId, object : V2TIMCallback {
            override fun onSuccess() {
                // Success and failure both open the message tab of MainActivity, so the user
                // leaves this screen whether or not the local conversation was removed.
                MainActivity.start(this@GroupSettingActivity, selectTab = HomeTabType.MESSAGE)
            }

            override fun onError(code: Int, desc: String) {
                MainActivity.start(this@GroupSettingActivity, selectTab = HomeTabType.MESSAGE)
                LogUtils.eTag(TAG, "删除会话，失败，code:$code, desc:$desc")
            }
        })
    }

    /**
     * The three loads have no required order; each writes only its own views, so a slow or failed
     * one leaves the others unaffected.
     */
    override fun initData() {
        super.initData()
        loadGroupInfo()
        loadMineGroupMemberInfo()
        loadAllMembers()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        setClickListeners()
        // The column count equals the page size requested in loadAllMembers, so the first page of
        // 5 members fills exactly one grid row.
        binding.rvMembers.layoutManager = GridLayoutManager(this, spanCount)
        binding.rvMembers.adapter = memberAdapter
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // Null when the extra is missing, in which case loadGroupInfo logs and returns and the
        // id-based actions receive null.
        groupInfo = intent.getSerializableExtra(KEY_GROUP_INFO) as GroupInfo?
    }

    /**
     * 加载我在该群的成员信息
     */
    private fun loadMineGroupMemberInfo() {
        // Only my own uid is requested, so at most one record is expected; an empty result leaves
        // groupMemberInfo null.
        V2TIMManager.getGroupManager().getGroupMembersInfo(groupInfo?.id, listOf(UserManager.uid), object : V2TIMValueCallback<List<V2TIMGroupMemberFullInfo>> {
            override fun onSuccess(v2TIMGroupMemberFullInfos: List<V2TIMGroupMemberFullInfo>) {
                groupMemberInfo = v2TIMGroupMemberFullInfos.firstOrNull()
                // The group name card wins when non-empty, otherwise the nickname is shown; for
                // example, name card "" and nickname "Ann" displays "Ann".
                binding.tvMineName.text = groupMemberInfo?.nameCard.takeUnless { it.isNullOrEmpty() }
                        ?: groupMemberInfo?.nickName
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.eTag(TAG, "获取群组我的信息，失败，code:$code, desc:$desc")
            }
        })
    }

    /**
     * 加载该群信息
     */
    private fun loadGroupInfo() {
        // Guards the non-null assertion used when building the request list below.
        if (groupInfo == null || groupInfo?.id == null) {
            LogUtils.eTag(TAG, "获取群组信息，群组ID为空")
            return
        }
        V2TIMManager.getGroupManager().getGroupsInfo(mutableListOf<String>().apply {
            add(groupInfo?.id!!)
        }, object : V2TIMValueCallback<List<V2TIMGroupInfoResult>> {
            // An empty result list changes nothing on screen.
            override fun onSuccess(v2TIMGroupInfoResults: List<V2TIMGroupInfoResult>) {
                if (v2TIMGroupInfoResults.isNotEmpty()) {
                    // Guarantees a receiver for covertTIMGroupDetailInfo; only the first result is
                    // used because exactly one id was requested.
                    groupInfo = groupInfo ?: GroupInfo()
                    groupInfo = groupInfo?.covertTIMGroupDetailInfo(v2TIMGroupInfoResults[0])
                    bindGroupInfoViews()
                }
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.eTag(TAG, "获取群组信息，失败，code:$code, desc:$desc")
            }
        })
    }

    /**
     * 设置点击事件
     */
    private fun setClickListeners() {
        binding.tvMembersMore.setThrottledClickListener {
            GroupAllMemberListActivity.start(this, groupInfo?.id)
        }

        memberAdapter.setOnItemClickListener { _, _, position ->
            onMemberClick(position)
        }

        binding.llQRCode.setThrottledClickListener {
            GroupQRCodeActivity.start(this, groupInfo?.id)
        }

        binding.llAnnouncement.setThrottledClickListener {
            GroupAnnouncementListActivity.start(this, groupInfo?.id)
        }

        binding.llMineName.setThrottledClickListener {
            // If my member info has not loaded yet, the edit screen receives nulls for the
            // nickname, name card and avatar.
            EditGroupMineNameActivity.start(this, groupInfo?.id, groupMemberInfo?.nickName, groupMemberInfo?.nameCard, groupMemberInfo?.faceUrl)
        }

        // CompoundButton also fires this listener when isChecked is set in code, so
        // bindGroupInfoViews calls pinConversation whenever the loaded state differs from the
        // current one.
        binding.switchMessageTopStatus.setOnCheckedChangeListener { buttonView, isChecked -> setConversationTop(buttonView, isChecked) }

        binding.tvExitGroupChat.setThrottledClickListener {
            // Only the dialog's right button leads to quitting; any other dismissal does nothing.
            CommonDialog(this)
                    .setTitleText(AppContext.getString(R.string.group_chat_exit_hint_title))
                    .setMessage(AppContext.getString(R.string.group_chat_exit_hint_content))
                    .setCallback(object : CommonDialog.DialogCallback() {
                        override fun onRight() {
                            quitGroupChat()
                        }
                    }).show()
        }
    }

    /**
     * 点击成员列表的某一个成员
     */
    private fun onMemberClick(position: Int) {
        // The position indexes the adapter's current data directly, so it must match the list last
        // set in loadAllMembers.
        val item = memberAdapter.data[position]
        UserHomeActivity.start(this, item.uid)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
                .setDividerVisible(false)
                .setTitle(AppContext.getString(R.string.group_setting))
                .createTitleBar()
    }

    /**
     * Reloading here lets changes made in child screens, such as a new name card or announcement,
     * show up on return.
     */
    override fun onResume() {
        super.onResume()
        initData()
    }

    /**
     * 更新群聊信息到页面展示
     */
    private fun bindGroupInfoViews() {
        binding.tvGroupName.text = groupInfo?.groupName
        // A null or empty notice shows the "not set" placeholder instead of the content text.
        if (groupInfo?.notice?.isNotEmpty() == true) {
            binding.tvAnnouncementNoSet.visibility = View.GONE
            binding.tvAnnouncementContent.visibility = View.VISIBLE
            binding.tvAnnouncementContent.text = groupInfo?.notice
        } else {
            binding.tvAnnouncementNoSet.visibility = View.VISIBLE
            binding.tvAnnouncementContent.visibility = View.GONE
        }
        // A null isTopChat counts as not pinned.
        binding.switchMessageTopStatus.isChecked = groupInfo?.isTopChat == true
    }

    /**
     * 获取群聊成员（第一页）
     */
    private fun loadAllMembers() {
        // Requests page 1 with a page size of spanCount, i.e. the first 5 members; errors are
        // ignored, so the grid keeps its previous contents.
        ApiManager.service.getGroupAllMember(groupInfo?.id, 1, spanCount)
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : ApiObserver<ConditionBean<GroupMemberListBean>?>() {
                    override fun onError(e: ApiException?) {}

                    override fun onSuccess(bean: ConditionBean<GroupMemberListBean>?) {
                        // Replaces rather than appends, so repeated reloads from onResume do not
                        // duplicate members.
                        memberAdapter.setNewData(bean?.results)
                    }
                })
    }

    /**
     * 退出群聊
     */
    private fun quitGroupChat() {
        // The backend is told only after the SDK quit succeeds; on SDK failure the error is only
        // logged and the user stays on this screen.
        V2TIMManager.getInstance().quitGroup(groupInfo?.id, object : V2TIMCallback {
            override fun onSuccess() {
                // 通知后台退出 群聊
                ApiManager.service.quitChatGroup(groupInfo?.id)
                        .compose(RxTransformers.schedulersTransformer()).subscribe()
                // The backend request's outcome is not awaited, so navigation away starts
                // immediately after it is sent.
                deleteConversation2()
            }

            override fun onError(code: Int, desc: String) {
                LogUtils.eTag(TAG, "退出群组，失败，code:$code, desc:$desc")
            }
        })
    }

}
