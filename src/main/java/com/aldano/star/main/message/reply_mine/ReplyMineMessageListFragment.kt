/*
 * Shows replies to the user, with BaseListFragment supplying the list screen, ReplyMinePresenter
 * as the data source and ReplyMineMessageAdapter for rows. initView wires two taps. Tapping the
 * avatar opens the replier's home page. Tapping the row opens either the comment thread or the
 * post, depending on the item's type.
 */
package com.aldano.star.main.message.reply_mine

import android.view.View
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.MineCommentListBean
import com.aldano.star.bean.ReplyMineMessageListBean
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.forum.detail.comment.CommentDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import presenter.ReplyMinePresenter

class ReplyMineMessageListFragment : BaseListFragment<MineCommentListBean, ReplyMinePresenter, ReplyMineMessageAdapter>() {

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemChildClickListener { _, v, position ->
            val item = adapter.data[position] as ReplyMineMessageListBean
            // Only ivAvatar is registered as a child click view in the adapter, so this is the
            // only id that can arrive here.
            when (v.id) {
                R.id.ivAvatar -> {
                    UserHomeActivity.start(context, item.user_info?.uid)
                }
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position] as ReplyMineMessageListBean
            // For example, type 2 opens the comment detail for p_comment_id inside post_id. A null
            // type, or any value other than 2, opens the post itself.
            if (item.type?.toInt() == 2) {//子评论
                CommentDetailActivity.start(requireContext(), item.post_id, item.p_comment_id)
            } else {//主评论
                PostDetailActivity.start(requireContext(), item.post_id)
            }
        }
    }

    override fun createAdapter(): ReplyMineMessageAdapter = ReplyMineMessageAdapter()

    override fun createPresenter(): ReplyMinePresenter = ReplyMinePresenter(this)

}
