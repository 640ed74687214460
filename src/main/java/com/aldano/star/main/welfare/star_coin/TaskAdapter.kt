/*
 * Renders the task list's two kinds of row: type 2 headers (TaskTitleEntity) with an optional
 * daily-cap line, and type 1 task rows (TaskItemEntity). For a task row, convert chooses between a
 * progress bar with "done/total" text and a state button. bindTaskState then sets the button label
 * from is_receive, and applyStateColors paints the button, title, coin icon and coin texts either
 * colored or greyed. Each branch sets visibility and colors explicitly, because recycled holders
 * otherwise keep whatever the previous row left.
 */
package com.aldano.star.main.welfare.star_coin

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.widget.view.widget.RoundTextView
import com.aldano.star.R
import com.aldano.star.bean.TaskItemEntity
import com.aldano.star.bean.TaskTitleEntity
import com.chad.library.adapter.base.entity.MultiItemEntity
import app.image2.AppContext
import app.image2.loadWithOptions
import app.common.SpanTextBuilder

class TaskAdapter : BaseMultiItemQuickAdapter<MultiItemEntity, BaseViewHolder>() {

    init {
        // These ids must equal the itemType that the entities report; a type with no registered
        // layout has no view to bind.
        addItemType(2, R.layout.item_task_title)
        addItemType(1, R.layout.item_task)
    }

