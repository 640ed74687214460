/*
 * Bottom-sheet purchase dialog for one recharge tier. Callers set the tier and optionally a role
 * through the chained setters, and each setter calls updateUi to refresh the price, coupon hint
 * and role text. Picking a coupon in the lazily created coupon dialog recomputes the payable
 * price. Picking a role in the lazily created role selector fills serverId and roleId. The confirm
 * button passes couponId, serverId, roleId and the current price string to onConfirm, but only
 * when both ids are non-blank; otherwise it opens the role selector.
 */
package com.aldano.star.main.recharge.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import app.common.setLoginClickListener
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.settings.AppSettings
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.bean.RechargeSelectAmountBean
import com.aldano.star.databinding.DialogMemberShopBuyBinding
import com.aldano.star.main.coupon.select.CouponSelectDialog
import com.aldano.star.main.mine.role.dialog.RoleSelectorDialog
import view.LoadView

/**
 * 充值-购买Dialog
 */
class RechargeBuyDialog(context: Context?,private val baseView: LoadView) : BaseCommonDialog(context) {
    companion object {
        fun create(context: Context?,baseView: LoadView): RechargeBuyDialog {
            return RechargeBuyDialog(context,baseView)
        }
    }

    private var roleBean: MyRoleListBean? = null
    /**
     * Receives couponId, serverId, roleId and price in that order, and stays null until
     * setOnConfirmListener is called.
     */
    private var onConfirm: ((couponId:String?,serverId: String?, roleId: String?,price:String?) -> Unit)? = null
    /**
     * Invoked when the role row is tapped, just before the role selector opens.
     */
    private var onClose: (()->Unit)?=null
    /**
     * These values are handed to onConfirm. Price starts as the tier's current_price and is
     * replaced by the discounted value after a coupon pick.
     */
    private var roleId: String? = null
    private var serverId: String? = null
    private var couponId: String? = null
    private var price: String? = null


    //当前选中充值档位
    private var selectedAmount: RechargeSelectAmountBean? = null
    /**
     * Inflated at construction, so setSelectedAmount and setRole can write to its views before the
     * dialog window is initialised.
     */
    private val binding = DialogMemberShopBuyBinding.inflate(layoutInflater)

    override fun getLayout(): View {
        return binding.root
    }

