/*
 * Binds each purchasable top-up item into a row showing its icon, count, name and price. A bonus
 * section appears only when is_give_game_coin counts as true under BooleanConverter. The view
 * binding is attached when the holder is created and read back in convert, so both places must use
 * the same binding class.
 */
package com.aldano.star.main.recharge.adapter

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.RechargeSelectAmountBean
import com.aldano.star.databinding.ItemRechargeSelectAmountBinding
import app.image2.BooleanConverter
import app.image2.loadWithOptions

class RechargeSelectAmountAdapter : BaseQuickAdapter<RechargeSelectAmountBean, BaseViewHolder>(R.layout.item_recharge_select_amount) {
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemRechargeSelectAmountBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: RechargeSelectAmountBean) {
        holder.requireBinding<ItemRechargeSelectAmountBinding>().apply {
            val isShow = BooleanConverter.isIntegerTrue(item.is_give_game_coin)
            // isVisible set to false hides the bonus section with GONE, so it takes up no space.
            llSendMoney.isVisible = isShow

            ivNormalMoney.loadWithOptions(item.goods_img)
            tvNormalMoney.text = "x${item.buy_goods_num}"
            tvNormalName.text = item.goods_name
            tvBuyPrice.text = "¥${item.current_price} 购买"
            // Null counts are treated as 0. For example, buy_goods_num 100 and give_game_coin 20
            // give "120" followed by the goods name. The bonus is added even when the bonus
            // section is hidden.
            val s = (item.buy_goods_num ?: 0).plus((item.give_game_coin ?: 0)).toString()
            tvBuyOriginalPrice.text = "$s${item.goods_name}"

            ivSendMoney.loadWithOptions(item.give_game_coin_img)
            tvSendMoney.text = "x${item.give_game_coin}"
            tvSendName.text = item.give_game_coin_name
        }
    }
}
