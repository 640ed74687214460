/*
 * Binds each welfare gift-pack row, with its icon, name, property text, a progress bar with a
 * counter, and a single action button, from one WelfareGameGiftItemBean. convert first resets the
 * progress views and the button to hidden, then picks a layout from is_receive, with is_sold_out,
 * rule_type and is_start_up refining it. Clicks on tvOperation are registered as child clicks, so
 * whoever owns the adapter handles the action. onCreateDefViewHolder attaches the view binding
 * that convert reads back through requireBinding.
 */
package com.aldano.star.main.welfare.detail

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.ViewGroup

import androidx.core.view.isInvisible
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.WelfareGameGiftItemBean
import com.aldano.star.databinding.ItemWelfareDetailGiftPackBinding

import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrl

class WelfareDetailGiftPackAdapter :
    BaseQuickAdapter<WelfareGameGiftItemBean, BaseViewHolder>(R.layout.item_welfare_detail_gift_pack) {

    init {
        // Registers tvOperation so taps on it reach the adapter's child-click listener rather than
        // the row's item click.
        addChildClickViewIds(R.id.tvOperation)
    }

    override fun convert(holder: BaseViewHolder, item: WelfareGameGiftItemBean) {
        with(holder.requireBinding<ItemWelfareDetailGiftPackBinding>()) {
            ivGiftIcon.loadUrl(item.icon)
            tvActivityName.text = item.name
            tvGetGiftPackName.text = item.property_str
            // The reset is needed because holders are recycled, and a row reused from an
            // in-progress item would otherwise keep its visible bar and progress. A null
            // is_receive, or an unknown value, leaves the row with no button or progress.
            tvTaskProgress.isVisible = false
            taskProgress.isVisible = false
            taskProgress.progress = 0
            tvOperation.isVisible = false
            item.is_receive?.let {
                when (it) {
                    // Claimable. When sold out the button stays visible but disabled, with a fixed
                    // label and the light tint. Otherwise it is enabled with the server's text.
                    0 -> {
                        tvTaskProgress.isVisible = false
                        taskProgress.isVisible = false
                        tvOperation.isVisible = true
                        if (BooleanConverter.parseBoolean(item.is_sold_out)) {
                            tvOperation.isEnabled = false
                            tvOperation.text = "暂无库存"
                            tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_3315C5CD))
                            tvOperation.setTextColor(AppContext.getColor(R.color.color_15C5CD))
                        } else {
                            tvOperation.isEnabled = true
                            tvOperation.text = item.btn_show_text
                            tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                            tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                        }
                    }

                    // Already received: the server's text is shown on a disabled, grey button.
                    1 -> {
                        tvTaskProgress.isVisible = false
                        taskProgress.isVisible = false
                        tvOperation.isVisible = true
                        tvOperation.text = item.btn_show_text
                        tvOperation.isEnabled = false
                        tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                        tvOperation.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
                    }

                    2 -> {
                        // With rule_type 0 this branch returns and the row keeps the reset state.
                        if (item.rule_type == 0) {
                            return@let
                        }
                        // With task started, the progress replaces the button. isInvisible keeps
                        // the button's space in the layout, so the row does not reflow.
                        if (BooleanConverter.parseBoolean(item.is_start_up)) {
                            tvTaskProgress.isVisible = true
                            taskProgress.isVisible = true
                            tvOperation.isInvisible = true
                            tvOperation.isEnabled = false
                            if (item.balance_num != null && item.rule_limit != null) {
                                // The percentage is computed in float and then truncated, e.g.
                                // balance_num 3 and rule_limit 10 give 3/10*100 = 30. If either is
                                // null the bar keeps the 0 set during the reset.
                                taskProgress.progress = (item.balance_num.toFloat() / item.rule_limit.toFloat() * 100).toInt()
                            }
                            val finished = "${item.balance_num}/${item.rule_limit}"
                            // Only the leading balance part of the counter is tinted, e.g. "3/10"
                            // colours the range 0 to 1, which is the "3".
                            val progressStr = SpannableStringBuilder(finished).apply {
                                setSpan(
                                    ForegroundColorSpan(AppContext.getColor(R.color.color_15C5CD)),
                                    0, item.balance_num.toString().length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                                )
                            }
                            tvTaskProgress.text = progressStr
                        } else {
                            tvTaskProgress.isVisible = false
                            taskProgress.isVisible = false
                            tvOperation.isVisible = true
                            tvOperation.isEnabled = true
                            tvOperation.text = item.btn_show_text
                            tvOperation.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                            tvOperation.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                        }
                    }
                }
            }
        }
    }

    /**
     * Wraps the default holder so the item binding is created once per view and reused on every
     * convert.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemWelfareDetailGiftPackBinding.bind(it) }
}
