/*
 * Lists games to pick from on top of BaseListFragment, which gets its adapter, its GameListPage
 * presenter and its divider from the create methods here. A tap posts the chosen game as an event
 * and finishes the hosting activity. The pick therefore leaves this screen only through the event
 * dispatcher.
 */
package com.aldano.star.main.publish.game

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.GameListBean
import com.aldano.star.databinding.FragmentSelectGameListBinding
import event.Event
import content.GameListPage
import app.image2.AppContext

class SelectGameListFragment : BaseListFragment<GameListBean, GameListPage, SelectGameListAdapter>() {

    private val bindingDelegate = FragmentBindingDelegate(FragmentSelectGameListBinding::class.java)
    private val binding by bindingDelegate

    override fun initView(view: View?) {
        super.initView(view)
        binding.tvTips.text = "热门游戏"
        // Taps are routed by position into adapter.data, so the position must match the list the
        // adapter currently shows.
        adapter.setOnItemClickListener { _, _, position -> onItemClick(position) }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_select_game_list
    }

    override fun createAdapter(): SelectGameListAdapter {
        return SelectGameListAdapter()
    }

    override fun createPresenter(): GameListPage {
        return GameListPage(this)
    }

    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        // Dividers are 1dp thick and inset by 15dp. Both are converted to pixels for the screen
        // density.
        val decoration = HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_F5F6F7))
            .margin(ConvertUtils.dp2px(15f))
            .size(ConvertUtils.dp2px(1f))
            .build()
        return decoration
    }

    private fun onItemClick(position: Int) {
        val bean = adapter.data[position]
        // Broadcast the chosen game, then close the picker
        EventDispatcher.getInstance().post(Event(140300, bean))
        // If no hosting BaseActivity is found, the event is still posted but the screen stays
        // open.
        findBaseActivity()?.finish()
    }
}
