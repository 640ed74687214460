/*
 * Shows one column of the home feed in a list page, with a header block of featured posts loaded
 * by this fragment itself. The presenter gets gid and columnId, and the header is fetched through
 * AppModule.service in loadData. Item taps handle follow, like, more (delete your own post or
 * report someone else's) and avatar clicks. Tapping an item opens the detail screen and stores its
 * position in selectPosition. A later EventBus event 1101 writes the changed like and comment
 * counts back into that row.
 */
package com.aldano.star.home.fragment

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import event.Event
import com.aldano.common.base.model.ConditionBean
import app.rx.RxTransformers
import view.LoadView
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.Abase
import com.aldano.common.utils.MultipleClickUtil.click
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.HomeContentListBean
import com.aldano.star.bean.ModifyCommentBean
import com.aldano.star.home.activity.DetailActivity
import com.aldano.star.home.adapter.HomeFragmentAdapter
import com.aldano.star.home.adapter.HomeMessageAdapter
import com.aldano.star.home.presenter.HomeFragmentPresenter
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.activity.UserHomeActivity
import com.aldano.star.old.ui.LoginActivity
import com.aldano.star.old.utils.DialogUtils
import com.aldano.star.widget.CommonDialog1

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * When the system recreates the fragment it uses the default constructor, so columnId is null
 * then; onCreate restores it from the saved state.
 */
