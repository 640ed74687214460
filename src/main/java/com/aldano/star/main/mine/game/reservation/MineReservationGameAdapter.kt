/*
 * Renders each reserved game as one row of item_mine_reservation_game with its icon, name, label
 * titles joined by " · ", reservation time and an auto-download badge. Each holder carries the
 * view binding attached in onCreateDefViewHolder. ivMore is registered so its taps reach the
 * child-click listener.
 */
package com.aldano.star.main.mine.game.reservation

import android.view.ViewGroup
import androidx.core.view.isInvisible
import app.image2.BooleanConverter
import app.image2.loadUrl
import app.settings.AppSettings
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.UserReservationGameListBean
import com.aldano.star.databinding.ItemMineReservationGameBinding

class MineReservationGameAdapter : BaseQuickAdapter<UserReservationGameListBean, BaseViewHolder>(R.layout.item_mine_reservation_game) {

    init {
        addChildClickViewIds(R.id.ivMore)
    }

    // region 实现方法 转换类型

    override fun convert(holder: BaseViewHolder, item: UserReservationGameListBean) {
        with(holder.requireBinding<ItemMineReservationGameBinding>()) {
            ivGameIcon.loadUrl(item.icon)
            tvGameName.text = item.game_name
            tvGameLabel.text = item.label?.map { it.title }?.joinToString(" · ")
            tvReservationTime.text = item.reservation_time
            // The badge shows only when AppSettings.cacheEnabled is on and is_auto_xz parses true.
            // isInvisible keeps the badge's space in the row. With cacheEnabled off, for example,
            // it stays hidden whatever is_auto_xz holds.
            tvAutoDownload.isInvisible = !(AppSettings.cacheEnabled && BooleanConverter.parseBoolean(item.is_auto_xz))
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder { ItemMineReservationGameBinding.bind(it) }
    }
}
