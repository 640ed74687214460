/*
 * Binds each GameListBean into an item_all_game row: cover image, icon, name, and a bottom strip
 * tinted from the item's colour string. It reads the views through a view binding that is attached
 * when the holder is created. The forum and group buttons are registered as child-click views, so
 * the owning list can handle them apart from whole-row taps.
 */
package com.aldano.star.main.game.all

import android.view.ViewGroup
import app.image2.AppContext
import app.image2.loadWithOptions
import com.blankj.utilcode.util.ColorUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.GameListBean
import com.aldano.star.databinding.ItemAllGameBinding

class AllGameListAdapter : BaseQuickAdapter<GameListBean, BaseViewHolder>(R.layout.item_all_game) {
    override fun convert(holder: BaseViewHolder, item: GameListBean) {
        holder.requireBinding<ItemAllGameBinding>().run {
            ivGameCover.loadWithOptions(item.home_game_list_pic,)
            ivGameIcon.loadWithOptions(item.icon)
            tvGameName.text = item.game_name
            try {
                // A null colour falls back to the default grey string, and an unparsable string
                // throws into the catch, which applies the same grey from resources.
                llBottom.setBackgroundColor(ColorUtils.string2Int(item.home_color ?: "#606770"))
            } catch (e: Exception) {
                llBottom.setBackgroundColor(AppContext.getColor(R.color.color_606770))
            }
        }
    }
    init {
        addChildClickViewIds(R.id.tvForum,R.id.tvGroup)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaching the binding here lets convert() fetch it with requireBinding on each bind
        // instead of looking views up again.
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemAllGameBinding.bind(it) }
    }
}
