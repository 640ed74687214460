/*
 * Lists pay methods, each with a radio button, and tracks a single selected index.
 * setSelectedPosition stores the index and redraws every row, so only the row whose adapter
 * position matches is checked. getSelectedPayMethod returns the data item at that index.
 */
package com.aldano.star.main.recharge.adapter

import android.annotation.SuppressLint
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemRechargeSelectPayMethodBinding
import com.aldano.star.main.recharge.pay_utils.PayUtils

@SuppressLint("NotifyDataSetChanged")
class RechargeSelectPayMethodAdapter :
    BaseQuickAdapter<PayUtils.PayMethod, BaseViewHolder>(R.layout.item_recharge_select_pay_method) {

    /**
     * Starts at 0, so the first method shows as checked before any selection is made.
     */
    private var selectedPosition = 0

    fun setSelectedPosition(position: Int) {
        this.selectedPosition = position
        // A full refresh is needed so that the previously checked row is rebound and unchecked,
        // not just the newly chosen one.
        notifyDataSetChanged()
    }

    override fun convert(holder: BaseViewHolder, item: PayUtils.PayMethod) {
        holder.requireBinding<ItemRechargeSelectPayMethodBinding>().apply {
            tvName.text = item.payName
            ivIcon.setImageResource(item.payIcon)
            rbUseStatus.isChecked = selectedPosition == holder.adapterPosition
        }
    }

    fun getSelectedPayMethod():PayUtils.PayMethod{
        // Throws if the data is empty or the stored index is past the end of the list.
        return data[selectedPosition]
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemRechargeSelectPayMethodBinding.bind(it)
        }
    }
}