class HomeListFragment(var columnId: String? = null) :
    BaseListFragment<HomeContentListBean, HomeFragmentPresenter, HomeFragmentAdapter>() {
    /**
     * Read lazily from the "gid" argument, and null if there are no arguments. It goes to the
     * presenter, to the header query and to the event 1104 match.
     */
    private val gid: String? by lazy {
        arguments?.getString("gid")
    }
    /**
     * Inflated in initView without a parent; holds the homeTopMessage block and its
     * messageRecyclerView.
     */
    private var headView: View? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        // Only restores when the constructor gave no value, and does it before super.onCreate so
        // the value is set before base setup runs.
        if (columnId == null) {
            columnId = savedInstanceState?.getString("columnId")
        }
        super.onCreate(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Saved here so onCreate can restore it after the fragment is recreated.
        outState.putString("columnId", columnId)
    }

    override fun createPresenter(): HomeFragmentPresenter {
        // Since gid is lazy, the arguments are first read at this call.
        return HomeFragmentPresenter(gid, columnId, this)
    }

    override fun createAdapter(): HomeFragmentAdapter {
        return HomeFragmentAdapter()
    }

    override fun isShowLoading(): Boolean {
        return false
    }

    override fun initView(view: View?) {
        super.initView(view)
        headView = View.inflate(context, R.layout.header_home_list_fragment, null)
        // Header and empty view are enabled before the header is added to the adapter.
        setHeadAndEmptyEnable(true)
        mListAdapter.addHeaderView(headView!!)
        // Each child click is wrapped in MultipleClickUtil.click and then dispatched on the view
        // id; position indexes mListAdapter.data.
        mListAdapter.setOnItemChildClickListener { adapter, view, position ->
            view.click {
                val itemData = mListAdapter.data[position] as HomeContentListBean
                when (view.id) {
                    R.id.btAddFollow -> {
                        // A logged-out user is sent to login with a toast, and no request is made.
                        if (!UserInfoManager.isLogin()) {
                            LoginActivity.start(context)
                            AppToast.showShortSafe("请先登录")
                            return@click
                        }
                        // is_follow 1 means already followed, so type 2 (unfollow) is sent; any
                        // other value, null included, sends type 1.
                        if (itemData.is_follow != 1) {
                            //开始关注
                            fetchFollow(view, itemData, 1, itemData.user_info?.uid)
                        } else {
                            //开始取消关注
                            fetchFollow(view, itemData, 2, itemData.user_info?.uid)
                        }
                    }

                    R.id.btMore -> {
                        // Your own post opens the delete confirmation; anyone else's opens the
                        // report dialog with type 1, the post id and an empty string.
                        if (UserInfoManager.isMe(itemData.user_info?.uid)) {
                            deletePost(itemData.id, position)
                        } else {
                            DialogUtils.jubaoDialog(
                                context, 1, itemData.id, "",
                                object : DialogUtils.ReprotBtCallBack {
                                    // A successful report shows a thank-you toast; error is left
                                    // empty, so a failed report shows nothing.
                                    override fun succeed() {
                                        AppToast.showShortSafe("感谢您提供的线索")
                                    }

                                    override fun error() {
                                    }
                                }
                            )
                        }
                    }
                    R.id.ivAvatar -> {
                        UserHomeActivity.startActivity(context, itemData.user_info?.uid)
                    }

                    R.id.tvLike -> {
                        // Same login guard as follow. is_like 1 sends 2 (unlike); any other value
                        // sends 1 (like), always for the "post" collection.
                        if (!UserInfoManager.isLogin()) {
                            LoginActivity.start(context)
                            AppToast.showShortSafe("请先登录")
                            return@click
                        }
                        //点赞
                        if (itemData.is_like != 1) {
                            fetchUserLike(
                                view,
                                itemData,
                                "post",
                                itemData.id,
                                itemData.user_info?.uid,
                                1
                            )
                        } else {
                            fetchUserLike(
                                view,
                                itemData,
                                "post",
                                itemData.id,
                                itemData.user_info?.uid,
                                2
                            )
                        }

                    }
                }
            }
        }
        // selectPosition records the row that opened the detail screen, so event 1101 can update
        // that row when it arrives.
        mListAdapter.setOnItemClickListener { adapter, view, position ->
            selectPosition = position
            val itemData = mListAdapter.data[position] as HomeContentListBean
            DetailActivity.startActivity(requireContext(), itemData.id, itemData.user_info?.uid)
        }
    }

    /**
     * The base refresh runs first, then the header list is fetched again.
     */
    override fun onRefresh() {
        super.onRefresh()
        loadData()
    }

    /**
     * The request is sent only when the dialog's right button is pressed. position is the one
     * captured at click time, and on success the adapter's deletePosition removes that row.
     */
    fun deletePost(postId: String?, position: Int) {
        CommonDialog1(requireContext())
            .setContent(Abase.getString(R.string.delete_post_hint))
            .setOnClickListener(object : CommonDialog1.OnClickListener() {
                override fun onClickBottomBtnRight() {
                    val service = AppModule.service
                    service.deletePost(postId)
                        .compose(RxTransformers.composeTransformer(this@HomeListFragment))
                        .subscribe(object : BaseObserver<Any>() {
                            override fun onSuccess(response: Any?) {
                                (mListAdapter as HomeFragmentAdapter).deletePosition(position)

                            }

                            override fun onFailure(e: ApiException?) {
                                AppToast.showShortSafe(e?.errorMessage)
                            }

                            // Any base-level success also shows the server's msg as a toast.
                            override fun onBaseSuccess(response: BaseResponse<Any>?) {
                                super.onBaseSuccess(response)
                                AppToast.showShortSafe(response?.msg)
                            }
                        })
                }
            }).show()
    }

    /**
     * Fills the header with getIndexList(null, null, gid, "1", columnId). On success the results
     * go to handleOfficialMessage; on failure the whole header block is hidden.
     */
    override fun loadData() {
        val service = AppModule.service
        val condition = service.getIndexList(null, null, gid, "1", columnId)
        condition.compose(RxTransformers.composeTransformer(this@HomeListFragment)).subscribe(object :
            BaseObserver<ConditionBean<HomeContentListBean>>() {
            override fun onSuccess(response: ConditionBean<HomeContentListBean>?) {
                response?.let { result ->
                    handleOfficialMessage(result.results)
                }
            }

            override fun onFailure(e: ApiException?) {
                val layout = headView?.findViewById<LinearLayout>(R.id.homeTopMessage)
                layout?.visibility = View.GONE
            }
        })
    }

    /**
     * A null or empty list hides the block. Otherwise the block is shown and a new
     * HomeMessageAdapter is built from the list on every call.
     */
    private fun handleOfficialMessage(list: MutableList<HomeContentListBean>?) {
        if (list.isNullOrEmpty()) {
            headView?.findViewById<LinearLayout>(R.id.homeTopMessage)?.visibility = View.GONE
        } else {
            headView?.findViewById<LinearLayout>(R.id.homeTopMessage)?.visibility = View.VISIBLE
            val view = headView?.findViewById<RecyclerView>(R.id.messageRecyclerView)
            if (view != null) {
                // Checking the count stops each refresh from adding another transparent 6dp
                // spacer.
                if (view.getItemDecorationCount() == 0) {
                    view.addItemDecoration(
                        HorizontalDividerItemDecoration.Builder(attachActivity as Context)
                            .color(ContextCompat.getColor(requireContext(), R.color.transparent))
                            .sizeResId(R.dimen.spacing_6dp)
                            .build()
                    )
                }
                val adapter = HomeMessageAdapter(list)
                // Header items open the same detail screen but do not set selectPosition, so event
                // 1101 will not update them.
                adapter.setOnItemClickListener { _, _, position ->
                    val itemData = adapter.data[position] as HomeContentListBean
                    DetailActivity.startActivity(
                        requireContext(),
                        itemData.id,
                        itemData.user_info?.uid
                    )

                }
                view.adapter = adapter
            }
        }
    }

    /**
     * Starts at 0 and is overwritten on each item click.
     */
    private var selectPosition = 0
    override fun isRegisterEventBus(): Boolean {
        return true
    }

    /**
     * Priority 100 on the main thread, so it runs before lower-priority subscribers and can touch
     * views directly.
     */
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<*>?) {
        when (event?.code) {
            1101 -> {
                // Only events carrying a ModifyCommentBean are used. Example: selectPosition 3
                // with 3 rows fails the range check and is ignored.
                val bean = event?.data as? ModifyCommentBean
                if (bean != null) {
                    val size = mListAdapter.getData().size
                    if (selectPosition < 0 || selectPosition >= size) {
                        //不在正确的刷新范围
                        return
                    }
                    val itemData = mListAdapter.data[selectPosition] as HomeContentListBean
                    // Only non-null fields overwrite the row, so a bean with just is_like leaves
                    // ping_num and like_num as they were.
                    bean.ping_num?.let {
                        itemData.ping_num = it
                    }
                    bean.is_like?.let {
                        itemData.is_like = it
                    }
                    bean.like_num?.let {
                        itemData.like_num = it
                    }
                    mListAdapter.notifyAllData()
                }
            }

            // Refreshes only when the event's string equals this fragment's gid; a null gid never
            // matches.
            1104 -> {
                val itemId = event?.data as? String
                if (itemId != null && itemId == gid) {
                    onRefresh()
                }
            }
        }
    }

    /**
     * Feed dividers are 6dp in color_F5F6F7, and the divider at position 0 is hidden.
     */
    override fun getItemDecoration(): RecyclerView.ItemDecoration? {
        val decoration =
            HorizontalDividerItemDecoration.Builder(attachActivity as Context)
                .color(ContextCompat.getColor(requireContext(), R.color.color_F5F6F7))
                .visibilityProvider(object : com.aldano.common.base.wiget.FlexibleDividerDecoration.VisibilityProvider {
                    override fun shouldHideDivider(position: Int, parent: RecyclerView?): Boolean {
                        return position == 0;
                    }
                })
                .sizeResId(R.dimen.spacing_6dp)
                .build()
        return decoration
    }

    /**
     * 用户点赞
     */
    fun fetchUserLike(
        view: View,
        itemData: HomeContentListBean,
        type: String?,//收藏的集合
        postId: String?,//	要收藏的主体id
        faUid: String?,//	帖子的用户ID
        like: Int,//点赞=1,取消点赞=2,
    ) {
        // Sends the like or unlike request. The row icon, text color and count change only after
        // the server accepts it.
        AppModule.service.getLike(type, postId, faUid, like)
                .compose(RxTransformers.composeTransformer(this as LoadView))
                .subscribe(object : BaseObserver<Any>() {
                    override fun onSuccess(response: Any?) {
                        val drawable =
                            ContextCompat.getDrawable(
                                requireContext(),
                                if (like == 1) R.drawable.icon_home_like else R.drawable.icon_home_no_like
                            )
                        // setCompoundDrawables draws using the drawable's bounds, so they are set
                        // to its minimum size first.
                        drawable?.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                        (view as? TextView)?.setCompoundDrawables(drawable, null, null, null)
                        val textColor =
                            if (like == 1) R.color.color_FF574C else R.color.color_B2B7BD
                        (view as? TextView)?.setTextColor(Abase.getColor(textColor))
                        // The count changes locally instead of being reloaded. Example: like_num 5
                        // with like=1 gives 6, and like=2 gives 4; a null like_num stays null.
                        if (like == 1) {
                            itemData.is_like = 1
                            itemData.like_num = itemData.like_num?.plus(1)
                        } else {
                            itemData.is_like = 0
                            itemData.like_num = itemData.like_num?.minus(1)
                        }
                        (view as? TextView)?.setText("${itemData.like_num}")
                    }

                    // Shows the server's msg for any base-level success.
                    override fun onBaseSuccess(response: BaseResponse<Any>?) {
                        super.onBaseSuccess(response)
                        AppToast.showShortSafe(response?.msg)
                    }

                    override fun onFailure(e: ApiException?) {
                        // The failure toast text depends on whether a like or an unlike was sent.
                        AppToast.showShortSafe(if (like == 1) "点赞失败" else "取消点赞失败")
                    }

                })
    }

    /**
     * 用户关注
     */
    fun fetchFollow(
        view: View,
        itemData: HomeContentListBean,
        type: Int,//type=1 is_follow = 1 type = 2 is_follow = 0
        followUid: String?
    ) {
        // Sends the follow change for the post author. On success the ImageView background and
        // is_follow are updated; on failure the server's error message is shown.
        AppModule.service
            .setFollow(type, followUid)
            .compose(RxTransformers.composeTransformer(this@HomeListFragment))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any?) {
                    val view1 = view as? ImageView
                    // type 2 (unfollowed) brings back the add-follow icon; type 1 shows the
                    // followed icon.
                    view1?.setBackgroundResource(if (type == 2) R.drawable.icon_home_add_follow else R.drawable.icon_home_follow)
                    // Keeps the row in step with the icon, so the next tap sends the opposite
                    // type.
                    itemData.is_follow=if(type==1)1 else 0
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorMessage)
                }
            })

    }


}
