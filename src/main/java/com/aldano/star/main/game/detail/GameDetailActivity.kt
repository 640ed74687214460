/*
 * Game detail screen, started with a game id plus auto-download and auto-jump values in the
 * extras. It reads the id in restoreState, requests the detail in initData, and builds the tabs
 * only when the request answers. The details tab is always present; strategy and forum tabs follow
 * only when the entity's flags equal "1". Bus events with code 130200 carry a new colour, which
 * animates the header background and, when present, the strategy tab's rounded background. The
 * more button shares only once the detail has loaded.
 */
package com.aldano.star.main.game.detail

import android.animation.ArgbEvaluator
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.annotation.Keep
import androidx.fragment.app.Fragment
import app.common.setThrottledClickListener
import app.game.feed.GameDetailMapper
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers.composeTransformer
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.star.home.adapter.ViewPagerAdapter
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.GameDetailBean
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.databinding.ActivityGameDetailBinding
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.game.detail.strategy.GameStrategyFragment
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.aldano.star.utils.addOnPageSelected
import com.umeng.socialize.UMShareAPI
import observer.ApiObserver
import org.greenrobot.eventbus.ThreadMode
import event.Event
import org.greenrobot.eventbus.Subscribe
import com.gyf.immersionbar.ImmersionBar

class GameDetailActivity : BaseActivity() {
    /**
     * Null until the detail request succeeds; the more button checks it before opening the share
     * dialog.
     */
    private var gameDetailEntity: GameDetailEntity? = null
    /**
     * Read from the launch intent in restoreState and used by the detail request and the forum
     * redirect.
     */
    private var gid: String? = null
    /**
     * tabTitles and tabFragments stay index-aligned: setupTabs appends a title and its fragment
     * together, and the pager and tab layout read them side by side.
     */
    private val tabTitles = ArrayList<String>()
    private val tabFragments = ArrayList<Fragment>()
    private val binding:ActivityGameDetailBinding by bindActivity<ActivityGameDetailBinding>()

