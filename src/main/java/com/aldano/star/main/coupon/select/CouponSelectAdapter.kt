/*
 * Renders each coupon row of a selection list and switches every visual cue between a usable and
 * an unusable style, based on whether the item's is_can_use passes BooleanConverter.isIntegerTrue.
 * onCreateDefViewHolder attaches the row binding once per holder and convert fetches it again, so
 * these two overrides must stay paired. Only the ivGoUseCoupon image reports child clicks, and
 * CouponSelectDialog handles them.
 */
package com.aldano.star.main.coupon.select

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.UserCouponListBean
import com.aldano.star.databinding.ItemDialogCouponSelectBinding
import app.image2.BooleanConverter

class CouponSelectAdapter :
    BaseQuickAdapter<UserCouponListBean, BaseViewHolder>(R.layout.item_dialog_coupon_select) {

    init {
        // Registering this id is what lets taps on the button reach the dialog's
        // setOnItemChildClickListener; without it no coupon can be picked.
        addChildClickViewIds(R.id.ivGoUseCoupon)
    }

    override fun convert(holder: BaseViewHolder, item: UserCouponListBean) {
        val binding = holder.requireBinding<ItemDialogCouponSelectBinding>()
        //优惠券可用
        if (BooleanConverter.isIntegerTrue(item.is_can_use)) {
            binding.apply {
                tvCouponMoneySymbol.alpha = 1f
                tvCouponMoney.alpha = 1f
                tvCouponName.alpha = 1f
                tvCouponExpirationTime.alpha = 1f
                clSelectCouponItem.setBackgroundResource(R.drawable.bg_item_coupon_enable)
                ivLine.setImageResource(R.drawable.bg_item_coupon_enable_line)
                ivGoUseCoupon.setImageResource(R.drawable.icon_item_coupon_enable_operate)

                // Exactly one of the two separators is visible per row, and the else branch swaps
                // them.
                line1.isVisible = true
                line2.isVisible = false

                tvCouponMoney.text = item.price
                tvCouponName.text = item.name
                tvCouponExpirationTime.text = item.expire_time
            }
        }

        //优惠券不可用
        else {
            binding.apply {
                // Half alpha dims the texts of a coupon that cannot be used.
                tvCouponMoneySymbol.alpha = 0.5f
                tvCouponMoney.alpha = 0.5f
                tvCouponName.alpha = 0.5f
                tvCouponExpirationTime.alpha = 0.5f
                clSelectCouponItem.setBackgroundResource(R.drawable.bg_item_coupon_enable_no_use)

                ivLine.setImageResource(R.drawable.bg_item_coupon_enable_line_no_use)
                ivGoUseCoupon.setImageResource(R.drawable.icon_item_coupon_enable_operate_no_use)

                line1.isVisible = false
                line2.isVisible = true

                tvCouponMoney.text = item.price
                tvCouponName.text = item.name
                // Unusable coupons get the expiry on one line and a fixed conditions-not-met
                // notice on a second line.
                tvCouponExpirationTime.text =item.expire_time+"\n不满使用条件"
            }
        }
    }

    /**
     * The binding is created here once per holder, so convert can read it back with requireBinding
     * instead of binding the view on every bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemDialogCouponSelectBinding.bind(it)
        }
    }
}
