/*
 * Shows forum post search results for a keyword, optionally tied to a game id, by hosting a
 * PostFragment under a search box. start packs the game id and keyword into the launch bundle, and
 * initView reads them back, fills the search box and places the fragment in layoutContent. Later
 * searches from the keyboard's search key or the search button go through search, which hands the
 * new keyword to that same fragment instead of replacing it. For that reason, postFragment must be
 * set in initView before any search can take effect.
 */
package com.aldano.star.main.forum.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.FragmentUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.R
import com.aldano.star.databinding.ActivityPostSearchResultBinding
import com.aldano.star.main.forum.PostFragment
import com.umeng.socialize.UMShareAPI
import app.common.setThrottledClickListener

class PostSearchResultActivity : BaseActivity() {
    private val binding: ActivityPostSearchResultBinding by lazy {
        // The first access inflates the layout and calls setContentView, so the view is attached
        // when initView first touches binding.
        ActivityPostSearchResultBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }
    private var postFragment:PostFragment? = null;

    private fun hideSoftInput() {
        //隐藏软键盘
        val view = currentFocus
        val manager = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        // With no focused view there is no window token to hide the keyboard from, so nothing is
        // done.
        if (view != null) {
            manager.hideSoftInputFromWindow(view.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
        }
    }

    private fun search(){
        var key = "${binding.etGameSearch.text}"
        // Blank input is ignored, so the keyboard stays open and the current results are kept.
        if (key.isEmpty())return
        hideSoftInput()
        // If the fragment was never created, the safe call drops the search.
        postFragment?.applySearchKeyword(key)
    }


    override fun initView() {
        super.initView()

        binding.ivClose.setThrottledClickListener(listener = {
            finish()
        })

        binding.etGameSearch.setOnEditorActionListener { v, actionId, event ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                search()
                // Returning true consumes only the search action; other editor actions return
                // false and keep their default handling.
                return@setOnEditorActionListener true
            }
            return@setOnEditorActionListener false
        }
        //搜索
        binding.tvSearch.setThrottledClickListener(listener = {
            search()
        })

        var gameId = intent.getStringExtra("")
        var keyWord = intent.getStringExtra(KEYWORD_KEY)
        binding.etGameSearch.setText("$keyWord")
        // The fragment is created with the launch keyword, so results show before any manual
        // search.
        postFragment = PostFragment.newInstance(true, gid = gameId, keyword = keyWord, source = "")
        postFragment?.let {
            FragmentUtils.replace(supportFragmentManager, it, R.id.layoutContent, false)
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is also forwarded to UMShareAPI, so share flows started from this screen
        // receive their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_post_search_result
    }

    companion object{
        const val EMPTY_KEY = ""
        const val KEYWORD_KEY = "keyword_key"
        fun start(context: Context?,gameId: String?,keyWord: String?) {
            // If no activity can be found for the given context, nothing is started.
            ActivityUtils.getActivityByContext(context)?.let {
                val bundle = Bundle()
                bundle.putString(EMPTY_KEY,gameId)
                bundle.putString(KEYWORD_KEY,keyWord)
                ActivityUtils.startActivity(bundle, it, PostSearchResultActivity::class.java)
            }
        }
    }

}
