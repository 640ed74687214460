/*
 * Shows a list of games in one non-paginated list, and a tap on a row passes that row's bean to
 * MAppUtils.openAIHelp along with the fragment's context. The presenter is built with this
 * fragment as its view and the adapter holds the rows. The tap handler reads the tapped row back
 * out of the adapter's data by its position.
 */
package com.aldano.star.mine.fragment

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.Abase
import com.aldano.star.R
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.databinding.FragmentGameCustomerServiceListBinding
import com.aldano.star.mine.adapter.GameCustomerServiceAdapter
import com.aldano.star.mine.presenter.GameCustomerServiceListPresenter
import com.aldano.star.utils.MAppUtils

class GameCustomerServiceListFragment :
    BaseListFragment<GameCustomerServiceListBean, GameCustomerServiceListPresenter, GameCustomerServiceAdapter>() {

    private val binding by FragmentBindingDelegate(FragmentGameCustomerServiceListBinding::class.java)

    override fun createPresenter(): GameCustomerServiceListPresenter {
        return GameCustomerServiceListPresenter(this)
    }

    override fun createAdapter(): GameCustomerServiceAdapter {
        return GameCustomerServiceAdapter()
    }

    /**
     * Rows are separated by 15 dp dividers drawn in color_FFFFFF, and dp2px converts that size to
     * pixels for the screen density.
     */
    override fun getItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(
            requireContext()
        )
            .color(Abase.getColor(R.color.color_FFFFFF))
            .size(ConvertUtils.dp2px(15f))
            .build()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_game_customer_service_list
    }

    override fun initView(view: View) {
        super.initView(view)
        // The fixed tip text is set after the base view setup has run, so the binding and the list
        // are already in place.
        binding.tvTips.text = "请选择需要咨询的游戏"
        // The row bean is looked up in mListAdapter.data at click time, so the tap always maps to
        // what the adapter currently holds.
        mListAdapter.setOnItemClickListener { _, _, position ->
            val bean = mListAdapter.data[position]
            MAppUtils.openAIHelp(requireContext(), bean)
        }
    }

    /**
     * Load-more is reported as disabled to the base list, so this page does not ask the presenter
     * for further pages by scrolling.
     */
    override fun isLoadMoreEnable(): Boolean {
        return false
    }

}
