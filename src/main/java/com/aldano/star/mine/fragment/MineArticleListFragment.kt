/*
 * Shows a user's posts as HomeContentListBean rows, and a tap on a row opens DetailActivity for
 * that post. initData reads the type, target uid, pull-to-refresh switch and first-divider switch
 * from the arguments. Those fields then feed the presenter, isSwipeLayoutEnable and
 * getItemDecoration. Loading is started from lazyLoad through onRefresh.
 */
package com.aldano.star.mine.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.Abase
import com.aldano.star.R
import com.aldano.star.bean.HomeContentListBean
import com.aldano.star.home.activity.DetailActivity
import com.aldano.star.home.adapter.HomeFragmentAdapter
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.presenter.MineArticleListPresenter

class MineArticleListFragment :
    BaseListFragment<HomeContentListBean, MineArticleListPresenter, HomeFragmentAdapter>() {

    /**
     * Falls back to UserInfoManager.getUserID() when the "to_uid" key is missing, and stays null
     * when there are no arguments at all.
     */
    private var toUID: String? = null
    /**
     * Both with no arguments and with no "type" key the value is 0, because getInt returns 0 for a
     * missing key.
     */
    private var type: Int? = 0
    /**
     * When false, isSwipeLayoutEnable tells the base list to turn off pull-to-refresh for this
     * page.
     */
    private var enableRefresh: Boolean = true
    private var showFirstDivider: Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (arguments != null) {
            type = arguments!!.getInt("type")
            toUID = arguments!!.getString("to_uid", UserInfoManager.getUserID())
            enableRefresh = arguments!!.getBoolean("enable_refresh", true)
            showFirstDivider = arguments!!.getBoolean("show_first_divider", true)
        }
    }

    override fun isSwipeLayoutEnable(): Boolean {
        return enableRefresh
    }

    override fun createPresenter(): MineArticleListPresenter {
        return MineArticleListPresenter(type, toUID, this)
    }

    override fun createAdapter(): HomeFragmentAdapter {
        return HomeFragmentAdapter(1)
    }

    /**
     * Both branches give 6 dp color_F5F6F7 dividers. They differ only in whether an extra divider
     * is drawn above the first item.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return if (showFirstDivider)
            HorizontalDividerItemDecoration.Builder(
                requireContext()
            )
                .color(Abase.getColor(R.color.color_F5F6F7))
                .size(ConvertUtils.dp2px(6f))
                .showFirstDivider()
                .build()
        else
            HorizontalDividerItemDecoration.Builder(
                requireContext()
            )
                .color(Abase.getColor(R.color.color_F5F6F7))
                .size(ConvertUtils.dp2px(6f))
                .build()
    }

    override fun initView(view: View) {
        super.initView(view)
        // The page background uses the same color_F5F6F7 as the dividers.
        setBackgroundColor(Abase.getColor(R.color.color_F5F6F7))
        // Passes the post id and its author's uid to DetailActivity. The uid is null when the item
        // has no user_info.
        mListAdapter.setOnItemClickListener { _, _, position ->
            DetailActivity.startActivity(
                requireContext(),
                mListAdapter.data[position].id,
                mListAdapter.data[position].user_info?.uid
            )
        }
    }

    /**
     * This lazyLoad does not call the base implementation and goes straight to onRefresh.
     */
    override fun lazyLoad() {
        onRefresh()
    }
}
