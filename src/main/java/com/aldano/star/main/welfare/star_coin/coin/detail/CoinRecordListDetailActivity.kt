/*
 * Shows one coin redemption order. The order id arrives as an intent extra, initData makes one
 * getCoinRecordListDetail request, and a successful response fills the fields and sets up
 * copy-to-clipboard taps. restoreState must set orderId before initData runs, because loadDetail
 * sends whatever orderId holds at that moment. Launcher.start is the entry point that puts the id
 * under EXTRA_ORDER_ID.
 */
package com.aldano.star.main.welfare.star_coin.coin.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import app.common.setThrottledClickListener
import app.network.ToastUtils2
import observer.ApiObserver
import app.network2.ApiManager
import app.rx.RxTransformers
import app.titlebar.DefaultTitleBar
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.CoinRecordListDetailBean
import com.aldano.star.databinding.ActivityCoinExpendListDetailBinding

class CoinRecordListDetailActivity : BaseActivity() {

    var orderId: String? = null

    /**
     * Inflating the layout and calling setContentView both happen on the first read of binding,
     * which here is inside bindDetail.
     */
    private val binding by lazy { ActivityCoinExpendListDetailBinding.inflate(layoutInflater).apply { setContentView(root) } }

    override fun initData() {
        super.initData()
        loadDetail()
    }

    private fun loadDetail() {
        ApiManager.service.getCoinRecordListDetail(orderId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<CoinRecordListDetailBean>() {
                override fun onSuccess(bean: CoinRecordListDetailBean?) {
                    // A successful call with a null body leaves the screen unfilled and shows no
                    // message.
                    bean?.let { bindDetail(it) }
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    private fun bindDetail(bean: CoinRecordListDetailBean) {
        binding.tvOrderID.text = bean.order_id
        binding.tvGoodsName.text = bean.goods_name
        binding.tvPrice.text = bean.price
        binding.tvTime.text = bean.time_text
        binding.tvOrderStatus.text = bean.order_status
        val redeemCode=bean.redeem_code
        // Only the first element of redeem_code is shown. A null or empty collection hides the
        // whole redeem-code row, so its copy listener can't be tapped.
        if (redeemCode==null|| redeemCode.isEmpty()){
            binding.llRedeemCode.visibility=View.GONE
        }else{
            binding.llRedeemCode.visibility=View.VISIBLE
            binding.tvRedeemCode.text=redeemCode.elementAt(0)
        }
        // Tapping the order-number row copies the order id, and the throttled listener limits
        // repeated taps.
        binding.llOrderNumber.setThrottledClickListener {
            ClipboardUtils.copyText(bean.order_id)
            ToastUtils2.showToast(R.string.copy_success_toast)
        }
        binding.llRedeemCode.setThrottledClickListener {
            // Re-read at click time so the copied code matches the bean's current state
            val currentRedeemCode = bean.redeem_code
            if (currentRedeemCode != null && currentRedeemCode.isNotEmpty()) {
                ClipboardUtils.copyText(currentRedeemCode.elementAt(0))
                ToastUtils2.showToast(R.string.copy_success_toast)
            }
        }
    }

    /**
     * The order id comes only from the launching intent, and a missing extra leaves orderId null.
     */
    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        val intent = intent
        orderId = intent?.getStringExtra(EXTRA_ORDER_ID)
    }

    override fun initListeners() {
        DefaultTitleBar.TitleBarBuilder(this)
            .setTitle("订单详情")
            .setDividerHeight(6f)
            .createTitleBar()
    }

    companion object Launcher {
        const val EXTRA_ORDER_ID = "Order_ID"

        fun start(context: Context?, orderId: String?) {
            // If the context maps to no Activity, start returns without launching anything.
            val activity = ActivityUtils.getActivityByContext(context) ?: return
            val bundle = Bundle().apply {
                putString(EXTRA_ORDER_ID, orderId)
            }
            ActivityUtils.startActivity(bundle, activity, CoinRecordListDetailActivity::class.java)
        }
    }
}
