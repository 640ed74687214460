/*
 * Shows member shop goods in a two-column grid driven by BaseListFragment. MemberShopListPager is
 * built with the id argument and loads the pages. The list reloads on pull-to-refresh and on every
 * resume. A tap opens the detail page only for goods that are neither sold out nor ended.
 */
package com.aldano.star.main.welfare.member_shop.list

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.shop.MemberShopListPager
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.MemberShopItemBean
import com.aldano.star.main.welfare.member_shop.detail.MemberShopDetailActivity
import com.scwang.smart.refresh.layout.SmartRefreshLayout

class MemberShopFragment : BaseListFragment<MemberShopItemBean, MemberShopListPager, MemberShopAdapter>() {

    companion object {
        const val ARG_ID = "id_Key"

        /**
         * A null id is stored as "0". createPresenter reads it back with arguments?.getString, so
         * a fragment built without newInstance passes null.
         */
        fun newInstance(id : String?) = MemberShopFragment().apply {
            arguments = Bundle().apply {
                putString(ARG_ID, id ?: "0")
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?) = R.layout.fragment_shop

    override fun createPresenter() = MemberShopListPager(this, arguments?.getString(ARG_ID))

    override fun initView(view: View?) {
        super.initView(view)
        val rv = view?.findViewById<RecyclerView>(R.id.recycler_view)
        val refresh = view?.findViewById<SmartRefreshLayout>(R.id.refreshSmart)

        val lm = GridLayoutManager(context, 2)
        rv?.layoutManager = lm
        lm.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // Every other view type takes one column, so each goods card fills half the row,
            // matching the adapter's half-screen thumbnail.
            override fun getSpanSize(position: Int) = when (adapter.getItemViewType(position)) {
                // BRVAH's empty-view type spans both columns
                0x10000555 -> 2
                else -> 1
            }
        }

        refresh?.setOnRefreshListener {
            onRefresh()
        }

        adapter.setOnItemClickListener { _, _, position ->
            openGoodsDetail(adapter.getItem(position))
        }
    }

    fun openGoodsDetail(b: MemberShopItemBean) {
        val isSellEnd = b.sales_status == 3
        val isSellOut = b.status == 2
        // Taps on unavailable cards do nothing. These are the same conditions under which the
        // adapter shows its sold-out or ended overlay.
        if (!isSellOut && !isSellEnd) {
            MemberShopDetailActivity.start(context, b.goods_id.toString())
        }
    }

    /**
     * The list reloads each time the fragment resumes, including on return from the detail
     * activity.
     */
    override fun onResume() {
        super.onResume()
        onRefresh()
    }

    override fun createAdapter() = MemberShopAdapter()
}
