/*
 * Binds each row of the likes list: the liker's avatar and nickname, the time, the tip text, the
 * game name, and a preview box for the liked item. The preview shows text when there is content, a
 * cover image when there is only a cover, and nothing otherwise. Each holder gets its view binding
 * once in onCreateDefViewHolder, and convert reads that binding back for every bind.
 */
package com.aldano.star.main.message.like_mine

import android.view.ViewGroup
import androidx.core.view.isVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.LikeMineMessageListBean
import com.aldano.star.databinding.ItemLikeMineMessageBinding
import app.image2.loadUrlDefaults

/**
 * 点赞我的消息列表适配器
 */
class LikeMineMessageAdapter : BaseQuickAdapter<LikeMineMessageListBean, BaseViewHolder>(R.layout.item_like_mine_message) {

    init {
        // Registers the avatar as a child click target, so the list fragment's item-child listener
        // is called when the avatar is tapped.
        addChildClickViewIds(R.id.ivAvatar)
    }

    override fun convert(holder: BaseViewHolder, item: LikeMineMessageListBean) {
        val binding = holder.requireBinding<ItemLikeMineMessageBinding>()
        // 头像
        binding.ivAvatar.loadUrlDefaults(item.user_info?.headimage)
        // 昵称
        binding.tvNickname.text = item.user_info?.nickname
        // 时间
        binding.tvDesc.text = item.time
        // 提示文案
        binding.tvReplyContent.text = item.tip_text
        // 游戏名字
        binding.tvGameName.text = item.game_name
        // Text takes priority over the cover: with content "nice" and a cover URL, only the text
        // shows. Each branch sets every visibility it depends on, because holders are reused
        // across rows.
        when {
            item.content?.isNotEmpty() == true -> {
                binding.llContent.isVisible = true
                binding.tvContent.isVisible = true
                binding.tvPic.isVisible = false
                binding.ivCover.isVisible = false
                binding.tvContent.text = item.content
            }

            item.cover?.isNotEmpty() == true -> {
                binding.llContent.isVisible = true
                binding.tvContent.isVisible = false
                binding.tvPic.isVisible = true
                binding.ivCover.isVisible = true
                binding.ivCover.loadUrlDefaults(item.cover)
            }

            else -> {
                // With neither content nor cover, the whole preview box is hidden. Its children
                // keep their earlier visibility but cannot be seen.
                binding.llContent.isVisible = false
            }
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Attaches the item binding to the holder once; this is the binding that requireBinding
        // returns in convert.
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder { ItemLikeMineMessageBinding.bind(it) }
    }
}
