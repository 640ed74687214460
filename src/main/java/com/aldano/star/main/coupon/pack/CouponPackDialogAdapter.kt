/*
 * Binds the coupon items carried in a chat message into rows of the coupon pack dialog, each
 * showing price, name and expiry text.
 */
package com.aldano.star.main.coupon.pack

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemCouponPackDialogBinding
import com.tencent.qcloud.tuikit.tuichat.bean.message.custom.CustomMessageContentCouponItem

/**
 * Rows come from the message's coupon_list in a single fixed style, and ivGoUseCoupon is always
 * passed to addChildClickViewIds.
 */
class CouponPackDialogAdapter :
    BaseQuickAdapter<CustomMessageContentCouponItem, BaseViewHolder>(R.layout.item_coupon_pack_dialog) {

    init {
        // The listener that acts on this click is set in CouponPackDialog.bindClicks.
        addChildClickViewIds(R.id.ivGoUseCoupon)
    }

    override fun convert(
        helper: BaseViewHolder,
        data: CustomMessageContentCouponItem
    ) {
        val binding = helper.requireBinding<ItemCouponPackDialogBinding>()

        // Values are shown exactly as given in the message item, with no formatting.
        binding.tvCouponMoney.text = data.price
        binding.tvCouponName.text = data.name
        binding.tvCouponExpirationTime.text = data.expire_time
    }

    /**
     * Attaches ItemCouponPackDialogBinding to each new holder so convert can fetch it with
     * requireBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemCouponPackDialogBinding::bind)
    }
}
