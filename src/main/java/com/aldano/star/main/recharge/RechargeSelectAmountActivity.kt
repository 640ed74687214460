/*
 * Runs the recharge screen for one game, whose id and name arrive as intent extras set by start.
 * The loaders, the title label and the order request all read gameId and gameName, so they rely on
 * restoreState having filled them. initData fetches the hint banner and the goods list
 * independently. Tapping a goods item stores it in selectedAmount, fetches the user's game role
 * and opens the buy dialog. Confirming there opens the pay-method dialog, which creates the server
 * order and hands it to PayUtils; PayUtils then reports back through onCancel, onSuccess or
 * onError.
 */
package com.aldano.star.main.recharge

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.network2.ApiManager
import app.common.setThrottledClickListener
import com.blankj.utilcode.util.ActivityUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.bean.RechargeCreateOrderBean
import com.aldano.star.bean.RechargeHintBean
import com.aldano.star.bean.RechargeSelectAmountBean
import com.aldano.star.databinding.ActivityRechargeSelectAmountBinding
import com.aldano.star.main.mine.shop.detail.PayErrorDialog
import com.aldano.star.main.mine.shop.detail.PaySuccessDialog
import com.aldano.star.main.recharge.adapter.RechargeSelectAmountAdapter
import com.aldano.star.main.recharge.dialog.RechargeBuyDialog
import com.aldano.star.main.recharge.dialog.RechargeDescDialog
import com.aldano.star.main.recharge.dialog.RechargeSelectPayMethodDialog
import com.aldano.star.main.recharge.pay_utils.PayUtils
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.LoadingDialog
import observer.ApiObserver
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import app.titlebar.DefaultTitleBar
import app.network.ToastUtils2

/**
    充值中心

 */
class RechargeSelectAmountActivity : BaseActivity(), PayUtils.PayCallback {

    /**
     * The first access inflates the layout and also calls setContentView, so whichever code
     * touches binding first decides when the layout is attached.
     */
    private val binding by lazy { ActivityRechargeSelectAmountBinding.inflate(layoutInflater).apply { setContentView(root) } }

    private val adapter: RechargeSelectAmountAdapter by lazy { RechargeSelectAmountAdapter() }

    /**
     * Created once and reused; showIfNotShowing keeps repeated error callbacks from stacking
     * copies.
     */
    private val payErrorDialog: PayErrorDialog by lazy { PayErrorDialog.create(this) }

    private val paySuccessDialog: PaySuccessDialog by lazy { PaySuccessDialog.create(this) }

    // 充值游戏信息
    private var gameId: String? = null
    private var gameName: String? = null

    // 充值说明内容
    private var rechargeContent: String? = null

    //选择充值的金额
    private var selectedAmount: RechargeSelectAmountBean? = null

    //购买信息弹窗
    private val buyDialog: RechargeBuyDialog by lazy {
        // The lambda can refer to buyDialog because it only runs after the lazy value exists. The
        // four values are forwarded by position, so ruleId fills serverId and mOderId fills
        // couponId in showPayMethodDialog.
        RechargeBuyDialog.create(this, this).setOnConfirmListener { roleId, ruleId, mOderId, mActualPrice ->
            buyDialog.dismissIfShowing()
            showPayMethodDialog(roleId, ruleId, mOderId, mActualPrice)
        }
    }

