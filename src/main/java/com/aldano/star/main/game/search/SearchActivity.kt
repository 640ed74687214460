/*
 * Runs a search screen in two modes chosen by the gid extra: with no game id it searches games,
 * and otherwise it searches forum posts under that id. The mode picks which AppPrefs history list
 * is read, added to and cleared, and which result activity opens. A search records the keyword,
 * reloads the history chips, then starts the result screen. gameId is read from the intent in
 * restoreState and checked by every mode branch.
 */
package com.aldano.star.main.game.search

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.recyclerview.widget.GridLayoutManager
import app.common.AppPrefs
import app.common.setThrottledClickListener
import observer.ApiObserver
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.SearchHotBean
import com.aldano.star.databinding.ActivitySearchBinding
import com.aldano.star.main.forum.search.PostSearchResultActivity
import com.aldano.star.main.game.search.result.SearchResultActivity
import com.aldano.star.widget.CustomFlexboxLayoutManager
import search.SearchHotMapper

class SearchActivity : BaseActivity() {

    /**
     * The first access inflates the layout and sets it as the content view as a side effect.
     */
    val binding: ActivitySearchBinding by lazy {
        ActivitySearchBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val historyAdapter = SearchHistoryAdapter()
    private val hotAdapter = SearchHotAdapter()
    var gameId: String? = null

    override fun getLayoutId(savedInstanceState: Bundle?): Int = R.layout.activity_search

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        gameId = intent.getStringExtra(GID_KEY)
    }

    override fun initView() {
        super.initView()
        binding.ivClose.setThrottledClickListener {
            finish()
        }

        // History terms flow in a custom flexbox layout, while hot terms use a two-column grid.
        binding.rvHistory.layoutManager = CustomFlexboxLayoutManager(this, 3)
        binding.rvHistory.adapter = historyAdapter

        binding.rvHot.layoutManager = GridLayoutManager(this, 2)
        binding.rvHot.adapter = hotAdapter

        // Only the keyboard's search action runs a search and consumes the event; other actions
        // return false so default handling continues.
        binding.etGameSearch.setOnEditorActionListener { _, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                performSearch()
                true
            } else {
                false
            }
        }
        binding.tvSearch.setThrottledClickListener {
            performSearch()
        }

        binding.ivHistoryClear.setThrottledClickListener {
            clearHistory()
        }

        // Picking a history term only fills the box; unlike a hot term, it does not start the
        // search.
        historyAdapter.setOnItemClickListener { adapter, view, position ->
            binding.etGameSearch.setText(historyAdapter.data[position].toString())
        }

        hotAdapter.setOnItemClickListener { adapter, view, position ->
            binding.etGameSearch.setText(hotAdapter.getItem(position).name)
            performSearch()
        }
    }

    /**
     * Only a zero-length keyword is rejected with the hint toast; for example, " " passes and is
     * saved and searched.
     */
    private fun performSearch() {
        val keyword = binding.etGameSearch.text.toString()
        if (keyword.isEmpty()) {
            ToastUtils2.showToast(getString(R.string.game_home_search_hint))
        } else {
            if (gameId.isNullOrEmpty()){
                // History is saved and the list reloaded from AppPrefs before the result screen
                // starts.
                AppPrefs.addGameSearchHistory(keyword)
                refreshHistory()
                SearchResultActivity.start(this, keyword)
            }else{
                AppPrefs.addForumSearchHistory(keyword)
                refreshHistory()
                PostSearchResultActivity.start(this, gameId, keyword)
            }
        }
    }

    /**
     * Clears only the history list for the current mode, then reloads, so the section hides when
     * the reloaded list is empty.
     */
    private fun clearHistory() {
        if (gameId.isNullOrEmpty()){
            AppPrefs.clearGameSearchHistory()
        }else{
            AppPrefs.clearForumSearchHistory()
        }
        refreshHistory()
    }

    private fun refreshHistory() {
        val list = if (gameId.isNullOrEmpty()) {
            AppPrefs.getGameSearchHistory()
        } else {
            AppPrefs.getForumSearchHistory()
        }

        historyAdapter.setNewInstance(list)
        // The whole history layout is hidden, not just the list, when there are no terms.
        binding.layoutHistory.visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    override fun initData() {
        super.initData()
        loadHotSearch()
        refreshHistory()
    }

    /**
     * The type is "1" only when gameId is null or empty, and "2" otherwise.
     */
    private fun loadHotSearch() {
        // 1游戏 2论坛
        ApiManager.service.getSearchHot(gameId, if (gameId.isNullOrEmpty()) "1" else "2")
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<SearchHotBean>?>() {
                // Items come from SearchHotMapper; when none result, the hot section is hidden and
                // the adapter keeps whatever data it had.
                override fun onSuccess(data: List<SearchHotBean>?) {
                    val items = SearchHotMapper.mapToItems(data)
                    if (items.isEmpty()) {
                        binding.layoutHot.visibility = View.GONE
                    } else {
                        binding.layoutHot.visibility = View.VISIBLE
                        hotAdapter.setNewInstance(items.toMutableList())
                    }
                }

                // Failures are ignored, leaving the hot section in the state the layout started
                // with.
                override fun onError(e: ApiException?) {
                }
            })
    }

    companion object {
        const val GID_KEY = "gid_key"
        /**
         * Does nothing when no Activity can be resolved from the context. gid is passed as is, so
         * null or empty opens game search.
         */
        fun start(context: Context?, gid: String?) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                val bundle = Bundle()
                bundle.putString(GID_KEY, gid)
                ActivityUtils.startActivity(bundle, activity, SearchActivity::class.java)
            }
        }
    }
}
