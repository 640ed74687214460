/*
 * Shows the signed-in user's system messages as a paged list. BaseListFragment does the list work
 * using the presenter, adapter and row spacing supplied here. Tapping a row opens
 * SystemMessageDetailActivity with that message's id. Loading runs through lazyLoad, which asks
 * the presenter for data only when the user is logged in. refreshData goes through the same path,
 * so the login check applies there too.
 */
package com.aldano.star.message.fragment

import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.Abase
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.star.R
import com.aldano.star.bean.SystemMessageListBean
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.message.activity.SystemMessageDetailActivity
import com.aldano.star.message.adapter.SystemMessageAdapter
import com.aldano.star.message.presenter.SystemMessageListPresenter

class SystemMessageListFragment : BaseListFragment<SystemMessageListBean, SystemMessageListPresenter, SystemMessageAdapter>() {


    override fun createPresenter(): SystemMessageListPresenter {
        return SystemMessageListPresenter(this)
    }

    override fun createAdapter(): SystemMessageAdapter {
        return SystemMessageAdapter()
    }

    /**
     * A transparent 15dp divider only adds empty space between rows; nothing is drawn.
     */
    override fun getItemDecoration(): HorizontalDividerItemDecoration {
        val itemDecoration = HorizontalDividerItemDecoration.Builder(requireContext())
            .color(Abase.getColor(R.color.transparent))
            .size(ConvertUtils.dp2px(15f)).build()
        return itemDecoration
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun initView(view: View) {
        super.initView(view)
        mListAdapter.setOnItemClickListener { _, v, position ->
            v.click {
                // The position from the listener indexes the adapter's current data, so only the
                // id of the tapped row is passed to the detail screen.
                val bean = mListAdapter.data[position] as SystemMessageListBean
                SystemMessageDetailActivity.startActivity(requireContext(), bean.id)
            }
        }
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // When nobody is logged in, no request is made and the list is left as it is.
        if(UserInfoManager.isLogin()){
            mPresenter.getData(true)
        }
    }

    fun refreshData() {
        lazyLoad()
    }

}
