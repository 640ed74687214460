/*
 * Hosts three relation tabs for one user id. Each tab is a MineUserRelationListFragment that gets
 * its tab type (0, 1 or 2) and the same to_uid through its arguments. start() puts the id in the
 * intent extras and restoreState copies it into toUid. setupTabs reads toUid, so restoreState must
 * have run before initView. The ViewPager and the tab strip take their pages and labels from
 * fragments and titles, in the same order.
 */
package com.aldano.star.main.message.relation

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.bindActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.R
import com.aldano.star.databinding.ActivityMineUserRelationListBinding
import app.titlebar.DefaultTitleBar
import app.image2.AppContext

class MineUserRelationListActivity : BaseActivity() {
    companion object {
        const val TYPE_KEY = "type"
        const val TO_UID_KEY = "to_uid"

        /**
         * Does nothing when the context does not resolve to an Activity; toUid may be null and is
         * stored as given.
         */
        fun start(context: Context?, toUid:String?) {
            val activity = ActivityUtils.getActivityByContext(context)
            if(activity != null) {
                ActivityUtils.startActivity(Bundle().apply {
                    putString(TO_UID_KEY, toUid)
                }, activity, MineUserRelationListActivity::class.java)
            }
        }
    }

    /**
     * Read from the launch intent; it stays null if the extra is missing.
     */
    private var toUid: String? = null
    private val binding: ActivityMineUserRelationListBinding by bindActivity<ActivityMineUserRelationListBinding>()
    private val titles:MutableList<String> = mutableListOf()
    /**
     * Kept parallel to titles: index i in both lists describes the same tab.
     */
    private val fragments:MutableList<Fragment> = mutableListOf()

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        toUid = intent.getStringExtra(TO_UID_KEY)
    }

    override fun initView() {
        super.initView()
        setupTabs()
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.friend_follow))
            .setDividerVisible(false)
            .createTitleBar()
    }

    private fun setupTabs() {
        //好友
        titles.add("好友")
        // create may return null; only non-null fragments are added to the list.
        BaseFragment.create(
            MineUserRelationListFragment::class.java,
            Bundle().apply {
                // Type 0 is the tab whose adapter hides the follow button.
                putInt(TYPE_KEY, 0)
                putString(TO_UID_KEY, toUid)
            }
        )?.let {
            fragments.add(it)
        }

        //关注
        titles.add("关注")
        BaseFragment.create(
            MineUserRelationListFragment::class.java,
            Bundle().apply {
                putInt(TYPE_KEY, 1)
                putString(TO_UID_KEY, toUid)
            }
        )?.let {
            fragments.add(it)
        }

        //粉丝
        titles.add("粉丝")
        BaseFragment.create(
            MineUserRelationListFragment::class.java,
            Bundle().apply {
                putInt(TYPE_KEY, 2)
                putString(TO_UID_KEY, toUid)
            }
        )?.let {
            fragments.add(it)
        }


        with(binding) {
            viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
            // The limit equals the tab count, 3 here, so neighbouring pages are kept rather than
            // rebuilt when switching tabs.
            viewPager.offscreenPageLimit = titles.size
            // The titles array order must match the fragments order, or labels will not match
            // their pages.
            tabLayout.setViewPager(viewPager,titles.toTypedArray())
        }
    }
}
