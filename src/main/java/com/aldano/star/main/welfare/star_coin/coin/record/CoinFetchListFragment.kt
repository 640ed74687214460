/*
 * Lists coin earning records, with CoinFetchAdapter for rows and CoinRecordPageTypeOne as the
 * presenter, both built when BaseListFragment asks for them. Unlike the spending list, it sets no
 * row click listener.
 */
package com.aldano.star.main.welfare.star_coin.coin.record

import androidx.recyclerview.widget.RecyclerView
import app.coinrecord.CoinRecordPageTypeOne
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.CoinRecordListBean
import app.image2.AppContext

class CoinFetchListFragment : BaseListFragment<CoinRecordListBean,CoinRecordPageTypeOne,CoinFetchAdapter>() {

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // This uses the same spacing as the spending list: a transparent 10dp divider between rows
        // and one above the first row.
        return HorizontalDividerItemDecoration.Builder(requireContext())
                .color(AppContext.getColor(R.color.transparent))
                .size(ConvertUtils.dp2px(10f))
                .showFirstDivider()
                .build()
    }

    override fun createAdapter(): CoinFetchAdapter {
        return CoinFetchAdapter()
    }

    override fun createPresenter(): CoinRecordPageTypeOne {
        return CoinRecordPageTypeOne(this)
    }

}
