/*
 * Runs the welfare center page. loadWelfare zips four API calls into one WelfareAll, fills the
 * list adapter with its data and binds its header entity into the sign-in panel. Every refresh,
 * reload, page visit and successful action goes back through initData to repeat that load. Clicks
 * on rows and gift buttons first set shared fields (gameId, giftId, gameEntity, roleRequired,
 * pendingRoleFlow), because the role dialog and the receive calls read those fields rather than
 * parameters. The receiving flag allows one gift request at a time, and roleRequired, set at click
 * time, picks the email dialog or the code dialog on success.
 */
package com.aldano.star.main.welfare

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.AppSignInfoBean
import com.aldano.star.bean.CoinInfoBean
import com.aldano.star.bean.WelfareActiveBean
import com.aldano.star.bean.WelfareGameBean
import com.aldano.star.bean.WelfareSignInBean
import com.aldano.common.base.model.ConditionBean
import com.aldano.star.bean.GameRoleDialogItemEntity
import com.aldano.star.bean.GetGiftReceiveBean
import com.aldano.star.bean.SetUserReservationBean
import com.aldano.star.databinding.FragmentWelfareCenterBinding
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.mine.role.dialog.RoleSelectorDialog
import com.aldano.star.main.mine.shop.ShopActivity
import com.aldano.star.main.welfare.detail.ReceiveSuccessCodeDialog
import com.aldano.star.main.welfare.detail.ReceiveSuccessEmailDialog
import com.aldano.star.main.welfare.detail.WelfareDetailActivity
import com.aldano.star.main.welfare.member_shop.MemberShopActivity
import com.aldano.star.main.welfare.star_coin.TaskActivity
import com.aldano.star.main.welfare.star_coin.coin.record.CoinRecordActivity
import com.aldano.star.main.welfare.star_coin.detail.TaskRuleActivity
import com.aldano.star.widget.ErrorView
import app.cachedata.UserManager
import app.common.clickWithLoginCheck
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.common.JumpRouter
import app.image2.AppContext
import app.image2.BooleanConverter
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import app.settings.AppSettings
import app.ui.CommonDialog
import io.reactivex.Observable
import welfare.WelfareActive
import welfare.WelfareAll
import welfare.WelfareGameChildEntity
import welfare.WelfareGameEntity
import welfare.WelfareMapper
import welfare.WelfareSignInEntity
import com.gyf.immersionbar.ImmersionBar

