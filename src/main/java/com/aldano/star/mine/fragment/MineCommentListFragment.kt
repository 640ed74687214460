/*
 * Shows a user's comments, lets a permitted viewer delete them, and opens the commented post in
 * DetailActivity on tap. The type, toUID, enableRefresh and showFirstDivider fields are read from
 * the arguments. They decide the presenter's query, pull-to-refresh, the dividers, and whether the
 * adapter is built with delete enabled. A click on the ivDelete child view sends delComment for
 * that row's comment_id. On success the row is removed from the adapter by its position, with no
 * reload.
 */
package com.aldano.star.mine.fragment

import android.os.Bundle
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.blankj.utilcode.util.ConvertUtils
import app.rx.RxTransformers
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.Abase
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.MineCommentListBean
import com.aldano.star.home.activity.DetailActivity
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.adapter.MineCommentAdapter
import com.aldano.star.mine.presenter.MineCommentListPresenter

class MineCommentListFragment :
    BaseListFragment<MineCommentListBean, MineCommentListPresenter, MineCommentAdapter>() {

    /**
     * Falls back to UserInfoManager.getUserID() when "to_uid" is absent, and stays null without
     * arguments. This value also decides the adapter flag in createAdapter.
     */
    private var toUID: String? = null
    /**
     * Stays 0 both without arguments and with a missing "type" key, which is the one value that
     * can allow deletion.
     */
    private var type: Int? = 0
    private var enableRefresh: Boolean = true
    private var showFirstDivider: Boolean = true

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (arguments != null) {
            type = arguments!!.getInt("type")
            toUID = arguments!!.getString("to_uid", UserInfoManager.getUserID())
            enableRefresh = arguments!!.getBoolean("enable_refresh", true)
            showFirstDivider = arguments!!.getBoolean("show_first_divider", true)
        }
    }

    override fun isSwipeLayoutEnable(): Boolean {
        return enableRefresh
    }

    override fun createPresenter(): MineCommentListPresenter {
        return MineCommentListPresenter(type, toUID, this)
    }

    override fun createAdapter(): MineCommentAdapter {
        // Comments are deletable only in a type 0 list of the current user's own comments
        return if (type != 0) {
            MineCommentAdapter(false)
        } else {
            // Example: type 0 with a to_uid that isMe accepts gives MineCommentAdapter(true). Type
            // 1 gives false whatever the uid.
            if (UserInfoManager.isMe(toUID)) {
                MineCommentAdapter(true)
            } else {
                MineCommentAdapter(false)
            }
        }

    }

    /**
     * Same 6 dp color_F5F6F7 divider as the article list, with the first divider shown only when
     * showFirstDivider is true.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration {
        return if (showFirstDivider)
            HorizontalDividerItemDecoration.Builder(
                requireContext()
            )
                .color(Abase.getColor(R.color.color_F5F6F7))
                .size(ConvertUtils.dp2px(6f))
                .showFirstDivider()
                .build()
        else
            HorizontalDividerItemDecoration.Builder(
                requireContext()
            )
                .color(Abase.getColor(R.color.color_F5F6F7))
                .size(ConvertUtils.dp2px(6f))
                .build()
    }

    override fun initView(view: View) {
        super.initView(view)
        // Child clicks are filtered by view id, so only ivDelete starts a deletion and other child
        // views do nothing here.
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.ivDelete) {
                deleteComment(mListAdapter.data[position].comment_id, position)
            }
        }
        // Opens the post the comment belongs to, using post_id and the comment author's uid, which
        // is null without user_info.
        mListAdapter.setOnItemClickListener { _, _, position ->
            DetailActivity.startActivity(
                requireContext(),
                mListAdapter.data[position].post_id,
                mListAdapter.data[position].user_info?.uid
            )
        }
    }

    /**
     * The row index is taken at tap time and reused in the success callback to remove that row
     * locally.
     */
    private fun deleteComment(commentId: String?, position: Int) {
        AppModule.service.delComment(commentId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any>() {

                override fun onSuccess(response: Any?) {
                    AppToast.showShortSafe("删除成功")
                    // Only a successful server delete removes the row, after the success toast has
                    // been shown.
                    mListAdapter.deletePosition(position)
                }

                override fun onFailure(e: ApiException?) {
                    // Failures toast errorMessage, not the errorUserMsg used in
                    // GameRoleManagerFragment, and the row stays in the list.
                    AppToast.showShortSafe(e?.errorMessage)
                }

            })
    }
}