    override fun convert(
        holder: BaseViewHolder,
        item: MultiItemEntity
    ) {
        when (item.itemType) {
            2 -> {
                // If an item reports type 2 but is not a TaskTitleEntity, binding stops and the
                // holder keeps its earlier content.
                if (item !is TaskTitleEntity) return
                val tvTaskTitle = holder.getView<TextView>(R.id.tvTaskTitle)
                tvTaskTitle.text = item.type_name

                val tvTaskMaxCoin = holder.getView<TextView>(R.id.tvTaskMaxCoin)
                // The cap line appears only when max_coin is positive; buildCoinText receives the
                // label prefix, today's dayCoin and max_coin.
                if (item.max_coin>0){
                    tvTaskMaxCoin.visibility = View.VISIBLE
                    tvTaskMaxCoin.text = SpanTextBuilder.buildCoinText("今日获取星币上限 ",item.dayCoin, item.max_coin)
                }else{
                    tvTaskMaxCoin.visibility = View.GONE
                }
            }
            1 -> {
                if (item !is TaskItemEntity) return
                holder.getView<TextView>(R.id.tvTaskTitle).text = item.title
                holder.getView<TextView>(R.id.tvTaskCoin).text = item.coin.toString()
                val ivTaskThumb = holder.getView<ImageView>(R.id.ivTaskThumb)
                ivTaskThumb.loadWithOptions(item.icon,R.drawable.placeholder_icon_head)
                val stateView = holder.getView<RoundTextView>(R.id.tvTaskState)
                val progressBar = holder.getView<ProgressBar>(R.id.progressTask)
                val tvTaskNumber = holder.getView<TextView>(R.id.tvTaskNumber)
                val ivIcon = holder.getView<ImageView>(R.id.ivTaskCoin)
                val tvTaskCoinSymbol = holder.getView<TextView>(R.id.tvTaskCoinSymbol)
                val tvTaskCoin = holder.getView<TextView>(R.id.tvTaskCoin)
                val tvTaskTitle = holder.getView<TextView>(R.id.tvTaskTitle)
                // Only type 1 items with is_receive 2 show progress; every other combination shows
                // the state button.
                if (item.type == 1) {
                    if (item.is_receive == 2) {
                        // 显示进度条，隐藏stateView
                        toggleProgressVisibility(true, progressBar, tvTaskNumber, stateView)
                        // Called in this branch too, so colors stay consistent; with is_receive 2
                        // it sets "去完成" on a button that is hidden here.
                        bindTaskState(item.is_receive, stateView, tvTaskTitle, ivIcon, tvTaskCoinSymbol, tvTaskCoin)
                        // Integer percentage, truncated: balanced_num 3 and balance_num 7 give 300
                        // / 7 = 42.
                        val process = item.balanced_num * 100 / item.balance_num
                        tvTaskNumber.text = formatProgressText(item.balanced_num, item.balance_num)
                        progressBar.progress = process
                    } else {
                        // 显示stateView，隐藏进度条
                        toggleProgressVisibility(false, progressBar, tvTaskNumber, stateView)
                        bindTaskState(item.is_receive, stateView, tvTaskTitle, ivIcon, tvTaskCoinSymbol, tvTaskCoin)
                    }
                } else {
                    // 其他类型：显示stateView，隐藏进度条
                    toggleProgressVisibility(false, progressBar, tvTaskNumber, stateView)
                    bindTaskState(item.is_receive, stateView, tvTaskTitle, ivIcon, tvTaskCoinSymbol, tvTaskCoin)
                }
            }
        }
    }
    /**
     * Builds "done/total" text, e.g. 3 and 7 become "3/7". Only the leading "3" (indexes 0 to 1)
     * gets color_15C5CD; the slash and the total keep the view's own text color.
     */
    private fun formatProgressText(balancedNum: Int, balanceNum: Int): SpannableStringBuilder {
        val balancedStr = balancedNum.toString()
        val balanceStr = balanceNum.toString()
        val spannable = SpannableStringBuilder().apply {
            append(balancedStr) // 第一部分数字
            append("/")         // 斜杠
            append(balanceStr)  // 第二部分数字
        }

        // 第一部分数字着色
        val startColor = R.color.color_15C5CD
        // The span end is the length of the first number, so a multi-digit count such as "12" is
        // colored whole.
        val boldEndIndex = balancedStr.length
        spannable.setSpan(
            ForegroundColorSpan(AppContext.getColor(startColor)),
            0,
            boldEndIndex,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        return spannable
    }


    /**
     * Exactly one of the two groups is visible afterwards: either the progress bar plus count, or
     * the state button.
     */
    private fun toggleProgressVisibility(
            isShowProgress: Boolean,
            progressBar: ProgressBar,
            tvTaskNumber: TextView,
            stateView: TextView
    ) {
        if (isShowProgress) {
            // 显示进度相关视图，隐藏stateView
            progressBar.visibility = View.VISIBLE
            tvTaskNumber.visibility = View.VISIBLE
            stateView.visibility = View.GONE
        } else {
            // 显示stateView，隐藏进度相关视图
            progressBar.visibility = View.GONE
            tvTaskNumber.visibility = View.GONE
            stateView.visibility = View.VISIBLE
        }
    }
    /**
     * s is the item's is_receive. 1 shows "领取", colored; 3 shows "已完成", greyed; any other value, 2
     * included, shows "去完成", colored. Only 3 greys out the row.
     */
    private fun bindTaskState(
            s: Int,
            stateView: RoundTextView,
            tvTaskTitle: TextView,
            ivIcon: ImageView,
            tvTaskCoinSymbol: TextView,
            tvTaskCoin: TextView
    ) {
        when (s) {
            1 -> { // 去领取
               stateView.text = "领取"
                applyStateColors(true, stateView, tvTaskTitle, ivIcon, tvTaskCoinSymbol, tvTaskCoin)

            }
            3 -> { // 已完成
               stateView.text  = "已完成"
                applyStateColors(false, stateView, tvTaskTitle, ivIcon, tvTaskCoinSymbol, tvTaskCoin)
            }
            else -> { // 去完成
                 stateView.text = "去完成"
                applyStateColors(true, stateView, tvTaskTitle, ivIcon, tvTaskCoinSymbol, tvTaskCoin)
            }
        }
    }


    /**
     * 统一处理有色/无色状态的颜色和图标设置
     */
    private fun applyStateColors(
            isColored: Boolean,
            stateView: RoundTextView,
            tvTaskTitle: TextView,
            ivIcon: ImageView,
            tvTaskCoinSymbol: TextView,
            tvTaskCoin: TextView
    ) {
        // 1. stateView：背景色 + 文字颜色（有色/无色）
        val stateBgColor = if (isColored) R.color.color_15C5CD else R.color.color_F2F2F2 // 有色/无色背景
        val stateTextColor = if (isColored) R.color.color_FFFFFF else R.color.color_B2B7BD // 有色/无色文字
        // setBackgroundColor replaces the view's background with a flat color on each bind.
        stateView.setBackgroundColor(AppContext.getColor(stateBgColor))
        stateView.setTextColor(AppContext.getColor(stateTextColor))

        // 2. tvTaskTitle：仅颜色变化（有色/无色）
        val titleColor = if (isColored) R.color.color_202327 else R.color.color_B2B7BD
        tvTaskTitle.setTextColor(AppContext.getColor(titleColor))

        // 3. ivIcon：图标切换；tvTaskCoinSymbol、tvTaskCoin：颜色（有色/无色）
        val iconRes = if (isColored) R.drawable.icon_task_coin else R.drawable.icon_task_coin_normal
        ivIcon.setImageResource(iconRes)
        val symbolColor = if (isColored) R.color.color_FFAB00 else R.color.color_B2B7BD
        tvTaskCoinSymbol.setTextColor(AppContext.getColor(symbolColor))
        // The coin amount shares the symbol's color, so both turn grey together for completed
        // tasks.
        tvTaskCoin.setTextColor(AppContext.getColor(symbolColor))
    }
}
