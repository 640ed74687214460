/*
 * Shows one member-shop item, lets the user buy it, and runs the payment flow. initData fetches
 * the item by the shop id from the launch intent and stores it in memberShopDetail, and bindDetail
 * draws it. The buy button runs checkAndBuy, then the buy dialog, then the pay-method dialog, then
 * createOrder2, and finally PayUtils.startPay. The payment result comes back through the
 * PayUtils.PayCallback methods. The activity keeps the latest detail, the role, the order id and
 * the redeem code in fields, and these callbacks read them later.
 */
package com.aldano.star.main.welfare.member_shop.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import app.common.AppPrefs
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.LoadingDialog
import app.image2.loadUrlDefaults
import observer.ApiObserver
import app.network2.ApiManager
import app.rx.RxTransformers
import com.gyf.immersionbar.ImmersionBar
import app.network.ToastUtils2
import app.ui.PrivacyDialog
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.MemberShopDetailBean
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.bean.RechargeCreateOrderBean
import com.aldano.star.bean.ShopExchangeBean
import com.aldano.star.databinding.ActivityMemberShopDetailBinding
import com.aldano.star.main.mine.shop.detail.PayErrorDialog
import com.aldano.star.main.mine.shop.detail.PaySuccessDialog
import com.aldano.star.main.recharge.dialog.RechargeSelectPayMethodDialog
import com.aldano.star.main.recharge.pay_utils.PayUtils
import com.aldano.star.main.webview.WebActivity

class MemberShopDetailActivity : BaseActivity(), PayUtils.PayCallback {

    /**
     * The first access of binding inflates the layout and calls setContentView with its root, so
     * the view is attached the first time any code touches binding.
     */
    private val binding: ActivityMemberShopDetailBinding by lazy {
        ActivityMemberShopDetailBinding.inflate(layoutInflater).also { setContentView(it.root) }
    }

    private var shopId: String? = null

    /**
     * Filled only after a successful payment when isGameProduct() is true, from the first entry of
     * the order's redeem_code list. The success dialog's confirm button copies it.
     */
    private var redeemCode: String? = null

    /**
     * Set from the create-order response before payment starts, then used by onSuccess to request
     * the order's code.
     */
    private var orderId: String? = null

    private var memberShopDetail: MemberShopDetailBean? = null

    private var myRole: MyRoleListBean? = null

    /**
     * Built on first use with whatever detail is loaded at that moment. Later callers call
     * setDetail again so the dialog sees the current data. Its confirm listener passes the chosen
     * quantity and role on to the pay-method dialog.
     */
    private val buyDialog: MemberShopBuyDialog by lazy {
        MemberShopBuyDialog.create(this, this).setDetail(memberShopDetail).setConfirmListener { product, roleName, roleUid ->
            showPayMethodDialog(product, roleName, roleUid)
        }
    }

    private val paySuccessDialog by lazy {
        // Confirm copies redeemCode only when isGameProduct() is true. A null or blank code shows
        // a failure toast instead.
        PaySuccessDialog.create(this).setOnConfirm {
            if (isGameProduct()) {
                if (redeemCode.isNullOrBlank()) {
                    ToastUtils2.showToast("复制失败")
                } else {
                    ClipboardUtils.copyText(redeemCode)
                    ToastUtils2.showToast(getString(R.string.copy_success_toast))
                }
            }
        }
    }

    private val payErrorDialog by lazy {
        PayErrorDialog.create(this)
    }

    private fun showPayMethodDialog(num: Int, roleName: String?, roleUid: String?) {
        // The total is the unit price times the quantity. For example, current_price "12.5" and
        // num 3 give 37.5, shown as "37.50". A price that can't be parsed counts as 0, giving
        // "0.00".
        val price = (memberShopDetail?.current_price?.toFloatOrNull() ?: 0f) * num
        RechargeSelectPayMethodDialog.show(supportFragmentManager, String.format("%.2f", price), memberShopDetail?.goods_name) {
            createOrder2(it, num, roleName, roleUid)
        }
    }

    /**
     * Mirrors the stored privacy consent, so that consent is written to AppPrefs only once.
     */
    private var loginAgreed: Boolean = false

    companion object Starter {

        const val EXTRA_SHOP_ID = "shop_id_key"

        /**
         * Does nothing when the context can't be resolved to an activity. A null shopId is sent as
         * an empty string.
         */
        fun start(context: Context?, shopId: String?) {
            val activity = ActivityUtils.getActivityByContext(context)
            if (activity != null) {
                val bundle = Bundle()
                bundle.putString(EXTRA_SHOP_ID, shopId ?: "")
                ActivityUtils.startActivity(bundle, activity, MemberShopDetailActivity::class.java)
            }
        }
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.activity_member_shop_detail
    }

