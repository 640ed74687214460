/*
 * Opens a comment-detail screen. startActivity packs the post id and main comment into extras. The
 * activity hands those extras to a DetailCommentFragment, which it places into the content view.
 * The navigation bar's right icon forwards to the fragment's delete-or-report action, so the
 * activity itself holds no comment state.
 */
package com.aldano.star.home.activity

import android.content.Context
import android.os.Bundle
import android.os.Parcelable
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.star.R
import com.aldano.star.bean.ItemCommentBean
import com.aldano.star.home.fragment.DetailCommentFragment

class DetailCommentActivity : BaseActivity() {

    /**
     * The fragment is created lazily from the launch extras, so it reads the main comment and post
     * id under the keys below.
     */
    private val mDetailCommentFragment: DetailCommentFragment? by lazy {
        BaseFragment.create(
            DetailCommentFragment::class.java,
            intent.extras
        )
    }

    override fun initHead() {
        DefaultNavigationBar.Builder(this@DetailCommentActivity)
            .setTitle("评论详情")
            .setRightIcon(R.drawable.icon_detail_more)
            .setRightClickListener {
                // The activity does not decide between deleting and reporting. The fragment
                // chooses using the comment it holds.
                mDetailCommentFragment?.deleteOrReport()
            }
            .builder()
    }

    override fun getContentViewId(savedInstanceState: Bundle?): Int {
        // The first access here builds the fragment and puts it into android.R.id.content before
        // the base layout id is returned.
        if (null != mDetailCommentFragment) {
            FragmentUtils.replace(
                supportFragmentManager,
                mDetailCommentFragment!!, android.R.id.content, false
            )
        }
        return super.getContentViewId(savedInstanceState)
    }

    companion object {
        const val ITEM_MAIN_COMMENT: String = "itemMainComment"

        const val POST_ID: String = "POST_ID"

        public fun startActivity(
            context: Context?, postId: String?,
            itemMainComment: ItemCommentBean?
        ) {

            // Nothing is started when the context does not resolve to an activity.
            ActivityUtils.getActivityByContext(context)?.let {
                val mBundle = Bundle()
                // The nullable cast passes a null comment through as null. A non-null value that
                // is not Parcelable would throw here.
                mBundle.putParcelable(ITEM_MAIN_COMMENT, itemMainComment as Parcelable?)
                mBundle.putString(POST_ID, postId)
                ActivityUtils.startActivity(mBundle,it,DetailCommentActivity::class.java)
            }
        }
    }


}
