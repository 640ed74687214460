/*
 * Opens one forum post: it loads the post by id, then shows an image-text, video or rich-text
 * fragment depending on the post's content type. restoreState reads the id from the launch intent
 * and initData sends it, so the id is null unless restoreState ran first. The loaded post is put
 * into the intent's extras under EXTRA_POST_DETAIL and handed, with the id and player position, to
 * the chosen fragment, which replaces the activity's content view.
 */
package com.aldano.star.main.forum.detail

import android.content.Context
import android.content.Intent
import android.os.Bundle
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import app.common.AppUseReporter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.blankj.utilcode.util.LogUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.PostItemBean
import com.umeng.socialize.UMShareAPI

class PostDetailActivity : BaseActivity() {

    private var postId:String? = null

    override fun initData() {
        ApiManager.service.getPostDetail(postId,"json")
            .compose(RxTransformers.loadingTransformer(this))
            .subscribe(object :ApiObserver<PostItemBean>(){
                // A failed load shows the error text and closes the screen, so no empty page is
                // left behind.
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorMessage)
                    finish()
                }

                // A null result leaves the screen blank and reports nothing; otherwise the browse
                // event is reported after showFragmentForType returns.
                override fun onSuccess(result: PostItemBean?) {
                    result?.let {
                        showFragmentForType(it)
                        AppUseReporter.reportUserBehavior(UserBehaviorSource.POSTS_BROWSE,postId)
                    }
                }

            })
    }

    private fun showFragmentForType(
        it: PostItemBean,
    ) {
        // content_type 1 gives the image-text fragment, 6 the video fragment and any other value
        // the rich-text fragment; the three branches differ only in that class.
        when (it.content_type) {
            1 -> {
                LogUtils.dTag(TAG,"图文形式")
                val extraBundle = intent.extras
                // If the intent carries no extras, there is no bundle and no fragment is shown.
                extraBundle?.apply {
                    putParcelable(EXTRA_POST_DETAIL, it)
                }
                extraBundle?.let {
                    BaseFragment.create(
                        PostDetailImageTextFragment::class.java,
                        it
                    )?.let {
                        FragmentUtils.replace(
                            supportFragmentManager,
                            it,
                            android.R.id.content,
                            false
                        )
                    }
                }
            }
            6 -> {
                LogUtils.dTag(TAG,"视频形式")
                val extraBundle = intent.extras
                extraBundle?.apply {
                    putParcelable(EXTRA_POST_DETAIL, it)
                }
                extraBundle?.let {
                    BaseFragment.create(
                        PostDetailVideoFragment::class.java,
                        it
                    )?.let {
                        FragmentUtils.replace(
                            supportFragmentManager,
                            it,
                            android.R.id.content,
                            false
                        )
                    }
                }
            }
            else -> {
                LogUtils.dTag(TAG,"富文本形式")
                val extraBundle = intent.extras
                extraBundle?.apply {
                    putParcelable(EXTRA_POST_DETAIL, it)
                }
                extraBundle?.let {
                    BaseFragment.create(
                        PostDetailRicherTextFragment::class.java,
                        it
                    )?.let {
                        FragmentUtils.replace(
                            supportFragmentManager,
                            it,
                            android.R.id.content,
                            false
                        )
                    }
                }
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // The id is read even when savedInstanceState is null, since it comes from the intent and
        // not the saved state.
        postId = intent?.getStringExtra(EXTRA_POST_ID)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every activity result is also passed to the share SDK, so share flows that return
        // through this activity can deliver their results.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    companion object {
        const val EXTRA_POST_ID = "POST_ID"
        const val EXTRA_PLAYER_POSITION = "post_player_position"
        const val EXTRA_POST_DETAIL = "post_detail"
        const val TAG = "PostDetailActivity"
        /**
         * Does nothing if no activity can be found from context. playerPosition defaults to 0 and
         * travels in the extras with the id, so the chosen fragment receives both in its
         * arguments.
         */
        fun start(context: Context?,postId:String?, playerPosition:Long = 0L){
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putString(EXTRA_POST_ID, postId)
                bundle.putLong(EXTRA_PLAYER_POSITION, playerPosition)
                ActivityUtils.startActivity(bundle,it, PostDetailActivity::class.java)
            }
        }
    }
}
