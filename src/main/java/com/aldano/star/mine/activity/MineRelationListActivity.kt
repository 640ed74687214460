/*
 * Opens a list of user relations. startActivity stores a type, a title and an optional target user
 * id in the extras. The title labels the navigation bar, and the full extras Bundle becomes the
 * arguments of MineRelationListFragment, shown in the content area.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.os.Bundle
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.star.mine.fragment.MineRelationListFragment

/**
 * 描述 用户关系列表
 */
class MineRelationListActivity: BaseActivity() {

    companion object {
        private const val TITLE = "title"
        private const val TOUID = "to_uid"
        private const val TYPE = "type"

        /**
         * When toUid is omitted, the to_uid key is still stored, with a null value. Neither type
         * nor to_uid is read by this activity; both reach the fragment through the extras.
         */
        fun startActivity(context: Context, title: String, type: Int, toUid: String? = null) {
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putInt(TYPE, type)
                bundle.putString(TITLE, title)
                bundle.putString(TOUID, toUid)
                ActivityUtils.startActivity(bundle, it, MineRelationListActivity::class.java)
            }
        }
    }

    private var title: String? = ""

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        title = intent.getStringExtra(TITLE)
    }

    /**
     * Relies on initData having set title beforehand; otherwise the empty default is shown.
     */
    override fun initHead() {
        DefaultNavigationBar.Builder(this)
            .setTitle(title)
            .setLineHeight(6.0f)
            .builder()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        val fragment =
            BaseFragment.create(MineRelationListFragment::class.java, intent.extras)
        // A null result from create leaves the content area without a fragment. A fragment that is
        // placed is not added to the back stack.
        fragment?.let {
            FragmentUtils.replace(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getContentViewId(savedInstanceState)
    }
}
