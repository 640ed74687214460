/*
 * Hosts a PostFragment that lists a user's posts, chosen by the extras passed through start.
 * restoreState reads the title, target uid and type from the intent. getLayoutId then places a
 * history or collect PostFragment into the content view, and initListeners builds the title bar
 * from the stored title. Activity results are also forwarded to the share SDK.
 */
package com.aldano.star.main.mine.article

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.main.forum.PostFragment
import com.umeng.socialize.UMShareAPI

class MineArticleListActivity : BaseActivity() {

    companion object {
        const val EXTRA_TITLE = "title"
        const val EXTRA_TO_UID = "to_uid"
        const val EXTRA_TYPE = "type"

        /**
         * If the context cannot be resolved to an Activity, nothing is started.
         */
        fun start(context: Context?, title: String, toUid: String, type: Int) {
            ActivityUtils.getActivityByContext(context)?.let { activity ->
                ActivityUtils.startActivity(Bundle().apply {
                    putString(EXTRA_TITLE, title)
                    putString(EXTRA_TO_UID, toUid)
                    putInt(EXTRA_TYPE, type)
                }, activity, MineArticleListActivity::class.java)
            }
        }
    }

    private var title: String? = ""
    private var toUid: String? = ""
    private var type: Int? = 0

    /**
     * getIntExtra never returns null, so type is not null after this step. A missing extra reads
     * as 0.
     */
    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        title = intent.getStringExtra(EXTRA_TITLE)
        toUid = intent.getStringExtra(EXTRA_TO_UID)
        type = intent.getIntExtra(EXTRA_TYPE, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Share and auth results must reach UMShareAPI here, or the share callbacks never
        // complete.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    /**
     * Builds the page from the type and toUid fields. These hold the intent values only if
     * restoreState has already run; otherwise the initial defaults select the collect branch.
     */
    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        // A missing type extra reads as 0 and takes the collect branch; every other value takes the
        // history branch.
        if (type == null || type != 0) {
            val postFragment = PostFragment.newUserPostsInstance(PostFragment.PAGE_TYPE_USER_HISTORY, toUid)
            // The fragment is put straight into the content view without a back-stack entry, so
            // pressing back closes the activity.
            FragmentUtils.replace(supportFragmentManager, postFragment, android.R.id.content, false)
        } else {
            val postFragment = PostFragment.newUserPostsInstance(PostFragment.PAGE_TYPE_USER_COLLECT, toUid)
            FragmentUtils.replace(supportFragmentManager, postFragment, android.R.id.content, false)
        }
        return super.getLayoutId(savedInstanceState)
    }

    /**
     * Uses the title read in restoreState.
     */
    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle(title)
            .setDividerHeight(6f)
            .createTitleBar()
    }
}
