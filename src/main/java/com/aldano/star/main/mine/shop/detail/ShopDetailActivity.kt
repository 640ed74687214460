/*
 * Shows one shop item and lets the user redeem it. initData loads the detail for the id passed in
 * through start, keeps it in shopDetail and fills the views; pull-to-refresh and every successful
 * exchange call initData again. The exchange button runs submitExchange, which checks that the
 * detail has loaded, the status, the sale window and the purchase limit, then opens the exchange
 * dialog. Virtual goods (game_product_type "2") open it at once; other goods first fetch the
 * user's game role. The dialog's confirm calls exchange, and its success shows a dialog that, for
 * virtual goods, can copy the first redeem code.
 */
package com.aldano.star.main.mine.shop.detail

import android.content.Context
import android.os.Bundle
import android.view.View
import app.rx.RxTransformers
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ClipboardUtils
import com.aldano.common.base.activity.BaseActivity
import com.aldano.common.base.view.bindActivity
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.bean.ShopDetailBean
import com.aldano.star.bean.ShopExchangeBean
import com.aldano.star.databinding.ActivityShopDetailBinding
import app.network.ToastUtils2
import observer.ApiObserver
import app.image2.AppContext
import app.image2.LoadingDialog
import app.image2.loadWithOptions
import app.network2.ApiManager
import com.gyf.immersionbar.ImmersionBar

class ShopDetailActivity : BaseActivity() {

    private val binding : ActivityShopDetailBinding by bindActivity<ActivityShopDetailBinding>()
    companion object {
        const val EXTRA_SHOP_ID = "shop_id_key"


        // Nothing starts when no Activity can be resolved from the context. A null shopId is
        // stored as an empty string.
        fun start(context: Context?,shopId: String?) {
            ActivityUtils.getActivityByContext(context)?.run {
                ActivityUtils.startActivity(
                    Bundle().apply {
                        putString(EXTRA_SHOP_ID,shopId.orEmpty())
                    },
                    this,ShopDetailActivity::class.java
                )
            }
        }
    }

    /**
     * 商品id
     */
    private var shopId: String? = null

    /**
     * 兑换码
     */
    private var redeemCode: String? = null

    /**
      *商品详情
      */
    private var shopDetail: ShopDetailBean? = null



    /**
     * 选择角色
     */
    private var gameRole: MyRoleListBean? = null

    /**
     * The dialog is built once, on first use, with whatever detail exists at that moment. Each
     * caller therefore calls setDetail again before showing it, so it reflects the latest loaded
     * detail. Its confirm hands amount, server and role to exchange.
     */
    private val exchangedDialog: ShopExchangedDialog by lazy {
        ShopExchangedDialog.create(this,this).setDetail(
            shopDetail
        ).setOnConfirm {amount,gameServer,gameRole->

            exchange(amount, gameServer, gameRole)
        } }


