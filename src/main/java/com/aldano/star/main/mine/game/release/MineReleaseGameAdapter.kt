/*
 * Binds each released game into one row of item_mine_release_game, showing its icon, name, label
 * titles and release time. onCreateDefViewHolder attaches the view binding to each holder so that
 * convert can fetch it with requireBinding. The ivMore button is registered so its taps reach the
 * adapter's child-click listener.
 */
package com.aldano.star.main.mine.game.release

import android.view.ViewGroup
import app.image2.loadUrl
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.UserReservationGameListBean
import com.aldano.star.databinding.ItemMineReleaseGameBinding

class MineReleaseGameAdapter : BaseQuickAdapter<UserReservationGameListBean, BaseViewHolder>(R.layout.item_mine_release_game) {

    init {
        addChildClickViewIds(R.id.ivMore)
    }

    // region 实现方法 转换类型

    override fun convert(holder: BaseViewHolder, item: UserReservationGameListBean) {
        with(holder.requireBinding<ItemMineReleaseGameBinding>()) {
            ivGameIcon.loadUrl(item.icon)
            tvGameName.text = item.game_name
            // Titles are joined with " · ", so labels titled A and B give "A · B"; a null label
            // list leaves the text null.
            tvGameLabel.text = item.label?.map { it.title }?.joinToString(" · ")
            tvReservationTime.text = item.release_time
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder { ItemMineReleaseGameBinding.bind(it) }
    }
}
