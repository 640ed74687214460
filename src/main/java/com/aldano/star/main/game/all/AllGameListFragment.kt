/*
 * Shows the paged game list, with GameListPageLoader as presenter and AllGameListAdapter for rows,
 * separated by transparent 12dp gaps that also appear before the first and after the last row. A
 * row tap opens the game detail, and the forum button opens the forum for that game id. The group
 * button opens the group chat directly when the item already has a group id. Otherwise it first
 * sends a join request for the game and opens the chat from the group id returned. Failures of
 * that request are shown as toasts.
 */
package com.aldano.star.main.game.all

import android.view.View
import app.image2.AppContext
import app.im.MessageManager
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers.composeTransformer
import com.blankj.utilcode.util.SizeUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.GameListBean
import com.aldano.star.bean.JoinChatGroupBean
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import gamelist.GameListPageLoader
import observer.ApiObserver

class AllGameListFragment : BaseListFragment<GameListBean, GameListPageLoader, AllGameListAdapter>() {


    override fun initView(view: View?) {
        super.initView(view)
        setRecyclerBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
        // Both listeners read the bean from adapter.data at the clicked position and route by its
        // gid.
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            GameDetailActivity.start(requireContext(), item.gid)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val item = adapter.data[position]
            when (view.id) {
                R.id.tvForum -> {
                    ForumActivity.start(requireContext(), item.gid)
                }
                R.id.tvGroup -> {
                    val groupId = item.group_id
                    // An empty string is treated like null, so both go through the join request
                    // rather than opening a chat with a blank id.
                    if (groupId.isNullOrEmpty()) {
                        joinChatGroup2(item.gid)
                    } else {
                        openGroup(groupId)
                    }
                }
            }
        }

    }

    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_transparent))
            .size(SizeUtils.dp2px(12f))
            .showFirstDivider()
            .showLastDivider()
            .build()
    }

    override fun createAdapter(): AllGameListAdapter {
        return AllGameListAdapter()
    }

    override fun createPresenter(): GameListPageLoader {
        return GameListPageLoader(this)
    }

    private fun openGroup(groupId: String) {
        // The direct path and the join path both end here, so the conversation id is always built
        // the same way, with the flag true and the group id.
        MessageManager.run {
            startChatByConversationId(
                requireContext(),
                formatConversationId(
                    true,
                    groupId
                )
            )
        }
    }


    private fun joinChatGroup2(gid: String?) {
        // Runs only for items without a group id; the reply decides whether a chat opens or a
        // toast explains the missing id.
        ApiManager.service.joinChatGroup(gid)
            .compose(composeTransformer(this))
            .subscribe(object : ApiObserver<JoinChatGroupBean>() {
                override fun onSuccess(bean: JoinChatGroupBean?) {
                    // A false result here means both bean and group_id are non-null, so the two !!
                    // below cannot throw.
                    if (!bean?.group_id.isNullOrEmpty()) {
                        openGroup(bean!!.group_id!!)
                    } else {
                        ToastUtils2.showToast(R.string.group_id_is_null_or_empty)
                    }
                }

                override fun onCodeError(response: BaseResponse<JoinChatGroupBean>?) {
                    // Base handling runs first, then the server's message is toasted; a null
                    // response passes a null message on.
                    super.onCodeError(response)
                    ToastUtils2.showToast(response?.msg)
                }

                // super is not called, so only the user-facing message is shown.
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }
}
