/*
 * Hosts the drafts list screen. launch stores a draft type under TYPE_KEY and starts the activity.
 * The activity takes its title from that type and fills its content area with a DraftsFragment
 * that receives the same extras.
 */
package com.aldano.star.main.publish.drafts

import android.content.Context
import android.os.Bundle
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R

/**
 * 草稿箱
 */
class DraftsActivity : BaseActivity() {


    companion object {
        const val TYPE_KEY = "type_key"

        fun launch(context: Context?, type: Int) {
            // Does nothing when no activity can be found for the given context.
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putInt(TYPE_KEY, type)
                ActivityUtils.startActivity(bundle, it, DraftsActivity::class.java)
            }
        }
    }

    override fun initListeners() {
        // A missing extra falls back to 1; 2 and 6 get their own titles and any other value uses
        // the image title.
        val type = intent.getIntExtra(TYPE_KEY, 1)

        val title = when (type) {
            2 -> getString(R.string.drafts_rich_text_title)
            6 -> getString(R.string.drafts_video_title)
            else -> getString(R.string.drafts_image_title)
        }
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(title)
            .setDividerVisible(false)
            .createTitleBar()

    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // Passing intent.extras gives the fragment the type_key argument it reads to build its
        // presenter.
        val fragment = BaseFragment.create(DraftsFragment::class.java, intent.extras)
        fragment?.let {
            FragmentUtils.replace(supportFragmentManager, it, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }


}
