/*
 * Shows the one-to-one message history of the conversation keyed by AppSettings.sessionId as a
 * list with pull-to-refresh and load-more. A refresh or the first lazy load asks the IM SDK for
 * the newest page with a null anchor, and load-more passes the last message in the adapter as the
 * anchor. HistoryCallback gets each page and uses that anchor to choose between replacing and
 * appending the adapter data, and between finishing the refresh and the load-more. When there is
 * no data or the request fails, it swaps the list for the error view.
 */
package com.aldano.star.main.message.system_notification

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.settings.AppSettings
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.star.R
import com.aldano.star.databinding.FragmentSystemNotificationBinding
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMValueCallback

class SystemNotificationFragment : BaseFragment() {
    companion object {
        const val LOG_TAG = "MessageSystemNotificationFragment"
    }

    private val binding by FragmentBindingDelegate(FragmentSystemNotificationBinding::class.java)
    private val adapter: SystemNotificationAdapter by lazy { SystemNotificationAdapter() }

    // Loads the page of messages older than [message]; null loads the newest page.
    private fun loadMessages(message: V2TIMMessage?) {
        // With no session id, no request is sent. Both refresh and load-more are finished so that
        // whichever gesture started the call stops, and the no-data view takes the list's place.
        if (AppSettings.sessionId.isNullOrEmpty()) {
            binding.errorView.visibility = View.VISIBLE
            binding.smartRefresh.visibility = View.GONE
            binding.smartRefresh.finishRefresh()
            binding.smartRefresh.finishLoadMore()
            binding.errorView.showNoData()
            LogUtils.dTag(LOG_TAG, "获取系统通知消息 UID 为空")
            return
        }
        // Pages hold 20 messages. The callback keeps the same anchor, so it can tell whether this
        // call was a refresh or a load-more.
        V2TIMManager.getMessageManager().getC2CHistoryMessageList(
            AppSettings.sessionId,
            20,
            message,
            HistoryCallback(message,  this)
        )
    }

    private fun initRecyclerView() = with(binding.rvMessage) {
        layoutManager = LinearLayoutManager(requireContext())
        adapter = this@SystemNotificationFragment.adapter
    }

    private fun initListeners2() = with(binding) {
        errorView.setOnReloadCallback { lazyLoad() }
        smartRefresh.setOnRefreshListener { loadMessages(null) }
        // The last item shown becomes the anchor for the next page. If the adapter is empty,
        // lastOrNull gives null, so load-more then behaves like a refresh.
        smartRefresh.setOnLoadMoreListener { loadMessages(adapter.data.lastOrNull()) }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadMessages(null)
    }

    override fun initView(view: View?) {
        super.initView(view)
        initRecyclerView()
        initListeners2()
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.fragment_system_notification

    /**
     * Holds the anchor of one request, so that onSuccess knows whether to replace the list or
     * extend it.
     */
    private class HistoryCallback(
        private val message: V2TIMMessage?,
        private val fragment: SystemNotificationFragment,
    ) : V2TIMValueCallback<List<V2TIMMessage>> {
        override fun onSuccess(list: List<V2TIMMessage>?) {
            if (list == null) return
            if (list.isEmpty()) {
                // An empty first page means there are no messages at all, so the no-data view is
                // shown. An empty later page means the history is exhausted, so load-more is
                // closed off for good.
                if (message == null) {
                    fragment.binding.errorView.visibility = View.VISIBLE
                    fragment.binding.smartRefresh.visibility = View.GONE
                    fragment.binding.errorView.showNoData()
                    fragment.binding.smartRefresh.finishRefresh()
                } else {
                    fragment.binding.smartRefresh.finishLoadMoreWithNoMoreData()
                }
            } else {
                fragment.binding.errorView.visibility = View.GONE
                fragment.binding.smartRefresh.visibility = View.VISIBLE
                if (message == null) {
                    fragment.binding.smartRefresh.finishRefresh()
                    // setNewInstance replaces the adapter data, so a refresh drops every page
                    // loaded before it. toMutableList hands the adapter a new mutable copy of the
                    // list.
                    fragment.adapter.setNewInstance(list.toMutableList())
                } else {
                    fragment.binding.smartRefresh.finishLoadMore()
                    fragment.adapter.addData(list)
                }
            }
        }

        /**
         * The load-failed view's reload callback runs lazyLoad, which requests the newest page
         * again.
         */
        override fun onError(code: Int, desc: String?) {
            LogUtils.dTag(LOG_TAG, "获取历史消息，失败，code:$code, desc:$desc")
            fragment.binding.errorView.visibility = View.VISIBLE
            fragment.binding.smartRefresh.visibility = View.GONE
            fragment.binding.smartRefresh.finishRefresh()
            fragment.binding.smartRefresh.finishLoadMore()
            fragment.binding.errorView.showLoadFailed()
        }
    }
}
