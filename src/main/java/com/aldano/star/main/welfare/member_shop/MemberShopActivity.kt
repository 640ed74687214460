/*
 * Shows a member shop as one tab and one page per game, fetched from the server. The binding is
 * inflated lazily, and that first access also sets the content view. initView creates the pager
 * adapter over the shared fragments list. initData requests the game list, and its success
 * callback refills the fragments and titles lists before notifying the adapter. showGameTabs only
 * notifies the adapter if setupViewPager has already run, because pagerAdapter is null until then.
 */
package com.aldano.star.main.welfare.member_shop

import android.content.Context

import androidx.fragment.app.Fragment

import app.rx.RxTransformers

import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.bean.GameTabBean
import com.aldano.star.databinding.ActivityMemberShopBinding
import com.aldano.star.main.welfare.member_shop.list.MemberShopFragment
import com.aldano.star.main.welfare.member_shop.order.MemberShopOrderActivity

import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import com.gyf.immersionbar.ImmersionBar

class MemberShopActivity : BaseActivity() {

    /**
     * Inflation and setContentView happen together on first use, so any access to binding attaches
     * the layout.
     */
    private val binding by lazy { ActivityMemberShopBinding.inflate(layoutInflater).also {
        setContentView(it.root)
    } }

    private var pagerAdapter: ViewPagerAdapter? = null
    /**
     * The same list instance is handed to ViewPagerAdapter and is later mutated in place by
     * showGameTabs.
     */
    private val fragments = mutableListOf<Fragment>()
    private val titles = mutableListOf<String>()

    override fun initData() {
        super.initData()
        loadGameList()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).titleBar(binding.layoutTitleContent).statusBarDarkFont(true).init()
        bindListeners()
        setupViewPager()
    }

    private fun bindListeners() {
        // Posted so it runs after layout, when the toolbar's measuredHeight is set. Measured
        // earlier, the placeholder would get height 0.
        binding.toolbar.post {
            syncHeaderHeight(binding)
        }
        binding.ivBack.setOnClickListener {
            finish()
        }
        binding.tvMyOrder.setOnClickListener {
            MemberShopOrderActivity.start(this@MemberShopActivity)
        }
    }

    private fun setupViewPager() {
        pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter
    }

    private fun loadGameList() {
        ApiManager.service.getMemberShopGameList()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<GameTabBean>>() {
                override fun onError(e: ApiException?) {
                    // Failures only show a toast, and the pager stays empty.
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(t: List<GameTabBean>?) {
                    showGameTabs(t)
                }
            })
    }

    private fun showGameTabs(gameList: List<GameTabBean>?) {
        // A null response leaves the current tabs untouched. An empty list clears both lists but
        // skips the notify below.
        gameList ?: return
        titles.clear()
        fragments.clear()
        gameList.forEach {
            val gid = it.gid
            // Entries with a null or blank gid get neither a title nor a page, so titles and
            // fragments stay the same length and in the same order. A null game_name becomes an
            // empty tab title.
            if (gid.isNullOrBlank()) {
                return@forEach
            }
            titles.add( it.game_name ?: "")
            fragments.add(MemberShopFragment.newInstance(gid))
        }
        if (titles.size > 0) {
            pagerAdapter?.notifyDataSetChanged()
            binding.tabLayout.setViewPager(binding.viewPager, titles.toTypedArray())
            // Keeps every page alive. For example, 4 games give a limit of 4, so switching tabs
            // never recreates a MemberShopFragment.
            binding.viewPager.offscreenPageLimit = titles.size
        }
    }

    companion object {

        // Gives the header placeholder the measured height of the toolbar.
        @JvmStatic
        private fun syncHeaderHeight(binding: ActivityMemberShopBinding) {
            val toolbarHeight = binding.toolbar.measuredHeight
            val headerAssistParams = binding.headerAssist.layoutParams
            headerAssistParams.height = toolbarHeight
            binding.headerAssist.layoutParams = headerAssistParams
        }

        /**
         * Does nothing when no Activity can be resolved from the given context, including when
         * context is null.
         */
        fun start(context: Context?) {
            ActivityUtils.getActivityByContext(context)?.let {
                ActivityUtils.startActivity(it, MemberShopActivity::class.java)
            }
        }
    }
}
