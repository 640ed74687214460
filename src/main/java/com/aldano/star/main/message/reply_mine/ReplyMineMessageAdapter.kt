/*
 * Binds each reply notification row with the avatar, nickname, tip text with time, the reply text,
 * the game name and a preview of what was replied to. onCreateDefViewHolder attaches an
 * ItemReplyMineMessageBinding to every new holder, and convert then reads that binding back with
 * requireBinding. The avatar is registered as a child click view, so the hosting fragment can tell
 * avatar taps apart from row taps.
 */
package com.aldano.star.main.message.reply_mine

import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.ReplyMineMessageListBean
import com.aldano.star.databinding.ItemReplyMineMessageBinding
import app.image2.loadUrlDefaults
import app.common.setTextOrDefaultRes

class ReplyMineMessageAdapter : BaseQuickAdapter<ReplyMineMessageListBean, BaseViewHolder>(R.layout.item_reply_mine_message) {

    init {
        // Registering ivAvatar routes its taps to the item-child click listener instead of the row
        // click listener.
        addChildClickViewIds(R.id.ivAvatar)
    }

    override fun convert(holder: BaseViewHolder, item: ReplyMineMessageListBean) {
        val b = holder.requireBinding<ItemReplyMineMessageBinding>()

        //头像
        val ivAvatar = b.ivAvatar
        ivAvatar.loadUrlDefaults(item.user_info?.headimage)
        //昵称
        val tvNickname = b.tvNickname
        tvNickname.text = item.user_info?.nickname
        //文字描述
        val tvDesc = b.tvDesc
        // The tip and the time share one text view, separated by two spaces.
        tvDesc.text = "${item.tip_text}  ${item.time}"
        //评论内容
        val tvReplyContent = b.tvReplyContent
        tvReplyContent.setTextOrDefaultRes(item.content, R.string.message_item_pic)
        //游戏名
        val tvGameName = b.tvGameName
        tvGameName.text = item.game_name
        //被回复内容：优先文字，其次图片
        if (!item.to_content.isNullOrEmpty()) {
            b.llContent.visibility = View.VISIBLE
            b.tvContent.visibility = View.VISIBLE
            b.tvPic.visibility = View.GONE
            b.ivCover.visibility = View.GONE
            b.tvContent.text = item.to_content

        } else if (!item.to_cover.isNullOrEmpty()) {
            b.llContent.visibility = View.VISIBLE
            b.tvContent.visibility = View.GONE
            b.tvPic.visibility = View.VISIBLE
            b.ivCover.visibility = View.VISIBLE
            b.ivCover.loadUrlDefaults(item.to_cover)
        } else {
            // Hiding the container alone is enough; its children keep whatever state the last
            // binding left, but they stay unseen, and both showing branches reset them.
            b.llContent.visibility = View.GONE
        }
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder {
            ItemReplyMineMessageBinding.bind(it)
        }

}
