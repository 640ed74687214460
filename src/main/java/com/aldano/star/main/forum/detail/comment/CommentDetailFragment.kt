/*
 * Shows one main comment and a paged list of its replies, with the main comment drawn as a header
 * view above the list. The post and main-comment ids come from the fragment arguments and feed
 * both the list presenter and the detail request. The detail response is stored in `comment`,
 * which the header binding, follow and like toggles, reply popup and delete-or-report action all
 * read and change. Reply counts, like state and follow state are kept in that bean, and after each
 * change an Event with code 120100 carrying it is posted through EventDispatcher. Replies are sent
 * as text alone, or after an image upload that supplies a URL and size.
 */
package com.aldano.star.main.forum.detail.comment

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.core.content.ContextCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.entity.LocalMedia
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.databinding.FragmentDetailCommentBinding
import com.aldano.star.databinding.ItemCommentDetailMainBinding
import com.aldano.star.main.forum.detail.CommentListAdapter
import com.aldano.star.main.mine.user_home.UserHomeActivity
import com.aldano.star.utils.upload.UploadHelper
import java.io.File
import app.rx.RxTransformers
import app.network.ToastUtils2
import app.network2.ApiManager
import app.cachedata.UserManager
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.LoadingDialog
import app.image2.loadWithOptions
import app.image2.loadUrlDefaults
import app.common.clickWithLoginCheck
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.common.AppUseReporter
import app.common.ImagePreviewHelper
import app.common.ViewSizeHelper
import app.common.DisplayFormatter
import app.ui.CommentPopup
import app.ui.CommonDialog
import app.ui.ReportDialogs
import observer.ApiObserver
import comment.ChildCommentPage
import event.Event

/**
 * 评论详情
 */
class CommentDetailFragment : BaseListFragment<ItemCommentBean, ChildCommentPage, CommentListAdapter>() {

    /**
     * Binding for the fragment's own layout, which holds the bottom comment bar used to reply to
     * the main comment.
     */
    private val binding by FragmentBindingDelegate(FragmentDetailCommentBinding::class.java)

    /**
     * Header view for the main comment, inflated lazily on first use; initView adds its root to
     * the adapter as a header before any data arrives.
     */
    private val mainCommentBinding: ItemCommentDetailMainBinding by lazy {
        ItemCommentDetailMainBinding.inflate(layoutInflater)
    }

    /**
     * Read from the "post_id" argument in restoreState; createPresenter and the detail, reply and
     * behaviour-report calls all pass it.
     */
    var postId: String? = null

    /**
     * Read from the "main_comment_id" argument in restoreState; createPresenter and loadDetail
     * need it to be set before they run.
     */
    var mainCommentId: String? = null

    /** 主评论 */
    var comment: ItemCommentBean? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int =
        R.layout.fragment_detail_comment

    override fun createAdapter(): CommentListAdapter =
        CommentListAdapter(1)

    override fun createPresenter(): ChildCommentPage {
        // Builds the reply-list presenter from the current ids, so postId and mainCommentId must
        // already be set when this runs.
        return ChildCommentPage(postId, mainCommentId, this)
    }

    override fun onDataLoaded(
        list: List<ItemCommentBean>?,
        hasMore: Boolean,
        e: ApiException?
    ) {
        super.onDataLoaded(list, hasMore, e)
        // Copies the list total into the main comment's reply count after every page load or
        // refresh; if the detail has not arrived yet, the safe call skips this and the event
        // carries null.
        comment?.comment_num = presenter.getPageData().total
        EventDispatcher.getInstance().post(Event(120100, comment))
        // Re-binds the header so its reply count shows the total just stored.
        bindMainComment()
    }


    override fun initView(view: View?) {
        super.initView(view)
        // Turns on the list's empty view, while the header still shows the main comment.
        setUseEmptyView(true)
        adapter.addHeaderView(mainCommentBinding.rootView)
        // The detail request is asynchronous: the header stays unbound until it succeeds, and on
        // failure the host activity is closed.
        loadDetail()
        bindListeners()
    }

