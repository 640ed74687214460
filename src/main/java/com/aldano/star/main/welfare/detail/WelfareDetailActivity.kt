/*
 * Shows the welfare gift page for one game: it reads the game id from the launching intent,
 * fetches the gift detail, and binds the header and the gift list. Single claims start from a list
 * button or the detail dialog, and "claim all" starts from the bottom button. When a role is
 * required, both go through the role dialog, which uses pendingRoleFlow to pick the single or the
 * all request. The receiving flag blocks overlapping claims, and roleRequired decides which
 * success dialog appears. Every successful claim, reservation or start report calls initData
 * again, so the page is reloaded from the server.
 */
package com.aldano.star.main.welfare.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadWithOptions
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import app.settings.AppSettings
import com.gyf.immersionbar.ImmersionBar
import app.ui.CommonDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.GetGiftReceiveBean
import com.aldano.star.bean.SetUserReservationBean
import com.aldano.star.bean.WelfareGameBean
import com.aldano.star.databinding.ActivityWelfareDetailBinding
import com.aldano.star.main.forum.ForumActivity
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.mine.role.dialog.RoleSelectorDialog
import com.aldano.star.main.welfare.my_gift.MyGiftBagActivity

/**
 * 福利详情页面
 */
class WelfareDetailActivity : BaseActivity() {

    /**
     * Whichever member reads binding first also calls setContentView, so the layout is attached at
     * that moment; initView reaches it through initStatusBarAndScroll.
     */
    private val binding: ActivityWelfareDetailBinding by lazy {
        ActivityWelfareDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private val giftAdapter by lazy { WelfareDetailGiftPackAdapter() }
    private var gameId: String? = null
    private var gameBean: WelfareGameBean? = null
    private var giftId: String? = null

    /** 当前领取是否需要选择角色信息 */
    private var roleRequired = false
    /** 是否正在请求领取，防止重复点击 */
    private var receiving = false

    /** 属于角色填写流程时，标记是否正在通过"一键领取"链路（领取全部）而非单个领取 */
    private var pendingRoleFlow = false

    /**
     * The callback goes to receiveAllGifts when pendingRoleFlow is true (set by the one-click
     * button), and otherwise to a single claim with the giftId field stored by onGiftOperation. In
     * both cases it passes the chosen server_id and role_id.
     */
    private val roleDialog: RoleSelectorDialog by lazy {
        RoleSelectorDialog.create(this, this).withGameId(gameId).withCallback {
            if (pendingRoleFlow) receiveAllGifts(serverId = it.server_id, roleId = it.role_id)
            else receiveGift(giftId = giftId, serverId = it.server_id, roleId = it.role_id)
            roleDialog.dismissIfShowing()
        }
    }

    /** 领取成功 - 邮件方式弹窗 */
    private val emailDialog: ReceiveSuccessEmailDialog by lazy {
        // Its callback launches the game only when the package name is non-empty and installed;
        // otherwise it does nothing.
        ReceiveSuccessEmailDialog(this).setCallback {
            val packageName = gameBean?.game_package_name ?: ""
            if (packageName.isNotEmpty() && AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName)
            }
        }
    }

    /** 领取成功 - 兑换码方式弹窗 */
    private val codeDialog: ReceiveSuccessCodeDialog by lazy {
        ReceiveSuccessCodeDialog(this)
    }

