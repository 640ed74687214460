/*
 * Opens the user's comment list. The launcher stores a title and a type as extras, and the
 * activity uses only the title, for the navigation bar. The full extras Bundle goes unchanged to
 * MineCommentListFragment, which is placed in the content area.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.star.mine.fragment.MineCommentListFragment

/**
 * 描述 我的评论
 */
class MineCommentListActivity: BaseActivity() {

    companion object {
        private const val TITLE = "title"
        private const val TYPE = "type"

        /**
         * Starts nothing when the context has no resolvable activity. The type key exists only so
         * the fragment can read it from its arguments.
         */
        fun startActivity(context: Context, title: String, type: Int) {
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putString(TITLE, title)
                bundle.putInt(TYPE, type)
                ActivityUtils.startActivity(bundle, it, MineCommentListActivity::class.java)
            }
        }
    }

    private var title: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        title = intent.getStringExtra(TITLE)
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle(title)
            .builder()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        val fragment =
            BaseFragment.create(MineCommentListFragment::class.java, intent.extras)
        // Skipped when create returns null. Otherwise the fragment replaces the content area
        // without a back-stack entry.
        fragment?.let {
            FragmentUtils.replace(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getContentViewId(savedInstanceState)
    }
}
