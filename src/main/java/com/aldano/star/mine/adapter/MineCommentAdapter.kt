/*
 * Lists the user's comments with avatar, nickname, time, comment text and replied-to content.
 * Admin authors get their nickname passed through TextDrawableUtils as a SpannableString. The
 * constructor flag shows or hides the delete icon for the whole list, and deletePosition drops a
 * row.
 */
package com.aldano.star.mine.adapter

import android.text.SpannableString
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.base.view.bindHolder
import com.aldano.common.utils.YesOrNo
import com.aldano.common.utils.setNetImage
import com.aldano.star.R
import com.aldano.star.bean.MineCommentListBean
import com.aldano.star.databinding.ItemMineCommentBinding
import com.aldano.star.utils.TextDrawableUtils

class MineCommentAdapter(private val isShowDelete: Boolean) :
    BaseQuickAdapter<MineCommentListBean, BaseViewHolder>(R.layout.item_mine_comment) {

    init {
        // Registers ivDelete so taps on it reach the adapter's child click listener instead of the
        // row click.
        addChildClickViewIds(R.id.ivDelete)
    }

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder(ItemMineCommentBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: MineCommentListBean) {
        val binding = holder.requireBinding<ItemMineCommentBinding>()
        binding.apply {
            val userInfo = item.user_info
            ivAvatar.setNetImage(userInfo?.headimage, R.drawable.default_game_icon)

            //官方账号
            if (YesOrNo.bool(item.is_admin)) {
                // Three spaces are appended before setDrawable works on the span; a null user_info
                // or nickname leaves just the spaces.
                var nickName = (userInfo?.nickname ?: "") + "   "
                var spannableString = SpannableString(nickName)
                TextDrawableUtils.setDrawable(context, spannableString)
                tvNickname.text = spannableString
            } else {
                tvNickname.text = userInfo?.nickname ?: ""
            }

            //评论时间
            tvTime.text = item.time
            //评论内容
            tvCommentContent.text = item.content
            //回复内容
            tvContent.text = item.to_content

            // Both branches set visibility, so recycled holders always follow the flag.
            if (isShowDelete) {
                ivDelete.visibility = View.VISIBLE
            } else {
                ivDelete.visibility = View.GONE
            }
        }
    }

    /**
     * position must index into data or removeAt throws; notifyDataSetChanged then rebinds every
     * row.
     */
    fun deletePosition(position: Int) {
        data.removeAt(position)
        notifyDataSetChanged()
    }
}
