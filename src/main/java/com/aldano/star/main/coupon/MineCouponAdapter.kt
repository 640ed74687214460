/*
 * Binds UserCouponListBean rows for one coupon list, and couponType, fixed at construction, picks
 * an enabled or a disabled look. Each row's view binding is attached when the holder is created
 * and fetched again in convert. convert then sets colours and images for the list type, followed
 * by the price, name and expiry text.
 */
package com.aldano.star.main.coupon

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.image2.AppContext
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.UserCouponListBean
import com.aldano.star.databinding.ItemMineCouponBinding

/**
 * couponType is compared only with MineCouponFragment.TYPE_USABLE, so any other value,
 * TYPE_EXPIRED included, gets the disabled styling.
 */
class MineCouponAdapter(private val couponType: Int) :
    BaseQuickAdapter<UserCouponListBean, BaseViewHolder>(R.layout.item_mine_coupon) {

    init {
        // ivGoUseCoupon is passed to addChildClickViewIds only for the usable list. Expired rows show the disabled
        // operate icon instead.
        if (couponType == MineCouponFragment.TYPE_USABLE) {
            addChildClickViewIds(R.id.ivGoUseCoupon)
        }
    }

    override fun convert(
        helper: BaseViewHolder,
        data: UserCouponListBean
    ) {
        val binding = helper.requireBinding<ItemMineCouponBinding>()

        // Both branches set the same seven properties; only the drawables and colour resources
        // differ.
        if (couponType == MineCouponFragment.TYPE_USABLE) {
            binding.clMineCouponItem.setBackgroundResource(R.drawable.bg_item_coupon_enable)
            binding.tvCouponMoneySymbol.setTextColor(AppContext.getColor(R.color.color_FA4046))
            binding.tvCouponMoney.setTextColor(AppContext.getColor(R.color.color_FA4046))
            binding.ivLine.setImageResource(R.drawable.bg_item_coupon_enable_line)
            binding.tvCouponName.setTextColor(AppContext.getColor(R.color.color_0B0A10))
            binding.tvCouponExpirationTime.setTextColor(AppContext.getColor(R.color.color_848D93))
            binding.ivGoUseCoupon.setImageResource(R.drawable.icon_item_coupon_enable_operate)
        } else {
            binding.clMineCouponItem.setBackgroundResource(R.drawable.bg_item_coupon_disable)
            binding.tvCouponMoneySymbol.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.tvCouponMoney.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.ivLine.setImageResource(R.drawable.bg_item_coupon_disable_line)
            binding.tvCouponName.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.tvCouponExpirationTime.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.ivGoUseCoupon.setImageResource(R.drawable.item_coupon_disable_operate)
        }

        // Text fields are bound straight from the bean with no formatting; the money symbol view
        // keeps its layout text and is only recoloured above.
        binding.tvCouponMoney.text = data.price
        binding.tvCouponName.text = data.name
        binding.tvCouponExpirationTime.text = data.expire_time
    }

    /**
     * Attaches ItemMineCouponBinding to each new holder so requireBinding in convert has one to
     * return.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemMineCouponBinding::bind)
    }
}
