/*
 * Renders one cell of the sign-in reward grid, switching between a claimed look and an unclaimed
 * look that singles out today. Every branch sets the background, icon, amount text and text color,
 * so a recycled cell never keeps another day's state.
 */
package com.aldano.star.main.welfare

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemWelfareSignInContentBinding
import app.image2.AppContext
import welfare.WelfareSignInContentEntity

class WelfareSignInContentAdapter :
    BaseQuickAdapter<WelfareSignInContentEntity, BaseViewHolder>(R.layout.item_welfare_sign_in_content) {

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Pairs each new holder with ItemWelfareSignInContentBinding for convert to fetch through
        // requireBinding.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemWelfareSignInContentBinding.bind(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: WelfareSignInContentEntity) {
        (holder.requireBinding() as ItemWelfareSignInContentBinding).run {
            // Claimed days show the normal coin icon and the label 已领 in place of the coin amount.
            if (item.isSignIn) {
                // 已领取
                viewBgSignIn.setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                ivSignInIcon.setImageResource(
                    R.drawable.icon_task_coin_normal
                )
                tvSignInAmount.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
                tvSignInAmount.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
                tvSignInAmount.text = "已领"
            } else {
                // 未领
                ivSignInIcon.setImageResource(
                    R.drawable.icon_task_coin
                )
                // Unclaimed days show their coin amount. Only today's cell gets the highlight
                // background and contrasting text color; other unclaimed days keep the plain
                // background with colored text.
                tvSignInAmount.text = item.coin
                if (item.isToday) {
                    viewBgSignIn.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                    tvSignInAmount.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                } else {
                    viewBgSignIn.setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                    tvSignInAmount.setTextColor(AppContext.getColor(R.color.color_FF9943))
                }
            }
        }
    }
}
