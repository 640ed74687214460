/*
 * Shows one game's detail page: a banner of image and video items with an indicator row, a
 * sectioned list of posts, and a bottom bar whose buttons follow the game's test-signup status,
 * reservation status and download state. initData loads the banner on its own, then loadGameData
 * zips four requests into one GameDetailPage; on success gameDetail is stored and
 * refreshBottomButtons chooses either the test-signup bar (clBottom2) or the reservation/download
 * bar (clBottom1). Download state comes from RxDownloadRecorder and the download handle, passes
 * through onDownloadStatusChanged into updateDownloadState, and is kept in buttonState, which
 * handleBottomAction dispatches on. Banner page changes animate the background colours and post an
 * event, and onDestroyView stops the animator and releases the download subscriptions.
 */
package com.aldano.star.main.game.detail

import android.animation.ArgbEvaluator
import android.animation.ValueAnimator
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.view.View
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.network2.ApiManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.ScreenUtils
import com.aldano.common.base.event.EventDispatcher
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.app_const.UserBehaviorSource
import com.aldano.star.bean.DownloadTaskExtraInfo
import com.aldano.star.bean.GameDetailBean
import com.aldano.star.bean.PostItemBean
import com.aldano.common.base.model.ConditionBean
import com.aldano.star.bean.GameBannerBean
import com.aldano.star.bean.GameTestSignupBean
import com.aldano.star.bean.JoinChatGroupBean
import com.aldano.star.bean.SetUserReservationBean
import com.aldano.star.bean.ShareInfoBean
import com.aldano.star.databinding.FragmentGameDetailBinding
import com.aldano.star.dialog.GameReservationDownloadHintDialog
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.forum.PostItemEntity
import com.aldano.star.main.forum.detail.PostDetailActivity
import com.aldano.star.share.BottomShareDialog
import com.aldano.star.share.ShareUtils
import com.aldano.star.video.DetailVideoHelper
import com.aldano.star.video.DetailVideoPlayer
import app.ui.CommonDialog
import zlc.season.rxdownload4.manager.Completed as CompletedStatus
import zlc.season.rxdownload4.manager.Deleted as DeletedStatus
import zlc.season.rxdownload4.manager.TaskManager as DownloadHandle
import zlc.season.rxdownload4.manager.Status as DownloadStatus
import zlc.season.rxdownload4.manager.Downloading as DownloadingStatus
import zlc.season.rxdownload4.manager.Failed as FailedStatus
import zlc.season.rxdownload4.manager.Normal as NotStartedStatus
import zlc.season.rxdownload4.manager.Paused as PausedStatus
import zlc.season.rxdownload4.manager.Started as PreparingStatus
import zlc.season.rxdownload4.manager.Pending as WaitingStatus
import event.Event
import app.game.feed.GameDetailMapper
import app.game.feed.GameDetailPage
import app.game.feed.GameDetailTitleEntity
import app.game.feed.GameDetailToForumEntity
import app.game.feed.ImageBannerItem
import app.game.feed.VideoBannerItem
import app.cachedata.GameDownloadManager
import app.common.AppPrefs
import app.common.AppUseReporter
import app.common.DisplayFormatter
import app.common.clickWithLoginCheck
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import app.im.MessageManager
import observer.ApiObserver
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.android.schedulers.AndroidSchedulers
import zlc.season.rxdownload4.Progress as DownloadProgress
import zlc.season.rxdownload4.recorder.RxDownloadRecorder
import app.rx.RxTransformers
import app.settings.AppSettings
import app.network.ToastUtils2
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadResourceIdPlain
import app.image2.loadUrlDefaults
import videoconfig.VideoConfigProvider

/**
 * 游戏详情页
 */
class GameDetailFragment : BaseFragment() {

    /**
     * Read from the "gid_key" argument in restoreState and passed to every API request and forum
     * launch on this page.
     */
    private var gameId: String? = null
    /**
     * Stays null until loadGameData succeeds; most handlers below return early or do nothing while
     * it is null. Later, signup and reservation responses update its status fields in place.
     */
    private var gameDetail: GameDetailEntity? = null
    /**
     * Handle created by createDownloadTask in observeDownloadTask; releaseDownloadTask hands the
     * stored observer back to it.
     */
    private var downloadTask: DownloadHandle? = null
    /**
     * Whatever the handle's subscribe returned. It is kept only so releaseDownloadTask can pass it
     * back to the handle's dispose.
     */
    private var downloadObserver: Any? = null
    /**
     * Subscription to RxDownloadRecorder.getAllTask. It is disposed by StatusObserver on the first
     * live status, or by releaseDownloadTask.
     */
    private var recorderDisposable: Disposable? = null
    /**
     * 0, 1 or 2 from the "auto_download_status" argument; autoDownload reads it, and its doc gives
     * the meaning of each value.
     */
    private var autoDownloadStatus: Int = 0
    private var autoJump = false
    /**
     * Last state passed to updateDownloadState, using the 1–9 codes in its doc; handleBottomAction
     * decides what a tap on tvBottomButton1 does from this value.
     */
    private var buttonState = 0
    /**
     * Created in initView and shared with the banner adapter; onVisibilityChanged reads its
     * currentPlayer.
     */
    private var videoHelper: DetailVideoHelper? = null
    private val mBinding by FragmentBindingDelegate(FragmentGameDetailBinding::class.java)
    private val gameDetailAdapter = GameDetailAdapter()
    private val indicatorAdapter = BannerIndicatorAdapter()
    /**
     * Index of the selected banner page. onVisibilityChanged starts or pauses the player only
     * while it is 0.
     */
    private var bannerPosition = 0

