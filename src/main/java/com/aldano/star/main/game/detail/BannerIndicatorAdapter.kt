/*
 * Renders banner page indicators from TabItem entries: the selected one gets a solid white
 * background and the others translucent white. setSelectedPosition clears the old item's flag,
 * sets the new one and refreshes only those two rows. convert also writes selectedPosition back
 * whenever it binds a flagged item, so the field follows data that arrived already marked as
 * selected.
 */
package com.aldano.star.main.game.detail

import app.game.feed.TabItem
import app.image2.AppContext
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.widget.view.widget.RoundFrameLayout
import com.aldano.star.R

/**
 * 游戏详情-Banner指示器
 */
class BannerIndicatorAdapter :
    BaseQuickAdapter<TabItem, BaseViewHolder>(
        R.layout.item_game_banner_indicator
    ) {
    var selectedPosition = 0
        private set

    fun setSelectedPosition(position: Int) {
        // Returning on the same position avoids redrawing any row.
        if (selectedPosition == position) {
            return
        }
        // 直接取消之前的选中项和设置新的选中项
        if (selectedPosition >= 0 && selectedPosition < data.size) {
            data[selectedPosition].isSelected = false
            notifyItemChanged(selectedPosition)
        }
        if (position >= 0 && position < data.size) {
            data[position].isSelected = true
            notifyItemChanged(position)
        }
        selectedPosition = position
    }
    override fun convert(helper: BaseViewHolder, item: TabItem) {
        val rflBackground = helper.getView<RoundFrameLayout>(R.id.viewBackground) as RoundFrameLayout
        // 根据选中状态设置背景色
        if (item.isSelected) {
            selectedPosition = helper.bindingAdapterPosition
            rflBackground.setBackgroundColor(
                AppContext.getColor(R.color.color_FFFFFF)
            )
        } else {
            rflBackground.setBackgroundColor(
                AppContext.getColor(R.color.color_4DFFFFFF)
            )
        }
    }

}
