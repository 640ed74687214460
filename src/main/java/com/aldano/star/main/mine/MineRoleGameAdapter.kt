/*
 * Binds each RoleGameListBean to a row that shows only the game icon, loaded from the bean's URL.
 * onCreateDefViewHolder attaches an ItemMineRoleGameBinding to every new holder, so convert can
 * fetch it with requireBinding instead of finding views one by one.
 */
package com.aldano.star.main.mine

import android.view.ViewGroup
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.RoleGameListBean
import com.aldano.star.databinding.ItemMineRoleGameBinding

class MineRoleGameAdapter : BaseQuickAdapter<RoleGameListBean, BaseViewHolder>(R.layout.item_mine_role_game) {
    override fun convert(holder: BaseViewHolder, item: RoleGameListBean) = with(holder.requireBinding<ItemMineRoleGameBinding>()) {
        ivGameIcon.loadUrlDefaults(item.icon)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder = super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemMineRoleGameBinding.bind(it) }
}
