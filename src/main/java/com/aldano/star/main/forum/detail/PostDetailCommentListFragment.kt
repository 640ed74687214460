/*
 * Shows a post's comments as a paged list that can load more but cannot be pulled to refresh, and
 * handles taps on each row. The post comes from the fragment arguments. Its id, together with
 * sortType, goes to the presenter that fetches the pages. A row tap opens the comment detail
 * screen and remembers that row, so a later event bus message can swap in the updated comment.
 * Child taps open the author's page, toggle a like, or offer delete for the user's own comment and
 * report for anyone else's.
 */
package com.aldano.star.main.forum.detail

import android.os.Bundle
import android.view.View
import androidx.annotation.Keep
import app.cachedata.UserManager
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.bean.PostItemBean
import com.aldano.star.main.forum.detail.comment.CommentDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import comment.PostCommentPage
import app.common.AppUseReporter
import app.common.clickWithLoginCheck
import event.Event
import app.image2.AppContext
import app.image2.BooleanConverter
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import app.rx.RxTransformers
import app.ui.CommonDialog
import app.ui.ReportDialogs

class PostDetailCommentListFragment
    : BaseListFragment<ItemCommentBean, PostCommentPage, CommentListAdapter>() {

    // Passed to the presenter when it is created; setSortType keeps this field in step with the
    // presenter's own type.
    private var sortType = 2

    // Read from the arguments in restoreState; while it is null, the presenter and the like
    // request get a null post id.
    private var post: PostItemBean? = null

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemChildClickListener { _, view, position ->
            performChildClick(view, position)
        }
        adapter.setOnItemClickListener { _, _, position ->
            performClick(position)
        }
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        post = arguments?.getParcelable("post_detail")
    }



    // Uses whatever post and sortType hold at the time of the call, so post must already be
    // restored or the presenter receives a null id.
    override fun createPresenter(): PostCommentPage {
        return PostCommentPage(post?.id, sortType, this)
    }

    override fun createAdapter(): CommentListAdapter {
        return CommentListAdapter()
    }

    override fun isLoadMoreEnabled(): Boolean {
        return true
    }

    override fun isRefreshEnabled(): Boolean {
        return false
    }

    /**
     * 举报评论
     */
    private fun reportComment(bean: ItemCommentBean) {
        // Reporting requires a logged-in user; the report dialog is keyed by the comment id.
        requireContext().clickWithLoginCheck{
            ReportDialogs.reportByContent(context,bean.comment_id)
        }

    }
    /**
     * 删除评论确认对话框
     */
    private fun showDeleteDialog(bean: ItemCommentBean, position: Int) {
        CommonDialog(requireContext()).setCancelOnOutside(true)
                .setTitleText(AppContext.getString(R.string.delete_comment))
            .setMessage(AppContext.getString(R.string.delete_comment_hint))
                .setCallback(DeleteConfirmListener(bean, this@PostDetailCommentListFragment, position))
                .show()
    }

    /**
     * 删除评论确认
     *
     */
    class DeleteConfirmListener(private val bean: ItemCommentBean, private val fragment: PostDetailCommentListFragment, private val position: Int) : CommonDialog.DialogCallback() {
        /**
         * Runs when the dialog's right button is pressed; the row is removed only in the success
         * callback, so a failed delete leaves the list unchanged and shows a toast instead.
         */
        override fun onRight() {
            ApiManager.service.delComment(bean.comment_id)
                .compose(RxTransformers.composeTransformer(fragment))
                .subscribe(DeleteCommentCallback(fragment, position))
        }

        class DeleteCommentCallback(private val fragment: PostDetailCommentListFragment, private val position: Int) : ApiObserver<Any>() {
            override fun onCodeError(response: BaseResponse<Any>?) {
                super.onCodeError(response)
                ToastUtils2.showToast(response?.msg)
            }

            /**
             * Announces the deletion through the event dispatcher, then drops the row at the
             * position captured when the dialog was opened.
             */
            override fun onSuccess(data: Any?) {
                //发送消息
                EventDispatcher
                        .getInstance()
                        .post(Event<Any>(120200))
                fragment.adapter.removeItem(position)
            }

            override fun onError(e: ApiException?) {
                ToastUtils2.showToast(e?.errorMessage)
            }
        }
    }

    /**
     * 点赞请求
     */
    private fun sendLikeRequest(bean: ItemCommentBean, position: Int) {
        // Requests the opposite of the current state: a comment whose is_like reads true sends 2,
        // and any other sends 1.
        val newLikeState = if (BooleanConverter.isIntegerTrue(bean.is_like)) 2 else 1
        ApiManager.service.setLike("comment",post?.id,bean.uid,newLikeState,  bean.comment_id)
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : ApiObserver<Any>() {
                    override fun onCodeError(response: BaseResponse<Any>?) {
                        super.onCodeError(response)
                        ToastUtils2.showToast(response?.msg)
                    }

                    // The local row flips only after the server accepts, and only a new like
                    // (state 1) is reported as user behavior.
                    override fun onSuccess(data: Any?) {
                        adapter.toggleLike(position)
                        if (newLikeState == 1) {
                            AppUseReporter.reportUserBehavior(UserBehaviorSource.COMMENTS_LIKE, post?.id,bean.comment_id)
                        }
                    }

                    override fun onError(e: ApiException?) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }
                })
    }
    /**
     * list item的子item点击事件
     */
    private fun performChildClick(view: View, position: Int) {
        // Indexes the adapter data directly, so position must lie inside the list.
        val bean = adapter.data[position]
        when (view.id) {
            R.id.ivAvatar -> {
                UserHomeActivity.start(requireContext(), bean.uid)
            }
            R.id.tvLike -> {
                context.clickWithLoginCheck {
                    sendLikeRequest(bean, position)
                }
            }
            R.id.btMore -> {
                // The more button deletes the user's own comment and reports anyone else's.
                if (UserManager.isCurrentUser(bean.uid)) {
                    showDeleteDialog(bean,position)
                } else {
                    reportComment(bean)
                }
            }
        }
    }
    // -1 means no row has been opened yet; subscribe ignores updates until a row is tapped.
    private var selectedPosition: Int = -1
    /**
     * list item的item点击事件
     */
    private fun performClick(position: Int) {
        selectedPosition = position
        val bean = adapter.data.get(position)
        CommentDetailActivity.start(requireContext(), bean.post_id,bean.comment_id)
    }

    // Updates both the field and the presenter, then asks the presenter to refresh with the new
    // order.
    fun setSortType(type: Int) {
        sortType = type
        presenter.type = type
        presenter.refresh(true)
    }

    // @Keep preserves the method so the event bus can still find it by reflection after code
    // shrinking.
    @Subscribe(threadMode = ThreadMode.MAIN)
    @Keep
    fun subscribe(event: Event<*>?) {
        when (event?.code) {
            //广播接收：带回更新后的评论
            120100->{
                // Replaces a row only when one was opened from this list and its index is still
                // valid; a missing or wrongly typed payload is ignored.
                if(adapter.data.size > selectedPosition && selectedPosition >= 0){
                    var newItemCommentBean =  event?.data  as? ItemCommentBean
                    if(newItemCommentBean != null){
                        adapter.data[selectedPosition] = newItemCommentBean
                        adapter.refreshItem(selectedPosition)
                    }
                }
            }
        }
    }

}