    private fun onItemChildClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // The position is an index into adapter.data, which holds only the reply beans and not the
        // header view.
        val bean = adapter.data[position]
        when (view.id) {
            R.id.ivAvatar -> UserHomeActivity.start(requireContext(), bean.uid)
            // likeComment picks like or unlike from the bean's own is_like value, so both branches
            // send the request that matches the current state.
            R.id.tvLike -> context.clickWithLoginCheck {
                if (bean.is_like == null || bean.is_like != 1) {
                    likeComment(bean, position)
                } else {
                    likeComment(bean, position)
                }
            }

            R.id.btMore -> {
                // The author of a reply gets a delete confirmation; anyone else gets the report
                // dialog, behind a login check.
                if (UserManager.isCurrentUser(bean.uid)) {
                    CommonDialog(requireContext())
                        .setTitleText(AppContext.getString(R.string.delete_comment))
                        .setMessage(AppContext.getString(R.string.delete_comment_hint))
                        .setCallback(object : CommonDialog.DialogCallback() {
                            override fun onRight() {
                                deleteComment(bean, position)
                            }
                        }).show()
                } else {
                    requireContext().clickWithLoginCheck {
                        ReportDialogs.reportByContent(context, bean.comment_id)
                    }
                }
            }
        }
    }

    private fun onItemClick(
        quickAdapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int
    ) {
        // Tapping a reply opens the reply popup addressed to that reply's author.
        context.clickWithLoginCheck {
            val bean = adapter.data[position]
            showCommentPopup(bean)
        }
    }

    private fun onReplySubmit(
        bean: ItemCommentBean?,
        text: String?,
        list: MutableList<LocalMedia>?
    ) {
        // The loading dialog stays up until addComment succeeds or fails, or the image upload
        // fails; each of those paths dismisses it.
        LoadingDialog.showDialog(requireContext(), "发布中..", false)
        // With no picked media the reply goes out at once as text; otherwise the images are
        // uploaded first and the reply carries the returned URL.
        if (list == null || list.isEmpty()) {
            // The reply target's uid, comment id, nickname and content are all sent; when the
            // target bean is null they are all null.
            addComment(bean?.uid, text, bean?.comment_id, bean?.nickname, bean?.content)
        } else {
            uploadAndPublish(
                bean?.uid,
                text,
                bean?.comment_id,
                bean?.nickname,
                bean?.content,
                list
            )
        }
    }

    private fun loadDetail() {
        ApiManager.service
            .getMainCommentDetail(postId, mainCommentId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<ItemCommentBean?>() {
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                    // Without the main comment the screen cannot be shown, so an error closes the
                    // hosting activity after the toast.
                    findBaseActivity()?.finish()
                }

                override fun onSuccess(bean: ItemCommentBean?) {
                    comment = bean
                    // refreshHeader binds the views and also attaches the like and follow click
                    // handlers, which happens only after this first success.
                    refreshHeader()
                }

            })
    }

    private fun bindListeners() {
        adapter.setOnItemChildClickListener(this::onItemChildClick)
        adapter.setOnItemClickListener(this::onItemClick)

        // The bottom bar replies to the main comment itself rather than to a reply in the list.
        binding.bottomComment.setLoginClickListener(
            context
        ) { showCommentPopup(comment) }
    }

    private fun deleteComment(bean: ItemCommentBean, position: Int) {
        ApiManager.service
            .delComment(bean.comment_id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {

                override fun onSuccess(data: Any?) {
                    // Removes the row at the position captured when the dialog opened, then lowers
                    // the main comment's reply count by one, e.g. 5 becomes 4; a null count stays
                    // null.
                    adapter.removeItem(position)
                    comment?.comment_num = comment?.comment_num?.minus(1)
                    EventDispatcher.getInstance()
                        .post(Event(120100, comment))
                }

                override fun onResponse(response: BaseResponse<Any?>?) {
                    super.onResponse(response)
                    // The server message is shown as a toast for every response, whether or not
                    // the delete succeeded.
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    private fun likeComment(bean: ItemCommentBean, position: Int) {
        // Type 1 sends a like and type 2 removes one: a reply with is_like 1 sends type 2, any
        // other value sends type 1.
        val type = if (BooleanConverter.isIntegerTrue(bean.is_like)) 2 else 1
        ApiManager.service
            .setLike("comment", bean.post_id, bean.uid, type, bean.comment_id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {

                override fun onSuccess(data: Any?) {
                    // The adapter flips the row's like state only after the server accepts the
                    // change.
                    adapter.toggleLike(position)
                    // Only new likes are reported as user behaviour, never removals.
                    if (type == 1)
                        AppUseReporter
                            .reportUserBehavior(
                                UserBehaviorSource.COMMENTS_LIKE,
                                bean.post_id,
                                bean.comment_id
                            )
                }

                override fun onResponse(response: BaseResponse<Any?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * Called both when the detail loads and after every list page loads, so it re-sets the click
     * listeners each time and reads whatever `comment` holds then.
     */
    private fun bindMainComment() {
        mainCommentBinding.ivAvatar.loadWithOptions(
            comment?.headimage,
            R.drawable.placeholder_icon_head
        )
        mainCommentBinding.ivAvatar.setThrottledClickListener {
            UserHomeActivity.start(requireContext(), comment?.uid)
        }
        mainCommentBinding.ivOfficialLabel.visibility =
            if (BooleanConverter.isIntegerTrue(comment?.is_official))
                View.VISIBLE
            else
                View.GONE

        mainCommentBinding.ivCommentThumb.setOnClickListener {
            onThumbClick(it)
        }

        loadThumb(mainCommentBinding.ivCommentThumb)


        mainCommentBinding.tvNickName.text = comment?.nickname
        mainCommentBinding.tvPublishArea.text = comment?.area_str
        mainCommentBinding.tvCommentContent.text = comment?.content
        // The reply count shown here is overwritten by onDataLoaded with the list total, so it
        // follows the latest page load.
        mainCommentBinding.tvComment.text = DisplayFormatter.formatCount(comment?.comment_num)
    }

    /**
     * 更新关注状态UI
     */
    private fun updateFollowViews() {
        // Exactly one of the two follow icons is visible at a time, chosen by is_follow.
        if (BooleanConverter.isIntegerTrue(comment?.is_follow)) {
            mainCommentBinding.ivFollow.visibility = View.VISIBLE
            mainCommentBinding.ivAddFollow.visibility = View.GONE
        } else {
            mainCommentBinding.ivFollow.visibility = View.GONE
            mainCommentBinding.ivAddFollow.visibility = View.VISIBLE
        }
    }

    /**
     * 点击关注变换类型
     */
    private fun toggleFollow() {
        // Same encoding as likes: type 1 follows the main comment's author and type 2 unfollows.
        val type = if (BooleanConverter.isIntegerTrue(
                comment?.is_follow
            )
        ) 2 else 1
        ApiManager.service
            .setFollowUser(type, comment?.uid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(data: Any?) {
                    // The local flag is set from the request type rather than re-read from the
                    // server: type 1 gives 1, type 2 gives 0.
                    comment?.is_follow = if (type == 1) 1 else 0
                    updateFollowViews()
                    EventDispatcher.getInstance().post(Event(120100, comment))
                }

                override fun onResponse(response: BaseResponse<Any?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }


                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * 点赞操作
     */
    private fun toggleLike() {
        // Type is chosen from the state before the request; the success handler then flips is_like
        // and adjusts like_num by one.
        val type = if (BooleanConverter.isIntegerTrue(comment?.is_like)) 2 else 1
        ApiManager.service
            .setLike("comment", comment?.post_id, comment?.uid, type, comment?.comment_id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {

                override fun onSuccess(data: Any?) {

                    if (BooleanConverter.isIntegerTrue(comment?.is_like)) {
                        comment?.is_like = 0
                        // A null like_num stays null, because the safe call skips the arithmetic.
                        comment?.like_num = comment?.like_num?.minus(1)
                    } else {
                        comment?.is_like = 1
                        comment?.like_num = comment?.like_num?.plus(1)
                    }
                    if (type == 1)
                        AppUseReporter.reportUserBehavior(
                            UserBehaviorSource.COMMENTS_LIKE,
                            comment?.post_id,
                            comment?.comment_id
                        )
                    updateLikeViews()
                    EventDispatcher.getInstance().post(Event(120100, comment))
                }

                override fun onResponse(response: BaseResponse<Any?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * 更新点赞UI
     */
    private fun updateLikeViews() {
        // A count of exactly zero shows the literal label instead of a number; any other value,
        // null included, goes through formatCount.
        if (comment?.like_num == 0) {
            mainCommentBinding.tvLike.text = "点赞"
        } else {
            mainCommentBinding.tvLike.text = DisplayFormatter.formatCount(comment?.like_num)
        }
        var drawable0: Drawable?
        if (BooleanConverter.isIntegerTrue(comment?.is_like)) {
            mainCommentBinding.tvLike.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            drawable0 = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_comment_like_select
            )
        } else {
            mainCommentBinding.tvLike.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            drawable0 = ContextCompat.getDrawable(
                requireContext(),
                R.drawable.icon_comment_like_normal
            )
        }
        // setCompoundDrawables draws nothing unless the drawable has bounds, so the bounds are set
        // to its minimum size first.
        drawable0?.setBounds(
            0, 0, drawable0.minimumWidth, drawable0.minimumHeight
        )
        mainCommentBinding.tvLike.setCompoundDrawables(drawable0, null, null, null)
    }


    /**
     * 刷新头布局
     */
    private fun refreshHeader() {
        // Header refresh order: text and image fields, then like and follow state, then the click
        // handlers that change that state.
        bindMainComment()
        updateLikeViews()
        updateFollowViews()
        bindActions()
    }

    /**
     * 绑定行为
     */
    private fun bindActions() {
        // Both follow icons toggle the same way; toggleFollow reads is_follow to decide the
        // direction.
        mainCommentBinding.ivFollow.setLoginClickListener(
            context
        ) { toggleFollow() }

        mainCommentBinding.ivAddFollow.setLoginClickListener(
            context
        ) { toggleFollow() }

        mainCommentBinding.tvLike.setLoginClickListener(context) { toggleLike() }
    }

    private fun showCommentPopup(comment: ItemCommentBean?) {
        // The popup hint names the author being replied to; the same popup serves the main comment
        // and list replies.
        val commentPopup = CommentPopup(this, "回复@${comment?.nickname}")
        commentPopup.showAt(requireContext(), recyclerView)
        commentPopup
            .setSubmitListener { text, list ->
                onReplySubmit(comment, text, list)
            }
    }

    /**
     * 加载评论配图
     */
    private fun loadThumb(target: ImageView) {
        // Does nothing until the detail has loaded.
        val item = comment ?: return

        val url: String? = item.image_url
        // A null or blank image URL hides the thumbnail entirely.
        if (url.isNullOrBlank()) {
            target.visibility = View.GONE
            return
        }
        target.visibility = View.VISIBLE

        val width: Int = item.image_width ?: 0
        val height: Int = item.image_height ?: 0

        // When the server gives both dimensions, the view is sized from them before loading; e.g.
        // 800x0 falls to the other branch and sizes from the loaded image instead.
        if (width != 0 && height != 0) {
            ViewSizeHelper.setViewSizeByRatio(target, width, height)
            target.loadUrlDefaults(
                item.image_url,
                R.drawable.placeholder_icon_post,
            )
        } else {
            target.loadUrlDefaults(
                item.image_url,
                R.drawable.placeholder_icon_post,
                callback = { loadedImage, _ ->
                    // 未给出尺寸时按图片实际宽高调整
                    val w = loadedImage?.width ?: 0
                    val h = loadedImage?.height ?: 0
                    ViewSizeHelper.setViewSizeByRatio(target, w, h)
                }
            )
        }
    }


    private fun uploadAndPublish(
        uid: String?,
        text: String?,
        commentID: String?,
        nickname: String?,
        content: String?,
        list: MutableList<LocalMedia>
    ) {
        // Each picked item becomes a File from the path returned by getRealPath().
        val files = list.map {
            // Each picked item becomes a File from the path returned by getRealPath().
            File(it.getRealPath())
        }
        UploadHelper(this, context).uploadImages(files, object : UploadHelper.UploadListener {
            override fun onProgress(progress: Int) {

            }

            override fun onSuccess(url: String) {
                // The width and height sent with the reply come from the first picked item,
                // whatever the number of files uploaded.
                val localMedia = list[0]
                addComment(
                    uid, text, commentID, nickname, content, url,
                    localMedia.width.toString(), localMedia.height.toString()
                )
            }

            override fun onFailure(code: Int, msg: String?) {
                // A failed upload ends the publish here; no comment request is made.
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(msg)
            }

        })
    }


    /**
     * url, width and height default to null, which is how text-only replies are sent.
     */
    private fun addComment(
        uid: String?,
        text: String?,
        commentID: String?,
        nickname: String?,
        content: String?,
        url: String? = null,
        width: String? = null,
        height: String? = null
    ) {
        ApiManager.service
            .addComment(
                postId, uid, text, commentID, nickname, content, url, width,
                height
            )
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<ItemCommentBean?>() {
                override fun onSuccess(data: ItemCommentBean?) {
                    LoadingDialog.dismissAsync()
                    // A successful reply reloads the list from the start; the reload's
                    // onDataLoaded then updates the reply count and header.
                    refreshList()
                    AppUseReporter
                        .reportUserBehavior(
                            UserBehaviorSource.COMMENT_REPLY, postId, commentID
                        )
                }

                override fun onResponse(response: BaseResponse<ItemCommentBean?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorMessage)
                }
            })
    }

    /**
     * Public entry point for deleting or reporting the main comment; the owner check uses the main
     * comment's uid, which is null until the detail loads.
     */
    fun showDeleteOrReport() {
        if (UserManager.isCurrentUser(comment?.uid)) {
            CommonDialog(requireContext())
                .setTitleText(AppContext.getString(R.string.delete_comment))
                .setMessage(AppContext.getString(R.string.delete_comment_hint))
                .setCallback(object : CommonDialog.DialogCallback() {
                    override fun onRight() {
                        ApiManager.service
                            .delComment(comment?.comment_id)
                            .compose(RxTransformers.composeTransformer(this@CommentDetailFragment))
                            .subscribe(object : ApiObserver<Any?>() {

                                override fun onSuccess(data: Any?) {
                                    // Once the main comment is deleted there is nothing left to
                                    // show, so the hosting activity is closed.
                                    findBaseActivity()?.finish()
                                }

                                override fun onResponse(response: BaseResponse<Any?>?) {
                                    super.onResponse(response)
                                    ToastUtils2.showToast(response?.msg)
                                }

                                override fun onError(e: ApiException?) {
                                    ToastUtils2.showToast(e?.errorMessage)
                                }
                            })
                    }
                }).show()
        } else {
            requireContext().clickWithLoginCheck {
                ReportDialogs.reportByContent(context, comment?.comment_id)
            }
        }
    }

    private fun onThumbClick(thumb: View?) {
        // Previews the main comment's own image, whatever view was tapped.
        ImagePreviewHelper.previewImage(requireContext(), comment?.image_url)
    }

    private fun refreshList() {
        // Passes true to the presenter's refresh; onDataLoaded receives the result.
        presenter.refresh(true)
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Both ids come only from the arguments, so a missing key leaves them null and the
        // requests carry null ids.
        postId = arguments?.getString("post_id")
        mainCommentId = arguments?.getString("main_comment_id")
    }
}