    // 当前背景色，默认为初始颜色
    private var backgroundColor = Color.parseColor("#606770")
    companion object Launcher {

        // Intent 参数常量
        const val EXTRA_GID = "gid_key"
        // These two values are not read in this class; the whole extras bundle is handed to the
        // details fragment in setupTabs.
        const val EXTRA_AUTO_DOWNLOAD_STATUS = "auto_download_status"
        const val EXTRA_IS_AUTO_JUMP = "is_auto_jump"


        /**
         * 启动游戏详情页面
         * 
         * @param context 上下文，用于启动页面
         * @param gid 游戏ID
         * @param autoDownloadStatus 自动下载状态
         * @param isAutoJump 是否自动跳转
         */
        fun start(
            context: Context?,
            gid: String?,
            autoDownloadStatus: Int =0,
            isAutoJump: Boolean = false
        ) {
            ActivityUtils.getActivityByContext(context)?.let { activity ->
                val bundle = Bundle().apply {
                    putString(EXTRA_GID, gid)
                    putInt(EXTRA_AUTO_DOWNLOAD_STATUS, autoDownloadStatus)
                    putBoolean(EXTRA_IS_AUTO_JUMP, isAutoJump)
                }
                ActivityUtils.startActivity(bundle, activity, GameDetailActivity::class.java)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_game_detail
    }

    override fun isReady(): Boolean {
        return true
    }

    override fun initData() {
        super.initData()
        loadGameDetail()
    }

    override fun initView() {
        super.initView()
        // Pads the title area for the status bar and keeps light status bar icons over the
        // coloured header.
        ImmersionBar.with(this).titleBar(binding.layoutTitleContent).statusBarDarkFont(false).init()
        binding.ivBack.setThrottledClickListener {
            finish()
        }
        binding.ivMore.setThrottledClickListener {
            gameDetailEntity.let {
                if (it == null){
                    ToastUtils2.showToast("正在加载数据...")
                }else{
                    showShareDialog(it.shareInfo)
                }
            }
        }
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // The id always comes from the launch intent, even when a saved bundle is passed in.
        gid = intent.getStringExtra(EXTRA_GID)
    }



    private fun setupTabs(gameDetailEntity:GameDetailEntity?) {
        val b = binding
        // 添加标题
        tabTitles.add("详情")

        // 添加游戏详情Fragment
        tabFragments.add(GameDetailFragment.newInstance(intent.extras))

        // Flags are compared with the string "1"; the null entity from the error path leaves only
        // the details tab.
        if (gameDetailEntity?.isShowStrategy == "1"){
            tabTitles.add("攻略")
            tabFragments.add(GameStrategyFragment.newInstance(gameDetailEntity))
        }

        if (gameDetailEntity?.isShowForum == "1"){
            tabTitles.add("论坛")
            tabFragments.add(EmptyFragment())
        }
        // 设置ViewPager的适配器
        b.viewPagerGame.adapter = ViewPagerAdapter(
            supportFragmentManager, tabFragments
        )
        // 设置ViewPager的预加载页数
        b.viewPagerGame.offscreenPageLimit = tabFragments.size - 1
        // 将ViewPager关联到TabLayout
        b.tabLayout.setViewPager(b.viewPagerGame,tabTitles.toTypedArray())

        // The forum tab never stays selected: when it is the last page, selecting it opens
        // ForumActivity and jumps back, without animation, to the page before it. With details,
        // strategy and forum (size 3), selecting 2 opens the forum and returns to 1.
        b.viewPagerGame.addOnPageSelected {
            // 如果选中的是最后一个tab，且该tab是论坛
            if (it == tabFragments.size - 1 && tabFragments[it] is EmptyFragment) {
                // 跳转到论坛页面
                ForumActivity.start(
                    this@GameDetailActivity,
                    gid
                )
                // 将ViewPager设置回上一个页面
                if (tabFragments.size>=2){
                    b.viewPagerGame.setCurrentItem(tabFragments.size - 2, false)
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Forwards results to the share SDK so shares started from the share dialog can finish
        // their callbacks.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data)
    }


    /**
     * Animates from the stored colour to the new one, then stores the new one so the next change
     * starts from it. Only index 1 is checked because the strategy tab, when shown, is added right
     * after details. When strategy is off, index 1 may be the EmptyFragment, which the type check
     * skips.
     */
    fun updateBackgroundColor(color: Int) {
        animateBackground(
            binding.viewBackground,
            backgroundColor,
            color
        )
        backgroundColor = color
        if (tabFragments.size<2){
            return
        }
        val firstContentFragment = tabFragments[1]
        if (firstContentFragment is GameStrategyFragment){
            firstContentFragment.setRoundBackgroundColor(color)
        }
    }

    private fun showShareDialog(shareInfo: ShareInfoBean?) {
        shareInfo?.let {
            BottomShareDialog.showDialog(
                supportFragmentManager,
                gameDetailEntity?.gid,
                it,
                ShareUtils.ShareContentType.GAME, isOnlyShare = true,
                isMe = false,
                null
            )
        }
    }


    @Keep
    @Subscribe(priority = 100, threadMode = ThreadMode.MAIN)
    fun subscribe(event: Event<Int>?) {
        event?.let { nnEvent ->
            // 背景色变更事件，颜色值为0时忽略
            if (nnEvent.code == 130200) {
                    nnEvent.data?.let {
                        if (it != 0) {
                            updateBackgroundColor(it)
                        }
                    }
            }
        }
    }

    /**
     * 通过反射属性动画实现从initColor到toColor的过渡动画
     */
    fun animateBackground(
        view: View,
        @ColorInt initColor: Int,
        @ColorInt toColor: Int
    ) {
        // 使用反射属性动画
        val backgroundColorAnimator = ObjectAnimator.ofInt(
            view, "backgroundColor", initColor, toColor
        )
        // 设置动画时长
        backgroundColorAnimator.duration = 300
        // 设置估值器，使颜色过渡更平滑
        backgroundColorAnimator.setEvaluator(ArgbEvaluator())
        backgroundColorAnimator.start()
    }

    private fun loadGameDetail() {
        // Both outcomes handled below end in setupTabs, so the pager stays empty until this
        // request answers.
        ApiManager.service.getGameDetail(gid)
            .compose(composeTransformer(this))
            .subscribe(object : ApiObserver<GameDetailBean>() {
                // On error the message is shown and only the details tab is built; the share button
                // keeps showing the loading toast.
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                    setupTabs(null)
                }

                override fun onSuccess(bean: GameDetailBean?) {
                    // Storing the mapped entity enables sharing and is passed to the strategy tab
                    // when it is created.
                    gameDetailEntity = GameDetailMapper.toGameDetailEntity(bean)
                    setupTabs(gameDetailEntity)
                }
            })
    }

}