    /**
     * Drawn on viewTop. The same drawable gets new colours on every animation frame instead of
     * being rebuilt.
     */
    private val topGradient by lazy {
        GradientDrawable()
    }

    /**
     * Drawn on viewBottom and updated the same way as topGradient.
     */
    private val bottomGradient by lazy {
        GradientDrawable()
    }
    private val transparentColor: Int =
        Color.parseColor("#00000000")    // 透明色
    /**
     * Last whole percent drawn in download state 5. A value of -1 makes sure the next progress
     * value is drawn; PreparingStatus resets it to -1.
     */
    private var lastProgress = -1
    /**
     * Start colour of the next background animation; changeBackgroundColor sets it to each new
     * target after the animation starts.
     */
    private var currentColor = Color.parseColor("#606770") // 当前颜色

    /**
     * Endpoints that the animator's update listener blends on every frame; animateBackground
     * rewrites them before each run.
     */
    private var colorFrom = 0
    private var colorTo = 0
    /**
     * Created on first use in animateBackground and dropped in onDestroyView.
     */
    private var colorAnimator: ValueAnimator? = null


    /**
     * Built on first use, then reused; reserveGame shows it after a successful reservation when
     * downloads are enabled for the game.
     */
    private val hintDialog
            by lazy {
                GameReservationDownloadHintDialog.create(context)
            }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_game_detail
    }

    /**
     * Handles taps on the detail list (gameDetailAdapter), not on the banner. A title row opens
     * the forum only when its jumpType is "1", a post opens its detail page, and the to-forum row
     * opens the forum. Any other item type does nothing. The position indexes the adapter's data
     * directly.
     */
    private fun onBannerItemClick(position: Int) {
        val data = gameDetailAdapter.data
        when (val item = data[position]) {
            is GameDetailTitleEntity -> {
                if (item.jumpType == "1") {
                    ForumActivity.start(context, gameId)
                }
            }
            is PostItemEntity -> PostDetailActivity.start(context, item.id)
            is GameDetailToForumEntity -> ForumActivity.start(context, gameId)
        }
    }

    override fun initView(view: View?) {
        super.initView(view)
        ScreenUtils.getScreenWidth()
        // The helper is created before the banner adapter receives it, so the adapter and
        // onVisibilityChanged share the same instance.
        videoHelper = DetailVideoHelper(this)
        val config = VideoConfigProvider.getConfig()
        //---------------------<<<<<banner>>>>>-----------------------------------
        //初始化banner视频相关
        bannerPosition = 0
        mBinding.rvGameDetailBanner.mAdapterBanner.setPlayerHelper(videoHelper, config)
        // Runs on each banner page change. It does nothing once the fragment is detached, because
        // the colour change and the indicator update both touch views.
        mBinding.rvGameDetailBanner.setOnPageSelectCallback { position, data ->
            if (!this.isAdded) return@setOnPageSelectCallback
            bannerPosition = position
            // Image and video items supply their own background colour. Any other item gives 0,
            // which changeBackgroundColor ignores, so the background stays as it is.
            val color: Int = when (data) {
                is ImageBannerItem -> {
                    data.getBackgroundColor()
                }

                is VideoBannerItem -> {
                   data.getBackgroundColor()
                }
                else -> {
                    0
                }
            }
            changeBackgroundColor(color)
            indicatorAdapter.setSelectedPosition(position)
        }
        // A colour generated for a page is applied only when isLiner is true; otherwise it is
        // dropped.
        mBinding.rvGameDetailBanner.setGenerateColorCallback { position, co, isLiner ->
            if(isLiner) {
                changeBackgroundColor(co)
            }
       }
        // Before the detail loads, shareInfo is null and showShareDialog returns without showing
        // anything.
        mBinding.rvGameDetailBanner.mAdapterBanner.setOnShareClick {
            showShareDialog(gameDetail?.shareInfo)
        }
        //---------------------<<<<<banner  指示器>>>>>-----------------------------------
        mBinding.rvIndicator.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        mBinding.rvIndicator.adapter = indicatorAdapter
        val rv = mBinding.rvGameDetail
        rv.layoutManager = LinearLayoutManager(rv.context)
        rv.adapter = gameDetailAdapter
        // Divider colour and size are fixed here; shouldShowDivider decides for each position
        // whether the divider is drawn.
        rv.addItemDecoration(
            HorizontalDividerItemDecoration.Builder(findBaseActivity())
                .color(ContextCompat.getColor(requireContext(), R.color.color_F5F6F7))
                .visibilityProvider { position, parent ->
                    shouldShowDivider(this, position, parent)
                }.sizeResId(R.dimen.small_divider).build() )

        //---------------------<<<<<底部>>>>>-----------------------------------
        initClickListeners()

    }

    /**
     * 改变背景色
     * @param color 目标背景色
     */
    private fun changeBackgroundColor(@ColorInt color: Int) {
        // A colour of 0 means the item had no colour. Skipping it while the fragment is detached
        // keeps the animator and the event from running against views that may be gone.
        if (color == 0 || !isAdded) return
        // The animation starts from the colour currently shown, so page swipes fade from one
        // colour to the next instead of jumping.
        animateBackground(currentColor, color)
        // 通知背景色变化
        val event = Event<Int>().apply {
            // Other listeners learn the new background colour through EventDispatcher; the code
            // must match what they filter on.
            code = 130200
            data = color
        }
        EventDispatcher.getInstance().post(event)
        // Updated after the event is posted, so the next change animates from this colour.
        currentColor = color
    }

    /**
     * 读取页面参数
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Missing arguments leave gameId null, and that null is passed on to the requests.
        gameId = arguments?.getString("gid_key")
        // A missing key gives 0, which autoDownload treats as "do nothing".
        this.autoDownloadStatus = arguments?.getInt("auto_download_status", 0) ?: 0
        this.autoJump = arguments?.getBoolean("is_auto_jump", false) ?: false
    }

    private fun initClickListeners() {
        gameDetailAdapter.setOnItemClickListener { adapter, view, position ->
            this.onBannerItemClick(position)
        }
        mBinding.tvBottomForum1.setThrottledClickListener {
            ForumActivity.start(requireContext(), gameId)
        }
        // The tap needs a logged-in user. Without a group id, joinChatGroup4 asks the server to
        // join first and opens the group it returns; otherwise the known group opens directly.
        mBinding.tvBottomGroup1.setLoginClickListener(requireContext()) {
            val groupId = gameDetail?.group_id
            if (groupId.isNullOrEmpty()) {
                joinChatGroup4()
            } else {
                openGroup(groupId)
            }
        }
        // Clicks closer than 1000 ms are dropped. The click is reported before startDownload, even
        // if startDownload then returns early or only shows a toast.
        mBinding.llBottomButtonDownload1.setThrottledClickListener(1000L) {
            AppUseReporter.reportUserBehavior(
                UserBehaviorSource.CLICK_DOWNLOAD,
                gameId
            )
            startDownload(false)
        }

        // The action depends on buttonState, which is set by updateDownloadState; the label shown
        // on the same view is set there too.
        mBinding.tvBottomButton1.setThrottledClickListener(1000L) {
            handleBottomAction()
        }
        // A tap on the progress bar calls startDownload again with the current detail, just as the
        // download button does.
        mBinding.llDownloadProgress1.setThrottledClickListener(1000L) {
            startDownload(false)
        }
        // Second bottom bar (clBottom2): the forum and group buttons repeat those of the first
        // bar.
        mBinding.tvBottomForum2.setThrottledClickListener {
            ForumActivity.start(requireContext(), gameId)
        }
        // Same join-or-open logic as tvBottomGroup1.
        mBinding.tvBottomGroup2.setLoginClickListener(requireContext()) {
            val groupId = gameDetail?.group_id
            if (groupId.isNullOrEmpty()) {
                joinChatGroup4()
            } else {
                openGroup(groupId)
            }
        }
        //测试报名底部按钮点击
        mBinding.tvBottomButton21.setLoginClickListener(requireContext()) {
            // Status codes follow updateBottomButtons: 1 = can sign up, 2 = signed up, 3 = may
            // join the test, 4 = not admitted (this bar shows it like 3). Any other value does
            // nothing here.
            val status = gameDetail?.signup_status
            // signUpGameTest sends the current status, 1, along with the request.
            if (status == 1) {
                signUpGameTest()
            } else if (status == 2) {
                // Asks for confirmation first; the dialog's right button calls signUpGameTest,
                // which then sends status 2.
                CommonDialog(requireContext())
                    .setTitleText("确定取消测试报名吗？")
                    .setMessage("取消后将不再收到测试通知。")
                    .setCallback(CancelTestSignupCallback(this@GameDetailFragment))
                    .show()
            } else if (status == 3) {
                // If the package is installed it is launched; otherwise the download starts as an
                // automatic one (isAutoDownload true).
                if (AppUtils.isAppInstalled(gameDetail?.game_package_name)) {
                    AppUtils.launchApp(gameDetail?.game_package_name)
                } else {
                    startDownload(true)
                }
                // is_reservation 1 means not yet reserved, so the game is reserved as well, with
                // error and success toasts turned off.
                if (gameDetail?.is_reservation == 1) {
                    reserveGame(false) //顺便报上预约
                }
            } else if (status == 4) {
                ToastUtils2.showToast(R.string.game_test_no_permissions)
                // Even without permission to join the test, an unreserved game is still reserved
                // quietly.
                if (gameDetail?.is_reservation == 1) {
                    reserveGame(false) //预约
                }
            }

        }
        //普通预约
        mBinding.tvBottomButton22.setLoginClickListener(requireContext()) {
            // The reservation button of the signup bar: 1 reserves, 2 asks before cancelling, and
            // any other value ignores the tap.
            val isReservation = gameDetail?.is_reservation
            if (isReservation == 1) {
                reserveGame() //预约
            } else if (isReservation == 2) {
                CommonDialog(requireContext())
                    .setTitleText("确认取消预约吗？")
                    .setMessage("取消后将不再收到公测通知。")
                    .setCallback(CancelReservationDialogCallback(this@GameDetailFragment))
                    .show()
            }
        }
    }

    override fun initData() {
        super.initData()
        // The banner request runs apart from loadGameData, so either can finish first. A banner
        // error leaves the banner empty and does not affect the rest of the page.
        ApiManager.service
            .getGameBannerList(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<GameBannerBean>>() {
                override fun onSuccess(entity: List<GameBannerBean>?) {
                    val banner = GameDetailMapper.toBannerItems(entity)
                    // The list is copied into a mutable one before it goes to the banner view.
                    mBinding.rvGameDetailBanner.setNewInstance(banner.toMutableList())
                    // There is one indicator item per banner item, so indices match
                    // setSelectedPosition.
                    indicatorAdapter.setNewInstance(GameDetailMapper.createTabItems(banner.size))
                }

                override fun onError(e: ApiException?) {

                }

            })
        // The detail request starts right after the banner request, without waiting for it to
        // finish.
        loadGameData()
    }

    /**
     * The zip emits a single result, and only after all four requests have answered. An error in
     * any of them ends the zip, and onError here does nothing, so the page then stays without a
     * detail.
     */
    private fun loadGameData() {
        // The request order fixes the lambda parameters. The requests fetch the game detail, the 3
        // newest posts with top and recommended ones filtered out, 15 hot posts of content type
        // "6", and 10 hot posts.
        Observable.zip(
            ApiManager.service.getGameDetail(gameId),
            ApiManager.service.getIndexList(
                pageNo = 1, pageSize = 10, sortType = "new", gid = gameId
            ).map { response ->
                response.apply {
                    // If data is null nothing changes; if results is null it stays null. Example:
                    // 10 results with 2 flagged leaves 8, and the first 3 of those are kept.
                    data?.results = data?.results?.filter { it.is_ding != 1 && it.is_tuijian != 1 }
                        ?.take(3)?.toMutableList()
                }
            },
            ApiManager.service.getIndexList(
                pageNo = 1, pageSize = 15, sortType = "hot", gid = gameId,
                contentType = "6"
            ),
            ApiManager.service.getIndexList(
                pageNo = 1, pageSize = 10, sortType = "hot", gid = gameId
            )
        ) { responseGameDetail, responseActivity, responseVideo, responseList ->
            combineDetailResponses(
                responseGameDetail,
                responseActivity,
                responseVideo,
                responseList
            )
        }
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<GameDetailPage>() {
                // Order matters here: gameDetail has to be set before bindGameInfo and
                // refreshBottomButtons, because both return at once while it is null.
                override fun onSuccess(entity: GameDetailPage?) {
                    AppUseReporter.reportUserBehavior(
                        UserBehaviorSource.GAME_DETAILS,
                        gameId
                    )
                    gameDetailAdapter.setNewInstance(entity?.sections)
                    gameDetail = entity?.detail
                    bindGameInfo()
                    refreshBottomButtons()
                }

                override fun onError(e: ApiException?) {

                }

            })

    }

    /**
     * Fills the header (logo, developer, name); the logo falls back to placeholder_icon_head.
     */
    private fun bindGameInfo() {
        if (gameDetail == null) return
        mBinding.ivGameLogo.loadUrlDefaults(
            gameDetail?.icon,
            R.drawable.placeholder_icon_head
        )
        mBinding.tvGameDeveloper.text = gameDetail?.developer
        mBinding.tvGameName.text = gameDetail?.gameName
    }

    /**
     * States 1 and 2 (reserve, cancel reservation) need a login. States 3, 4, 6, 7 and 8 all hand
     * off to startDownload(false), and GameDownloadManager works out what to do for the task's
     * state. State 5 (downloading) ignores the tap, 9 launches the installed game, and any other
     * value does nothing.
     */
    private fun handleBottomAction() {
        when(buttonState) {
            1 -> {
                //预约
                requireContext().clickWithLoginCheck {
                    reserveGame()
                }
            }
            2 -> {
                //取消预约
                requireContext().clickWithLoginCheck {
                    // The cancel dialog's right button calls reserveGame, which sends the current
                    // is_reservation (2) to the server.
                    CommonDialog(requireContext())
                        .setTitleText("确认取消预约吗？")
                        .setMessage("取消后将不再收到公测通知。")
                        .setCallback(CancelReservationCallback(this@GameDetailFragment))
                        .show()
                }
            }
            3 -> {
                //下载
                startDownload(false)
            }
            4 -> {
                //继续下载
                startDownload(false)
            }
            5 -> {
                //暂停下载 不予处理
            }
            6 -> {
                //等待中
                startDownload(false)
            }
            7 -> {
                //重试下载
                startDownload(false)
            }
            8 -> {
                //下载完成 （安装）
                startDownload(false)
            }
            9 -> {
                //打开
                AppUtils.launchApp(gameDetail?.game_package_name)
            }
            else -> {

            }
        }
    }

    /**
     * 1 starts the download right away. 2 starts it only when NetworkUtils.isWifiConnected() is
     * true. Any other value, including the default 0, does nothing.
     */
    private fun autoDownload() {
        if (autoDownloadStatus == 2) {
            if (NetworkUtils.isWifiConnected()) {
                startDownload(true)
            }
        } else if (autoDownloadStatus == 1) {
            startDownload(true)
        }
    }

    /**
     * Downloads run only when AppSettings.cacheEnabled is on and is_xz_android parses as true. If
     * the URL is empty, a toast appears. If downloads are not allowed, a toast appears and the
     * game's ows link is opened instead.
     */
    private fun startDownload(isAutoDownload: Boolean) {
        val detail = gameDetail ?: return
        if (AppSettings.cacheEnabled
            && BooleanConverter.parseBoolean(detail.is_xz_android)
        ) {
            if (detail.android_game_url.isNotEmpty()) {
                // Holds the game's id, name, icon, size and package name; it travels with the
                // download task.
                val info = DownloadTaskExtraInfo(
                    detail.gid,
                    detail.gameName,
                    detail.icon,
                    detail.size,
                    detail.game_package_name
                )
                // isAutoDownload is only passed on here; this method does nothing else with it.
                GameDownloadManager.startDownload(detail.android_game_url, info, isAutoDownload)
            } else {
                ToastUtils2.showToast(R.string.game_download_url_is_empty)
            }
        } else {
            ToastUtils2.showToast(R.string.game_not_download_hint)
            DisplayFormatter.openUrl(requireContext(), detail.ows)
        }
    }

    /**
     * The earlier recorder subscription and handle observer are released first, so calling this on
     * every bar refresh does not stack listeners.
     */
    private fun observeDownloadTask() {
        releaseDownloadTask()
        downloadObserver = null
        // A null handle leads to the else branch, which shows the plain download button (state 3).
        val task = createDownloadTask()
        downloadTask = task
        if (task != null) {
            // Until the handle reports a live status, the recorded tasks provide the state. The
            // last record whose URL matches the game's URL wins; if there is none, the handle's
            // currentStatus is used.
            val disposable = RxDownloadRecorder.getAllTask()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy { list ->
                    val record = list.lastOrNull {
                        it.task.url == gameDetail?.android_game_url
                    }
                    if (record != null) {
                        onDownloadStatusChanged(record.status)
                    } else {
                        onDownloadStatusChanged(downloadTask!!.currentStatus())
                    }
                }
            recorderDisposable = disposable
            // StatusObserver disposes the recorder subscription on the first live status, so after
            // that only the handle drives the button.
            downloadObserver = downloadTask?.let {
                it.subscribe(StatusObserver(disposable, this))
            }
        } else {
            updateDownloadState(3, null)
        }
    }

    private fun createDownloadTask(): DownloadHandle? {
        return GameDownloadManager.createTask(
            gameDetail?.android_game_url,
            DownloadTaskExtraInfo(
                gameDetail?.gid,
                gameDetail?.gameName,
                gameDetail?.icon,
                gameDetail?.size,
                gameDetail?.game_package_name
            )
        )
    }

    /**
     * Maps download statuses to the button codes of updateDownloadState. Example: Paused gives 4,
     * shown as "42%  继续下载" at 42 percent. Unknown statuses give 3.
     */
    internal fun onDownloadStatusChanged(status: DownloadStatus) {
        val s = when (status) {
            is NotStartedStatus,
            is DeletedStatus -> 3

            is WaitingStatus -> 6 //等待中
            is PreparingStatus -> {
                // Reset so that the first Downloading update after a restart is drawn even if it
                // repeats the last percent, for example 0 after an earlier 0.
                lastProgress = -1
                ToastUtils2.showToast(R.string.game_download_start)
                3
            }

            is DownloadingStatus -> 5
            is PausedStatus -> 4
            is CompletedStatus -> 8
            is FailedStatus -> 7
            else -> 3
        }

        // Only states 4 and 5 read the progress; the other states ignore it.
        updateDownloadState(s, status.progress)
    }

    /**
     * @param state onclick 行为
     * 1 预约 2 取消预约 3 点击下载(未下载)
     * 4 继续下载(暂停下载) 5 暂停下载(下载中) 6 等待下载 7 重试下载(下载失败)
     * 8 安装(下载成功) 9 打开(安装成功)
     */
    private fun updateDownloadState(state: Int, downloadStatus: DownloadProgress?) {
        // Stored before the switch, so handleBottomAction follows the new state even when state 5
        // returns early below.
        buttonState = state
        when (buttonState) {
            1 -> {
                //预约
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.VISIBLE
                mBinding.tvBottomButton1.text = "预约"
                mBinding.tvBottomButton1.alpha = 1.0f
            }

            2 -> {
                //取消预约
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.VISIBLE
                mBinding.tvBottomButton1.text = "已预约"
                mBinding.tvBottomButton1.alpha = 0.5f
            }

            3 -> {
                //下载
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.VISIBLE
                // State 3 shows the game's size text on the download button.
                mBinding.tvBottomGameSize1.text = gameDetail?.size
            }

            4 -> {
                //继续下载
                val progress = downloadStatus?.percent()?.toInt() ?: 0
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.VISIBLE
                mBinding.tvBottomButton1.text = "$progress%  继续下载"
                mBinding.tvBottomButton1.alpha =  1.0f
            }

            5 -> {
                val progress = downloadStatus?.percent()?.toInt() ?: 0
                // Skips redrawing while the whole percent is unchanged; for example 42.1 and then
                // 42.8 both give 42, so the second update returns here.
                if (progress == lastProgress) return
                lastProgress = progress
                //下载中
                mBinding.llDownloadProgress1.visibility = View.VISIBLE
                mBinding.tvDownloadProgress1.visibility = View.VISIBLE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.GONE
                // The progress bar and the label both use the same whole percent.
                mBinding.downloadProgress1.progress = lastProgress
                mBinding.tvDownloadProgress1.text = "下载中" + lastProgress + "%"
            }

            6 -> {
                //等待中
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.VISIBLE
                mBinding.tvBottomButton1.text = "等待中"
                mBinding.tvBottomButton1.alpha = 1.0f
            }

            7 -> {
                //重试
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.VISIBLE
                mBinding.tvBottomButton1.text = "重试"
                mBinding.tvBottomButton1.alpha = 1.0f
            }

            8 -> {
                //安装
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.VISIBLE
                mBinding.tvBottomButton1.text = "安装"
                mBinding.tvBottomButton1.alpha = 1.0f
            }

            9 -> {
                //打开
                mBinding.llDownloadProgress1.visibility = View.GONE
                mBinding.tvDownloadProgress1.visibility = View.GONE
                mBinding.llBottomButtonDownload1.visibility = View.GONE
                mBinding.tvBottomButton1.visibility = View.VISIBLE
                mBinding.tvBottomButton1.text = "打开"
                mBinding.tvBottomButton1.alpha = 1.0f
            }

        }
    }


    /**
     * state 显示
     * 1 报名测试
     * 2 已报名测试
     * 3 参与测试
     * 4 预约
     * 5 已预约
     */
    private fun updateBottomButtons(state: Int) {
        // Every state shows the signup bar (clBottom2) and hides the reservation/download bar.
        // States 1–3 style tvBottomButton21 and states 4–5 style tvBottomButton22; other values
        // change only the visibility.
        mBinding.clBottom.visibility = View.VISIBLE
        mBinding.clBottom1.visibility = View.GONE
        mBinding.clBottom2.visibility = View.VISIBLE
        if (state == 1) {
            mBinding.tvBottomButton21.text = "报名测试"
            mBinding.tvBottomButton21.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            mBinding.tvBottomButton21.setBackgroundColor(
                AppContext.getColor(R.color.color_FFFFFF))
            mBinding.tvBottomButton21.setStrokeColor(AppContext.getColor(R.color.color_15C5CD))
            mBinding.tvBottomButton21.setStrokeWidth(1)
        } else if (state == 2) {
            mBinding.tvBottomButton21.text = "已报名测试"
            mBinding.tvBottomButton21.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            mBinding.tvBottomButton21.setBackgroundColor(
                AppContext.getColor(R.color.color_FFFFFF))
            mBinding.tvBottomButton21.setStrokeColor(AppContext.getColor(R.color.color_15C5CD))
            mBinding.tvBottomButton21.setStrokeWidth(1)
        } else if (state == 3) {
            mBinding.tvBottomButton21.text = "参与测试"
            mBinding.tvBottomButton21.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            // State 3 replaces the outlined style of states 1–2 with a gradient fill and white
            // text.
            mBinding.tvBottomButton21.delegate.setGradientColors(resources.getIntArray(R.array.colors_57E8C8_30CAF8))
        } else if (state == 4) {
            mBinding.tvBottomButton22.text = "预约"
            mBinding.tvBottomButton22.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            mBinding.tvBottomButton22.delegate.setGradientColors(resources.getIntArray(R.array.colors_57E8C8_30CAF8))
            mBinding.tvBottomButton22.alpha = 1.0f
        } else if (state == 5) {
            mBinding.tvBottomButton22.text = "已预约"
            mBinding.tvBottomButton22.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            mBinding.tvBottomButton22.delegate.setGradientColors(resources.getIntArray(R.array.colors_57E8C8_30CAF8))
            // Half alpha marks the game as already reserved, the same way updateDownloadState dims
            // state 2.
            mBinding.tvBottomButton22.alpha = 0.5f
        }
    }

    private fun refreshBottomButtons() {
        // Every status change on this page calls this, and it delegates straight to
        // updateBottomBar.
        updateBottomBar()
    }

    /**
     * 刷新底部下载按钮状态
     */
    private fun refreshDownloadState() {
        // An installed package shows "打开" (state 9). Otherwise autoDownload runs first and then
        // the task is observed. autoDownload therefore runs on every refresh that reaches this
        // point, not only on the first load.
        val detail = gameDetail ?: return
        if (AppUtils.isAppInstalled(detail.game_package_name)) {
            updateDownloadState(9, null)
        } else {
            autoDownload()
            observeDownloadTask()
            showDownloadHint()
        }
    }

    /**
     * 底部变为预约按钮的显示
     */
    private fun updateReservationBottom() {
        // Shows the reservation/download bar. is_reservation 1 shows "预约", 2 shows "已预约", and any
        // other value (such as 0) moves on to the download state.
        mBinding.clBottom.visibility = View.VISIBLE
        mBinding.clBottom1.visibility = View.VISIBLE
        mBinding.clBottom2.visibility = View.GONE
        gameDetail?.let { detail ->
            when (detail.is_reservation) {
                1 -> {
                    //可以预约的
                   updateDownloadState(1, null)
                }

                2 -> {
                    //已经预约的
                    updateDownloadState(2, null)
                }

                else -> {
                    refreshDownloadState()
                }
            }
        }
    }

    override fun onVisibilityChanged(isLoadData: Boolean, isQuiet: Boolean, fragmentEnable: Boolean) {
        super.onVisibilityChanged(isLoadData, isQuiet, fragmentEnable)
        // Only the first banner page's player is controlled here; on other pages the method
        // returns at once.
        if (bannerPosition != 0) return
        val currentPlayer = videoHelper?.currentPlayer
        if (currentPlayer !is DetailVideoPlayer) return
        // Plays when data is loaded and the fragment is visible to the user; otherwise pauses the
        // player.
        if (isLoadData && this.userVisibleHint) {
            currentPlayer.startIfIdle()
        } else {
            currentPlayer.pauseIfPlaying()
        }
    }

    private fun showShareDialog(shareInfoBeans: ShareInfoBean?) {
        // Returns without showing anything until the detail has loaded with share info.
        if (shareInfoBeans == null) return
        BottomShareDialog.showDialog(
            childFragmentManager,
            gameDetail?.gid,
            shareInfoBeans,
            ShareUtils.ShareContentType.GAME,
            true,
            false,
            null
        )
    }

    /**
     * Runs on every animation frame. ArgbEvaluator blends colorFrom into colorTo by the animated
     * fraction: 0 gives colorFrom and 1 gives colorTo. Without an animation, 0.1 is used.
     */
    private fun updateGradientColors(
        evaluator: ArgbEvaluator,
        colorsTop: IntArray,
        colorsBottom: IntArray,
        animation: ValueAnimator?
    ) {
        val fraction = animation?.animatedFraction ?: 0.1f
        val blendedColor = evaluator.evaluate(fraction, colorFrom, colorTo) as Int
        // Index 0 of the top array and index 1 of the bottom array change; the other slots stay
        // transparent. The top therefore fades from the blend to transparent, and the bottom from
        // transparent to the blend.
        colorsTop[0] = blendedColor
        colorsBottom[1] = blendedColor
        // Assigning the arrays again pushes the new colours into the reused drawables.
        topGradient.colors = colorsTop
        bottomGradient.colors = colorsBottom
        // Views are touched only while the fragment is attached.
        if (isAdded) {
            mBinding.rvGameDetailBanner.setBackgroundColor(blendedColor)
            mBinding.viewRoundBackground.setBackgroundColor(blendedColor)
            mBinding.viewTop.background = topGradient
            mBinding.viewBottom.background = bottomGradient
        }
    }

    companion object {
        /**
         * 创建GameDetailFragment实例
         * @param args Bundle? 传递给Fragment的参数
         * @return GameDetailFragment 新创建的Fragment实例
         */
        fun newInstance(args: Bundle?): GameDetailFragment {
            return GameDetailFragment().apply {
                arguments = args
            }
        }

        /**
         * The message and code of the combined response come only from the game-detail response.
         * All four responses go to GameDetailMapper.buildDetailPage.
         */
        private fun combineDetailResponses(
            responseGameDetail: BaseResponse<GameDetailBean>,
            responseActivity: BaseResponse<ConditionBean<PostItemBean>>,
            responseVideo: BaseResponse<ConditionBean<PostItemBean>>,
            responseList: BaseResponse<ConditionBean<PostItemBean>>,
        ): BaseResponse<GameDetailPage> {
            val code = responseGameDetail.getCode()
            return BaseResponse<GameDetailPage>(
                responseGameDetail.getMsg(), GameDetailMapper.buildDetailPage(
                    responseGameDetail,
                    responseActivity,
                    responseVideo,
                    responseList
                ), code
            )
        }
    }

    /**
     * is_reservation 1 gives button state 4 ("预约"); any other value, including 0, gives 5 ("已预约").
     */
    private fun updateBottomPrice() {
        gameDetail?.let {
            if (it.is_reservation == 1) {
                updateBottomButtons(4)
            } else {
                updateBottomButtons(5)
            }
        }
    }

    /**
     * A divider is drawn under items whose type is not 1, 2 or 4, and also under the
     * second-to-last item whatever its type. Example: with 6 items, position 4 always gets a
     * divider.
     */
    private fun shouldShowDivider(fragment: GameDetailFragment, pos: Int, rv: RecyclerView): Boolean {
        val itemType = fragment.gameDetailAdapter.getItem(pos).itemType
        val isOtherType = itemType != 1 && itemType != 2 && itemType != 4
        val isSecondLast = pos == fragment.gameDetailAdapter.data.size - 2
        return isOtherType || isSecondLast
    }

    /**
     * 打开指定群聊
     */
    private fun openGroup(text:String?) {
        // A null id returns without opening anything; otherwise the id is turned into a
        // conversation id and the chat opens.
        var sessionId =text
        val entity = MessageManager.formatConversationId(true, sessionId ?: return)
        MessageManager.startChatByConversationId(requireContext(), entity)
    }

    /**
     * Sends the current signup_status, and the server's reply sets the new statuses. Every
     * response shows its message as a toast. On success the local statuses are updated and the
     * bottom bar is redrawn.
     */
    internal fun signUpGameTest() {
        val id = gameId
        ApiManager.service
            .gameTestSignup(id, gameDetail?.signup_status)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<GameTestSignupBean>() {
                override fun onResponse(response: BaseResponse<GameTestSignupBean>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }
                override fun onSuccess(entity: GameTestSignupBean?) {
                    entity?.run {
                        // Null values become 0. A signup status of 0 makes updateBottomBar use its
                        // reservation/download branch.
                        gameDetail?.is_reservation = this.is_reservation ?: 0
                        gameDetail?.signup_status = this.signup_status ?: 0
                        refreshBottomButtons()
                    }
                }
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }
    /**
     * Every response shows its message as a toast. On success the returned group opens, and an
     * empty or missing id shows a toast instead.
     */
    private fun joinChatGroup4() {
        val id = gameId
        ApiManager.service
            .joinChatGroup(id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<JoinChatGroupBean>() {
                override fun onResponse(response: BaseResponse<JoinChatGroupBean>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(entity: JoinChatGroupBean?) {
                    val groupId = entity?.group_id
                    if (groupId != null && groupId.length > 0) {
                        openGroup(groupId)
                    }else{
                        ToastUtils2.showToast(R.string.group_id_is_null_or_empty)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * Sends the current is_reservation. On success the returned status is stored and the bar is
     * redrawn. With showToast false, no error toast and no success toast appear.
     */
    internal fun reserveGame(showToast: Boolean = true) {
        ApiManager.service
            .setUserReservation(gameId, gameDetail?.is_reservation)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<SetUserReservationBean>() {
                override fun onError(e: ApiException?) {
                    if (showToast) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }
                }

                override fun onSuccess(entity: SetUserReservationBean?) {
                    entity ?: return
                    // A missing body or status leaves gameDetail and the bar as they were.
                    val reservationStatus = entity.is_reservation ?: return
                    this@GameDetailFragment.gameDetail?.is_reservation = reservationStatus.toInt()
                    refreshBottomButtons()
                    // The hint dialog and the success toast are only for the "reserved" result
                    // (2). A cancellation stops here.
                    if (this@GameDetailFragment.gameDetail?.is_reservation != 2) {
                        return
                    }
                    // The same check as startDownload: when downloads are allowed, the hint dialog
                    // takes the place of the success toast.
                    val shouldShowHintDialog = AppSettings
                        .cacheEnabled && BooleanConverter.parseBoolean(gameDetail?.is_xz_android)
                    if (shouldShowHintDialog) {
                        this@GameDetailFragment.hintDialog.showIfNotShowing()
                    } else if (showToast) {
                        ToastUtils2.showToast(R.string.reservation_success_toast)
                    }

                }
            })
    }

    /**
     * 显示下载提示(属于引导)
     */
    private fun showDownloadHint() {
        // The hint shows at most once a day, since it is marked shown on display and later visits
        // that day hide it.
        val appPrefs = AppPrefs
        // Already shown today: the hint is hidden and the date is left as it is.
        if (appPrefs.isDownloadHintShownToday()) {
            mBinding.ivBottomHint.visibility = View.GONE
            return
        }
        mBinding.ivBottomHint.visibility = View.VISIBLE
        mBinding.ivBottomHint.loadResourceIdPlain(
            R.drawable.game_detail_bottom_download_hint
        )
        // Saved after showing, so later calls on the same day hide the hint.
        appPrefs.saveDownloadHintDate()
    }

    /**
     * The animator is built once per view; onDestroyView drops it, so the next view builds a new
     * one. Later calls just refresh colorFrom/colorTo, which the shared update listener reads on
     * every frame. Cancel followed by start replays from fraction 0.
     */
    private fun animateBackground(@ColorInt from: Int, @ColorInt to: Int) {
        // A running animation is stopped first, so the new run starts from the latest colours and
        // not from frames of the old one.
        if (colorAnimator?.isRunning == true) {
            colorAnimator?.cancel()
        }

        colorFrom = from
        colorTo = to
        colorAnimator?.start() ?: run {
            // Runs only when no animator exists, which is the first call and the first call after
            // onDestroyView; it animates 0 to 1 over 300 ms.
            colorAnimator = ValueAnimator.ofFloat(0f, 1f).apply {
                duration = 300L

                // 颜色插值器
                val colorEvaluator = ArgbEvaluator()
                // The arrays are created once for each animator and reused on every frame. The
                // `from` in them only matters until the first frame overwrites it.
                val colorsTop = intArrayOf(from, transparentColor)
                val colorsBottom = intArrayOf(transparentColor, from)
                addUpdateListener { animation ->
                    updateGradientColors(colorEvaluator, colorsTop, colorsBottom, animation)
                }
            }
            colorAnimator?.start()
        }
    }

    /**
     * Cancelling and dropping the listeners and the animator stops frames from reaching the
     * destroyed views. The download observer and the recorder subscription registered in
     * observeDownloadTask are disposed here as well.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // The animator is cancelled before its listeners are removed, so no frame reaches the
        // destroyed views.
        colorAnimator?.cancel()
        colorAnimator?.removeAllUpdateListeners()
        colorAnimator?.removeAllListeners()
        colorAnimator = null

        // The handle's observer is released along with the views, so status updates stop calling
        // updateDownloadState.
        releaseDownloadTask()
    }

    /** Disposes the recorder subscription and the download observer of observeDownloadTask. */
    private fun releaseDownloadTask() {
        // Disposing more than once is harmless, and clearing the field stops the next call from
        // touching an old subscription.
        recorderDisposable?.dispose()
        recorderDisposable = null
        val observer = downloadObserver
        val handle = downloadTask
        // The handle can only dispose an observer that it returned from subscribe.
        if (observer != null && handle != null) {
            handle.dispose(observer)
        }
    }

    /**
     * 更新底部栏的内容和按钮
     */
    private fun updateBottomBar() {
        // Returns while the detail has not loaded. signup_status 1–4 select the test-signup bar,
        // and status 4 is drawn like 3. Any other status uses the reservation/download bar, or
        // hides the bottom bar.
        val detail = gameDetail ?: return

        // 根据游戏状态显示不同的底部按钮组合
        when (detail.signup_status) {
            1 -> {
                updateBottomButtons(1)
                updateBottomPrice()
            }

            2 -> {
                //测试报名 取消按钮
                updateBottomButtons(2)
                updateBottomPrice()
            }

            3 -> {
                //测试报名 参与测试
                updateBottomButtons(3)
                updateBottomPrice()
            }

            4 -> {
                //测试报名 未通过
                updateBottomButtons(3)
                updateBottomPrice()
            }

            else -> {
                val shouldShowDownloadState =
                    AppSettings.cacheEnabled && BooleanConverter.parseBoolean(detail.is_xz_android)
                // The bottom bar is hidden only when downloads are not allowed and is_reservation
                // is 0. For example, downloads allowed with is_reservation 0 still reach the
                // download state.
                if (!shouldShowDownloadState && detail.is_reservation == 0) {
                    //不显示预约按钮
                    mBinding.clBottom.visibility = View.GONE
                } else {
                 updateReservationBottom()
                }
            }
        }
    }
}
