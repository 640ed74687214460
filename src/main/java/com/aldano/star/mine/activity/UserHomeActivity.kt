/*
 * Shows a user's profile page: a collapsing header with avatar, nickname, counts and a follow or
 * edit button, above a tab pager of article, comment and collection lists. startActivity puts the
 * target uid in the intent, and initData reads it into mUid and loads the profile. updateUI then
 * fills the header and stores the follow flag that follow() later flips. initTabLayout builds the
 * tab fragments from the launch extras, and pull-to-refresh reloads both the header and the
 * selected tab's fragment. The header title and its background fade in as the app bar collapses.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.google.android.material.appbar.AppBarLayout
import com.gyf.immersionbar.ImmersionBar
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import app.rx.RxTransformers
import com.aldano.common.utils.YesOrNo
import com.aldano.common.utils.setNetImage
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.R
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.databinding.ActivityUserHomeBinding
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.http.AppModule
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.mine.data.MineFragmentUserHomeData
import com.aldano.star.mine.fragment.MineArticleListFragment
import com.aldano.star.mine.fragment.MineCommentListFragment
import com.aldano.star.utils.MAppUtils.onClickByLogin
import com.aldano.star.utils.TextDrawableUtils
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlin.math.abs

class UserHomeActivity : BaseActivity() {
    companion object {
        private const val TOUID = "to_uid"

        /**
         * State values held in mIsFollow and compared with the server's is_follow field.
         */
        private const val FOLLOW_YES: Int = 1
        private const val FOLLOW_NO: Int = 0

        /**
         * Action codes sent to setFollow, kept apart from the state values: following sends 1,
         * unfollowing sends 2.
         */
        private const val FOLLOW_CONFIRM: Int = 1
        private const val FOLLOW_CANCEL: Int = 2

        /**
         * 个人主页
         * 打开页面
         *
         */
        fun startActivity(context: Context, uid: String?) {

            // If the context has no Activity behind it, the lookup yields null and nothing is
            // launched.
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.let {
                val bundle = Bundle()
                // A null uid is stored as is and later reaches getUserInfo and setFollow as null.
                bundle.putString(TOUID, uid)
                ActivityUtils.startActivity(bundle, it, UserHomeActivity::class.java)
            }
        }
    }


    // 首次访问时加载布局并设置为页面内容
    private val binding: ActivityUserHomeBinding by lazy {
        // Layout attachment happens on first access, so the first read of binding is what calls
        // setContentView.
        ActivityUserHomeBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var mUid: String? = null // 用户id
    /**
     * Nullable, and every check uses ==, so a null from the server counts as not followed.
     */
    private var mIsFollow: Int? = 0 // 是否关注，1已关注，0未关注(默认0)
    /**
     * One title per enum value, in declaration order. The same list drives the tab labels and
     * refreshTabData's lookup by tab index.
     */
    private val mTitles = MineFragmentUserHomeData.values().map {
        it.tabName
    }
    /**
     * Pages are added in title order, but only for titles that match FB, PL or SC and only when
     * the intent has extras.
     */
    private val mFragments = ArrayList<Fragment>()
    /**
     * These references are kept so refreshTabData can call onRefresh on the visible list.
     */
    private var publishFragment: MineArticleListFragment? = null
    private var commentsFragment: MineCommentListFragment? = null
    private var collectionFragment: MineArticleListFragment? = null

    override fun initView() {
        super.initView()
        // Pads the title bar content below the status bar and uses light status bar icons over the
        // dark header.
        ImmersionBar.with(this).titleBar(binding.layoutTitleContent).statusBarDarkFont(false).init()
        initHeadViewUi()
        initTabLayout()
        initViewClick()
    }

    private fun initViewClick() {
        binding.ivBack.setOnClickListener(View.OnClickListener { // 返回
            finish()
        })

        binding.btnFollow.setOnClickListener(View.OnClickListener { // 关注
            follow()
        })

        binding.btnEdit.setOnClickListener(View.OnClickListener { // 编辑
            MineInfoActivity.startActivity(this)
        })

        binding.refreshLayout.setOnRefreshListener(object : OnRefreshListener {
            override fun onRefresh(refreshLayout: RefreshLayout) {
                loadUserinfo()
                refreshTabData()
            }
        })

        // The follow count and its label open the same relation list with type 0. The fan views
        // further down use type 1.
        binding.tvFollowCount.onClickByLogin(this, object :
            Function1<View, Unit> {
            override fun invoke(it: View) {
                MineRelationListActivity.startActivity(
                    this@UserHomeActivity,
                    "关注",
                    0,
                    mUid
                )
            }
        })

        binding.tvFollow.onClickByLogin(this, object :
            Function1<View, Unit> {
            override fun invoke(it: View) {
                MineRelationListActivity.startActivity(
                    this@UserHomeActivity,
                    "关注",
                    0,
                    mUid
                )
            }
        })

        binding.tvFans.onClickByLogin(this, object :
            Function1<View, Unit> {
            override fun invoke(it: View) {
                MineRelationListActivity.startActivity(this@UserHomeActivity, "粉丝", 1, mUid)
            }
        })

        binding.tvFansCount.onClickByLogin(this, object :
            Function1<View, Unit> {
            override fun invoke(it: View) {
                MineRelationListActivity.startActivity(this@UserHomeActivity, "粉丝", 1, mUid)
            }
        })

    }

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)

        val intent = intent
        // mUid is set here, so anything that reads it runs on what the intent carried.
        mUid = intent?.getStringExtra(TOUID)

        loadUserinfo()
    }

    private fun initTabLayout() {
        // map is used only for its side effects, and its result is discarded.
        mTitles.map {
            when (it) {
                MineFragmentUserHomeData.FB.tabName -> {
                    // Intent.getExtras returns a copy, so each branch edits its own bundle, which
                    // carries to_uid plus that tab's settings. Without extras this tab gets no
                    // fragment.
                    val data = intent.extras?.let { bundle ->
                        bundle.putInt("type", 0)
                        bundle.putBoolean("enable_refresh", false)
                        bundle.putBoolean("show_first_divider", false)
                        BaseFragment.create(MineArticleListFragment::class.java, bundle)
                    }
                    data?.let {
                        publishFragment = it
                        mFragments.add(it)
                    }
                }

                MineFragmentUserHomeData.PL.tabName -> {
                    val data = intent.extras?.let { bundle ->
                        bundle.putInt("type", 0)
                        bundle.putBoolean("enable_refresh", false)
                        bundle.putBoolean("show_first_divider", false)
                        BaseFragment.create(MineCommentListFragment::class.java, bundle)
                    }
                    data?.let {
                        commentsFragment = it
                        mFragments.add(it)
                    }
                }

                MineFragmentUserHomeData.SC.tabName -> {
                    val data = intent.extras?.let { bundle ->
                        bundle.putInt("type", 1)
                        bundle.putBoolean("enable_refresh", false)
                        bundle.putBoolean("show_first_divider", false)
                        BaseFragment.create(MineArticleListFragment::class.java, bundle)
                    }
                    data?.let {
                        collectionFragment = it
                        mFragments.add(it)
                    }
                }

                else -> {}
            }
        }

        val adapter = ViewPagerAdapter(supportFragmentManager, mFragments)
        binding.viewPager.adapter = adapter
        // Keeps every page alive, so the stored fragment references stay attached when
        // refreshTabData calls them.
        binding.viewPager.offscreenPageLimit = mTitles.size
        // The titles array must line up with mFragments. If a fragment was skipped, the labels
        // outnumber the pages.
        binding.tabLayout.setViewPager(binding.viewPager, mTitles.toTypedArray())

    }


    /**
     * 滑动HeadView设置样式
     *
     */
    private fun initHeadViewUi() {
        binding.appbarUserHome.addOnOffsetChangedListener(object : AppBarLayout.OnOffsetChangedListener {
            override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
                // Read on every offset change, so it reflects the toolbar's current measured size.
                val toolbarHeight: Int = binding.toolbar.getMeasuredHeight() // toolbar的高度

                if(abs(verticalOffset)>0){
                    // The denominator is the scroll range less a quarter of the toolbar height.
                    // With range 400 and toolbar 80 it is 380: an offset of -190 gives 0.5, alpha
                    // reaches 1 at -380, and it exceeds 1 at full collapse (-400).
                    val alpha = abs(verticalOffset) / (appBarLayout.totalScrollRange-toolbarHeight/4f)
                    binding.tvTitle.alpha  = alpha
                    binding.viewBackground.alpha  = alpha
                }else{
                    // Fully expanded (offset 0) hides the title and background entirely.
                    binding.tvTitle.alpha  = 0f
                    binding.viewBackground.alpha  = 0f
                }
            }
        })
    }


    /**
     * 加载用户信息
     */
    private fun loadUserinfo() {
        // Called from initData and from pull-to-refresh. Results are delivered through the
        // activity-bound transformer.
        AppModule.service.getUserInfo(this.mUid)
            .compose(RxTransformers.composeTransformer(this)).subscribe(object :
                BaseObserver<CurrentUserInfoBean>() {
                override fun onSuccess(response: CurrentUserInfoBean?) {
                    // The refresh is finished on success and on failure, so the pull spinner never
                    // stays stuck. A null body leaves the header unchanged.
                    binding.refreshLayout.finishRefresh()
                    response?.let { updateUI(response) }
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorMessage)
                    binding.refreshLayout.finishRefresh()
                }

            })
    }

    /**
     * 关注
     *
     */
    private fun follow() {
        // The action is chosen from the current local state: 1 means cancel (2), and anything
        // else, null included, means confirm (1).
        val followType: Int = if (mIsFollow == FOLLOW_YES) { // 已关注的点击按钮
            FOLLOW_CANCEL
        } else { // 未关注的点击按钮
            FOLLOW_CONFIRM
        }
        AppModule.service.setFollow(followType, mUid)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : BaseObserver<Any?>() {
                override fun onSuccess(response: Any?) {
                    // 更新关注的状态
                    mIsFollow = if (mIsFollow == FOLLOW_YES) FOLLOW_NO else FOLLOW_YES
                    updateFollowUi()
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorMessage)
                }

            })
    }

    private fun updateUI(bean: CurrentUserInfoBean) {
        // The server value replaces any local toggle, so a refresh re-syncs the button.
        mIsFollow = bean.is_follow
        binding.ivAvatar.setNetImage(bean.headimage, placeholderError = R.drawable.default_avatar)
        if (YesOrNo.bool(bean.is_admin)) {
            // Admins get three trailing spaces on the nickname, and the span goes through
            // TextDrawableUtils.setDrawable before display. A null nickname becomes just the
            // spaces.
            val spannableString = SpannableString((bean.nickname ?: "") + "   ")
            TextDrawableUtils.setDrawable(this, spannableString)
            binding.tvNickname.text = spannableString
        } else {
            binding.tvNickname.text = bean.nickname
        }
        binding.tvSignature.text = bean.personal_signature
        binding.tvFollowCount.text = bean.follow_num.toString()
        binding.tvFansCount.text = bean.fans_num.toString()
        binding.tvGetLikeCount.text = bean.be_like_num.toString()
        // On the viewer's own profile the edit button is shown and the follow button is hidden.
        // The follow styling is refreshed only when the follow button is visible.
        if (UserInfoManager.isMe(bean.uid)) {
            binding.btnEdit.visibility = View.VISIBLE
            binding.btnFollow.visibility = View.GONE
        } else {
            binding.btnEdit.visibility = View.GONE
            binding.btnFollow.visibility = View.VISIBLE
            updateFollowUi()
        }
    }

    private fun refreshTabData() {
        // currentTab is used as an index into mTitles, which relies on the tab order matching the
        // title order built in initTabLayout.
        val data = mTitles[binding.tabLayout.currentTab]
        when (data) {
            MineFragmentUserHomeData.FB.tabName -> {
                publishFragment?.onRefresh()
            }

            MineFragmentUserHomeData.PL.tabName -> {
                commentsFragment?.onRefresh()

            }

            MineFragmentUserHomeData.SC.tabName -> {
                collectionFragment?.onRefresh()
            }

            else -> {

            }
        }
    }

    /**
     * 刷新关注按钮ui
     */
    private fun updateFollowUi() {
        // Compared against the literal 1, the same value as FOLLOW_YES, so null or 0 both show the
        // unfollowed style.
        if (mIsFollow == 1) {
            binding.btnFollow.text = "已关注"
            binding.btnFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.color_3EA7EE_alpha15))
            binding.btnFollow.setTextColor(ContextCompat.getColor(this, R.color.color_3EA7EE))
        } else {
            binding.btnFollow.text = "关注"
            binding.btnFollow.setBackgroundColor(ContextCompat.getColor(this, R.color.color_3EA7EE))
            binding.btnFollow.setTextColor(ContextCompat.getColor(this, R.color.color_FFFFFF))
        }
    }


}
