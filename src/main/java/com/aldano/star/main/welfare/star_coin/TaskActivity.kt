/*
 * Hosts the star-coin screen: it shows the user's coin total, wires the header buttons to the
 * rule, record and shop screens, and builds a tabbed ViewPager of TaskFragment and/or
 * ActivityFragment pages chosen by two AppSettings flags. The total is first filled from the
 * cached UserManager user in initView, then refreshed from getUserInfo on every onResume and
 * whenever an Event of type 130100 arrives on the main thread. Each successful fetch also writes
 * the user back to UserManager. fragments and titles are parallel lists rebuilt together, so each
 * tab title lines up with its page.
 */
package com.aldano.star.main.welfare.star_coin

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.databinding.ActivityTaskBinding
import com.aldano.star.main.mine.shop.ShopActivity
import com.aldano.star.main.welfare.star_coin.activity.ActivityFragment
import com.aldano.star.main.welfare.star_coin.coin.record.CoinRecordActivity
import com.aldano.star.main.welfare.star_coin.detail.TaskRuleActivity
import app.settings.AppSettings
import event.Event
import app.network2.ApiManager
import observer.ApiObserver
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.gyf.immersionbar.ImmersionBar
import app.rx.RxTransformers.composeTransformer
import app.cachedata.UserManager

class TaskActivity : BaseActivity() {
    companion object {

        fun start(context: Context?) {
            // When the lookup yields null, start returns without launching anything.
            val current = ActivityUtils.getActivityByContext(context) ?: return
            ActivityUtils.startActivity(current, TaskActivity::class.java)
        }
    }

    /**
     * The binding is created through the generated class's static inflate(LayoutInflater). Its
     * first access also calls setContentView, so whichever line touches binding first (the
     * ImmersionBar call in initView) is what attaches the layout.
     */
    private val binding by lazy {
        ActivityTaskBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater)
            .let { it as ActivityTaskBinding }
            .also { setContentView(it.root) }
    }

    private val fragments = ArrayList<Fragment>()
    private val titles = mutableListOf<String>()




    override fun initView() {
        super.initView()
        ImmersionBar.with(this).titleBar(binding.layoutTitleContent).statusBarDarkFont(false).init()
        // Falls back to 0 when there is no cached user or its total_coin is null; the network
        // refresh in onResume overwrites this later.
        binding.tvTaskCoin.text = (UserManager.getCurrentUser()?.total_coin ?: 0).toString()
        bindClicks()

        // The first flag is received as isDev and the second as isOnline, and they decide which
        // tabs exist.
        setupViewPager(AppSettings.notifyEnabled, AppSettings.darkMode)
    }

    private fun bindClicks() {
        // headerAssist gets the toolbar's measured height plus 25dp, e.g. a 150px toolbar at
        // density 3 gives 150 + 75 = 225px.
        val adjustHeaderHeight = {
            val headerH = binding.toolbar.measuredHeight
            binding.headerAssist.layoutParams = binding.headerAssist.layoutParams.also {
                it.height = headerH + ConvertUtils.dp2px(25f)
            }
        }
        // Posted so it runs after layout; read directly in initView, measuredHeight would still be
        // 0 because the toolbar has not been measured yet.
        binding.toolbar.post { adjustHeaderHeight() }
        binding.ivBack.setOnClickListener { finish() }
        binding.ivTaskHelp.setOnClickListener { TaskRuleActivity.launch(this) }
        binding. layoutRecord.setOnClickListener { CoinRecordActivity.start(this) }
        binding.layoutExchanged.setOnClickListener { ShopActivity.start(this) }
    }
    override fun initData() {
        super.initData()
    }

    /**
     * Both lists are cleared first so a repeated call cannot append duplicate pages. With both
     * flags true there are two tabs (task, then activity); with only one flag there is one tab;
     * with neither, it returns early, leaving the pager without an adapter and the tab layout
     * unbound.
     */
    private fun setupViewPager(isDev: Boolean, isOnline: Boolean) {
        // 清空之前的数据
        fragments.clear()
        titles.clear()

        when {
            // 两项都开启：两个Tab，顺序为 任务、活动
            isDev && isOnline -> {
                fragments.add(TaskFragment.newInstance())
                fragments.add(ActivityFragment())
                titles.add("星币任务")
                titles.add("星币活动")
            }
            // 仅第一项开启：一个活动Tab
            isDev -> {
                fragments.add(ActivityFragment())
                titles.add("星币活动")
            }
            // 仅第二项开启：一个任务Tab
            isOnline -> {
                fragments.add(TaskFragment.newInstance())
                titles.add("星币任务")
            }
            // 都不开启：不设置ViewPager
            else -> return
        }

        // 设置Adapter并绑定SlidingTabLayout
        binding.viewPager.adapter = ViewPagerAdapter(supportFragmentManager, fragments)
        // Equals the tab count (1 or 2), so every page stays alive while the user switches tabs.
        binding.viewPager.offscreenPageLimit = titles.size
        // The title array must match the fragment count; each branch above adds fragments and
        // titles in pairs.
        binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
    }

    override fun isReady(): Boolean {
      return true
    }
    override fun onResume() {
        super.onResume()
        // Runs on every resume, so coming back from the shop or record screens shows the current
        // balance.
        loadUserInfo()
    }


    private fun loadUserInfo(){
        ApiManager.service.getUserInfo()
            .compose(composeTransformer(this))
            .subscribe(object : ApiObserver<CurrentUserInfoBean>() {
                // Failures are ignored, and the previously shown total stays on screen.
                override fun onError(e: ApiException?) {
                }

                override fun onSuccess(bean: CurrentUserInfoBean?) {
                    if (bean!=null){
                        UserManager.setCurrentUser(bean)
                        // A null total_coin leaves the label empty here, whereas initView shows 0
                        // in that case.
                        binding.tvTaskCoin.text = bean.total_coin?.toString()
                    }

                }

            })
    }


    @Keep
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<*>?) {
        if (event == null) {return}
        when (event.type) {
            // TaskFragment posts type 130100 after a task is submitted successfully; every other
            // type is ignored.
            130100 -> {
                loadUserInfo()
            }
        }
    }

}
