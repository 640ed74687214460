/*
 * Shows the reply list for the user id given in the fragment arguments, built on BaseListFragment
 * with a MineCommentListPage presenter that loads the pages. Tapping a row opens either the
 * comment detail or the post detail, depending on jump_type. Child clicks are throttled and then
 * sent to onItemChildClick, which handles liking, sharing and opening the author's home page. A
 * like calls setLike. On success, updateLikeState changes the bean and repaints only the visible
 * holder, without rebinding it through the adapter. The share dialog shows only after setShareInfo
 * has supplied a non-null ShareInfoBean.
 */
package com.aldano.star.main.mine.reply

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import observer.ApiObserver
import app.comment.MineCommentListPage
import app.common.AppUseReporter
import app.common.clickWithLoginCheck
import app.common.throttledClick
import app.image2.AppContext
import app.image2.BooleanConverter
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import com.blankj.utilcode.util.ConvertUtils
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.MineCommentListBean
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.forum.detail.comment.CommentDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils

class ReplyFragment : BaseListFragment<MineCommentListBean, MineCommentListPage, ReplyAdapter>() {

    companion object {
        const val ARG_TO_UID = "to_uid_key"
        /**
         * These are compared as strings with the bean's jump_type. A row with any other value does
         * nothing when tapped.
         */
        const val POST_JUMP_TYPE = "1"
        const val COMMENT_JUMP_TYPE = "2"

        /**
         * Stores toUid in the arguments, where restoreState reads it back.
         */
        fun newInstance(toUid: String): ReplyFragment {
            val fragment = ReplyFragment()
            val args = Bundle()
            args.putString(ARG_TO_UID, toUid)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Kept so that updateLikeState can find the holder that is on screen for a position.
     */
    private var recyclerView: RecyclerView? = null

    /**
     * Stays null until setShareInfo is called. While it is null, the more button does nothing.
     */
    private var shareInfo: ShareInfoBean? = null

    /** 当前页面关联的用户ID */
    private var toUid: String? = null

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        toUid = arguments?.getString(ARG_TO_UID)
    }

    /**
     * The new id is stored and a refresh starts only when a presenter exists. Without a presenter,
     * the value is dropped.
     */
    fun setToUid(toUid: String?) {
        val presenter = presenter
        if (presenter != null) {
            this.toUid = toUid
            // The presenter holds its own copy of the user id, so both copies are updated before
            // onRefresh reloads the list.
            presenter.currentToUid = toUid
            onRefresh()
        }
    }

    override fun isRefreshEnabled(): Boolean = false

    override fun initView(rootView: View?) {
        super.initView(rootView)
        recyclerView = rootView?.findViewById(R.id.recycler_view)

        adapter.setOnItemClickListener { _, _, position ->
            val item =  adapter.getItem(position)
            if (item.jump_type==COMMENT_JUMP_TYPE){
                CommentDetailActivity.start(context,item.post_id,item.comment_pid)
            }else if(item.jump_type==POST_JUMP_TYPE){
                PostDetailActivity.start(context,item.post_id)
            }
            }
        // The like icon and the like count both go to the same like handling.
        adapter.addChildClickViewIds(R.id.ivShare, R.id.ivLike, R.id.tvLike, R.id.ivAvatar, R.id.btMore)
        adapter.setOnItemChildClickListener { _, itemView, position ->
            throttledClick {
                // The bean is read from adapter.data at the clicked position when the throttled
                // block runs.
                val bean = adapter.data[position]
                onItemChildClick(itemView, position, bean)
            }
        }
    }

    private fun onItemChildClick(view: View, position: Int, bean: MineCommentListBean) {
        when (view.id) {
            R.id.ivLike, R.id.tvLike -> { // 点赞、取消点赞
                // The like branch runs only after the login check lets the click through. State 2
                // unlikes an item that is already liked, and state 1 likes it.
                context.clickWithLoginCheck {
                    if (BooleanConverter.parseBoolean(bean.like)) {
                        likeComment(position, bean, 2)
                    } else {
                        likeComment(position, bean, 1)
                    }
                }
            }
            R.id.btMore -> { // 分享
                // Shares the user of this page (toUid), not the author of the clicked reply.
                showShareDialog()
            }
            R.id.ivAvatar -> {
                UserHomeActivity.start(context,bean.user_info?.uid)
            }
        }
    }

    /**
     * The divider has a 15 dp inset on both sides.
     */
    override fun createItemDecoration(): RecyclerView.ItemDecoration = HorizontalDividerItemDecoration.Builder(findBaseActivity())
        .color(ContextCompat.getColor(requireContext(), R.color.color_F2F2F2))
        .sizeResId(R.dimen.small_divider).margin(ConvertUtils.dp2px(15f), ConvertUtils.dp2px(15f)).build()

    override fun createAdapter(): ReplyAdapter = ReplyAdapter()

    /**
     * Passes toUid as it is at the moment of the call. setToUid updates the presenter later.
     */
    override fun createPresenter(): MineCommentListPage = MineCommentListPage(this, toUid)

    private fun likeComment(position: Int, bean: MineCommentListBean, likeState: Int) {
        // The like targets this comment's comment_id under its post_id and author uid. likeState 1
        // means like and 2 means unlike.
        ApiManager.service.setLike("comment", bean.post_id, bean.user_info?.uid, likeState, bean.comment_id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                override fun onResponse(value: BaseResponse<Any>?) {
                    super.onResponse(value)
                    // Shows the server message for any response that arrives, whether or not the
                    // like succeeded.
                    ToastUtils2.showToast(value?.msg)
                }

                // Local state changes only after success. Only a new like is reported as user
                // behaviour.
                override fun onSuccess(v: Any?) {
                    // 更新 comment 点赞状态
                    updateLikeState(position, bean, likeState)
                    if (likeState == 1) {
                        AppUseReporter.reportUserBehavior(UserBehaviorSource.COMMENTS_LIKE, bean.comment_id)
                    }
                }

                override fun onError(ex: ApiException?) {
                    // On failure the bean and the row stay as they were, so the old state is still
                    // shown.
                    ToastUtils2.showToast(if (likeState == 1) "点赞失败" else "取消点赞失败")
                }
            })
    }