    /**
     * Confirm only acts for virtual products. It copies the stored redeem code, or shows a failure
     * toast when that code is null or blank.
     */
    private val paySuccessDialog: PaySuccessDialog by lazy {
        PaySuccessDialog.create(this).setOnConfirm {
            if (isVirtualProduct()){

                if (redeemCode.isNullOrBlank()){
                    ToastUtils2.showToast("复制失败")
                }else{
                    ClipboardUtils.copyText(redeemCode)
                    ToastUtils2.showToast("${getString(R.string.copy_success_toast)}")
                }
            }
        }
    }
    override fun initData() {
        super.initData()
        // The id is re-read from the intent on every call, including refreshes and reloads after
        // an exchange.
        shopId = intent.getStringExtra(EXTRA_SHOP_ID)
        ApiManager.service.getShopDetail(shopId)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object: ApiObserver<ShopDetailBean>(){
                override fun onSuccess(bean: ShopDetailBean?) {
                   // The refresh indicator is finished in both the success and the error callback,
                   // so a failed request still stops the spinner.
                   binding.refreshLayout.finishRefresh()
                    // A null bean clears shopDetail, so submitExchange will answer with the
                    // loading toast again.
                    shopDetail=bean
                    bindDetailViews(bean)
                }
                override fun onError(e: ApiException?) {
                    binding.refreshLayout.finishRefresh()
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    override fun initView() {
        super.initView()
        ImmersionBar.with(this)
            .titleBar(binding.layoutTitleContent)
            .statusBarDarkFont(true).init()
        binding.ivBack.setOnClickListener { finish() }
        binding.refreshLayout.setOnRefreshListener {
            initData()
        }
      binding.tvExchanged.setOnClickListener {
          submitExchange()

      }
    }



    /**
     * The checks run in order, and the first one that fails shows a toast and returns. A null or
     * non-numeric count parses as 0. Example: is_limited 1, user_exchange_total "3" and
     * limited_num "3" gives 3 >= 3, so the limit toast is shown. With is_limited 1 and limited_num
     * null, 0 >= 0 also blocks.
     */
    private fun submitExchange() {
        // Copying the property into a local lets the null check smart-cast it for all later steps.
        val shopDetail= shopDetail
        if (shopDetail==null){
            ToastUtils2.showToast("正在加载数据...")
            return
        }
        if (shopDetail.status==2){
            ToastUtils2.showToast("已售罄...")
            return
        }
        if (shopDetail.sales_status==1){
            ToastUtils2.showToast(shopDetail.sales_start_time_text?:"未开始")
            return
        }
        // Status 1 shows the start-time text (or a fallback) and status 3 the ended toast, while
        // other sales_status values pass through.
        if (shopDetail.sales_status==3){
            ToastUtils2.showToast("活动已结束")
            return
        }

        val hasExchanged=shopDetail.user_exchange_total?.toIntOrNull()?:0
        val limitNum=shopDetail.limited_num?.toIntOrNull()?:0

        //判断限制数量
        if (shopDetail.is_limited==1&&(hasExchanged>=limitNum)){
            ToastUtils2.showToast("已达到限购数量")
            return
        }

        if (isVirtualProduct()){
            exchangedDialog.setDetail(shopDetail).showIfNotShowing()
        }else{
            //需要选择游戏角色
            checkGameRoleAndExchange()
        }
    }

    /**
     * For virtual products, the server and role from the dialog are ignored and null is sent in
     * their place.
     */
    private fun exchange(amount: Int, gameServer: String?, gameRole: String?) {
        val gid= shopDetail?.gid
        val observable=if (isVirtualProduct()){
            ApiManager.service
                .shopExchange(shopId,null,null,amount.toString(), gid.toString())
        }else{
            ApiManager.service
                .shopExchange(shopId,gameServer,gameRole,amount.toString(),gid.toString())
        }
        observable
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<ShopExchangeBean>(){
                override fun onSuccess(bean: ShopExchangeBean?) {
                    //刷新数据
                    initData()
                    exchangedDialog.dismissIfShowing()
                    if (isVirtualProduct()){
                        // Only the first code is kept. When the list is empty or null, redeemCode
                        // is cleared and the confirm text is not changed.
                        val redeemCodes=bean?.redeem_code
                        redeemCode=null
                        if (!redeemCodes.isNullOrEmpty()){
                            redeemCode=redeemCodes[0]
                            paySuccessDialog.setConfirmText("复制兑换码")
                        }
                    }
                    paySuccessDialog.setStatusText("兑换成功").showIfNotShowing()
                }
                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * The loading dialog is dismissed in both callbacks, so it never stays up after the request
     * ends.
     */
    private fun checkGameRoleAndExchange(){
        LoadingDialog.showMessage(this, AppContext.getResources().getString(R.string.platform_loading))
        ApiManager.service
            .getUseGameRole()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<MyRoleListBean>() {
                override fun onSuccess(data: MyRoleListBean?) {
                    LoadingDialog.dismissAsync()
                    gameRole=data
                    //角色与商品属于同一游戏时带入该角色
                    if (gameRole?.gid=="${shopDetail?.gid}"){
                        exchangedDialog.setRole(gameRole).setDetail(shopDetail).showIfNotShowing()
                    }else{
                        exchangedDialog.setDetail(shopDetail).showIfNotShowing()
                    }
                }
                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    /**
     * A null argument is treated like false, so the normal, not-sold-out styling is used.
     */
    private fun updateSellOutState(isSellOut: Boolean?) {
        if (isSellOut == true) {
            binding.viewShopForeground.visibility = View.VISIBLE
            binding.ivShopSellOut.visibility = View.VISIBLE
            binding.ivCoinSymbol.setImageResource(R.drawable.icon_task_coin_normal)
            binding.tvCoin.setTextColor(AppContext.getColor(R.color.color_202327))
            binding.tvShopQuota.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_DFE9F0))
        } else {
            binding.viewShopForeground.visibility = View.GONE
            binding.ivShopSellOut.visibility = View.GONE
            binding.ivCoinSymbol.setImageResource(R.drawable.icon_task_coin)
            binding.tvCoin.setTextColor(AppContext.getColor(R.color.color_FFAB00))
            binding.tvShopQuota.setTextColor(AppContext.getColor(R.color.color_15C5CD))
            binding.tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_1A15C5CD))
        }
    }

    /**
     * A null detail leaves every view as it was.
     */
    private fun bindDetailViews(detail: ShopDetailBean?) {
        detail?.let{
            //加载图片
            binding.ivShopThumb.loadWithOptions(
                detail.goods_img,
                R.drawable.placeholder_icon_post1,
                R.drawable.placeholder_icon_post1,
                R.drawable.placeholder_icon_post1,
                false
            )
            binding.tvTitle.setText(detail.goods_name.toString())
            binding.tvDesc.setText(detail.goods_desc.toString())
            binding.tvCoin.setText(detail.exchange_current_price.toString())
            binding.tvStock.setText("库存${detail.goods_num.toString()}")
            // Only sales_status 1 swaps the button to the start-time text on a grey background.
            // Status 3 still shows the exchange label, and submitExchange is what blocks it.
            if (detail.sales_status!=1){
                binding.tvExchanged.setText("立即兑换")
                binding.tvExchanged.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
            }else{
                binding.tvExchanged.setText(detail.sales_start_time_text.toString())
                binding.tvExchanged.setBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
            }

            if (detail.is_limited!=1){
                binding.tvShopQuota.setVisibility(View.GONE)
            }else{
                binding.tvShopQuota.setVisibility(View.VISIBLE)
                binding.tvShopQuota.setText(detail.limited_tip ?:"")
            }
            // A null goods_num counts as 0, so the sold-out styling is shown. This styling follows
            // stock alone, while submitExchange blocks sales on status 2.
            updateSellOutState((detail.goods_num ?: 0) <= 0)
        }
    }

    /**
	 * 是否为虚拟商品
	 */
    private fun isVirtualProduct():Boolean{
        // The string literal is on the left of the comparison, so a missing detail or a null type
        // yields false instead of failing.
        return "2"==shopDetail?.game_product_type
    }

    override fun getLayoutId(savedInstanceState: Bundle?): Int{
    return R.layout.activity_shop_detail
}

}
