/*
 * Shows a two-column grid of shop items for one category id, with loading and paging handled by
 * ShopListPresenter and the BaseListFragment base. initView sets up the grid layout,
 * pull-to-refresh and item clicks. A click opens the detail screen only when the item is not sold
 * out or ended. onResume reloads the list every time the fragment comes back into view.
 */
package com.aldano.star.main.mine.shop.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.ShopItemBean
import com.aldano.star.main.mine.shop.detail.ShopDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout
import presenter.ShopListPresenter

/**
 * 商店 - 列表 Fragment
 */
class ShopFragment : BaseListFragment<ShopItemBean, ShopListPresenter, ShopAdapter>() {

    override fun createPresenter(): ShopListPresenter {
        // newInstance stores "0" here when it is given a null id. A fragment created any other way
        // has no arguments, so it passes a null id.
        val id = arguments?.getString(ARG_ID_KEY)
        return ShopListPresenter(this, id)
    }

    override fun createAdapter(): ShopAdapter = ShopAdapter()

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.fragment_shop

    override fun initView(view: View?) {
        super.initView(view)
        val recyclerView = view?.findViewById<RecyclerView>(R.id.recycler_view)
        val smartRefreshLayout = view?.findViewById<SmartRefreshLayout>(R.id.refreshSmart)
        // Two spans match ShopAdapter, which sizes each card to half the screen width.
        val layoutManager = GridLayoutManager(context, 2)
        recyclerView?.layoutManager = layoutManager
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int {
                // 空布局占满两列
                return if (adapter.getItemViewType(position) == BaseQuickAdapter.EMPTY_VIEW) {
                    2
                } else {
                    1
                }
            }
        }
        // Pull-to-refresh goes through the same onRefresh that onResume calls.
        smartRefreshLayout?.setOnRefreshListener {
            onRefresh()
        }
        adapter.setOnItemClickListener { _, _, position ->
            openShopDetail(adapter.getItem(position))
        }
    }

    fun openShopDetail(bean: ShopItemBean) {
        // Uses the same finished-item rule as ShopAdapter, so the greyed-out cards do nothing when
        // tapped.
        val isSellOut = (bean.sales_status == 3) || (bean.status?.toIntOrNull() == 2)
        if (isSellOut) {
            return
        }
        // The detail screen is given the goods_id as a string.
        ShopDetailActivity.start(context, bean.goods_id.toString())
    }

    override fun onResume() {
        super.onResume()
        // Reloads on the first display and on every return, for example after coming back from the
        // detail screen, so stock and status stay current.
        onRefresh()
    }

    companion object {
        const val ARG_ID_KEY = "id_Key"

        fun newInstance(id: String?): ShopFragment {
            val fragment = ShopFragment()
            val args = Bundle()
            // A null id is stored as "0".
            args.putString(ARG_ID_KEY, id ?: "0")
            fragment.arguments = args
            return fragment
        }
    }
}
