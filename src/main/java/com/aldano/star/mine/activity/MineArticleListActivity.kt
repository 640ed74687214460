/*
 * Opens a screen listing the user's posts of one type. startActivity puts a title and an integer
 * type into a Bundle. The title labels the navigation bar, and the whole extras Bundle becomes the
 * arguments of MineArticleListFragment, which fills the window's content area.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.star.mine.fragment.MineArticleListFragment

/**
 * 描述 我的帖子列表，按类型区分
 */
class MineArticleListActivity: BaseActivity() {

    companion object {
        private const val TITLE = "title"
        private const val TYPE = "type"

        /**
         * If the context cannot be resolved to an activity, nothing is started. The type is not
         * read by this activity; it reaches the fragment through the extras.
         */
        fun startActivity(context: Context, title: String, type: Int) {
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putString(TITLE, title)
                bundle.putInt(TYPE, type)
                ActivityUtils.startActivity(bundle, it, MineArticleListActivity::class.java)
            }
        }
    }

    private var title: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        title = intent.getStringExtra(TITLE)
    }

    /**
     * The bar shows whatever initData stored in title, so it falls back to the empty default
     * unless initData ran first.
     */
    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle(title)
            .setLineHeight(6.0f)
            .builder()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        val fragment =
            BaseFragment.create(MineArticleListFragment::class.java, intent.extras)
        fragment?.let {
            // The false argument keeps this replacement off the back stack. If create returns
            // null, no fragment is placed.
            FragmentUtils.replace(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getContentViewId(savedInstanceState)
    }
}
