/*
 * Shows one user's game messages from the IM SDK's C2C history, fetched in pages of up to 20, and
 * links to the forum and game detail screens for game_id. loadHistory serves both refresh and
 * load-more. A null anchor loads the newest page and replaces the list, while a message anchor
 * fetches the next older page and appends it. Refresh, the error view's reload, initData and event
 * 400400 all start from null, whereas load-more anchors on the adapter's last item. Each result
 * switches between content and error view and ends the matching refresh or load-more indicator.
 */
package com.aldano.star.main.message.game

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.databinding.FragmentGameMessageBinding
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback
import app.common.setThrottledClickListener
import event.Event
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 游戏消息列表 Fragment
 */
class GameMessageFragment : BaseFragment() {
    private var userId: String? = null

    private var gameId: String? = null

    private val bindingDelegate = FragmentBindingDelegate(FragmentGameMessageBinding::class.java)

    private val binding: FragmentGameMessageBinding by bindingDelegate

    private val adapter by lazy { GameMessageAdapter() }

    private fun loadHistory(message: V2TIMMessage?) {
        // Without a user id, no request is made.
        if (userId.isNullOrEmpty()) {
            LogUtils.dTag(TAG2, "获取游戏消息 UID 为空")
            return
        }
        V2TIMManager.getMessageManager()
            .getC2CHistoryMessageList(userId, 20, message, object : V2TIMValueCallback<List<V2TIMMessage>?> {
                override fun onSuccess(list: List<V2TIMMessage>?) {
                    list ?: return
                    if (list.isEmpty()) {
                        // An empty first page shows the no-data view. An empty later page only
                        // marks the end of the list and keeps the rows already shown.
                        if (message == null) {
                            binding.errorView.isVisible = true
                            binding.clContent.isGone = true
                            binding.errorView.showNoData()
                            binding.smartRefresh.finishRefresh()
                        } else {
                            binding.smartRefresh.finishLoadMoreWithNoMoreData()
                        }
                    } else {
                        binding.errorView.isVisible = false
                        binding.clContent.isVisible = true
                        // A first page replaces the adapter data with a mutable copy. A later page
                        // is appended after the current items.
                        if (message == null) {
                            binding.smartRefresh.finishRefresh()
                            adapter.setNewInstance(list.toMutableList())
                        } else {
                            binding.smartRefresh.finishLoadMore()
                            adapter.addData(list)
                        }
                    }
                }

                override fun onError(code: Int, desc: String?) {
                    LogUtils.dTag(TAG2, "获取历史消息，失败，code:$code, desc:$desc")
                    // Both kinds of request swap the content for the failed-load view. Only the
                    // matching indicator is then finished as unsuccessful.
                    binding.errorView.isVisible = true
                    binding.clContent.isGone = true
                    binding.errorView.showLoadFailed()
                    if (message == null) {
                        binding.smartRefresh.finishRefresh(false)
                    } else {
                        binding.smartRefresh.finishLoadMore(false)
                    }
                }
            })
    }


    private fun setupRecyclerView() {
        binding.rvMessage.layoutManager = LinearLayoutManager(requireContext())
        binding.rvMessage.adapter = adapter
    }

    private fun bindEvents() {
        binding.errorView.setOnReloadCallback { initData() }
        binding.smartRefresh.setOnRefreshListener { loadHistory(null) }
        // For example, with 20 rows the anchor is the item at index 19. With no rows the anchor is
        // null, so this behaves like a refresh.
        binding.smartRefresh.setOnLoadMoreListener { loadHistory(adapter.data.lastOrNull()) }

        binding.llForum.setThrottledClickListener {
            ForumActivity.start(requireContext(), gameId)
        }

        binding.llGameDetail.setThrottledClickListener {
            // 需要跳转指定游戏详情页面
            GameDetailActivity.start(requireContext(), gameId)
        }

    }

    override fun initData() {
        super.initData()
        loadHistory(null)
    }

    override fun initView(view: View?) {
        super.initView(view)
        setupRecyclerView()
        bindEvents()
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // These literal keys match GameMessageActivity.Launcher's constants, since the activity
        // forwards its extras.
        userId = arguments?.getString("user_id")
        gameId = arguments?.getString("game_id")
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        // GameMessageActivity posts this code after clearing history. Reloading from a null anchor
        // then shows the no-data view if nothing remains.
        if (event?.code == 400400) {
            loadHistory(null)
        }
    }

    override fun getLayoutId(bundle: Bundle?): Int {
        return R.layout.fragment_game_message
    }

    override fun isReady(): Boolean {
        return true
    }

    companion object {
        const val TAG2 = "GameMessageFragment"
    }
}
