/*
 * Shows one tab of search results as a paged list and handles taps on rows and on follow buttons.
 * The tab type and keyword from newInstance are read back in restoreState, then passed to
 * SearchPagedSource by createPresenter; the type also picks the divider style and whether a resume
 * reloads. A row tap opens a screen chosen by the entity's class. A follow tap for a game, topic
 * or user sends a request through ApiManager, and a nested ApiObserver then writes the new flag
 * into the entity and updates the button. search swaps the presenter's keyword and reloads.
 */
package com.aldano.star.main.game.search.result

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import app.network2.ApiManager
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.main.forum.topic.TopicActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.mine.user_home.UserHomeActivity
import app.ui.CommonDialog
import com.chad.library.adapter.base.entity.MultiItemEntity
import observer.ApiObserver
import app.rx.RxTransformers
import app.search.SearchGameResultEntity
import app.search.SearchImagePostResultEntity
import app.search.SearchPagedSource
import app.search.SearchTextPostResultEntity
import app.search.SearchTopicResultEntity
import app.search.SearchUserResultEntity
import app.network.ToastUtils2
import app.image2.BooleanConverter

class SearchResultFragment : BaseListFragment<MultiItemEntity, SearchPagedSource, SearchResultAdapter>() {

    /**
     * Starts as TYPE_ALL until restoreState reads the argument; it picks the divider, decides
     * whether onResume reloads, and is handed to SearchPagedSource.
     */
    private var type: Int = TYPE_ALL
    private var keyword:String? = null
    companion object {
        const val TYPE_ALL = 1
        const val TYPE_GAME = 2
        const val TYPE_POST = 3
        const val TYPE_USER = 4
        const val TYPE_TOPIC = 5

        const val TYPE_KEY_ARG = "type_key"
        const val KEYWORD_KEY_ARG = "keyword_key"

        /**
         * The keyword may be null and is stored as given; for example newInstance(TYPE_USER,
         * "abc") puts 4 under TYPE_KEY_ARG and "abc" under KEYWORD_KEY_ARG, which restoreState
         * reads back.
         */
        fun newInstance(type: Int, keyword: String?): SearchResultFragment {
            val fragment = SearchResultFragment()
            val bundle = Bundle()
            bundle.putInt(SearchResultFragment.TYPE_KEY_ARG, type)
            bundle.putString(SearchResultFragment.KEYWORD_KEY_ARG, keyword)
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // TYPE_ALL and TYPE_POST get a medium divider; every other type gets a small divider
        // with the extra E(...) arguments.
        return if (type == SearchResultFragment.TYPE_ALL || type == SearchResultFragment.TYPE_POST) {
            HorizontalDividerItemDecoration.Builder(findBaseActivity())
                .color(ContextCompat.getColor(requireContext(), R.color.color_F4F8F9))
                .sizeResId(R.dimen.medium_divider)
                .build()
        } else {
            HorizontalDividerItemDecoration.Builder(findBaseActivity())
                .color(ContextCompat.getColor(requireContext(), R.color.color_F4F8F9))
                .sizeResId(R.dimen.small_divider)
                .margin(ConvertUtils.dp2px(15F), ConvertUtils.dp2px(15F))
                .build()
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        // getItem is looked up by position at click time; openItem ignores a null or unknown
        // entity, so such a tap does nothing.
        adapter.setOnItemClickListener { _, _, postion ->
            openItem(adapter.getItem(postion))
        }
        // Each follow listener checks both the entity class and that the clicked view is a
        // TextView, because the callbacks rewrite that view's text; any other combination drops
        // the click.
        adapter.userFollowClickListener = { v, position ->
            val model = adapter.getItem(position)
            if (model is SearchUserResultEntity && v is TextView) {
                followUser(v, model)
            }
        }
        adapter.gameFollowClickListener = { v, position ->
            val model = adapter.getItem(position)
            if (model is SearchGameResultEntity && v is TextView) {
                onGameFollowClick(v, model)
            }
        }
        adapter.topicFollowClickListener = { v, position ->
            val model = adapter.getItem(position)
            if (model is SearchTopicResultEntity && v is TextView) {
                followTopic(v, model)
            }
        }
    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // If arguments exist but lack the type key, getInt returns 0, not TYPE_ALL; the fallback
        // only covers null arguments.
        type = arguments?.getInt(TYPE_KEY_ARG)?: TYPE_ALL
        keyword = arguments?.getString(KEYWORD_KEY_ARG)
    }

    override fun createAdapter(): SearchResultAdapter {
        return SearchResultAdapter()
    }

    override fun createPresenter(): SearchPagedSource {
        // Reads the type and keyword fields that initData fills; before initData runs they are
        // TYPE_ALL and null.
        return SearchPagedSource(this, keyword, type)
    }

    private fun onGameFollowClick(view: TextView, item: SearchGameResultEntity) {
        val context = this.context
        // Unfollowing a game needs a confirmation dialog, so it needs a context and returns
        // silently if the fragment has none; following sends state "1" at once with no dialog.
        if (BooleanConverter.parseBoolean(item.isFollow)) {
            if (context == null) {
                return
            }

            CommonDialog(context)
                .setTitleText("确认取消关注吗？")
                .setMessage("取消后将不再收到任何通知及相关消息。")
                .setCallback(object : CommonDialog.DialogCallback() {
                    override fun onRight() {
                        // Only the dialog's right button sends the unfollow; dismissing it leaves
                        // the flag and button unchanged.
                        followGame2("2", view, item)
                    }
                })
                .show()
        } else {
            followGame2("1", view, item)
        }
    }

    /**
     * Games use the String states "1" to follow and "2" to unfollow, while topics and users pass
     * Int states; composeTransformer is given this fragment.
     */
    private fun followGame2(state: String, view: TextView, item: SearchGameResultEntity) {
        ApiManager.service
            .followGame(item.id, state)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(SearchResultFragment.GameFollowCallback(state, item, view, this))
    }

    private fun followTopic(view: TextView, item: SearchTopicResultEntity) {
        val isFollow = BooleanConverter.parseBoolean(item.isFollow)
        // 1 follows, 2 unfollows
        val state = isFollow.let { if (it) 2 else 1 }
        ApiManager.service
            .setFollowTopic(state, item.id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(SearchResultFragment.TopicFollowCallback(state, item, view, this))
    }

    private fun followUser(view: TextView, item: SearchUserResultEntity) {
        val isFollow = BooleanConverter.parseBoolean(item.isFollow)
        // 1 follows, 2 unfollows
        val state = isFollow.let { if (it) 2 else 1 }
        // Users are identified by uidText, not by an id field as games and topics are.
        ApiManager.service
            .setFollowUser(state, item.uidText)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(SearchResultFragment.UserFollowCallback(state, item, view, this))
    }

    /**
     * The three callbacks share one pattern: they keep the state that was sent plus the entity and
     * button, since the response body is ignored.
     */
    private class GameFollowCallback(
        private val state: String,
        private val item: SearchGameResultEntity,
        private val view: TextView,
        private val fragment: SearchResultFragment
    ) : ApiObserver<Any>() {

        /**
         * The outcome is derived from the state that was sent, not from the response: "1" marks
         * the entity followed and selects the button; anything else marks it "0" and deselects it.
         */
        override fun onSuccess(rstBean: Any?) {
            val isFollow = "1" == state
            if (isFollow) {
                item.isFollow = "1"
                view.text = fragment.getString(R.string.follow_already)
            } else {
                item.isFollow = "0"
                view.text = fragment.getString(R.string.follow)
            }
            view.isSelected = isFollow
        }

        /**
         * On failure only a toast appears; the entity flag and the button keep their old state, so
         * a second tap retries the same request.
         */
        override fun onError(e: ApiException?) {
            // Shows errorUserMsg; UserFollowCallback shows errorMessage instead.
            ToastUtils2.showToast(e?.errorUserMsg)
        }
    }

    private class TopicFollowCallback(
        private val state: Int,
        private val item: SearchTopicResultEntity,
        private val view: TextView,
        private val fragment: SearchResultFragment
    ) : ApiObserver<Any>() {

        override fun onSuccess(t: Any?) {
            // Here state is the Int sent by followTopic, so 1 means the topic is now followed and
            // 2 means unfollowed.
            val isFollow = 1 == state
            if (isFollow) {
                item.isFollow = "1"
                view.text = fragment.getString(R.string.follow_already)
            } else {
                item.isFollow = "0"
                view.text = fragment.getString(R.string.follow)
            }
            view.isSelected = isFollow
        }

        override fun onError(e: ApiException?) {
            ToastUtils2.showToast(e?.errorUserMsg)
        }
    }

    private class UserFollowCallback(
        private val state: Int,
        private val item: SearchUserResultEntity,
        private val view: TextView,
        private val fragment: SearchResultFragment
    ) : ApiObserver<Any>() {

        override fun onSuccess(t: Any?) {
            // Same mapping as the topic callback, using the Int state sent by followUser.
            val isFollow = 1 == state
            if (isFollow) {
                item.isFollow = "1"
                view.text = fragment.getString(R.string.follow_already)
            } else {
                item.isFollow = "0"
                view.text = fragment.getString(R.string.follow)
            }
            view.isSelected = isFollow
        }

        override fun onError(e: ApiException?) {
            ToastUtils2.showToast(e?.errorMessage)
        }
    }

    override fun onResume() {
        super.onResume()
        // Every tab except TYPE_POST reloads on each resume, so follow states changed elsewhere
        // show up when returning.
        if (type != TYPE_POST) {
            onRefresh()
        }
    }

    private fun openItem(item: MultiItemEntity?) {
        // A null item or any other MultiItemEntity type opens nothing.
        when (item) {
            is SearchGameResultEntity -> {
                GameDetailActivity.start(context, item.id)
            }
            is SearchUserResultEntity -> {
                UserHomeActivity.start(context, item.uidText)
            }
            is SearchImagePostResultEntity -> {
                PostDetailActivity.start(context, item.id)
            }
            is SearchTextPostResultEntity -> {
                PostDetailActivity.start(context, item.id)
            }
            is SearchTopicResultEntity -> {
                TopicActivity.start(context, item.id)
            }
        }
    }


    /**
     * If no presenter exists yet, the keyword is skipped but onRefresh still runs; only the
     * presenter gets the new text, while the fragment's keyword field keeps the argument value.
     */
    fun search(text: String?) {
        presenter?.setKeyword(text)
        onRefresh()
    }

}
