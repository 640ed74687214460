package com.aldano.star.main.message.like_mine

import android.content.Context
import android.os.Bundle
import app.image2.AppContext
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R

class LikeMineMessageListActivity:BaseActivity() {
    /**
     * 获取布局文件
     *
     * @param savedInstanceState saved instance state
     * @return 布局文件
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // The fragment gets the intent extras and is attached to the window content container. If
        // create returns null, the screen stays empty.
        val fragment = BaseFragment.create(LikeMineMessageListFragment::class.java, intent.extras)
        fragment?.let {
            FragmentUtils.replace(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }



    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this).setTitle(AppContext.getString(R.string.like_mine)).createTitleBar()
    }

    companion object {
        fun start(context: Context?) {
            // Nothing starts when no activity can be resolved from the context, including a null
            // context.
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.let {
                ActivityUtils.startActivity(it, LikeMineMessageListActivity::class.java)
            }
        }
    }
}
