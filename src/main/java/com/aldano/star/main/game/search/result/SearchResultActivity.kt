/*
 * Shows search results for a keyword in five tabs, and each tab is a SearchResultFragment created
 * with its own type constant. start puts the keyword into a Bundle under KEY_KEYWORD and launches
 * this activity. initView reads the keyword back, fills the search box and builds the pages. Later
 * searches, from the keyboard's search action or the search button, pass the box text to every
 * fragment held in fragments.
 */
package com.aldano.star.main.game.search.result

import android.content.Context
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.Fragment
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.R
import com.aldano.star.databinding.ActivityGameSearchResultBinding

/**
 * 游戏搜索结果页：展示关键词、支持重新搜索并刷新各 Tab 数据。
 */
class SearchResultActivity : BaseActivity() {

    private val binding: ActivityGameSearchResultBinding by bindActivity()

    /**
     * setViewPager pairs title i with page i, so this order must match the order in which initView
     * adds fragments.
     */
    private val tabTitles = arrayOf("全部", "游戏", "社区", "用户", "话题")
    /**
     * Filled once in initView, and performSearch broadcasts new keywords through this list.
     */
    private val fragments = arrayListOf<Fragment>()

    companion object {
        const val KEY_KEYWORD = "keyword_key"

        /**
         * 启动搜索结果页。
         */
        fun start(context: Context?, keyword: String) {
            // If the context does not resolve to an Activity, nothing is launched.
            val aCompatActivity = ActivityUtils.getActivityByContext(context) ?: return
            val bundle = Bundle().apply {
                putString(KEY_KEYWORD, keyword)
            }
            ActivityUtils.startActivity(bundle, aCompatActivity, SearchResultActivity::class.java)
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game_search_result
    }

    /**
     * 隐藏键盘
     */
    private fun hideKeyboard() {
        val view = this.currentFocus
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        if (view != null) {
            imm.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    /**
     * 执行搜索
     */
    private fun performSearch() {
        val text = binding.etGameSearch.text.toString()
        // An empty box is ignored and every tab keeps its current results, but text made only of
        // spaces still goes through.
        if (text.isEmpty()) return
        hideKeyboard()
        // All five fragments get the same text, so every tab refreshes, not only the visible one.
        fragments.forEachIndexed { _, fragment ->
            if (fragment is SearchResultFragment) {
                fragment.search(text)
            }
        }
    }

    override fun initView() {
        super.initView()
        binding.apply {
            // 返回
            binding.ivClose.setThrottledClickListener {
                finish()
            }

            val keyword = intent.getStringExtra(KEY_KEYWORD)
            etGameSearch.setText(keyword.toString())

            // 各 Tab 依次对应 type 1~5
            fragments.add(SearchResultFragment.newInstance(type = SearchResultFragment.TYPE_ALL, keyword))
            fragments.add(SearchResultFragment.newInstance(type = SearchResultFragment.TYPE_GAME, keyword))
            fragments.add(SearchResultFragment.newInstance(type = SearchResultFragment.TYPE_POST, keyword))
            fragments.add(SearchResultFragment.newInstance(type = SearchResultFragment.TYPE_USER, keyword))
            fragments.add(SearchResultFragment.newInstance(type = SearchResultFragment.TYPE_TOPIC, keyword))

            val adapter = ViewPagerAdapter(supportFragmentManager, fragments)
            viewPager.adapter = adapter
            // ViewPager keeps up to three pages alive on each side of the current page, so with
            // five tabs a far page can be torn down and rebuilt.
            viewPager.offscreenPageLimit = 3
            tabLayout.setViewPager(viewPager, tabTitles)

            // Returning true consumes the search action, while any other action returns false and
            // falls through to the default handling.
            etGameSearch.setOnEditorActionListener { _, actionId, _ ->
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
        }
    }


}