    /**
     * 分享当前主页用户
     */
    private fun showShareDialog() {
        if (shareInfo != null) {
            BottomShareDialog.showDialog(childFragmentManager, toUid, shareInfo!!, ShareUtils.ShareContentType.USER)
        }
    }

    private fun updateLikeState(position: Int, bean: MineCommentListBean, likeState: Int) {
        // A null or non-numeric count counts as 0. For example, "5" becomes "6" on a like and "4"
        // on an unlike.
        val likeNum = bean.like_num?.toIntOrNull() ?: 0
        if (likeState == 1) {
            bean.like = "1"
            bean.like_num = (likeNum + 1).toString()
        } else {
            bean.like = "0"
            bean.like_num = (likeNum - 1).toString()
        }

        (recyclerView?.findViewHolderForLayoutPosition(position) as? BaseViewHolder)?.let {
            val tvLike = it.getView<TextView>(R.id.tvLike)
            val ivLike = it.getView<AppCompatImageView>(R.id.ivLike)
            tvLike.text = bean.like_num ?: "0"
            // Uses the same icons and colours as ReplyAdapter.convert, so a repainted row matches
            // a freshly bound one.
            if (BooleanConverter.parseBoolean(bean.like)) {
                ivLike.setImageResource(R.drawable.icon_post_detail_bottom_like)
                tvLike.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            } else {
                ivLike.setImageResource(R.drawable.icon_post_like)
                tvLike.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            }
        }
    }

    /**
     * 设置分享内容
     */
    fun setShareInfo(shareInfo: ShareInfoBean?) {
        // Passing null turns the share button into a no-op again.
        this.shareInfo = shareInfo
    }
}
