/*
 * Shows one tab per game, each hosting a GameRoleManagerFragment. initData fetches the game list
 * once; a null result is ignored and an empty list shows a toast. showTabs builds a fragment for
 * each game, passing its gid under the "gid" key. It then gives those fragments and the game names
 * to the view pager and the tab strip.
 */
package com.aldano.star.main.mine.role

import android.content.Context
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.bindActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.bean.GameTabBean
import com.aldano.star.databinding.ActivityGameRoleManagerBinding
import app.network2.ApiManager
import observer.ApiObserver
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2
import app.rx.RxTransformers

class GameRoleManagerActivity : BaseActivity() {
    private val binding: ActivityGameRoleManagerBinding by bindActivity()
    /**
     * Filled only by showTabs and handed to the pager adapter, so calling showTabs twice would
     * append a second set of fragments.
     */
    private val fragments = ArrayList<Fragment>()

    override fun initData() {
        super.initData()
        ApiManager.service.getIndex()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<GameTabBean>>() {
                override fun onSuccess(t: List<GameTabBean>?) {
                    if (t == null) return
                    if (t.isNotEmpty()) {
                        showTabs(t)
                    } else {
                        ToastUtils2.showToast("暂未找到游戏～")
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

            })
    }

    private fun showTabs(tabs: List<GameTabBean>) {
        val tabTitles = mutableListOf<String>()

        // A fragment is added only when the game has a gid, and a title only when it has a
        // game_name. Each list therefore holds just the games that have that field.
        tabs.forEach { tab ->
            tab.gid?.run {
                val bundle = Bundle()
                bundle.putString("gid", this)
                BaseFragment.create(
                    GameRoleManagerFragment::class.java,
                    bundle
                )?.run {
                    fragments.add(this)
                }
            }
            tab.game_name?.run {
                tabTitles.add(this)
            }
        }
        // 设置 tab
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // Keeps every page alive so switching tabs does not recreate fragments. For example, 3
        // games give a limit of 3.
        binding.viewPager.offscreenPageLimit = tabs.size
        binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toTypedArray())

    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("选择游戏角色")
            .setDividerVisible(false)
            .createTitleBar()
    }

    companion object {
        fun start(context: Context?) {
            ActivityUtils.getActivityByContext(context)?.run {
                ActivityUtils.startActivity(this, GameRoleManagerActivity::class.java)
            }
        }
    }

}
