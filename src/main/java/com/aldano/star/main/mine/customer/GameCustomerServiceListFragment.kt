/*
 * Shows the customer-service games as one non-paged list built on BaseListFragment, which gets its
 * adapter, presenter and divider decoration from the factory methods here. The presenter is built
 * with this fragment as its argument, and the adapter draws each bean. Tapping a row hands that
 * bean to JumpRouter.initAiHelp. Views are reached through bindingDelegate, and binding is first
 * read in initView after super.initView has run.
 */
package com.aldano.star.main.mine.customer

import android.os.Bundle
import android.view.View
import app.presenter.GameCustomerServicePresenter
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.GameCustomerServiceListBean
import com.aldano.star.databinding.FragmentGameCustomerServiceListBinding
import app.common.JumpRouter
import app.image2.AppContext

@Suppress("unused")
class GameCustomerServiceListFragment :
    BaseListFragment<
        GameCustomerServiceListBean,
        GameCustomerServicePresenter,
        GameCustomerServiceAdapter>() {

    /**
     * Built from the binding class; the binding property below delegates to it, so every read goes
     * through this one delegate instance.
     */
    private val bindingDelegate =
        FragmentBindingDelegate<FragmentGameCustomerServiceListBinding>(FragmentGameCustomerServiceListBinding::class.java)
    private val binding by bindingDelegate
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_game_customer_service_list
    }

    /**
     * Returns a new adapter on each call.
     */
    override fun createAdapter(): GameCustomerServiceAdapter {
        return GameCustomerServiceAdapter()
    }

    /**
     * Passes this fragment to the presenter, so the presenter holds a reference back to the list
     * page.
     */
    override fun createPresenter(): GameCustomerServicePresenter {
        return GameCustomerServicePresenter(this)
    }

    /**
     * Paging is turned off for this list.
     */
    override fun isLoadMoreEnabled(): Boolean {
        return false
    }

    /**
     * Rows are separated by color_FFFFFF dividers with a margin of ConvertUtils.dp2px(15f).
     */
    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_FFFFFF))
            .margin(ConvertUtils.dp2px(15f))
            .build()
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The hint is set here, before the row click handler is attached.
        binding.tvTips.text = "请选择需要咨询的游戏"
        // The clicked position indexes adapter.data, and that bean goes with this fragment's
        // context to JumpRouter.initAiHelp.
        adapter.setOnItemClickListener { _, _, position: Int ->
            (adapter.data[position]).apply {
              JumpRouter.initAiHelp(requireContext(), this)
            }
        }
    }

}