    override fun initViews() {
        params.run {
            gravity = Gravity.BOTTOM
            animStyle = R.style.bottom_dialog_anim
            width = ViewGroup.LayoutParams.MATCH_PARENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun initWindow(window: Window) {
        binding.run {
            ivClose.setOnClickListener {
                dismissIfShowing()
            }
            layoutRole.setOnClickListener {
                onClose?.invoke()
                roleDialog.showIfNotShowing()
            }
            // The coupon row goes through the login-guarded click listener, and showCouponSelector
            // still returns early when the tier has no coupons.
            layoutCoupon.setLoginClickListener(context){
                showCouponSelector()
            }
            tvConfirm.setThrottledClickListener {
                confirm()
            }

            // The buy-number row is always hidden, and the coupon row is visible only while
            // AppSettings.logEnabled is true.
            layoutBuyNumber.setVisibility(View.GONE)
            var logEnabled = AppSettings.logEnabled
            layoutCoupon.setVisibility(if (logEnabled) View.VISIBLE else View.GONE)
        }
        // Applies any tier or role that was set before the window was initialised.
        updateUi()
    }

    /**
     * Created on first use with the goods_id of the tier selected at that moment; later calls to
     * setSelectedAmount do not rebuild it.
     */
    private val couponDialog: CouponSelectDialog by lazy {
        CouponSelectDialog.create(
            context,
            baseView,
            selectedAmount?.goods_id
        )
    }

    private fun showCouponSelector() {
        // A coupon_num that is missing or not an integer counts as 0, so the selector does not
        // open.
        val couponNum = selectedAmount?.coupon_num?.toIntOrNull() ?: 0
        if (couponNum <= 0) return
        couponDialog.showIfNotShowing()
        couponDialog.setSelectCallback { couponData ->
            this.couponId = couponData.user_coupon_id
            // Prices that are missing or do not parse fall back to 0.
            val originalPrice = selectedAmount?.current_price?.toFloatOrNull() ?: 0.0f
            val discountPrice: Float = couponData.price?.toFloatOrNull() ?: 0f

            binding.tvCouponSelector.setTextColor(AppContext.getColor(R.color.color_FA4046))


            // Example: a current_price of "30" with a coupon price of "5" gives finalPrice 25.0,
            // price "25.00" and "已优惠:¥5.00".
            if (originalPrice > discountPrice) {
                binding.tvPreferential.text = formatDiscountText(discountPrice)
                binding.tvCouponSelector.text = "-¥${formatPrice(discountPrice)}"
                val finalPrice = originalPrice - discountPrice
                price = formatPrice(finalPrice)
                binding.tvCoin.text = price

            }else{
                //最低1分
                binding.tvPreferential.text = formatDiscountText(originalPrice - 0.01f)
                // When the coupon is worth at least the tier price, the payable amount is floored
                // at 0.01. Example: original 3 and coupon 5 show a discount of 2.99 and set price
                // to "0.01".
                binding.tvCouponSelector.text = "-¥${originalPrice - 0.01f}"
                val finalPrice = 0.01f
                price = "0.01"
                binding.tvCoin.text = formatPrice(finalPrice)

            }
            binding.tvPreferential.visibility = View.VISIBLE
            binding.tvPreferentialDesc.visibility = View.VISIBLE
        }
    }


    /**
     * Resets price to the tier's own current_price and hides both discount rows, so any coupon
     * discount shown earlier leaves the display. The role fields change only when a role bean is
     * present.
     */
    private fun updateUi() {
        price=selectedAmount?.current_price
        binding.tvCoin.text = "${selectedAmount?.current_price}"
        binding.tvPreferential.visibility = View.GONE
        binding.tvPreferentialDesc.visibility = View.GONE
        val couponNum = selectedAmount?.coupon_num?.toIntOrNull() ?: 0
        if (couponNum > 0) {
            binding.tvCouponSelector.text = "${couponNum}张可用优惠券"
            binding.tvCouponSelector.setTextColor(AppContext.getColor(R.color.color_FA4046))
        }else{
            binding.tvCouponSelector.text = "暂无可用"
            binding.tvCouponSelector.setTextColor(AppContext.getColor(R.color.color_7E858B))
        }
        // The local copy lets the null check smart-cast the mutable property.
        val roleBean = roleBean
        if (roleBean != null) {
            //选中的角色
            this.serverId="${roleBean.sid}"
            this.roleId= roleBean.role_id
            binding.tvRoleSelector.text=roleBean.role_name
        }
    }

    /**
     * 格式化优惠文本
     */
    private fun formatDiscountText(price: Float): String {
        return "已优惠:¥${formatPrice(price)}"
    }

    /**
     * 格式化价格（保留两位小数）
     */
    private fun formatPrice(price: Float): String {
        // Keeps two decimal places; for example, 24.5f becomes "24.50".
        return String.format("%.2f", price)
    }

    private fun confirm() {
        // Both ids are required. If either is missing, the user is sent to role selection instead
        // of confirming.
        if (serverId.isNullOrBlank() || roleId.isNullOrBlank()) {
            roleDialog.showIfNotShowing()
            return
        }
        onConfirm?.invoke(couponId, serverId, roleId, price)
    }


    // 设置充值档位
    fun setSelectedAmount(amount: RechargeSelectAmountBean?): RechargeBuyDialog {
        selectedAmount = amount
        updateUi()
        return this
    }

    // 设置角色 Response
    fun setRole(role: MyRoleListBean?): RechargeBuyDialog {
        this.roleBean = role
        updateUi()
        return this
    }

    // 设置确认回调
    fun setOnConfirmListener(listener: (couponId: String?,serverId: String?, roleId: String?,price:String?) -> Unit): RechargeBuyDialog {
        onConfirm = listener
        return this
    }

    // 设置关闭回调
    fun setOnCloseListener(listener: () -> Unit): RechargeBuyDialog {
        onClose = listener
        return this
    }
    /**
     * Built once with the gid of the tier selected at first access. Its callback writes serverId
     * and roleId directly, updates the role text and closes the selector.
     */
    private val roleDialog: RoleSelectorDialog by lazy {
        createRole(context)
    }

    private fun createRole(context: Context?): RoleSelectorDialog {
       return RoleSelectorDialog.create(context, baseView)
            .withGameId(selectedAmount?.gid)
            .withCallback { role ->
                this.serverId = role.server_id
                this.roleId = role.role_id
                // 更新显示文本
                binding.tvRoleSelector.text = role.role_name
                roleDialog.dismissIfShowing()

            }
    }

    // 显示角色选择弹窗
    fun closeRoleSelector(): RechargeBuyDialog {
        // Opens the role selector if it is not already showing.
        roleDialog.showIfNotShowing()
        return this
    }
}
