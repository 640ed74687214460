/*
 * Lists coin spending records, with CoinExpendAdapter drawing the rows and CoinRecordPageTypeTwo
 * as the presenter. BaseListFragment calls the create methods to build the page. Tapping a row
 * opens that record's detail screen by its id.
 */
package com.aldano.star.main.welfare.star_coin.coin.record

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.coinrecord.CoinRecordPageTypeTwo
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.CoinRecordListBean
import com.aldano.star.main.welfare.star_coin.coin.detail.CoinRecordListDetailActivity
import app.image2.AppContext

class CoinExpendListFragment : BaseListFragment<CoinRecordListBean, CoinRecordPageTypeTwo, CoinExpendAdapter>() {

    /**
     * A transparent divider works as spacing: ConvertUtils.dp2px(10f) between rows, and showFirstDivider adds
     * the same gap above the first row.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
                .color(AppContext.getColor(R.color.transparent))
                .size(ConvertUtils.dp2px(10f))
                .showFirstDivider()
                .build()
    }

    override fun initView(rootView: View?) {
        super.initView(rootView)
        // The position indexes adapter.data directly, so the id passed on is that of the bean
        // shown in the tapped row.
        adapter.setOnItemClickListener { _, _, position ->
            CoinRecordListDetailActivity.start(requireContext(), adapter.data[position].id)
        }
    }

    override fun createAdapter(): CoinExpendAdapter {
        return CoinExpendAdapter()
    }

    /**
     * Each call builds a new presenter that is given this fragment; BaseListFragment decides when
     * this override is called.
     */
    override fun createPresenter(): CoinRecordPageTypeTwo {
        return CoinRecordPageTypeTwo(this)
    }


}
