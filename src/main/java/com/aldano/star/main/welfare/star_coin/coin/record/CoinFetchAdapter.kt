/*
 * Shows earning records in a list: each CoinRecordListBean becomes a row with its name,
 * description, coin amount and add time set as plain text. CoinFetchItemBinder is passed to
 * bindHolder as each holder is created, and convert reads that binding back through requireBinding
 * to set the four text views. Rows are therefore filled only through holders from
 * onCreateDefViewHolder.
 */
package com.aldano.star.main.welfare.star_coin.coin.record

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.CoinRecordListBean
import com.aldano.star.databinding.ItemCoinFetchDetailBinding

class CoinFetchAdapter : BaseQuickAdapter<CoinRecordListBean, BaseViewHolder>(R.layout.item_coin_fetch_detail) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder(CoinFetchItemBinder)
    }

    override fun convert(holder: BaseViewHolder, item: CoinRecordListBean) {
        holder.requireBinding<ItemCoinFetchDetailBinding>().run {
            tvName.text = item.name
            tvDesc.text = item.desc
            tvCoin.text = item.coin
            tvTime.text = item.add_time
        }
    }

    private object CoinFetchItemBinder : (View) -> ItemCoinFetchDetailBinding {
        override fun invoke(view: View): ItemCoinFetchDetailBinding {
            return ItemCoinFetchDetailBinding.bind(view)
        }
    }
}
