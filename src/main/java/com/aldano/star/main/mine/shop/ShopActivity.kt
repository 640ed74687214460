/*
 * Shows a coin-shop screen with the user's coin balance, an optional banner and one product tab
 * per game. initView reads the cached balance, sizes the header spacer after layout, wires clicks
 * and builds both adapters. loadShopData requests game tabs, banners and user info, and each
 * response fills its own part. fetchUserInfo also runs on every onResume, updating the cached user
 * and the balance text. Since showBanners and showGameTabs reach the adapters through safe calls,
 * they do nothing until initPagerAndBanner has run.
 */
package com.aldano.star.main.mine.shop

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import app.cachedata.UserManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.bean.BannerBean
import com.aldano.star.bean.CurrentUserInfoBean
import com.aldano.star.bean.GameTabBean
import com.aldano.star.databinding.ActivityShopBinding
import com.aldano.star.main.forum.child.HomeBannerImageAdapter
import com.aldano.star.main.mine.shop.list.ShopFragment
import com.aldano.star.main.welfare.star_coin.TaskActivity
import com.aldano.star.main.welfare.star_coin.coin.record.CoinRecordActivity
import app.common.JumpRouter
import com.gyf.immersionbar.ImmersionBar
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers

/**
 * 星币商城
 */
class ShopActivity : BaseActivity() {

    // Inflates the binding reflectively through its static inflate(LayoutInflater) and sets it as content view
    private val binding by lazy {
        (ActivityShopBinding::class.java.getMethod("inflate", LayoutInflater::class.java)
            .invoke(null, layoutInflater) as ActivityShopBinding).also { setContentView(it.root) }
    }

    /**
     * Filled in step by showGameTabs, so title i labels fragment i; both are refilled in place
     * before the pager adapter is notified.
     */
    private val fragments = mutableListOf<Fragment>()
    private val tabTitles = mutableListOf<String>()

    companion object {
        // If no Activity can be resolved from the context, for example a null context, nothing is
        // launched.
        fun start(context: Context?) {
            val activity = ActivityUtils.getActivityByContext(context)
            activity?.let { ActivityUtils.startActivity(it, ShopActivity::class.java) }
        }
    }

    override fun initData() {
        super.initData()
        loadShopData()
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).titleBar(binding.layoutTitleContent).statusBarDarkFont(true).init()
        val user = UserManager.getCurrentUser()
        // Shows the cached total_coin, or 0 with no cached user or value, until fetchUserInfo
        // replaces it.
        binding.tvShopCoin.text = (user?.total_coin ?: 0).toString()
        // Posted so the toolbar has been measured; before layout, measuredHeight would still be 0.
        binding.toolbar.post { adjustHeaderAssist(binding) }
        binding.ivBack.setOnClickListener { finish() }

        binding.tvShopRecord.setOnClickListener {
            CoinRecordActivity.start(this,1)
        }
        binding.layoutShopTask.setOnClickListener {
            TaskActivity.start(this)
        }
        initPagerAndBanner()
    }

    private fun initPagerAndBanner() {
        pagerAdapter = ViewPagerAdapter(supportFragmentManager, fragments)
        binding.viewPager.adapter = pagerAdapter

        bannerAdapter = HomeBannerImageAdapter(null)
        binding.bannerShop.adapter = bannerAdapter
        binding.bannerShop.addBannerLifecycleObserver(this)
        // Only the item is used; the position is ignored.
        binding.bannerShop.setOnBannerListener { data, position ->
            onBannerClicked(data)
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the balance whenever the screen returns to the front, such as after a task or
        // record screen closes.
        fetchUserInfo()
    }

    private fun adjustHeaderAssist(binding: ActivityShopBinding) {
        val toolbarHeight = binding.toolbar.measuredHeight
        val lp = binding.headerAssist.layoutParams
        // The spacer is the toolbar's height plus ConvertUtils.dp2px(15f), and is recomputed only
        // in this one posted call.
        lp.height = toolbarHeight + ConvertUtils.dp2px( 15f)
        binding.headerAssist.layoutParams = lp
    }

    private fun loadShopData() {
            // The three requests run independently and each result is rendered in its own
            // callback; the tab and banner requests show the server's user-facing message as a
            // toast on error.
            ApiManager.service.getShopGameList()
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : ApiObserver<List<GameTabBean>>() {
                    override fun onError(e: ApiException?) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }

                    override fun onSuccess(data: List<GameTabBean>?) {
                        showGameTabs(data)
                    }

                })
            ApiManager.service.getBannerList(null, "4")
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : ApiObserver<List<BannerBean>>() {
                    override fun onError(e: ApiException?) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }

                    override fun onSuccess(data: List<BannerBean>?) {
                        showBanners(data)
                    }
                })
            fetchUserInfo()
    }

    var bannerAdapter: HomeBannerImageAdapter? = null
    var pagerAdapter: ViewPagerAdapter? = null

    @SuppressLint("NotifyDataSetChanged")
    private fun showBanners(banners: List<BannerBean>?) {
        // A null or empty list hides the whole banner area; a later non-empty list makes it
        // visible again.
        if (banners.isNullOrEmpty()) {
            binding.bannerLayout.visibility = View.GONE
        } else {
            binding.bannerLayout.visibility = View.VISIBLE
            bannerAdapter?.setDatas(banners)
            bannerAdapter?.notifyDataSetChanged()
        }
    }

    private fun onBannerClicked(data: Any?) {
        // Only BannerBean items are routed; any other item type is ignored.
        if (data == null) return
        if (data is BannerBean) {
            JumpRouter.jumpByBanner(this, data)
        }
    }

    private fun fetchUserInfo() {
        ApiManager.service.getUserInfo()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<CurrentUserInfoBean>() {
                override fun onSuccess(data: CurrentUserInfoBean?) {
                    data?.let {
                        // The fresh user is cached first, so later UserManager.getCurrentUser
                        // reads see the new balance; a null total_coin leaves the balance text
                        // empty.
                        UserManager.setCurrentUser(it)
                        binding.tvShopCoin.text = it.total_coin?.toString()
                    }
                }

                // Failures are ignored, leaving the previously shown balance in place.
                override fun onError(e: ApiException?) {
                }
            })
    }

    private fun showGameTabs(games: List<GameTabBean>?) {
        // A null list keeps the current tabs, but an empty list still rebuilds a single fixed
        // first tab.
        if (games == null) return
        tabTitles.clear()
        fragments.clear()
        // The first tab always shows ShopFragment for "0", followed by one tab per game with a
        // non-blank gid; for games with gids "3" and "", the result is fragments "0" and "3".
        tabTitles.add("全部")
        fragments.add(ShopFragment.newInstance("0"))
        games.forEach { item ->
            if (item.gid.isNullOrBlank().not()) {
                tabTitles.add(item.game_name ?: "")
                fragments.add(ShopFragment.newInstance(item.gid ))
            }
        }
        if(tabTitles.isNotEmpty()){
            pagerAdapter?.notifyDataSetChanged()
            binding.tabLayout.setViewPager(binding.viewPager, tabTitles.toTypedArray())
            // Setting the limit to the tab count keeps every tab's fragment alive, so with 3 tabs
            // switching never recreates a page.
            binding.viewPager.offscreenPageLimit = tabTitles.size
        }

    }

}
