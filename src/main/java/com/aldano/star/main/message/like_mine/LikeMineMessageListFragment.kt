/*
 * Shows the paged list of likes the user has received. Rows use LikeMineMessageAdapter and data
 * comes from LikeMineMessagePresenter, both created through the BaseListFragment hooks. Tapping an
 * avatar opens that user's home page, and tapping a row opens the liked comment or post.
 */
package com.aldano.star.main.message.like_mine

import android.view.View
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.LikeMineMessageListBean
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.forum.detail.comment.CommentDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import presenter.LikeMineMessagePresenter

class LikeMineMessageListFragment : BaseListFragment<LikeMineMessageListBean, LikeMineMessagePresenter, LikeMineMessageAdapter>() {
    override fun createAdapter(): LikeMineMessageAdapter {
       return LikeMineMessageAdapter()
    }

    override fun createPresenter(): LikeMineMessagePresenter {
        return LikeMineMessagePresenter(this)
    }

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemChildClickListener { _, itemView, position ->
            val item = adapter.data[position]
            // The adapter registers only the avatar as a child click view, so this check decides
            // whether the tap opens the user's home page.
            if (itemView.id == R.id.ivAvatar) {
                // 跳转用户主页
                UserHomeActivity.start(context, item.user_info?.uid)
            }
        }
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // 跳转文章详情 或 评论详情
            when (item.type) {
                // Type 2 opens the detail of comment p_comment_id within post post_id; any other
                // value opens the post itself.
                2 -> {
                    CommentDetailActivity.start(requireContext(), item.post_id, item.p_comment_id)
                }
                else -> {
                    PostDetailActivity.start(requireContext(), item.post_id)
                }
            }
        }
    }
}
