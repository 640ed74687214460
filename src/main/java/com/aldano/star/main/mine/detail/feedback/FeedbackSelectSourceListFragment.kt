/*
 * Shows the selectable games as a list with 1dp dividers inset by 15dp.
 * FeedbackSelectSourcePresenter loads the data into FeedbackSelectSourceAdapter. Tapping a row
 * hands the chosen bean to other screens through EventDispatcher and closes the hosting activity.
 */
package com.aldano.star.main.mine.detail.feedback

import android.view.View
import app.image2.getColor
import com.blankj.utilcode.util.SizeUtils
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.FeedbackGameListBean
import event.Event
import presenter.FeedbackSelectSourcePresenter

class FeedbackSelectSourceListFragment : BaseListFragment<FeedbackGameListBean, FeedbackSelectSourcePresenter, FeedbackSelectSourceAdapter>(){
    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
                .color(R.color.color_F5F6F7.getColor())
                .margin(SizeUtils.dp2px(15f))
                .size(SizeUtils.dp2px(1f))
                .build()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The tapped bean is posted in an Event with code 160100 before the host is finished. If
        // findBaseActivity returns null, the screen stays open.
        adapter.setOnItemClickListener { _, _, position ->
            val dataBean = adapter.data[position]
            EventDispatcher.getInstance().post(Event(160100, dataBean))
            findBaseActivity()?.finish()
        }
    }
    /**
     * 创建adapter
     */
    override fun createAdapter(): FeedbackSelectSourceAdapter = FeedbackSelectSourceAdapter()


    /**
     * 创建presenter
     */
    override fun createPresenter(): FeedbackSelectSourcePresenter = FeedbackSelectSourcePresenter(this)
}