    /**
     * Also serves as the pull-to-refresh handler. It re-reads the shop id and fetches the detail
     * again. Both outcomes end the refresh animation.
     */
    override fun initData() {
        super.initData()
        shopId = intent.getStringExtra(EXTRA_SHOP_ID)
        ApiManager.service.getMemberShopDetail(shopId).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<MemberShopDetailBean?>() {

                override fun onError(e: ApiException?) {
                    binding.refreshLayout.finishRefresh()
                    ToastUtils2.showToast(e?.errorUserMsg)
                }

                override fun onSuccess(bean: MemberShopDetailBean?) {
                    binding.refreshLayout.finishRefresh()
                    memberShopDetail = bean
                    bindDetail(bean)
                }
            })
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this).titleBar(binding.layoutTitleContent).statusBarDarkFont(true).init()

        // The checkbox starts checked if consent was saved earlier.
        loginAgreed = AppPrefs.isShopUserPrivacy()
        binding.cbLoginAgreement.isChecked = loginAgreed

        binding.ivBack.setOnClickListener { finish() }

        binding.refreshLayout.setOnRefreshListener {
            initData()
        }

        binding.tvServiceAgreement.setThrottledClickListener {
            WebActivity.start(this, true, "用户协议", "http://bbs.example/agreement.html")
        }

        binding.tvPrivacyAgreement.setThrottledClickListener {
            WebActivity.start(this, true, "隐私政策", "http://bbs.example/privacy.html")
        }

        binding.tvBuyNow.setThrottledClickListener { checkAndBuy() }
    }

    /**
     * When isGameProduct() is false, the success dialog shows at once. Otherwise the code clears
     * redeemCode and fetches the order's code using orderId. The dialog still shows if that
     * request fails, just without the copy text.
     */
    override fun onSuccess() {
        PayUtils.log("onPaySuccess")
        if (isGameProduct().not()) {
            paySuccessDialog.showIfNotShowing()
            return
        }
        redeemCode = null
        ApiManager.service.getOrderCode(orderId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<ShopExchangeBean?>() {

                override fun onError(e: ApiException?) {
                    paySuccessDialog.showIfNotShowing()
                }

                override fun onSuccess(bean: ShopExchangeBean?) {
                    paySuccessDialog.showIfNotShowing()
                    if (isGameProduct() && bean?.redeem_code.isNullOrEmpty().not()) {
                        redeemCode = bean?.redeem_code?.get(0)
                        paySuccessDialog.setConfirmText("复制兑换码")
                    }
                    paySuccessDialog.showIfNotShowing()
                }
            })
    }

    override fun onError(payError: PayUtils.PayError) {
        PayUtils.log("onPayError：code：" + payError.code + "，message：" + payError.message)
        payErrorDialog.showIfNotShowing()
    }

    override fun onCancel() {
        PayUtils.log("onPayCancel")
        ToastUtils2.showToast("支付取消")
    }

    /**
     * The checks run in order and the first failing one shows a toast and stops: detail not
     * loaded, status 2, sales_status 1 (not started), sales_status 3 (ended), purchase limit
     * reached, and agreement not checked.
     */
    private fun checkAndBuy() {
        if (memberShopDetail == null) {
            ToastUtils2.showToast("正在加载数据...")
            return
        }
        if (memberShopDetail?.status == 2) {
            ToastUtils2.showToast("已售罄...")
            return
        }

        if (memberShopDetail?.sales_status == 1) {
            ToastUtils2.showToast(memberShopDetail?.sales_start_time_text ?: "未开始")
            return
        }

        if (memberShopDetail?.sales_status == 3) {
            ToastUtils2.showToast("活动已结束")
            return
        }

        // Missing or unparseable counts become 0. With is_limited 1, a limited_num of "2" and a
        // total of "2", 2 >= 2 blocks the purchase. If limited_num is missing, it is 0, so any
        // total blocks the purchase.
        val user_exchange_total = memberShopDetail?.user_exchange_total?.toIntOrNull() ?: 0
        val limited_num = memberShopDetail?.limited_num?.toIntOrNull() ?: 0
        if (memberShopDetail?.is_limited == 1 && user_exchange_total >= limited_num) {
            ToastUtils2.showToast("已达到限购数量")
            return
        }

        if (!binding.cbLoginAgreement.isChecked) {
            showAgreementDialog()
            return
        }
        showBuyDialog()
    }

    /**
     * When isGameProduct() is true, the buy dialog opens without a role. Otherwise the user's game
     * role is loaded first.
     */
    private fun showBuyDialog() {
        if (isGameProduct()) {
            buyDialog.setDetail(memberShopDetail).showIfNotShowing()
            return
        }
        loadGameRoles()
    }

    /**
     * When isGameProduct() is true, the role name and uid are sent as null. Otherwise the role
     * chosen in the buy dialog is sent. A null response body is ignored. On success, the code
     * stores the order id, closes the buy dialog and hands the order to PayUtils, with this
     * activity as the callback.
     */
    private fun createOrder2(payMethod: PayUtils.PayMethod, num: Int, roleName: String?, roleUid: String?) {
        val gid = memberShopDetail?.gid
        (if (isGameProduct())
            ApiManager.service.createOrder(shopId, null, null, num.toString(), gid.toString(), payMethod.type.toString())
        else ApiManager.service.createOrder(
            shopId,
            roleName,
            roleUid,
            num.toString(),
            gid.toString(),
            payMethod.type.toString()
        )).compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<RechargeCreateOrderBean?>() {
                override fun onSuccess(bean: RechargeCreateOrderBean?) {
                    if (bean != null) {
                        orderId = bean.order_id
                        buyDialog.dismissIfShowing()
                        PayUtils.startPay(this@MemberShopDetailActivity, payMethod, bean, this@MemberShopDetailActivity)
                    }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    private fun loadGameRoles() {
        // The loading dialog is dismissed on both outcomes.
        LoadingDialog.showMessage(this, AppContext.getResources().getString(R.string.platform_loading))
        ApiManager.service.getUseGameRole().compose(RxTransformers.composeTransformer(this)).subscribe(object : ApiObserver<MyRoleListBean?>() {

            override fun onError(e: ApiException?) {
                LoadingDialog.dismissAsync()
                ToastUtils2.showToast(e?.errorUserMsg)
            }

            override fun onSuccess(bean: MyRoleListBean?) {
                LoadingDialog.dismissAsync()
                myRole = bean
                // The role is preset in the dialog only when its gid matches the item's gid,
                // compared as strings. Otherwise the dialog opens with the detail alone.
                if (myRole?.gid == "${memberShopDetail?.gid}") {
                    buyDialog.setRole(myRole).setDetail(memberShopDetail).showIfNotShowing()
                } else {
                    buyDialog.setDetail(memberShopDetail).showIfNotShowing()
                }
            }

        })
    }

    /**
     * A null bean leaves the screen unchanged.
     */
    private fun bindDetail(bean: MemberShopDetailBean?) {
        if (bean != null) {
            binding.ivShopThumb.loadUrlDefaults(bean.goods_img, R.drawable.placeholder_icon_post1)
            binding.tvTitle.text = "${bean.goods_name}"
            binding.tvDesc.text = "${bean.goods_desc}"
            binding.tvCoin.text = "${bean.current_price}"
            binding.tvStock.text = "库存${bean.goods_num}"
            // When sales_status is 1 (not started), the button shows the sale start text on a
            // muted background. Any other status shows the normal buy label.
            if (bean.sales_status != 1) {
                binding.tvBuyNow.text = "立即购买"
                binding.tvBuyNow.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            } else {
                binding.tvBuyNow.text = "${bean.sales_start_time_text}"
                binding.tvBuyNow.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
            }
            binding.tvDiscountsLabel.visibility = if (BooleanConverter.isIntegerTrue(bean.is_discount)) View.VISIBLE else View.GONE
            binding.tvDiscountsLabel.text = "${bean.discount_text}"
            if (bean.is_limited != 1) {
                binding.tvShopQuota.visibility = View.GONE
            } else {
                binding.tvShopQuota.visibility = View.VISIBLE
                binding.tvShopQuota.text = bean.limited_tip ?: ""
            }

            // A null goods_num counts as 0, so a missing stock value shows the item as sold out.
            updateSellOutState((bean.goods_num ?: 0) <= 0)
        }
    }

    /**
     * Switches the overlay, the sold-out badge and the price and quota colours between the
     * sold-out style and the normal style. Only true selects the sold-out style.
     */
    private fun updateSellOutState(isSellOut: Boolean?) {
        if (isSellOut == true) {
            binding.viewShopForeground.visibility = View.VISIBLE
            binding.ivShopSellOut.visibility = View.VISIBLE

            binding.tvCoin.setTextColor(AppContext.getColor(R.color.color_202327))
            binding.tvShopCoinSymbol.setTextColor(AppContext.getColor(R.color.color_202327))
            binding.tvShopQuota.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_DFE9F0))
        } else {
            binding.viewShopForeground.visibility = View.GONE
            binding.ivShopSellOut.visibility = View.GONE

            binding.tvCoin.setTextColor(AppContext.getColor(R.color.color_FF574C))
            binding.tvShopCoinSymbol.setTextColor(AppContext.getColor(R.color.color_FF574C))
            binding.tvShopQuota.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            binding.tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_1A15C5CD))
        }
    }

    private fun isGameProduct(): Boolean {
        return memberShopDetail?.game_product_type == "2"
    }

    private fun showAgreementDialog() {
        PrivacyDialog.show(this, object : PrivacyDialog.PrivacyDialogCallback {
            // Checking the box here lets the purchase go straight to showBuyDialog. checkAndBuy
            // has already passed its other checks before it opened this dialog.
            override fun confirm() {
                binding.cbLoginAgreement.isChecked = true
                if (!loginAgreed) {
                    AppPrefs.setShopUserPrivacy(true)
                    loginAgreed = true
                }
                showBuyDialog()
            }

            override fun cancel() {
                ToastUtils2.showToast(R.string.login_toast_read_and_agree)
            }
        }, "同意", null)
    }
}
