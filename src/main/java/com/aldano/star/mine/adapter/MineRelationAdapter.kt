/*
 * Lists relation users with avatar, nickname, signature and a follow toggle checked when is_mutual
 * is 1. Tapping an avatar opens UserHomeActivity for that uid. rbFollowStatus is registered for
 * child clicks, and setFollowStatus flips is_mutual in data, then rebinds that row.
 */
package com.aldano.star.mine.adapter

import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.MineRelationBean
import com.aldano.star.databinding.ItemMineRelationBinding
import com.aldano.star.mine.activity.UserHomeActivity

class MineRelationAdapter(private val type: Int?, private val toUid: String?) :
    BaseQuickAdapter<MineRelationBean, BaseViewHolder>(R.layout.item_mine_relation) {

    init {
        addChildClickViewIds(R.id.rbFollowStatus)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemMineRelationBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: MineRelationBean) {
        val binding = holder.requireBinding<ItemMineRelationBinding>()
        binding.apply {

            ivAvatar.setNetImage(item.headimage, R.drawable.default_game_icon)
            tvNickname.text = item.nickname
            tvSignature.text = item.personal_signature
            rbFollowStatus.isChecked = item.is_mutual == 1

            // Set on every bind, replacing the recycled holder's earlier listener, so a tap opens
            // the uid of the item now shown.
            ivAvatar.setOnClickListener {
                it.click {
                    UserHomeActivity.startActivity(context, item.uid)
                }
            }
        }
    }


    /**
     * 列表item中点击关注列表操作
     * @param position Int
     */
    fun setFollowStatus(position: Int) {
        // Any value other than 1 becomes 1, and 1 becomes 0; for example 2 turns into 1.
        if (data[position].is_mutual != 1) {
            data[position].is_mutual = 1
        } else {
            data[position].is_mutual = 0
        }
        // Rebinds only this row, so convert reads the new is_mutual into rbFollowStatus.
        notifyItemChanged(position)
    }
}
