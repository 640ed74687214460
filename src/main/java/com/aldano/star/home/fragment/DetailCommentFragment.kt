/*
 * Shows the replies under one main comment as a paged list, with the main comment drawn in a
 * header view above them. The main comment and post id come from the fragment arguments, and the
 * presenter loads the replies with them. initView wires the header's follow and like buttons, each
 * row's more and like buttons, row taps and the bottom bar. Row taps and the bottom bar open a
 * CommentPop that posts a reply and then reloads the list through onRefreshData. Like and follow
 * requests change the view and the shared ItemCommentBean only after the server succeeds, and like
 * changes are also broadcast through EventDispatcher.
 */
package com.aldano.star.home.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.SpannableString
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import event.Event
import com.aldano.common.base.event.EventDispatcher
import app.rx.RxTransformers
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.common.utils.YesOrNo
import com.aldano.common.utils.setNetImage
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.bean.ModifyCommentBean
import com.aldano.star.databinding.FragmentDetailCommentBinding
import com.aldano.star.home.adapter.DetailListAdapter
import com.aldano.star.home.presenter.DetailCommentPresenter
import com.aldano.star.home.widget.CommentPop
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.old.ui.LoginActivity
import com.aldano.star.old.utils.DialogUtils
import com.aldano.star.utils.TextDrawableUtils

class DetailCommentFragment : BaseListFragment<ItemCommentBean, DetailCommentPresenter, DetailListAdapter>() {

    /**
     * Reply-count text in the header; it is only looked up when a main comment argument exists, so
     * it stays null otherwise.
     */
    private var tvComment: TextView? = null
    /**
     * Copied once from comment_num, with null becoming 0; nothing in this class changes it after a
     * reply is sent.
     */
    private var totalComment: Int = 0

    /**
     * Read lazily, once, from the "itemMainComment" parcelable argument. When it is absent the
     * header is still added, but it keeps its layout defaults, and every main-comment id passed to
     * requests is null.
     */
    private val itemMainComment: ItemCommentBean?  by lazy {
        arguments?.getParcelable("itemMainComment")
    }

    /**
     * Post id from the "POST_ID" argument; it is forwarded unchanged to the presenter and to the
     * like and reply requests.
     */
    private  val postId : String? by lazy {
        arguments?.getString("POST_ID")
    }

    override fun createPresenter(): DetailCommentPresenter {
        // Passing this fragment lets the presenter hand pages back; the comment id may be null
        // when the argument is missing.
        return DetailCommentPresenter(itemMainComment?.comment_id, postId ,this)
    }

    override fun createAdapter(): DetailListAdapter {
        return DetailListAdapter(1)
    }

