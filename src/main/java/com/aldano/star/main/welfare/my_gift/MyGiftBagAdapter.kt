/*
 * Binds each gift record to an item_my_gift row. onCreateDefViewHolder attaches the row's view
 * binding to the holder once, and convert fetches it again for every bind. convert fills the texts
 * and picks the code or confirmation layout from the item's type. It shows price and trade time
 * only on the exchange and member-mall tabs, wires the copy buttons, and ends by applying expired
 * or normal styling. giftType must be set before rows are bound, because price format, visibility
 * and expired styling all read it.
 */
package com.aldano.star.main.welfare.my_gift

import android.view.ViewGroup
import androidx.core.view.isVisible
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ClipboardUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.MyGiftBagListBean
import com.aldano.star.databinding.ItemMyGiftBinding
import app.network.ToastUtils2
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadWithOptions

class MyGiftBagAdapter : BaseQuickAdapter<MyGiftBagListBean, BaseViewHolder>(R.layout.item_my_gift) {

    /**
     * The owning fragment sets this tab type. When it is null it matches no type constant, so
     * price and trade time stay hidden and expired styling depends only on is_expire.
     */
    var giftType: String? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Caches the ItemMyGiftBinding on the holder so that convert can read it back with
        // requireBinding.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemMyGiftBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: MyGiftBagListBean) {
        val binding: ItemMyGiftBinding = holder.requireBinding()

        binding.run {
            ivGameLogo.loadWithOptions(item.game_icon, R.drawable.placeholder_icon_head)
            tvGameName.text = item.game_name
            tvGiftName.text = item.name
            tvCode.text = item.receive_code
            tvCoin.text = formatPrice(item.coin)
            tvPayTime.text = "交易时间：" + item.pay_time_str
            tvEndTime.text = "有效期至：" + item.end_time

            // type is compared as a string, so a numeric 1 and the text "1" both select the code
            // layout. Any other value shows the confirmation text and hides the code block, end
            // time and margin.
            val isConvertCodeType = item.type.toString() == "1"
            // Both branches set each of these views, because holders are recycled and a skipped
            // view would keep the previous item's state.
            if (isConvertCodeType) {
                layoutCode.isVisible = true
                tvUseModel.text = "使用方法：" + item.use_model
                tvEndTime.isVisible = true
                viewCodeMargin.isVisible = true
            } else {
                tvUseModel.text = "确认方法：" + item.use_model
                layoutCode.isVisible = false
                tvEndTime.isVisible = false
                viewCodeMargin.isVisible = false
            }

            val isExchangeOrMemberType =
                giftType == MyGiftBagListFragment.GIFT_TYPE_EXCHANGE ||
                        giftType == MyGiftBagListFragment.GIFT_TYPE_MEMBER_MALL
            tvCoin.isVisible = isExchangeOrMemberType
            tvPayTime.isVisible = isExchangeOrMemberType

            // Copies receive_code only when it is non-empty. Otherwise it shows the empty-code
            // toast.
            tvCopy.setThrottledClickListener {
                if (item.receive_code.isNullOrEmpty().not()) {
                    ClipboardUtils.copyText(item.receive_code)
                    ToastUtils2.showToast(AppContext.getString(R.string.copy_success_toast))
                } else {
                    ToastUtils2.showToast(AppContext.getString(R.string.copy_fail_cdk_is_empty))
                }
            }

            // The icon forwards to the text button, so both go through one copy path.
            ivCopy.setThrottledClickListener { tvCopy.performClick() }

            // A row is styled as expired if the item flags itself as expired or if the whole tab
            // is the expired tab.
            applyItemStyle(
                this,
                BooleanConverter.isIntegerTrue(item.is_expire) || giftType == MyGiftBagListFragment.GIFT_TYPE_EXPIRED
            )
        }
    }

    /**
     * Member-mall coins are read as cents, so "1999" shows ¥19.99 and a missing or non-numeric
     * value shows ¥0.00. Other tabs append the raw string and the star-coin unit, so a null coin
     * shows as "null星币".
     */
    private fun formatPrice(coin: String?): String {
        return buildString {
            append("价格：")
            if (giftType == MyGiftBagListFragment.GIFT_TYPE_MEMBER_MALL) {
                append("¥")
                val priceInCents = coin?.toFloatOrNull() ?: 0f
                val priceInYuan = priceInCents / 100
                append(String.format("%.2f", priceInYuan))
            } else {
                append(coin)
                append("星币")
            }
        }
    }

    /**
     * Both branches set every color, visibility, alpha and image, so a recycled row never keeps
     * the other state. Expired rows get one grey for all text, a faded logo and grey backgrounds.
     */
    private fun applyItemStyle(binding: ItemMyGiftBinding, isExpired: Boolean) {
        with(binding) {
            if (isExpired) {
                val disabledColor = AppContext.getColor(R.color.color_B2B7BD)
                tvGameName.setTextColor(disabledColor)
                tvGiftName.setTextColor(disabledColor)
                tvCode.setTextColor(disabledColor)
                tvCopy.setTextColor(disabledColor)
                tvCoin.setTextColor(disabledColor)
                tvPayTime.setTextColor(disabledColor)
                tvUseModel.setTextColor(disabledColor)
                tvEndTime.setTextColor(disabledColor)
                tvExpiredState.isVisible = true

                ivCopy.setImageResource(R.drawable.icon_gift_copy_expired)
                ivGameLogo.alpha = 0.4f
                ivGiftTopBg.setImageResource(R.drawable.icon_welfare_gift_top_expired)
                ivGiftBottomBg.setImageResource(R.color.color_DBDBDB)
            } else {
                val primaryColor = AppContext.getColor(R.color.color_202327)
                val secondaryColor = AppContext.getColor(R.color.color_848D93)
                val accentColor = AppContext.getColor(R.color.color_15C5CD)
                tvGameName.setTextColor(primaryColor)
                tvGiftName.setTextColor(primaryColor)
                tvCode.setTextColor(accentColor)
                tvCopy.setTextColor(accentColor)
                tvCoin.setTextColor(secondaryColor)
                tvPayTime.setTextColor(secondaryColor)
                tvUseModel.setTextColor(secondaryColor)
                tvEndTime.setTextColor(secondaryColor)
                tvExpiredState.isVisible = false

                ivCopy.setImageResource(R.drawable.icon_my_gift_bag_item_copy)
                ivGameLogo.alpha = 1f
                ivGiftTopBg.setImageResource(R.drawable.icon_welfare_gift_top)
                ivGiftBottomBg.setImageResource(R.drawable.bg_welfare_gift)
            }
        }
    }
}