class WelfareCenterFragment(
) : BaseFragment() {

    private val binding: FragmentWelfareCenterBinding by FragmentBindingDelegate(FragmentWelfareCenterBinding::class.java)
    /**
     * Header entity from the last successful load; requestAppSignIn changes its flags in place,
     * and updateSignInButton reads it, so it must be assigned before the button is refreshed.
     */
    private var signInInfo: WelfareSignInEntity? = null
    /**
     * Both sign-in adapters are rebuilt on each bindSignInInfo call, so these references point to
     * the adapters of the latest load.
     */
    private var signInWeekAdapter: WelfareSignInWeekAdapter? = null
    private var signInContentAdapter: WelfareSignInContentAdapter? = null
    /**
     * Game id shared by all request helpers (receive, receive-all, start report, reservation,
     * detail jump); each click path sets it before calling them.
     */
    private var gameId: String? = null //游戏ID
    /**
     * Single-gift id kept for the role dialog callback; it is set only when a role must be chosen
     * first.
     */
    private var giftId: String? = null //礼包id
    /**
     * Entity of the last gift click; the email dialog callback reads its package name to launch
     * the game.
     */
    private var gameEntity: WelfareGameEntity? = null
    /**
     * Chooses the success dialog: true shows the email dialog, false shows the code dialog.
     */
    private var roleRequired = false
    /**
     * Guard against overlapping receive calls; set before a request and cleared in both onError
     * and onSuccess.
     */
    private var receiving = false
    /**
     * Tells the shared role dialog callback which request to send: true for receive-all, false for
     * a single gift.
     */
    private var pendingRoleFlow = false

    private val welfareAdapter = WelfareAdapter()

    private val roleDialog: RoleSelectorDialog by lazy {
        // Built once, on first use, with the gameId of that moment; callers pass
        // withGameId(gameId) again before each show so a later game is not served with the first
        // id.
        RoleSelectorDialog.create(context, this)
            .withGameId(gameId)
            .withCallback { itemEntity: GameRoleDialogItemEntity ->
                if (pendingRoleFlow) {
                    // Receive-all path, entered from onGameEntityClicked, sends the chosen server
                    // and role with the stored gameId.
                    receiveAllGifts(
                        itemEntity.server_id,
                        itemEntity.role_id
                    )
                } else {
                    // Single-gift path, entered from handleGiftClick, uses the giftId stored
                    // before the dialog opened.
                    receiveGift(
                        giftId,
                        itemEntity.server_id,
                        itemEntity.role_id
                    )
                }
                // The dialog is closed after the request starts, whether that request succeeds or
                // fails.
                roleDialog.dismissIfShowing()
            }
    }


    private val emailDialog: ReceiveSuccessEmailDialog by lazy {
        ReceiveSuccessEmailDialog(context).setCallback {
            // A missing package name falls back to an empty string, which the isNotEmpty check
            // below rejects, so nothing is launched.
            val packageName = gameEntity?.gamePackageName ?: kotlin.run { kotlin.String() }
            if (packageName.isNotEmpty() && AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName)
            }
        }
    }

    private val codeDialog: ReceiveSuccessCodeDialog by lazy {
        ReceiveSuccessCodeDialog(context)
    }


    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_welfare_center
    }
    /**
     * Each call reloads the whole page; refresh, reload, page visits and successful actions all
     * come through here.
     */
    override fun initData() {
        super.initData()
        loadWelfare()
    }

    /**
     * 加载福利数据
     * <p>
     * 作用：合并金币、签到、更多游戏与活动四个接口的数据并刷新页面
     * 依赖传参：无
     */
    private fun loadWelfare() {
        // zip emits only after all four calls have emitted, and an error from any one goes to
        // onError, so the page shows either all four sections or the failed state.
        Observable.zip(
            ApiManager.service.getCoinInfo(),
            ApiManager.service.getWelfareSignInInfo(),
            ApiManager.service.getWelfareMoreGame(),
            ApiManager.service.getWelfareActive()
        ) { responseCoin, responseSignIn, responseGame, responseActive ->
            combineResponses(responseCoin, responseSignIn, responseGame, responseActive)
        }.compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<WelfareAll?>() {
                // On failure the page switches to the failed state and the pull-to-refresh spinner
                // is stopped so the user can retry.
                override fun onError(e: ApiException?) {
                    updatePageStatus(ErrorView.STATUS_LOAD_FAILED)
                    binding.layoutLoginIn.refreshSmart.finishRefresh()
                    binding.layoutLoginIn.refreshSmart.resetNoMoreData()
                }


                override fun onSuccess(welfareAll: WelfareAll?) {
                    // A null result or an empty list counts as empty, and the sign-in header is
                    // not bound in that case.
                    if (welfareAll == null || welfareAll.data.isEmpty()) {
                        updatePageStatus(ErrorView.STATUS_EMPTY)
                        binding.layoutLoginIn.refreshSmart.finishRefresh()
                        return
                    }
                    // The list is replaced wholesale; setNewInstance takes a new mutable copy of
                    // the merged rows.
                    welfareAdapter.setNewInstance(welfareAll.data.toMutableList())
                    val headerEntity = welfareAll.headerEntity
                    // signInInfo must be set before bindSignInInfo, because updateSignInButton
                    // inside it reads this field rather than the argument.
                    signInInfo = welfareAll.headerEntity
                    bindSignInInfo(headerEntity)
                    updatePageStatus(ErrorView.STATUS_HIDDEN)
                    binding.layoutLoginIn.refreshSmart.finishRefresh()
                    binding.layoutLoginIn.refreshSmart.resetNoMoreData()
                }
            })
    }

    /**
     * Adds a transparent 12dp gap between list rows; it is added once, in initView, so gaps do not
     * stack on reloads.
     */
    private fun createDivider(): HorizontalDividerItemDecoration {

        return HorizontalDividerItemDecoration.Builder(findBaseActivity())
            .color(
                AppContext.getColor(R.color.color_transparent)
            ).size(ConvertUtils.dp2px(12f))
            .build()
    }

    companion object {
        /**
         * 合并福利页聚合接口数据
         * <p>
         * 作用：手动拼装四个接口数据
         * 调用时机：聚合四个Observable返回时
         */
        private fun combineResponses(
            responseCoin: BaseResponse<CoinInfoBean>,
            responseSignIn: BaseResponse<List<WelfareSignInBean>>,
            responseGame: BaseResponse<List<WelfareGameBean>>,
            responseActive: BaseResponse<ConditionBean<WelfareActiveBean>>,
        ): BaseResponse<WelfareAll?> {
            // WelfareMapper turns the four responses into one page model.
            val merged = WelfareMapper.buildPage(
                responseCoin,
                responseSignIn,
                responseGame,
                responseActive
            )
            // The wrapper takes msg and code from the coin response only, so it carries the coin
            // call's status, not that of the other three.
            return BaseResponse(responseCoin.msg, merged, responseCoin.code)
        }
    }

    /**
     * 绑定签到信息
     * <p>
     * 作用：刷新签到区域内容
     * 调用时机：loadWelfare数据回写后
     * 依赖传参：signInEntity：签到信息
     */
    private fun bindSignInInfo(signInEntity: WelfareSignInEntity) {
        val layoutSignIn = binding.layoutLoginIn.layoutSignIn
        // Logged-out users see a placeholder string in place of their coin figures; the
        // today-available text and the week grids are bound in both cases.
        if (UserManager.isLoggedIn()) {
            layoutSignIn.tvCoinBalance.text = signInEntity.coinBalance
            layoutSignIn.tvCoinToday.text = signInEntity.coinToday
        } else {
            layoutSignIn.tvCoinBalance.text =
                AppContext.getString(R.string.double_horizontal_line)
            layoutSignIn.tvCoinToday.text =
                AppContext.getString(R.string.double_horizontal_line)
        }
        layoutSignIn.tvGetCoinStatus.text = signInEntity.coinTodayAvailable
        updateSignInButton()
        // Layout managers and adapters are created again on every bind, so each reload starts the
        // two grids fresh, seven columns per row.
        layoutSignIn.rvSignInWeek.layoutManager = GridLayoutManager(context, 7)
        signInWeekAdapter = WelfareSignInWeekAdapter().also {
            layoutSignIn.rvSignInWeek.adapter = it
            it.setNewInstance(signInEntity.signInWeek.toMutableList())
        }
        layoutSignIn.rvSignInContent.layoutManager = GridLayoutManager(context, 7)
        signInContentAdapter = WelfareSignInContentAdapter().also {
            layoutSignIn.rvSignInContent.adapter = it
            it.setNewInstance(signInEntity.signInContent.toMutableList())
        }

    }

    /**
     * 初始化视图与交互
     * <p>
     * 作用：布置列表与按钮交互
     * 依赖传参：view：根布局
     */
    override fun initView(view: View?) {
        super.initView(view)
        // Pads the toolbar for the status bar and switches to dark status bar icons.
        ImmersionBar.with(this).titleBar(binding.layoutToolbar).statusBarDarkFont(true).init()
        binding.layoutLoginIn.recyclerView.setLayoutManager(LinearLayoutManager(context))
        binding.layoutLoginIn.recyclerView.setAdapter(welfareAdapter)
        // 添加底部分割线
        binding.layoutLoginIn.recyclerView.addItemDecoration(createDivider())
        bindClickListeners()
        // Pull-to-refresh, the error view's reload button and onPageVisible all run the same
        // initData reload.
        binding.layoutLoginIn.refreshSmart.setOnRefreshListener { refreshLayout -> this.initData() }
        binding.layoutLoginOut.errorView.setOnReloadCallback {
            initData()
        }
        binding.layoutLoginOut.errorView.setOnNoLoginCallback {
            JumpRouter.jumpToLogin(context)
        }
        val layoutSignIn = binding.layoutLoginIn.layoutSignIn
        // The member shop entry is shown only when AppSettings.syncEnabled is true; this is
        // checked once, when the view is created.
        layoutSignIn.clMemberShop.visibility =
            if (AppSettings.syncEnabled) View.VISIBLE else View.GONE
    }

    /**
     * 绑定界面交互
     * <p>
     * 作用：绑定签到、任务、兑换与列表点击
     * 调用时机：初始化视图时
     * 依赖传参：无
     */
    private fun bindClickListeners() {
        val layoutLoginOut = binding.layoutLoginOut
        layoutLoginOut.tvRuleOut.setLoginClickListener(context) {

        }
        layoutLoginOut.tvObtainRecordOut.setLoginClickListener(context) {

        }

        val layoutSignIn = binding.layoutLoginIn.layoutSignIn
        layoutSignIn.tvObtainRecord.setLoginClickListener(context) {
            CoinRecordActivity.start(context)
        }
        layoutSignIn.tvRule.setThrottledClickListener {
            TaskRuleActivity.launch(context)
        }
        // A single button serves two states: once signInInfo says signed in it opens the task
        // page, otherwise it sends the sign-in request.
        layoutSignIn.tvSignInConfirm.setLoginClickListener(context) {
            if (signInInfo?.isSignIn == true) {
                TaskActivity.start(context)
            } else {
                requestAppSignIn()
            }
        }
        layoutSignIn.clGetCoin.setLoginClickListener(context) {
            TaskActivity.start(context)
        }
        layoutSignIn.clExchangeCenter.setLoginClickListener(context) {
            ShopActivity.start(context)
        }

        layoutSignIn.clMemberShop.setLoginClickListener(context) {
            MemberShopActivity.start(context)
        }
        // Row clicks dispatch on the row's runtime type: activity rows open their target and
        // report the view, game rows open game detail, and other types do nothing.
        welfareAdapter.setOnItemClickListener { adapter, view, position ->
            context.clickWithLoginCheck {
                val welfareData = welfareAdapter.getItem(position)
                when (welfareData) {
                    is WelfareActive -> {
                        onWelfareActivityClick(
                            welfareData
                        )
                    }
                    is WelfareGameEntity -> {
                        GameDetailActivity.start(context, welfareData.gid)
                    }
                }
            }
        }
        // Registering the id routes taps on the receive-all button to the child listener below
        // instead of the row click.
        welfareAdapter.addChildClickViewIds(R.id.tvReceiveAll)
        welfareAdapter.setOnItemChildClickListener { adapter, view, position ->
            context.clickWithLoginCheck {
                if (view.id == R.id.tvReceiveAll) {
                    val entity = welfareAdapter.getItem(position)
                    when (entity) {
                        is WelfareGameEntity -> {
                            onGameEntityClicked(entity)
                        }
                    }
                }
            }
        }
        // position selects the row and giftIndex selects the gift in that row's giftList; rows
        // that are not WelfareGameEntity are ignored.
        welfareAdapter.giftStateClickListener = { position, giftIndex ->
            context.clickWithLoginCheck {
                (welfareAdapter.getItem(position) as? WelfareGameEntity)?.let { entity ->
                    handleGiftClick(
                        entity,
                        entity.giftList[giftIndex]
                    )
                }
            }
        }
        // Opens welfare detail for the game row; giftIndex is not used here.
        welfareAdapter.otherClickListener = { position, giftIndex ->
            context.clickWithLoginCheck {
                (welfareAdapter.getItem(position) as? WelfareGameEntity)?.let { it ->
                    WelfareDetailActivity.start(context, it.gid)
                }
            }
        }
    }

    /**
     * 一键领取礼包
     * <p>
     * 作用：需要角色时弹出角色选择，否则直接领取
     * 调用时机：点击一键领取
     * 依赖传参：entity：游戏条目
     */
    private fun onGameEntityClicked(entity: WelfareGameEntity) {
        // pendingRoleFlow is set first so that if the role dialog opens, its callback takes the
        // receive-all path.
        pendingRoleFlow = true
        gameEntity = entity
        gameId = entity.gid
        // roleRequired also decides the success dialog later: with a role the email dialog,
        // without one the code dialog with no code.
        roleRequired = BooleanConverter.parseBoolean(entity.isNeedRole)
        if (roleRequired) {
            roleDialog.withGameId(gameId).showIfNotShowing()
        } else {
            // No role needed: the call goes out at once, with null server and role.
            receiveAllGifts(null, null)
        }
    }

    // 领取礼包
    private fun handleGiftClick(
        entity: WelfareGameEntity,
        giftEntity: WelfareGameChildEntity,
    ) {
        // gameId is set before branching because reportGameStart, openGame, reserveGame and
        // receiveGift all read the field.
        this.gameId = entity.gid
        // Only isReceive values 2 and 0 are handled; any other value leaves the click without
        // effect.
        if (giftEntity.isReceive == 2) {
            when (giftEntity.ruleType) {
                1 -> {
                    // 已安装游戏，直接启动
                    val packageName = entity.gamePackageName ?: kotlin.run {
                        kotlin.String()
                    }
                    if (packageName.isNotEmpty() && AppUtils.isAppInstalled(packageName)) {
                        AppUtils.launchApp(packageName)
                    } else {
                        // Game not installed: with cacheEnabled a dialog offers the game detail
                        // page, otherwise only a toast is shown.
                        if (AppSettings.cacheEnabled) {
                            openGame()
                        } else {
                            ToastUtils2.showToast(R.string.get_gift_bag_no_install_game_tips_1)
                        }
                    }
                    // The start report is sent whether the game launched, the dialog opened or
                    // only the toast appeared.
                    reportGameStart()
                }

                3 -> {
                    CommonDialog(requireContext())
                        .setTitleText("确认预约吗？")
                        .setMessage("预约后将收到公测通知。")
                        .setCallback(object : CommonDialog.DialogCallback() {
                            override fun onRight() {
                                // reserveGame reads the gameId field when the confirm button is
                                // pressed, not when the dialog was built.
                                reserveGame(gameId)
                            }
                        }).show()
                }

                else -> {
                    // Cleared so the success handler shows the code dialog for this direct
                    // receive.
                    roleRequired = false
                    receiveGift(giftEntity.id, null, null)
                }
            }
        } else if (giftEntity.isReceive == 0) {
            // For a not-yet-received gift, a role is needed only when the gift's type is 2.
            roleRequired = giftEntity.type == 2
            gameEntity = entity
            // pendingRoleFlow is cleared so the role dialog callback sends a single-gift request
            // with the giftId stored below.
            pendingRoleFlow = false
            if (roleRequired) {
                giftId = giftEntity.id
                roleDialog.withGameId(gameId).showIfNotShowing()
            } else {
                // giftId is cleared on the direct path because this call passes the id as a
                // parameter.
                giftId = null
                receiveGift(giftEntity.id, null, null)
            }

        }
    }

    /**
     * 刷新福利页
     */
    override fun onPageVisible() {
        super.onPageVisible()
        // Reloads the whole page each time it becomes visible, so states changed on other screens
        // show up here.
        initData()
    }

    /**
     * 批量领取礼包
     * <p>
     * 作用：调用“一键领取”接口并刷新状态
     * 调用时机：角色选择成功或无需角色
     * 依赖传参：p_server_id：区服ID；p_role_id：角色ID
     */
    private fun receiveAllGifts(p_server_id: String?, p_role_id: String?) {
        // Rejects a second tap while a receive is in flight; the flag is shared with receiveGift,
        // so neither can overlap the other.
        if (receiving) {
            ToastUtils2.showToast("正在领取礼包")
            return
        }
        receiving = true
        ApiManager.service.welfareGiftReceiveAll(gameId, p_server_id, p_role_id)
            .compose(RxTransformers.loadingTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onError(e: ApiException?) {
                    receiving = false

                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(result: Any?) {
                    receiving = false
                    // Receive-all returns no code, so the code dialog is filled with nulls; the
                    // page reloads afterwards to show new gift states.
                    if (roleRequired) emailDialog.showIfNotShowing()
                    else codeDialog.setCodeInfo(null, null)
                        .showIfNotShowing()
                    initData()
                }

            })
    }

    /**
     * 单个领取礼包
     * @param id – 礼包ID
     */
    private fun receiveGift(id: String?, p_server_id: String?, p_role_id: String?) {
        if (receiving) {
            ToastUtils2.showToast("正在领取礼包")
            return
        }
        receiving = true

        // Uses the gameId field together with the gift id passed in, so callers must set gameId
        // first.
        ApiManager.service.welfareGiftReceive(gameId, id, p_server_id, p_role_id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<GetGiftReceiveBean?>() {
                override fun onError(e: ApiException?) {
                    receiving = false
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(bean: GetGiftReceiveBean?) {
                    receiving = false
                    // With a role the email dialog shows, and its callback can launch gameEntity's
                    // game; otherwise the code dialog shows the returned code and end time.
                    if (roleRequired) emailDialog.showIfNotShowing()
                    else codeDialog.setCodeInfo(bean?.code, bean?.end_time)
                        .showIfNotShowing()
                    initData()
                }

            })

    }

    /**
     * 执行App签到
     * <p>
     * 作用：请求签到接口并刷新页面数据
     * 调用时机：点击立即签到按钮
     * 依赖传参：无
     */
    private fun requestAppSignIn() {
        ApiManager.service.setAppSignIn()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<AppSignInfoBean?>() {

                override fun onSuccess(bean: AppSignInfoBean?) {
                    // A null bean is ignored: no local update, dialog or reload.
                    if (bean != null) {

                        signInInfo?.isSignIn = true
                        // Example: todayIndex 3 with seven entries marks entry 3 signed and
                        // redraws only that cell; todayIndex 7 with seven entries, or a null
                        // signInInfo (0 and 0), skips the cell update.
                        val todayIndex = signInInfo?.todayIndex?:0
                        val contentSize = signInInfo?.signInContent?.size?:0
                        if (todayIndex in 0 until contentSize) {
                            signInInfo?.signInContent?.get(todayIndex)?.isSignIn = true
                            signInContentAdapter?.notifyItemChanged(todayIndex)
                        }
                        // Shows the totals returned by the sign-in call.
                        AppSignInSuccessDialog.show(
                            childFragmentManager,
                            bean.sign_total,
                            bean.sign_continue_total
                        )
                        // loadWelfare runs asynchronously, so updateSignInButton below uses the
                        // flag set above to switch the button at once; the reload later rebinds
                        // the panel from server data.
                        loadWelfare()
                        updateSignInButton()
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * 切换页面状态
     * <p>
     * 作用：设置加载状态并控制视图显隐，101 显示内容
     * 调用时机：页面加载成功、网络错误或空数据时
     * 依赖传参：status：状态类型
     */
    private fun updatePageStatus(status: Int) {
        // Any status other than STATUS_HIDDEN hides the refresh layout and shows the layout that
        // holds the error view, so loading failures and empty results both replace the list.
        binding.layoutLoginOut.errorView.setLoadStatus(status)
        if (status==ErrorView.STATUS_HIDDEN){
            binding.layoutLoginIn.refreshSmart.visibility = View.VISIBLE
            binding.layoutLoginOut.layoutWelfareLoginOut.visibility = View.GONE
        }else{
            binding.layoutLoginIn.refreshSmart.visibility = View.GONE
            binding.layoutLoginOut.layoutWelfareLoginOut.visibility = View.VISIBLE
        }
    }

    /**
     * 上报游戏启动
     * <p>
     * 作用：通知后端已进入游戏
     * 调用时机：点击需启动游戏的礼包后
     * 依赖传参：无 依赖 gameId
     */
    private fun reportGameStart() {
        // Any error is dropped silently; success reloads the page so the gift state can change.
        ApiManager.service.welfareGameStartUp(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any?>() {
                override fun onError(e: ApiException?) {
                }

                override fun onSuccess(result: Any?) {
                    initData()
                }
            })
    }

    /**
     * 预约游戏
     * <p>
     * 作用：调用预约接口并刷新列表
     * 调用时机：确认预约时
     * 依赖传参：gid：游戏ID
     */
    private fun reserveGame(gid: String?) {

        // Sends the given id with the fixed value 1; success shows a toast and reloads the page.
        ApiManager.service.setUserReservation(gid, 1)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<SetUserReservationBean?>() {
                override fun onSuccess(bean: SetUserReservationBean?) {
                    ToastUtils2.showToast(R.string.reservation_success_toast)
                    initData()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }


            })
    }

    /**
     * 打开游戏提示
     * <p>
     * 作用：提示未安装游戏，可跳转游戏详情
     * 调用时机：领取需启动游戏的礼包但未安装游戏时
     * 依赖传参：无 依赖 gameId
     */
    private fun openGame() {
        // Does nothing if the fragment has no context; the right button opens game detail for the
        // current gameId with an extra argument of 1.
        context?.let {
            CommonDialog(it).setMessage(AppContext.getString(R.string.get_gift_bag_no_install_game_tips_2))
                .setButtonTexts(AppContext.getString(R.string.okay), AppContext.getString(
                    R.string.enter_the_game))
                .setCallback(object : CommonDialog.DialogCallback() {

                    override fun onRight() {
                        GameDetailActivity.start(context, gameId, 1)
                    }
                }).show()
        }
    }

    /**
     * 跳转福利活动并上报浏览
     * @param horizontalScrollEntity – 条目
     */
    private fun onWelfareActivityClick(horizontalScrollEntity: WelfareActive) {
        // Navigation happens first; the view report is then sent with no handlers, and its result
        // is discarded.
        JumpRouter.jumpByMessageContent(context, horizontalScrollEntity)
        ApiManager.service.welfareActivityView(horizontalScrollEntity.id)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe()
    }

    /**
     * 更新签到按钮文案
     * <p>
     * 作用：根据签到状态控制按钮文字与背景色
     * 调用时机：签到状态变化时
     * 依赖传参：无 依赖 signInInfo
     */
    private fun updateSignInButton() {
        // A null signInInfo counts as not signed, so the button shows the sign-in label and the
        // brighter background.
        if (signInInfo?.isSignIn ?: false) {
            binding.layoutLoginIn.layoutSignIn.tvSignInConfirm.text = "已签到"
            binding.layoutLoginIn.layoutSignIn.tvSignInConfirm
                .setBackgroundColor(
                AppContext.getColor(R.color.color_4D15C5CD)
            )
        } else {
            binding.layoutLoginIn.layoutSignIn.tvSignInConfirm.text = "立即签到"
            binding.layoutLoginIn.layoutSignIn.tvSignInConfirm
                .setBackgroundColor(
                    AppContext.getColor(R.color.color_15C5CD)
                )

        }
    }
}
