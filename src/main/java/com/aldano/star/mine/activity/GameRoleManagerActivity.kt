/*
 * Shows one tab per game so the user can pick a game role. loadData fetches the game list and
 * hands a non-empty result to initTabView. initTabView builds a GameRoleManagerFragment per game
 * id and binds the fragments and titles to the view pager and tab strip. The request's disposer is
 * kept in cancelIndexRequest and run in onDestroy.
 */
package com.aldano.star.mine.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import app.rx.RxTransformers
import com.aldano.common.widget.view.navigationbar.DefaultNavigationBar
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.star.bean.GameTabBean
import com.aldano.star.databinding.ActivityGameRoleManagerBinding
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.star.http.AppModule
import com.aldano.star.mine.fragment.GameRoleManagerFragment

class GameRoleManagerActivity : BaseActivity() {

    private val binding: ActivityGameRoleManagerBinding by lazy {
        //反射调用生成的inflate方法，并设置为内容视图
        val viewBinding = ActivityGameRoleManagerBinding::class.java
            .getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityGameRoleManagerBinding
        setContentView(viewBinding.root)
        viewBinding
    }

    private val mFragments: ArrayList<Fragment> = ArrayList()

    /**
     * Set in doOnSubscribe to dispose the index request. It is null before subscription and after
     * onDestroy.
     */
    private var cancelIndexRequest: (() -> Unit)? = null

    override fun initHead() {
        DefaultNavigationBar.Builder(this).setTitle("选择游戏角色").isShowLine(false).builder()
    }

    override fun loadData() {
        super.loadData()

        AppModule.service.getIndex()
            .compose(RxTransformers.schedulersTransformer())
            .doOnSubscribe { d -> cancelIndexRequest = { d.dispose() } }
            .subscribe(object : BaseObserver<List<GameTabBean>>() {
                override fun onSuccess(response: List<GameTabBean>?) {
                    // A null list does nothing, and an empty list only shows a toast. Tabs are
                    // built only for a non-empty list.
                    if (response != null) {
                        if (response.isNotEmpty()) {
                            initTabView(response)
                        } else {
                            AppToast.showShortSafe("暂未找到游戏～")
                        }
                    }
                }

                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorUserMsg)
                }
            })
    }

    private fun initTabView(gameList: List<GameTabBean>) {
        val mTitles: MutableList<String> = ArrayList()
        // Fragments and titles are added independently: a game without a gid gets no page, and one
        // without a game_name gets no title. The two lists line up only when every game has both;
        // for example, three games with one unnamed give three pages and two titles.
        gameList.forEach {
            val gid = it.gid
            gid?.let {
                // Each fragment receives its game's gid under the key "gid".
                BaseFragment.create(
                    GameRoleManagerFragment::class.java,
                    Bundle().apply { putString("gid", gid) })
                    ?.let { fragment -> mFragments.add(fragment) }
            }
            it.game_name?.let { name -> mTitles.add(name) }
        }
        //创建Tab
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, mFragments)
        // Set to the number of games, so the pager keeps every page alive instead of destroying
        // pages that are swiped out of view.
        binding.viewPager.offscreenPageLimit = gameList.size
        binding.tabLayout.setViewPager(binding.viewPager, mTitles.toTypedArray())
    }

    override fun onDestroy() {
        // Disposes a still-running index request before the base teardown, so no callback reaches
        // a destroyed screen.
        cancelIndexRequest?.invoke()
        cancelIndexRequest = null
        super.onDestroy()
    }

    companion object {
        fun startActivity(context: Context?) {
            ActivityUtils.getActivityByContext(context)?.apply {
                ActivityUtils.startActivity(this, GameRoleManagerActivity::class.java)
            }
        }
    }
}