    private val giftDetailDialog: GiftDetailDialog by lazy {
        // The confirm button hands the item's position back to onGiftOperation, so it follows the
        // same rules as the list's operation button.
        GiftDetailDialog.create(this).setConfirmCallback { onGiftOperation(it) }
    }

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // gameId comes from the extra written by start; if it is absent it stays null and is
        // passed to every request and screen as is.
        gameId = intent.getStringExtra(GAME_ID)
    }

    override fun initView() {
        super.initView()
        initStatusBarAndScroll()
        bindClickListeners()
        binding.recyclerView.layoutManager = LinearLayoutManager(this)
        binding.recyclerView.adapter = giftAdapter
    }

    override fun initData() {
        super.initData()
        // This is also the refresh path: claims, reservation and the game-start report call
        // initData after success, so the whole detail is fetched again.
        loadGiftDetail()
    }

    /** 加载礼包详情数据 */
    private fun loadGiftDetail() {
        ApiManager.service
            .getGiftDetail(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<WelfareGameBean>() {
                override fun onSuccess(data: WelfareGameBean?) {
                    // The bean is stored before binding because later click handlers read package
                    // name and is_need_role from it.
                    gameBean = data
                    bindGameInfo()
                }

                override fun onError(error: ApiException?) {
                    ToastUtils2.showToast(error?.errorUserMsg)
                }
            })
    }

    /** 绑定游戏信息到各个视图 */
    private fun bindGameInfo() {
        // Nothing is bound until a detail response has arrived.
        val bean = gameBean ?: return
        updateDownloadButton()
        binding.ivCover.loadWithOptions(bean.activity_img)
        binding.ivGameIcon.loadWithOptions(bean.game_icon)
        binding.tvGameName.text = bean.game_name
        // The non-null label titles are joined, e.g. titles "RPG" and "Card" give "RPG · Card";
        // null labels give an empty text.
        binding.tvGameType.text = bean.labels?.mapNotNull { it.title }?.joinToString(" · ") ?: ""
        giftAdapter.setNewInstance(bean.gift_list?.toMutableList())
    }

    /** 绑定所有点击监听 */
    private fun bindClickListeners() {
        binding.ivClose.setThrottledClickListener { finish() }

        binding.ivGameIcon.setThrottledClickListener { GameDetailActivity.start(this, gameId) }
        binding.tvGameName.setThrottledClickListener { GameDetailActivity.start(this, gameId) }
        binding.tvGameType.setThrottledClickListener { GameDetailActivity.start(this, gameId) }

        binding.tvGoForum.setThrottledClickListener { ForumActivity.start(this, gameId) }

        // If the game is installed it is launched; otherwise the game detail screen opens with the
        // extra argument 1.
        binding.tvDownload.setThrottledClickListener {
            val packageName = gameBean?.game_package_name ?: ""
            if (packageName.isNotEmpty() && AppUtils.isAppInstalled(packageName)) {
                AppUtils.launchApp(packageName)
            } else {
                GameDetailActivity.start(this, gameId, 1)
            }
        }

        binding.tvBottomForum.setThrottledClickListener { ForumActivity.start(this, gameId) }
        binding.tvBottomMyGiftBag.setThrottledClickListener { MyGiftBagActivity.launch(this, gameId) }
        binding.tvOneClickCollection.setThrottledClickListener { requestGiftWithRole() }

        // Only clicks on the tvOperation child act, and they use the same handler as the detail
        // dialog's confirm.
        giftAdapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == com.aldano.star.R.id.tvOperation) onGiftOperation(position)
        }

        // A tap anywhere else on the row opens the detail dialog for that position and item.
        giftAdapter.setOnItemClickListener { _, _, position ->
            val item = giftAdapter.getItem(position)
            giftDetailDialog.setGiftData(position, item).showIfNotShowing()
        }
    }

    /** 根据角色要求，决定先选择角色还是直接领取全部礼包 */
    private fun requestGiftWithRole() {
        // Setting pendingRoleFlow makes the role dialog callback claim everything. roleRequired
        // also selects the success dialog later.
        pendingRoleFlow = true
        roleRequired = BooleanConverter.parseBoolean(gameBean?.is_need_role)
        if (roleRequired) roleDialog.showIfNotShowing()
        else receiveAllGifts()
    }

    /** 处理单个礼包的操作 */
    private fun onGiftOperation(position: Int) {
        val item = giftAdapter.getItem(position)

        // is_receive values other than 2 and 0 fall through with no action.
        when (item.is_receive) {
            // is_receive 为 2：根据 rule_type 执行不同操作
            2 -> when (item.rule_type) {
                // 去游戏
                1 -> {
                    val packageName = gameBean?.game_package_name ?: ""
                    if (packageName.isNotEmpty() && AppUtils.isAppInstalled(packageName)) {
                        AppUtils.launchApp(packageName)
                    } else if (AppSettings.cacheEnabled) {
                        showEnterGameDialog()
                    } else {
                        ToastUtils2.showToast(R.string.get_gift_bag_no_install_game_tips_1)
                    }
                    // The start report is sent in all three branches, including when the game was
                    // not launched.
                    reportGameStart()
                }
                // 预约
                3 -> {
                    // Only the right button triggers the reservation request.
                    CommonDialog(this)
                        .setTitleText("确认预约吗？")
                        .setMessage("预约后将收到公测通知。")
                        .setCallback(object : CommonDialog.DialogCallback() {
                            override fun onRight() {
                                reserveGame(gameId)
                            }
                        })
                        .show()
                }
                // 其他：直接领取
                else -> {
                    // roleRequired is cleared so the success callback shows the code dialog.
                    roleRequired = false
                    receiveGift(giftId = item.id)
                }
            }

            // is_receive 为 0：领取，需要角色时先选择角色
            0 -> {
                // A type of "2" means a role must be chosen. pendingRoleFlow is reset so the
                // dialog callback takes the single-claim path, and giftId is kept for that
                // callback.
                roleRequired = item.type == "2"
                pendingRoleFlow = false
                if (roleRequired) {
                    giftId = item.id
                    roleDialog.showIfNotShowing()
                } else {
                    // giftId is cleared because no dialog will read it on this path.
                    giftId = null
                    receiveGift(giftId = item.id)
                }
            }
        }
    }

    /**
     * 领取单个礼包
     * @param giftId 礼包ID
     * @param serverId 服务器ID（角色信息，可选）
     * @param roleId 角色ID（可选）
     */
    private fun receiveGift(giftId: String?, serverId: String? = null, roleId: String? = null) {
        // A tap while a claim is pending only shows a toast. The flag is reset in both onSuccess
        // and onError, so a finished request always allows the next one.
        if (receiving) {
            ToastUtils2.showToast("正在领取礼包")
            return
        }
        // The detail dialog is closed before the request so it doesn't stay over the result
        // dialog.
        giftDetailDialog.dismissIfShowing()
        receiving = true
        ApiManager.service
            .welfareGiftReceive(gameId, giftId, serverId, roleId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<GetGiftReceiveBean>() {
                override fun onSuccess(data: GetGiftReceiveBean?) {
                    receiving = false
                    // roleRequired picks the result: the email dialog after a role-based claim,
                    // otherwise the code dialog with the returned code and end_time.
                    if (roleRequired) emailDialog.showIfNotShowing()
                    else codeDialog.setCodeInfo(data?.code, data?.end_time).showIfNotShowing()
                    // Reloading updates each gift's is_receive, so the buttons reflect the new
                    // state.
                    initData()
                }

                override fun onError(error: ApiException?) {
                    receiving = false
                    ToastUtils2.showToast(error?.errorUserMsg)
                }
            })
    }

    /**
     * 领取全部可领礼包
     * @param serverId 服务器ID（角色信息，可选）
     * @param roleId 角色ID（可选）
     */
    private fun receiveAllGifts(serverId: String? = null, roleId: String? = null) {
        // This uses the same receiving guard as receiveGift, so single and all claims also block
        // each other.
        if (receiving) {
            ToastUtils2.showToast("正在领取礼包")
            return
        }
        giftDetailDialog.dismissIfShowing()
        receiving = true
        ApiManager.service
            .welfareGiftReceiveAll(gameId, serverId, roleId)
            .compose(RxTransformers.loadingTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                override fun onSuccess(data: Any?) {
                    receiving = false
                    if (roleRequired) emailDialog.showIfNotShowing()
                    else codeDialog.setCodeInfo(null, null).showIfNotShowing()
                    initData()
                }

                override fun onError(error: ApiException?) {
                    receiving = false
                    ToastUtils2.showToast(error?.errorUserMsg)
                }
            })
    }

    /**
     * 更新下载/启动按钮文案和显示状态。
     * - 游戏已安装：显示「启动」文案
     * - 未安装：显示「下载」文案
     * - 开关关闭时隐藏按钮
     */
    private fun updateDownloadButton() {
        val bean = gameBean ?: return
        // AppSettings.cacheEnabled controls whether the button is shown at all; onGiftOperation
        // also uses it to choose between the enter-game dialog and a toast.
        if (AppSettings.cacheEnabled) {
            val pkg = bean.game_package_name ?: ""
            if (pkg.isNotEmpty() && AppUtils.isAppInstalled(pkg)) {
                binding.tvDownload.text = AppContext.getString(R.string.start)
            } else {
                binding.tvDownload.text = AppContext.getString(R.string.download)
            }
            binding.tvDownload.visibility = android.view.View.VISIBLE
        } else {
            binding.tvDownload.visibility = android.view.View.GONE
        }
    }

    /** 预约游戏 */
    private fun reserveGame(gameId: String?) {
        // The reservation is sent with the fixed value 1. On success a toast is shown and the
        // detail is reloaded.
        ApiManager.service
            .setUserReservation(gameId, 1)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<SetUserReservationBean>() {
                override fun onSuccess(data: SetUserReservationBean?) {
                    ToastUtils2.showToast(R.string.reservation_success_toast)
                    initData()
                }

                override fun onError(error: ApiException?) {
                    ToastUtils2.showToast(error?.errorUserMsg)
                }
            })
    }

    /** 显示进入游戏引导弹窗 */
    private fun showEnterGameDialog() {
        CommonDialog(this)
            .setMessage(AppContext.getString(R.string.get_gift_bag_no_install_game_tips_2))
            .setButtonTexts(
                AppContext.getString(R.string.okay),
                AppContext.getString(R.string.enter_the_game)
            )
            .setCallback(object : CommonDialog.DialogCallback() {
                override fun onRight() {
                    // The right button opens the game detail screen with the same argument 1 as
                    // the download button.
                    GameDetailActivity.start(this@WelfareDetailActivity, gameId, 1)
                }
            })
            .show()
    }

    /** 上报游戏启动 */
    private fun reportGameStart() {
        ApiManager.service
            .welfareGameStartUp(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                // Success reloads the detail; errors are ignored and show no toast.
                override fun onSuccess(data: Any?) = initData()
                override fun onError(error: ApiException?) = Unit
            })
    }

    /** 初始化状态栏透明和滚动变色效果 */
    private fun initStatusBarAndScroll() {
        ImmersionBar.with(this)
            .statusBarView(binding.statusBarBg)
            .statusBarDarkFont(true)
            .init()

        binding.nestedScrollView.setOnScrollChangeListener(View.OnScrollChangeListener { _, _, scrollY, _, _ ->
            val alpha = scrollY * 1f / binding.scrollViewTop.measuredHeight
            binding.topBarBg.alpha = alpha
            binding.statusBarBg.alpha = alpha
        })
    }

    companion object {
        /**
         * Intent extra key under which start stores the game id for restoreState.
         */
        const val GAME_ID = "gameID"

        fun start(context: Context?, gameId: String?) {
            // If the context can't be resolved to an activity, nothing is started.
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            val bundle = Bundle().apply { putString(GAME_ID, gameId) }
            ActivityUtils.startActivity(bundle, activity, WelfareDetailActivity::class.java)
        }
    }
}
