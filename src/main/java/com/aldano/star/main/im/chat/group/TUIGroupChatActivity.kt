package com.aldano.star.main.im.chat.group

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.tencent.qcloud.tuikit.tuichat.bean.GroupInfo
import com.tencent.qcloud.tuikit.tuichat.presenter.GroupChatPresenter

/**
 * Hosts TUIGroupChatFragment for one group. The launch bundle carries the keys that
 * MessageManager.openChatActivity puts (chatId, chatName, faceUrl, isTopChat, groupType ...); they
 * become the fragment's GroupInfo under "chatInfo".
 */
class TUIGroupChatActivity : BaseActivity() {

    companion object {
        /**
         * Nothing opens unless the context resolves to an activity.
         */
        fun start(context: Context?, chatInfoBundle: Bundle) {
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(chatInfoBundle, it, TUIGroupChatActivity::class.java)
            }
        }
    }

    override fun initView() {
        super.initView()
        val extras = intent.extras
        val groupId = extras?.getString("chatId")
        // Without a group there is nothing to show.
        if (extras == null || groupId.isNullOrEmpty()) {
            finish()
            return
        }
        // After a re-creation the fragment manager brings the fragment back with its arguments,
        // but the presenter is not kept, so it is handed over again before the view is made.
        val restored = supportFragmentManager.findFragmentById(android.R.id.content) as? TUIGroupChatFragment
        val fragment = restored ?: TUIGroupChatFragment().apply {
            val groupInfo = GroupInfo().apply {
                id = groupId
                chatName = extras.getString("chatName")
                groupName = extras.getString("chatName")
                faceUrl = extras.getString("faceUrl")
                isTopChat = extras.getBoolean("isTopChat")
                groupType = extras.getString("groupType")
            }
            arguments = Bundle().apply { putSerializable("chatInfo", groupInfo) }
        }
        fragment.assignPresenter(GroupChatPresenter())
        if (restored == null) {
            supportFragmentManager.beginTransaction().replace(android.R.id.content, fragment).commit()
        }
    }
}
