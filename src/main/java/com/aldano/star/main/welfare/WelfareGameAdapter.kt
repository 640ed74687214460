/*
 * Renders the gift rows inside one game card. Each row shows a name, a description and either a
 * claim button or a task progress bar. convert fills the text, then bindChildState picks the row's
 * state from isReceive, ruleType, isSoldOut and isStartUp. showOnlyTask switches which of the two
 * controls is visible, and bindTaskProgress fills the bar and the count text.
 */
package com.aldano.star.main.welfare

import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.databinding.ItemWelfareGameChildBinding
import app.image2.AppContext
import app.image2.BooleanConverter
import welfare.WelfareGameChildEntity

class WelfareGameAdapter :
    BaseQuickAdapter<WelfareGameChildEntity, BaseViewHolder>(R.layout.item_welfare_game_child) {

    /**
     * Set by WelfareAdapter from the owning game's gid before the gift list is supplied.
     */
    var gameId: String? = null

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Pairs each new holder with ItemWelfareGameChildBinding, so convert can fetch it and cast
        // it through requireBinding.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemWelfareGameChildBinding.bind(it)
        }
    }

    override fun convert(holder: BaseViewHolder, item: WelfareGameChildEntity) {

        (holder.requireBinding() as ItemWelfareGameChildBinding).run {
            tvGameChildName.text = item.name
            tvGameChildInfo.text = item.info
            // 任务礼包状态 0立即领取 1已领 2任务礼包
            bindChildState(this, item)
        }
    }

    private fun bindChildState(
        binding: ItemWelfareGameChildBinding,
        item: WelfareGameChildEntity
    ) {
        // An isReceive value other than 0, 1 or 2 matches no branch, so a recycled row keeps its
        // earlier button and progress state.
        when (item.isReceive) {
            0 -> {
                // 立即领取 判断库存
                showOnlyTask(true, binding)
                // A sold-out gift keeps the button visible but disabled, with a fixed label and
                // its own colors; otherwise the button is enabled with the server's text and the
                // claimable colors.
                if (BooleanConverter.parseBoolean(item.isSoldOut)) {
                    // 无库存
                    binding.tvGameGiftState.run {
                        isEnabled = false
                        text = "暂无库存"
                        setBackgroundColor(AppContext.getColor(R.color.color_3315C5CD))
                        setTextColor(AppContext.getColor(R.color.color_15C5CD))
                    }
                } else {
                    // 未领取 可以领取
                    binding.tvGameGiftState.run {
                        isEnabled = true
                        text = item.btnShowText
                        setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
                        setTextColor(AppContext.getColor(R.color.color_FFFFFF))
                    }
                }
            }

            1 -> {
                // 已领取
                showOnlyTask(true, binding)
                binding.tvGameGiftState.text = item.btnShowText
                binding.tvGameGiftState.run {
                    // A claimed gift shows the server's text on a disabled button in the same
                    // colors used for invalid tasks.
                    isEnabled = false
                    setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                    setTextColor(AppContext.getColor(R.color.color_B2B7BD))
                }
            }

            2 -> {
                // 任务 0无效 其他有效
                if (item.ruleType != 0) {
                    if (BooleanConverter.parseBoolean(item.isStartUp)) {
                        // A started task hides the button, shows the progress controls and also
                        // disables the button.
                        showOnlyTask(false, binding)
                        binding.tvGameGiftState.isEnabled = false
                        // 显示进度
                        bindTaskProgress(binding, item)
                    } else {
                        // A valid task that has not started shows an enabled button with the
                        // server's text and the same colors as a claimable gift.
                        showOnlyTask(true, binding)
                        binding.tvGameGiftState.isEnabled = true
                        binding.tvGameGiftState.text = item.btnShowText
                        binding.tvGameGiftState.setBackgroundColor(
                            AppContext.getColor(R.color.color_15C5CD)
                        )
                        binding.tvGameGiftState.setTextColor(
                            AppContext.getColor(R.color.color_FFFFFF)
                        )
                    }
                } else {
                    // A ruleType of 0 marks the task as invalid, so the button stays visible but
                    // disabled.
                    showOnlyTask(true, binding)
                    binding.tvGameGiftState.run {
                        isEnabled = false
                        text = item.btnShowText
                        setBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
                        setTextColor(AppContext.getColor(R.color.color_B2B7BD))
                    }
                }
            }
        }

    }

    // true 只显示领取按钮，false 只显示任务进度
    private fun showOnlyTask(
        show: Boolean,
        binding: ItemWelfareGameChildBinding
    ) {
        // The progress text and bar always share one visibility, the opposite of the button's, so
        // each row shows only one kind of control.
        binding.tvTaskProgress.visibility = if (show) View.GONE else View.VISIBLE
        binding.taskProgress.visibility = if (show) View.GONE else View.VISIBLE
        binding.tvGameGiftState.visibility = if (show) View.VISIBLE else View.GONE
    }

    // 绑定任务进度
    private fun bindTaskProgress(
        binding: ItemWelfareGameChildBinding,
        item: WelfareGameChildEntity
    ) {
        // A limit of 0 skips the progress entirely, which avoids dividing by zero. The bar and
        // text are then cleared.
        if (item.ruleLimit != 0) {
            // Percent of the limit reached: balanceNum 3 with ruleLimit 10 gives 30. The Int
            // conversion drops the fraction, so 1 of 3 gives 33.
            val progress =
                item.balanceNum.toFloat() / item.ruleLimit.toFloat() * 100
            binding.taskProgress.progress = progress.toInt()
            val progressFormat = "${item.balanceNum}/${item.ruleLimit}"
            val spannableString = SpannableStringBuilder(progressFormat)
            // The span covers only the characters of balanceNum, so in 3/10 only the 3 is colored.
            spannableString.setSpan(
                ForegroundColorSpan(AppContext.getColor(R.color.color_15C5CD)),
                0,
                item.balanceNum.toString().length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            binding.tvTaskProgress.text = spannableString
        } else {
            binding.taskProgress.progress = 0
            binding.tvTaskProgress.text = null
        }
    }

}
