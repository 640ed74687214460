/*
 * Shows a post's detail screen by hosting a DetailListFragment built from the launch extras. The
 * activity only adds the navigation bar and a share dialog. Back presses and fullscreen state are
 * decided by that fragment. The companion's startActivity packs the post id and author uid that
 * the fragment and the share dialog later read back.
 */
package com.aldano.star.home.activity

import android.content.Context
import android.content.res.Configuration
import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.star.R
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.home.fragment.DetailListFragment
import com.aldano.star.manager.UserInfoManager
import com.aldano.star.share.CenterSharePostDialog

class DetailActivity : BaseActivity() {

    private var mDefaultNavigationBar: DefaultNavigationBar? = null
    /**
     * The lazy fragment is first created here, so it is placed into android.R.id.content before
     * the base class returns its layout id.
     */
    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        if (null != mDetailListFragment) {
            FragmentUtils.replace(
                supportFragmentManager,
                mDetailListFragment!!, android.R.id.content, false
            )
        }
        return super.getContentViewId(savedInstanceState)
    }

    override fun initHead() {
        mDefaultNavigationBar = DefaultNavigationBar.Builder(this@DetailActivity).setTitle("帖子详情")
            .setRightIcon(R.drawable.icon_detail_more)
            .setRightClickListener {
                showShareDialog()
            }
            .builder()
    }

    private fun showShareDialog() {
        // Whether the post is the current user's is judged from the author uid passed at launch.
        // If none was passed, isMe receives null.
        val myself = UserInfoManager.isMe(
            intent.getStringExtra(
                POST_UID
            )
        )
        // Share info comes from the fragment's loaded post detail. It stays null until that detail
        // is available.
        val shareInfoBean: ShareInfoBean? = mDetailListFragment?.postDetailData?.share_info
        CenterSharePostDialog.showDialog(intent.getStringExtra(POST_ID), myself, shareInfoBean,supportFragmentManager, object : CenterSharePostDialog.OnResultListener {
            // Delete and report choices from the dialog are carried out by the fragment, which
            // holds the post data.
            override fun deletePost() {
                mDetailListFragment?.deletePost()
            }

            override fun reportPost() {
                mDetailListFragment?.reportPost()
            }
        })
    }

    /**
     * The fragment receives the whole extras bundle, so it reads the post id and author uid under
     * the keys defined below.
     */
    private val mDetailListFragment: DetailListFragment? by lazy {
        BaseFragment.create(DetailListFragment::class.java, intent.extras)
    }

    override fun onBackPressed() {
        // The default back action runs only when the fragment reports that it did not handle the
        // press itself. With a null fragment the comparison is false, so nothing runs.
        if (mDetailListFragment?.isInterceptBack() == false) {
            super.onBackPressed()
        }
    }


    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The bar hides only when the fragment reports fullscreen. A null fragment falls to the
        // visible branch.
        if (mDetailListFragment?.isIfCurrentIsFullscreen() == true) {
            mDefaultNavigationBar?.rootView?.visibility = View.GONE
        } else {
            mDefaultNavigationBar?.rootView?.visibility = View.VISIBLE
        }
    }


    companion object {
        const val POST_ID: String = "PostId"

        const val POST_UID: String = "POST_UID"

        public fun startActivity(context: Context?, postId: String?,postUid:String?=null) {
            // Launching needs an activity resolved from the context. If none is found, the call
            // does nothing.
            ActivityUtils.getActivityByContext(context)?.let {
                val mBundle = Bundle()
                mBundle.putString(POST_ID, postId)
                mBundle.putString(POST_UID, postUid)
                ActivityUtils.startActivity(mBundle,it,DetailActivity::class.java)
            }
        }
    }
}
