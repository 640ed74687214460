/*
 * Binds each UserRechargeListBean row into item_recharge_record through a view binding stored on
 * the holder, and reports taps on tvCopy as child clicks for the list fragment to handle.
 */
package com.aldano.star.main.recharge.record

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.UserRechargeListBean
import com.aldano.star.databinding.ItemRechargeRecordBinding

class RechargeRecordAdapter : BaseQuickAdapter<UserRechargeListBean, BaseViewHolder>(R.layout.item_recharge_record) {
    init {
        addChildClickViewIds(R.id.tvCopy)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // The binding is attached once when the holder is created, so convert can fetch it with
        // requireBinding instead of binding the views again on each rebind.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemRechargeRecordBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: UserRechargeListBean) {
        holder.requireBinding<ItemRechargeRecordBinding>().apply {
            tvTime.setText(item.pay_time)
            // For example, amount 30 and status_name "paid" give "¥30 paid".
            tvStatus.text = "¥" + item.amount + " " + item.status_name
            tvGoodsName.text = item.goods_name
            tvRoleName.text = item.role_desc
            tvOrderNumber.text = "订单号：" + item.order_id
        }
    }
}
