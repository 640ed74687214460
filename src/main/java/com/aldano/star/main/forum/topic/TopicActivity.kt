/*
 * Shows one forum topic: a collapsing header with the topic's details, a follow button, a publish
 * button and two pages of posts tagged with that topic. The topic id comes from the launch intent
 * and feeds the detail request, the follow request and both post pages. Detail data arrives
 * asynchronously into topicDetail, which the publish and follow handlers read later. The follow
 * state is drawn twice, on the header button and on the toolbar button, and both are restyled
 * together whenever it changes.
 */
package com.aldano.star.main.forum.topic

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import app.network2.ApiManager
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.google.android.material.appbar.AppBarLayout
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.common.widget.view.widget.RoundTextView
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.TopicBean
import com.aldano.star.bean.TopicDetailBean
import com.aldano.star.databinding.ActivityTopicBinding
import com.aldano.star.main.forum.PostFragment
import com.aldano.star.main.publish.PublishActivity
import com.umeng.socialize.UMShareAPI
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import observer.ApiObserver
import com.gyf.immersionbar.ImmersionBar
import com.scwang.smart.refresh.layout.api.RefreshLayout
import app.network.ToastUtils2
import app.rx.RxTransformers

class TopicActivity : BaseActivity() {

    /**
     * Callers open the screen through start, which puts the id under TOPIC_ID_KEY, the key
     * restoreState reads back.
     */
    companion object Starter {
        const val TOPIC_ID_KEY = "topic_id_key"
        const val GID_KEY = "gid_key"
        fun start(context: Context?, topicId: String?) {
            // If the context resolves to no activity, nothing is started.
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle().apply {
                    putString(TOPIC_ID_KEY, topicId)
                }
                ActivityUtils.startActivity(
                    bundle, it, TopicActivity::class.java
                )
            }
        }
    }


    private val binding: ActivityTopicBinding by bindActivity()
    /**
     * Read from the intent in restoreState; it must be set before setupViewPager and
     * requestTopicDetail use it.
     */
    private var topicId:String ?= null
    /**
     * Stays null until the first detail request succeeds, so the publish and follow handlers read
     * null fields before then.
     */
    private var topicDetail: TopicDetailBean? = null

    /**
     * Index-aligned with titles: page i shows fragments[i] under titles[i].
     */
    private val fragments: MutableList<Fragment> = ArrayList()
    private val titles: MutableList<String> = ArrayList()

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_topic
    }

    override fun initData() {
        super.initData()
        // Also re-run by pull-to-refresh through onRefresh.
        requestTopicDetail()
    }


    private fun requestTopicDetail() {
        ApiManager.service.getTopicDetail(topicId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<TopicDetailBean>() {
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                    // The refresh indicator is stopped on both error and success so it never stays
                    // spinning.
                    binding.refreshSmart.finishRefresh()
                }

                override fun onSuccess(data: TopicDetailBean?) {
                    binding.refreshSmart.finishRefresh()
                    topicDetail = data
                    // A null body still ends the refresh but leaves the views as they were.
                    topicDetail?.let {
                        bindTopicDetail( it )
                    }
                }

            })
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .titleBar(binding.layoutTitleContent)
            .statusBarDarkFont(true)
            .init()
        setupHeaderAnimation()
        binding.ivBack.setThrottledClickListener{
            finish()
        }
        binding.tvFollow.setLoginClickListener(this) {
            toggleFollow()
        }
        binding.refreshSmart.setOnRefreshListener {
            onRefresh(it)
        }
        // Hidden until bindTopicDetail shows it, so posts are only started once topic details have
        // loaded.
        binding.btPublish.visibility = View.GONE
        binding.btPublish.setLoginClickListener(this) {
            // Builds the topic to attach to the new post from the loaded detail; any field is null
            // if details have not arrived.
            val topicBean = TopicBean(
                topicDetail?.title,
                topicDetail?.id,
                topicDetail?.image,
                topicDetail?.view_num_text
            )
            PublishActivity.start(
                this, null, null, null, topicBean
            )
        }
        setupViewPager()
    }

    private fun setupHeaderAnimation() {
        // Posted so it runs after layout, when the toolbar's measuredHeight is no longer zero.
        binding.toolbar.post {
            adjustHeaderHeights()
        }
        binding.appbarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
            onAppBarOffsetChanged(binding, appBarLayout, verticalOffset)
        })
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        topicId = intent.getStringExtra(TOPIC_ID_KEY)
    }


    private fun setupViewPager() {
        fragments.add(
            PostFragment.newInstance(
            sortType = "new", tagId = topicId, source = "5")
        )
        fragments.add(
            PostFragment.newInstance(
                sortType = "combine_host", tagId = topicId, source = "5")
        )
        titles.add("最新")
        titles.add("最热")
        val pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.setAdapter(pagerAdapter)
        // With two pages this gives a limit of 1, so both post lists stay alive while switching
        // tabs.
        binding.viewPager.setOffscreenPageLimit(fragments.size - 1)
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the Umeng share SDK, which needs them to finish share and login
        // flows it started.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }



    private fun toggleFollow() {
        // The follow direction is chosen from the last known state, so a request sent before
        // details load uses the null value.
        val isFollow = (BooleanConverter.parseBoolean(topicDetail?.is_follow))
        // 2 unfollows the topic, 1 follows it
        val followType = if (isFollow) 2 else 1
        ApiManager.service.setFollowTopic(followType, topicId)
            .compose(
                RxTransformers.composeTransformer(
                    this
                )
            )
            .subscribe(FollowCallback(followType,this))
    }

    /**
     * Holds a strong reference to the activity until the request finishes.
     */
    class FollowCallback(private val followType: Int,activity: TopicActivity) : ApiObserver<Any>() {

        private val activity: TopicActivity = activity
        override fun onSuccess(data: Any?) {
            // Writes the new state locally instead of reloading details; whether followType passes
            // BooleanConverter.isIntegerTrue decides between "1" and "2".
            if (BooleanConverter.isIntegerTrue(followType)) {
                activity.topicDetail?.is_follow = "1"
            } else {
                activity.topicDetail?.is_follow = "2"
            }
            // Repaints both follow buttons from the value just stored.
            activity.updateFollowState(activity.topicDetail?.is_follow)
        }

        override fun onError(e: ApiException?) {
            // On failure only a toast is shown; the stored state and buttons keep their old look.
            ToastUtils2.showToast(e?.errorUserMsg)
        }
    }



    private fun bindTopicDetail(data: TopicDetailBean) {
        binding.btPublish.visibility = View.VISIBLE
        // The title goes to both the header name and the toolbar title, which appears only when
        // the header is collapsed.
        binding.tvName.text = data.title.toString()
        binding.tvInfo.text = data.content.toString()
        binding.tvTitle.text = data.title.toString()
        binding.ivHeaderBackground.loadUrlDefaults(
            data.background_url, R.drawable.placeholder_icon_post1
        )
        binding.ivLogo.loadUrlDefaults(data.image, R.drawable.placeholder_icon_head)
        updateFollowState(data.is_follow)
    }


    /**
     * Sizes the header pieces from the real toolbar height so they line up on any device. For
     * example, a 168 px toolbar on a 3x screen gives 168 + 36 = 204 px for headerAssist and 168 +
     * 186 = 354 px for the background image.
     */
    private fun adjustHeaderHeights() {
        val toolbarHeight = binding.toolbar.measuredHeight
        val assistParams = binding.headerAssist.layoutParams
        assistParams.height = toolbarHeight + ConvertUtils.dp2px(12f)
        binding.headerAssist.layoutParams = assistParams
        val headerParams = binding.ivHeaderBackground.layoutParams
        headerParams.height = toolbarHeight + ConvertUtils.dp2px(62f)
        binding.ivHeaderBackground.layoutParams = headerParams
    }

    // Fades in the toolbar background and shows the title and follow button once the header is fully collapsed
    private fun onAppBarOffsetChanged(binding: ActivityTopicBinding, appBarLayout: AppBarLayout?, verticalOffset: Int) {
        val toolbarHeight = binding.toolbar.measuredHeight
        val appBarLayoutHeight =  binding.layoutHeader.measuredHeight
        if (Math.abs(verticalOffset) > 0) {
            // The collapse range is the header height minus the toolbar height. With a 600 px
            // header and 168 px toolbar the range is 432: offset -216 gives alpha 0.5 and keeps
            // the title hidden, and offset -432 gives 1.0 and shows it. Equal heights give a float
            // division by zero, whose infinity counts as collapsed.
            val alpha = Math.abs(verticalOffset).toFloat() / (appBarLayoutHeight - toolbarHeight)
            binding.viewBackground.alpha = alpha
            if (alpha >= 1f) {
                binding.tvTitle.visibility = View.VISIBLE
                binding.tvToolbarFollow.visibility = View.VISIBLE
            } else {
                binding.tvTitle.visibility = View.GONE
                binding.tvToolbarFollow.visibility = View.GONE
            }
        } else {
            // At offset zero the header is fully expanded, so the toolbar is transparent and its
            // title and follow button are hidden.
            binding.viewBackground.alpha = 0f
            binding.tvTitle.visibility = View.GONE
            binding.tvToolbarFollow.visibility = View.GONE
        }
    }
    private fun updateFollowState(isFollow: String?) {
        // Both buttons get the same style so the header and toolbar never disagree.
        if (BooleanConverter.parseBoolean(isFollow) ) {
            applyFollowStyle(binding.tvFollow, true)
            applyFollowStyle(binding.tvToolbarFollow, true)
        } else {
            applyFollowStyle(binding.tvFollow, false)
            applyFollowStyle(binding.tvToolbarFollow, false)
        }
    }
    private fun applyFollowStyle(textView: RoundTextView, isFollowing: Boolean) {
        if (isFollowing) {
            textView.text = getString(R.string.follow_already)
            textView.setTextColor(AppContext.getColor(R.color.color_848D93))
            textView.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
            textView.setStrokeWidth( 1 )
            // The stroke colour is only set here; the unfollowed style hides the stroke by setting
            // its width to 0 and leaves the old colour in place.
            textView.setStrokeColor( AppContext.getColor( R.color.color_80B2B7BD ) )
        } else {
            textView.text = getString(R.string.follow)
            textView.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            textView.setBackgroundColor( AppContext.getColor( R.color.color_15C5CD)  )
            textView.setStrokeWidth( 0 )
        }
    }
    private fun onRefresh( it: RefreshLayout) {
        // The refresh layout argument is unused; refreshing just repeats initData, which requests
        // the details again.
        initData()
    }


}