    @SuppressLint("CheckResult", "SetTextI18n")
    override fun initView(view: View?) {
        super.initView(view)
        // Inflated with no parent, so the view stays detached until addHeaderView below. It is
        // added even when itemMainComment is null.
        val totalCommentView = View.inflate(context, R.layout.item_comment, null)

        setHeadAndEmptyEnable(true)
        itemMainComment?.let {
            totalComment = it.comment_num ?: 0

            tvComment = totalCommentView.findViewById(R.id.tvComment)

            // These visibility switches set the header apart from the reply rows: the thick bottom
            // line and the follow button are shown, and the more button is hidden. Delete and
            // report for the main comment go through deleteOrReport instead.
            totalCommentView.findViewById<View>(R.id.bottomLineThin).visibility = View.GONE
            totalCommentView.findViewById<View>(R.id.bottomLine).visibility = View.VISIBLE
            totalCommentView.findViewById<ImageView>(R.id.btMore).visibility = View.GONE
            totalCommentView.findViewById<ImageView>(R.id.btFollow).visibility = View.VISIBLE
            //头像
            val ivAvatar = totalCommentView.findViewById<ImageView>(R.id.ivAvatar)
            ivAvatar.setNetImage(it.headimage, R.drawable.placeholder_icon_head)
            //昵称
            val tvNickName = totalCommentView.findViewById<TextView>(R.id.tvNickName)
            //判断是不是管理员
            if (YesOrNo.bool(it.is_admin())){
                val span = SpannableString((it.nickname ?: "") +"   ")
                TextDrawableUtils.setDrawable(context,span)
                tvNickName?.text = span
            }else{
                tvNickName?.text = it.nickname
            }
            //位置
            totalCommentView.findViewById<TextView>(R.id.tvPublishArea).text = it.area_str
            //评论内容
            totalCommentView.findViewById<TextView>(R.id.tvCommentContent).text = it.content
            //评论时间
            totalCommentView.findViewById<TextView>(R.id.tvPublishTime).visibility = View.GONE
            //回复数
            tvComment?.text = totalComment.toString()
            //点赞数
            totalCommentView.findViewById<TextView>(R.id.tvLike).text = it.like_num.toString()
            //是否给用户点赞了
            val auctionLike = ContextCompat.getDrawable(requireContext(), if (YesOrNo.bool(it.is_like())) {
                totalCommentView.findViewById<TextView>(R.id.tvLike).setTextColor(ContextCompat.getColor(requireContext(),R.color.color_FF574C))
                R.drawable.icon_detail_like
            } else {
                totalCommentView.findViewById<TextView>(R.id.tvLike).setTextColor(ContextCompat.getColor(requireContext(),R.color.color_B2B7BD))
                R.drawable.icon_detail_no_like
            })
            // setCompoundDrawables draws nothing unless the drawable has bounds, so its minimum
            // size is applied first.
            auctionLike?.setBounds(0, 0, auctionLike.minimumWidth, auctionLike.minimumHeight)
            totalCommentView.findViewById<TextView>(R.id.tvLike).setCompoundDrawables(auctionLike, null, null, null)
            //是否关注作者了
            if (YesOrNo.bool(it.is_follow())) {
                totalCommentView.findViewById<ImageView>(R.id.btFollow).setImageResource(R.drawable.icon_home_follow)
            } else {
                totalCommentView.findViewById<ImageView>(R.id.btFollow).setImageResource(R.drawable.icon_home_add_follow)
            }
            //关注
            totalCommentView.findViewById<ImageView>(R.id.btFollow)?.setOnClickListener { view ->
                view.click {
                    if (!UserInfoManager.isLogin()) {
                        LoginActivity.start(context)
                        AppToast.showShortSafe("请先登录")
                    }else{
                        if (it.is_follow() != 1){
                            fetchFollow(
                                view as ImageView, it,
                                1,
                                it.uid
                            )
                        }else{
                            fetchFollow(
                                view as ImageView, it,
                                2,
                                it.uid
                            )
                        }
                    }
                }
            }
            //点赞
            totalCommentView.findViewById<TextView>(R.id.tvLike).setOnClickListener { view ->
                if (!UserInfoManager.isLogin()) {
                    LoginActivity.start(context)
                    AppToast.showShortSafe("请先登录")
                }else{
                    if (it.is_like() != 1){
                        fetchUserLike(view,it,"comment",postId, it.comment_id, it.uid, 1 )
                    }else{
                        fetchUserLike(view,it,"comment",postId, it.comment_id, it.uid, 2)
                    }
                }
            }
            totalCommentView.findViewById<TextView>(R.id.tvLike).setCompoundDrawables(auctionLike, null, null, null)
        }
        mListAdapter.addHeaderView(totalCommentView)

        // Handles child views inside reply rows. The row's bean is read from the adapter data at
        // the reported position.
        mListAdapter.setOnItemChildClickListener { _, view, position ->
            val itemData = (mListAdapter as DetailListAdapter).data[position]
            when (view.id) {
                R.id.btMore -> {
                    //是自己的就删除评论，不是就举报
                    if (UserInfoManager.userID == itemData.uid){
                        DialogUtils.privacyDialog(context, true,
                            object : DialogUtils.PrivacyBtCallBack {
                                override fun confirm() {
                                    AppModule.service
                                        .delComment(itemData.comment_id)
                                        .compose(RxTransformers.composeTransformer(this@DetailCommentFragment))
                                        .subscribe(object : BaseObserver<Any>() {
                                            // The row is removed locally only after the server
                                            // confirms the delete.
                                            override fun onSuccess(t: Any) {
                                                (mListAdapter as DetailListAdapter).deletePosition(position)
                                            }

                                            override fun onFailure(e: ApiException) {
                                                AppToast.showShortSafe(e?.errorMessage)
                                            }

                                            // On top of the base handling, every base success also
                                            // shows the server's msg as a toast.
                                            override fun onBaseSuccess(data: BaseResponse<Any>?) {
                                                super.onBaseSuccess(data)
                                                AppToast.showShortSafe( data?.msg)
                                            }
                                        })
                                }
                                override fun cancel() {

                                }
                            }, "您要刪除这条评论吗？")
                    }else{
                        DialogUtils.jubaoDialog(context, 2, "", itemData.comment_id, object : DialogUtils.ReprotBtCallBack {
                            override fun succeed() {
                                AppToast.showShortSafe("感谢您提供的线索")
                            }

                            override fun error() {
                            }
                        })
                    }

                }
                // A row like follows the same rule as the header like: is_like() of 1 sends 2 to
                // cancel, anything else sends 1.
                R.id.tvLike -> {
                    if (!UserInfoManager.isLogin()) {
                        LoginActivity.start(context)
                        AppToast.showShortSafe("请先登录")
                    }else{
                        if (itemData.is_like() != 1){
                            fetchUserLike(view,itemData,"comment",postId, itemData.comment_id, itemData.uid, 1 )
                        }else{
                            fetchUserLike(view,itemData,"comment",postId, itemData.comment_id, itemData.uid, 2)
                        }
                    }

                }
            }
        }

        // Tapping a row starts a reply to that row's author. When logged out, it shows a toast,
        // opens login and returns before the popup appears.
        mListAdapter.setOnItemClickListener { _, _, position ->
            if (!UserInfoManager.isLogin()){
                AppToast.showShortSafe("请先登录")
                LoginActivity.start(requireContext())
                return@setOnItemClickListener
            }
            val data = (mListAdapter as DetailListAdapter).data[position]
            val commentPop = CommentPop(requireContext(), "回复@${data.nickname}")
            commentPop.show(requireContext(), mRecyclerView)
            commentPop.setOnSendListener {
                // An empty input is ignored, so no request is sent.
                if (TextUtils.isEmpty(it)) return@setOnSendListener
                // The reply targets the tapped row's uid, nickname and content, while its parent
                // stays the main comment's id. For example, replying to row B under main comment A
                // sends A's comment_id together with B's uid. On success the list is reloaded from
                // the start.
                AppModule.service.addComment(postId, data.uid, it, itemMainComment?.comment_id, data.nickname, data.content)
                    .compose(RxTransformers.composeTransformer(this@DetailCommentFragment))
                    .subscribe(object : BaseObserver<ItemCommentBean>() {
                        override fun onSuccess(t: ItemCommentBean) {
                            AppToast.showShortSafe("回复成功")
                            onRefreshData()
                        }
                        override fun onFailure(e: ApiException) {
                            AppToast.showShortSafe(e?.errorMessage)
                        }
                    })
            }

        }

        // The bottom bar replies to the main comment itself. Every target field comes from
        // itemMainComment and is null when that argument was absent.
        binding.bottomComment.setOnClickListener {
            if (!UserInfoManager.isLogin()){
                AppToast.showShortSafe("请先登录")
                LoginActivity.start(requireContext())
                return@setOnClickListener
            }
            val commentPop = CommentPop(requireContext(), "回复@${itemMainComment?.nickname}")
            commentPop.show(requireContext(), mRecyclerView)
            commentPop.setOnSendListener {
                if (TextUtils.isEmpty(it)) return@setOnSendListener
                AppModule.service.addComment(postId, itemMainComment?.uid, it, itemMainComment?.comment_id, itemMainComment?.nickname, itemMainComment?.content)
                    .compose(RxTransformers.composeTransformer(this@DetailCommentFragment))
                    .subscribe(object : BaseObserver<ItemCommentBean>() {
                        override fun onSuccess(t: ItemCommentBean) {
                            AppToast.showShortSafe("回复成功")
                            onRefreshData()
                        }
                        override fun onFailure(e: ApiException) {
                            AppToast.showShortSafe(e?.errorMessage)
                        }
                    })
            }
        }
    }