    // 伴生对象：用于启动该 Activity 时传递参数
    companion object {
        /**
         * start writes these keys and restoreState reads them, so both must stay in sync.
         */
        const val EXTRA_GAME_ID = "game_id"
        const val EXTRA_GAME_NAME = "game_name"

        /**
         * 启动充值选额度页面
         * @param context 上下文
         * @param gameId 游戏 ID
         * @param gameName 游戏名称
         */
        fun start(context: Context?, gameId: String?, gameName: String?) {
            val extras = Bundle()
            extras.putString(EXTRA_GAME_ID, gameId)
            extras.putString(EXTRA_GAME_NAME, gameName)
            // When no Activity can be resolved from the context, for example when it is null, the
            // method returns without launching anything.
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                ActivityUtils.startActivity(extras, activity, RechargeSelectAmountActivity::class.java)
            }
        }
    }

    /**
     * 支付取消回调
     */
    override fun onCancel() {
       // Cancelling only logs and shows a toast; no dialog is opened.
       PayUtils.log( "onPayCancel")
        ToastUtils2.showToast("支付取消")
    }

    /**
     * 支付成功回调
     */
    override fun onSuccess() {
        PayUtils.log("onPaySuccess")
        paySuccessDialog.showIfNotShowing()
    }

    /**
     * 支付失败回调
     * @param payError 支付错误信息
     */
    override fun onError(payError: PayUtils.PayError) {
        // Both code and message are logged, but the user sees only the generic error dialog.
        PayUtils.log("onPayError：code：${payError.code}，message：${payError.message}")
        payErrorDialog.showIfNotShowing()
    }

    /**
     * 恢复状态：从 Intent 中获取游戏信息
     * @param savedInstanceState Activity 保存的状态
     */
    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // Values come from the launching intent, not savedInstanceState; missing extras leave them
        // null, and null is then passed unchanged to every request.
        gameId = intent.getStringExtra(EXTRA_GAME_ID)
        gameName = intent.getStringExtra(EXTRA_GAME_NAME)
    }

    /**
     * 初始化数据：加载充值提示和商品列表
     */
    override fun initData() {
        super.initData()
        // The two requests run independently, so their responses may arrive in either order.
        loadRechargeHint()
        loadShopList()
    }

    /**
     * 初始化视图：设置游戏名称、RecyclerView 和绑定监听器
     */
    override fun initView() {
        super.initView()

        // Requests dark status-bar icons so they stay visible over a light title area.
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        binding.tvGameName.text = gameName

        // 设置充值商品列表（GridLayout，2列）
        binding.rvRecharge.layoutManager = GridLayoutManager(this,2)
        binding.rvRecharge.adapter = adapter

        bindListeners()
    }

    /**
     * 检查角色并支付：获取用户角色信息，显示充值弹窗
     * @param amount 选择充值的商品金额
     */
    private fun checkRoleAndPay(amount: RechargeSelectAmountBean?){
        LoadingDialog.showMessage(this, AppContext.getResources().getString(R.string.platform_loading))
        ApiManager.service.getUseGameRole()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<MyRoleListBean>(){
                // The loading dialog is dismissed on both success and error paths, so it never
                // outlives the request.
                override fun onSuccess(bean: MyRoleListBean?) {
                    LoadingDialog.dismissAsync()
                    // The role is attached only when its gid equals gameId, e.g. both "12". If
                    // bean is null and gameId is also null, the comparison is still true and
                    // setRole receives null. On a mismatch the dialog still opens, showing only
                    // the amount.
                    if(bean?.gid == gameId){
                        buyDialog.setRole(bean)
                    }
                    buyDialog.setSelectedAmount(amount).showIfNotShowing()
                }
                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    // errorUserMsg may be null, and it is passed to the toast as is.
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * 绑定子视图的监听器，设置每一个监听事件，以及监听跳转
     */
    private fun bindListeners() {
        binding.tvRechargeDesc.setThrottledClickListener {
            // Until the hint request succeeds with non-empty content, this click does nothing.
            if(!rechargeContent.isNullOrEmpty()){
                RechargeDescDialog.show(supportFragmentManager, rechargeContent)
            }
        }
        // 商品项点击监听：记录选中的金额并检查角色
        adapter.setOnItemClickListener { _, _, position ->
            selectedAmount = adapter.getItem(position)
            checkRoleAndPay(selectedAmount)
        }
    }

    /**
     * 初始化标题栏
     */
    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("充值中心")
            .setDividerVisible(false)
            .createTitleBar()
    }

    /**
     * 加载可充值商品列表
     */
    private fun loadShopList() {
        ApiManager.service.getGameRechargeShopList(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<List<RechargeSelectAmountBean>>(){
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(bean: List<RechargeSelectAmountBean>?) {
                   // A null list leaves the adapter's current items untouched.
                   if(bean!=null){
                       adapter.setList(bean)
                   }
                }
            })
    }

    /**
     * 加载充值提示
     */
    private fun loadRechargeHint() {
        ApiManager.service.getRechargeRubric(gameId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<RechargeHintBean>(){
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(bean: RechargeHintBean?) {
                    if(bean!=null){
                        // is_show_top is an integer flag. Only the banner's visibility depends on
                        // it; top_content is set either way.
                        binding.llRechargeHint.visibility = if (BooleanConverter.isIntegerTrue(bean.is_show_top)) View.VISIBLE else View.GONE
                        binding.tvRechargeHint.text = bean.top_content
                        // Stored for the description click in bindListeners.
                        rechargeContent = bean.content
                    }
                }

            })
    }

    /**
     * 充值下单
     *
     * @param payMethod  支付方式
     * @param goodsId    商品ID
     * @param gameId     游戏ID
     * @param roleId     角色ID
     * @param serverId   服务器ID
     * @param couponId   优惠券ID
     */
    private fun createRechargeOrder(payMethod: PayUtils.PayMethod, goodsId: String?,
                                    gameId: String?,
                                    roleId: String?,
                                    serverId: String?,
                                    couponId: String?){
        // The argument order differs from this method's parameter order and must match the service
        // signature: goods, game, server, coupon, pay type, role.
        ApiManager.service.rechargeCreateOrder(goodsId,gameId,serverId,couponId,payMethod.type,roleId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<RechargeCreateOrderBean>(){
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(bean: RechargeCreateOrderBean?) {
                    if(bean!=null){
                        // The activity acts as both host and callback. initData then reloads the
                        // hint and goods list as soon as startPay returns, without waiting for a
                        // payment result.
                        PayUtils.startPay(this@RechargeSelectAmountActivity,payMethod,bean,this@RechargeSelectAmountActivity)
                        this@RechargeSelectAmountActivity.initData()
                    }
                }

            })
    }

    /**
     * 显示支付方式弹窗
     * @param roleId 角色ID
     * @param serverId 服务器ID
     * @param couponId 优惠券ID
     * @param mActualPrice 实付金额
     */
    private fun showPayMethodDialog(roleId:String?, serverId:String?,couponId:String?,mActualPrice:String?) {
        // goods_name is shown as the amount label; it is null if nothing is selected.
        val amount = selectedAmount?.goods_name
        // selectedAmount is read again when a method is chosen, so the order uses whatever item is
        // selected at that moment.
        RechargeSelectPayMethodDialog.show(supportFragmentManager,mActualPrice,amount){ payMethod ->
            createRechargeOrder(payMethod,selectedAmount?.goods_id,gameId,roleId,serverId,couponId)
        }
    }

}
