/*
 * A list page of coin tasks: the CoinTaskListPage presenter feeds items to BaseListFragment,
 * TaskAdapter draws them, and taps on a row's state button are routed by is_receive. is_receive 1
 * submits the task; on success the list reloads, the success dialog shows the coin amount, and an
 * Event of type 130100 carrying the coin is posted so TaskActivity refetches the balance.
 * is_receive 2 with task type 2 opens the task's destination through JumpRouter.
 */
package com.aldano.star.main.welfare.star_coin

import android.os.Bundle
import android.view.View
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.TaskItemEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import event.Event
import app.network2.ApiManager
import observer.ApiObserver
import app.home.CoinTaskListPage
import app.network.ToastUtils2
import app.rx.RxTransformers.composeTransformer
import app.common.JumpRouter

class TaskFragment : BaseListFragment<MultiItemEntity, CoinTaskListPage, TaskAdapter>() {
    /**
     * Built on the first successful submit with the context at that moment, then reused for later
     * rewards.
     */
    private val successDialog by lazy { TaskSuccessDialog.create(context) }

    companion object {
        fun newInstance(): TaskFragment {
            return TaskFragment()
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_task

    override fun initView(view: View?) {
        super.initView(view)
        // Only tvTaskState clicks are delivered. That button is hidden on progress rows, so those
        // rows never reach handleItemClick.
        adapter.addChildClickViewIds(R.id.tvTaskState)
        adapter.setOnItemChildClickListener { adapter, _, position -> handleItemClick(position) }
    }


    private fun handleItemClick(position: Int) {
        // Header rows fail the TaskItemEntity check and are ignored.
        val item = adapter.getItem(position)
        if (item is TaskItemEntity) {
            // Other values, such as 3, do nothing, and is_receive 2 only acts when the task type
            // is 2.
            when (item.is_receive) {
                1 -> {
                    submitTask(item.id.toString(), item.coin)
                }
                2 -> {
                    when (item.type) {
                        2 -> {
                            JumpRouter.jumpByTask(context, item);
                        }
                    }
                }
            }
        }
    }

    private fun submitTask(id: String, coin: Int) {
        ApiManager.service.taskSubmit(id)
                .compose(composeTransformer(this))
                .subscribe(object : ApiObserver<Any>() {
                    override fun onSuccess(bean: Any?) {
                        onRefresh()
                        // setCoinText returns the dialog for chaining; showIfNotShowing keeps a
                        // second success from opening a second copy.
                        successDialog.setCoinText(coin.toString()).showIfNotShowing()
                        Event<Any>().apply {
                            type = 130100
                            data = coin
                            EventDispatcher.getInstance().post(this)
                        }
                    }

                    override fun onError(e: ApiException?) {
                        // On failure the server's user message is toasted and the list is not
                        // refreshed.
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }
                })
    }

    override fun createAdapter(): TaskAdapter {
        return TaskAdapter()
    }

    override fun createPresenter(): CoinTaskListPage {
        return CoinTaskListPage(this)
    }

}
