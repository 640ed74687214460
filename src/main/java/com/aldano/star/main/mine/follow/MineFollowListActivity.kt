/*
 * Hosts a three-tab pager of followed games, users and topics for one user, opened through start
 * with a title and a target uid in the intent extras. restoreState reads the title, and
 * initListeners builds the title bar from it, so restoreState has to run before initListeners.
 * initView builds the tabs and hands the same intent extras to every tab fragment, which is how
 * each tab receives the uid.
 */
package com.aldano.star.main.mine.follow

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.databinding.ActivityMineFollowListBinding
import com.aldano.star.main.mine.follow.game.MineFollowGameListFragment
import com.aldano.star.main.mine.follow.topic.MineFollowTopicListFragment
import com.aldano.star.main.mine.follow.user.MineFollowUserListFragment

/**
 * Description: 他人游戏，用户，话题关注列表
 */
class MineFollowListActivity : BaseActivity() {
    /**
     * Holds the TITLE_KEY extra; it stays empty until restoreState runs and becomes null if the
     * extra is absent.
     */
    var title: String? = ""

    //反射加载布局，并设为页面内容视图
    private val binding by lazy {
        (ActivityMineFollowListBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityMineFollowListBinding)
            .also { setContentView(it.root) }
    }

    private val tabTitles = mutableListOf<String>() //TAB标题容器
    private val fragments = mutableListOf<Fragment>() //内容区域视图容器

    //初始化TAB
    private fun initTabs() {
        //游戏
        tabTitles.add("游戏")
        // intent.extras carries the TITLE_KEY and TO_UID_KEY values put there by start, and each
        // tab gets the same bundle.
        BaseFragment.create(
            MineFollowGameListFragment::class.java,
            intent.extras
        )?.let { fragments.add(it) }
        //用户
        tabTitles.add("用户")
        BaseFragment.create(
            MineFollowUserListFragment::class.java,
            intent.extras
        )?.let { fragments.add(it) }
        //话题
        tabTitles.add("话题")
        BaseFragment.create(
            MineFollowTopicListFragment::class.java,
            intent.extras
        )?.let { fragments.add(it) }


        //设置ViewPager适配器
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // With three tabs the limit is 3, so every page stays alive once created instead of being
        // rebuilt when swiped away.
        binding.viewPager.offscreenPageLimit = tabTitles.size

        //关联TAB
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toTypedArray())
    }

    override fun initView() {
        super.initView()
        // The first binding access happens inside initTabs, which inflates the layout and sets it
        // as the content view.
        initTabs()
    }


    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        title = intent.getStringExtra(TITLE_KEY)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this).setTitle(title).setDividerVisible(false)
            .createTitleBar()
    }


    companion object {
        const val TITLE_KEY = "title"
        const val TO_UID_KEY = "to_uid"
        /**
         * Does nothing when the context can't be resolved to an activity, e.g. a null context.
         */
        fun start(context: Context?, title: String, toUid: String) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                val bundle = Bundle()
                bundle.putString(TITLE_KEY, title)
                bundle.putString(TO_UID_KEY, toUid)
                ActivityUtils.startActivity(bundle, activity, MineFollowListActivity::class.java)
            }
        }
    }
}