    /**
     * Asks the presenter for data with true; both reply paths call this after a successful send.
     */
    fun onRefreshData() {
        mPresenter.getData(true)
    }

    /**
     * 删除或者举报评论
     */
    fun deleteOrReport(){
        if (UserInfoManager.userID == itemMainComment?.uid){
            DialogUtils.privacyDialog(context, true,
                object : DialogUtils.PrivacyBtCallBack {
                    override fun confirm() {
                        AppModule.service
                            .delComment(itemMainComment?.comment_id)
                            .compose(RxTransformers.composeTransformer(this@DetailCommentFragment))
                            .subscribe(object : BaseObserver<Any>() {
                                override fun onSuccess(t: Any) {
                                    AppToast.showShortSafe("删除成功")
                                    attachActivity?.finish()
                                }
                                override fun onFailure(e: ApiException) {
                                    AppToast.showShortSafe(e?.errorMessage)
                                }
                            })
                    }
                    override fun cancel() {

                    }
                }, "您要刪除这条评论吗？")
        }else{
            DialogUtils.jubaoDialog(context, 2, "", itemMainComment?.comment_id, object : DialogUtils.ReprotBtCallBack {
                override fun succeed() {
                    AppToast.showShortSafe("感谢您提供的线索")
                }

                override fun error() {
                }
            })
        }
    }
    /**
     * 给用户的评论点赞
     */
    private fun fetchUserLike(view: View,itemData: ItemCommentBean, type:String, mpostId: String?, comment_id: String?,faUid:String?,like:Int) {
        AppModule.service.getLike(type,mpostId,faUid,like,comment_id)
            .compose(RxTransformers.composeTransformer(this@DetailCommentFragment))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    val drawable = ContextCompat.getDrawable(requireContext(), if (like == 1) {
                        (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_FF574C))
                        R.drawable.icon_detail_like
                    } else {
                        (view as? TextView)?.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_B2B7BD))
                        R.drawable.icon_detail_no_like
                    })
                    drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                    (view as? TextView)?.setCompoundDrawables(drawable, null, null, null)

                    // Example: like_num 5 with like 1 becomes 6 with is_like 1; with like 2 it
                    // becomes 4 with is_like 0. A null like_num stays null because of the safe
                    // calls.
                    if (like == 1){
                        itemData.set_like(1)
                        itemData.like_num = itemData.like_num?.plus(1)
                    }else{
                        itemData.set_like(0)
                        itemData.like_num = itemData.like_num?.minus(1)
                    }
                    (view as? TextView)?.text = itemData.like_num.toString()
                    // Broadcasts the bean's new like state and count so that other listeners can
                    // update the same comment.
                    postSend(ModifyCommentBean(itemData.is_like(), itemData.like_num))
                }
                override fun onFailure(e: ApiException) {
                    // The failure toast text depends on whether the request was a like or a
                    // cancel.
                    AppToast.showShortSafe(if (like == 1) "点赞失败" else "取消点赞失败")
                }
                // As with delete, the server's msg is also toasted on base success.
                override fun onBaseSuccess(data: BaseResponse<Any>?) {
                    super.onBaseSuccess(data)
                    AppToast.showShortSafe(data?.msg)
                }
            })
    }

    // 通知其他页面评论的点赞状态已变化
    private fun postSend(modifyCommentBean:ModifyCommentBean ){
        // Wraps the payload in an Event with code 1102 and posts it through the EventDispatcher
        // singleton.
        val event = Event<Any>()
        event.code = 1102
        event.data = modifyCommentBean
        EventDispatcher.getInstance().post(event)
    }

    /**
     * 关注或者取关
     */
    fun fetchFollow(btFollow: ImageView, itemData:ItemCommentBean,type:Int,followUid:String?) {
        AppModule.service
            .setFollow(
                type, followUid)
            .compose(RxTransformers.composeTransformer(this@DetailCommentFragment))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(t: Any) {
                    btFollow.setImageResource(if (type == 2) R.drawable.icon_home_add_follow else R.drawable.icon_home_follow)
                    itemData.set_follow(if (type == 1)  1 else 0)
                }
                override fun onFailure(e: ApiException) {
                    AppToast.showShortSafe(e?.errorMessage)
                }
            })
    }
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_detail_comment
    }

    /**
     * View binding for the fragment layout; it is read only inside the bottom-bar setup in
     * initView, once the view exists.
     */
    private  val binding by FragmentBindingDelegate(FragmentDetailCommentBinding::class.java)

}
