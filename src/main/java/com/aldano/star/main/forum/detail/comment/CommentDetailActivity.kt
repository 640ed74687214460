/*
 * Hosts a comment detail fragment under a title bar. start packs the post id and the main comment
 * id into a bundle, and the activity's extras pass that bundle on to the fragment. The title bar's
 * right icon asks the fragment to show delete or report.
 */
package com.aldano.star.main.forum.detail.comment

import android.content.Context
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.star.R
import app.image2.AppContext
import app.titlebar.DefaultTitleBar

class CommentDetailActivity : BaseActivity() {
    companion object{
        const val POST_ID_KEY = "post_id"
        const val MAIN_COMMENT_ID_KEY= "main_comment_id"


        fun start(context: Context?, postId: String?, mainCommentId: String?) {
            // Returns without starting anything when no activity can be found for the given
            // context.
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            val arguments = Bundle()
            arguments.putString(POST_ID_KEY, postId)
            arguments.putString(MAIN_COMMENT_ID_KEY, mainCommentId)
            ActivityUtils.startActivity(arguments, activity,
                CommentDetailActivity::class.java)
        }
    }

    /**
     * Created lazily so that layout setup and the more-icon click share one instance.
     */
    val fragment: CommentDetailFragment? by lazy {
        BaseFragment.create(CommentDetailFragment::class.java, intent.extras)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // Places the fragment in the window's content view before the layout id is returned.
        fragment?.let {
            FragmentUtils.replace(supportFragmentManager, it,
                android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    override fun initListeners() {
        DefaultTitleBar
            .TitleBarBuilder(this)
            .setTitle(AppContext.getString(R.string.comment_details))
            .setRightIconRes(R.drawable.icon_detail_more)
            .setRightClickListener(this::onMoreClick)
            .createTitleBar()
    }

    private fun onMoreClick(view: View?) {
        fragment?.showDeleteOrReport()
    }

}
