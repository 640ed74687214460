/*
 * Shows a bottom-sheet purchase dialog for a member-shop item. The caller supplies item details,
 * and optionally a default role, through chainable setters that each refresh the views. The minus
 * and plus buttons change a quantity that is checked against the personal limit, the stock and a
 * cap of 99, and every press rewrites the total, saving and quantity labels. A role from setRole
 * or from the lazily built selector fills serverId and roleId. Confirm checks stock and, unless
 * the item is special, requires both ids before passing the quantity and ids to the confirm
 * listener.
 */
package com.aldano.star.main.welfare.member_shop.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import view.LoadView
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.bean.MemberShopDetailBean
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.databinding.DialogMemberShopBuyBinding
import com.aldano.star.main.mine.role.dialog.RoleSelectorDialog
import app.image2.BooleanConverter
import app.common.setThrottledClickListener
import app.network.ToastUtils2

class MemberShopBuyDialog(context: Context?, private val baseView: LoadView): BaseCommonDialog(context) {
    companion object {
        fun create(context: Context?, baseView: LoadView) = MemberShopBuyDialog(context, baseView)
    }

    private var count = 1
    private var detail: MemberShopDetailBean? = null
    private var role: MyRoleListBean? = null

    /**
     * Built on first use, so the game id comes from the detail set at that moment; a later
     * setDetail does not change the selector's game id.
     */
    private val roleSelector: RoleSelectorDialog by lazy {
        RoleSelectorDialog.create(context, baseView).withGameId(detail?.gid).withCallback { item ->
            this.serverId = item.server_id
            this.roleId = item.role_id
            binding.tvRoleSelector.text = item.role_name
            roleSelector.dismissIfShowing()
        }
    }

    private var serverId: String? = null
    private var roleId: String? = null

    fun increaseCount() {
        val goodsNum = detail?.goods_num?: 0
        val exchange_total = detail?.user_exchange_total?.toIntOrNull() ?: 0
        val limited_num = detail?.limited_num?.toIntOrNull() ?: 0
        val limited = detail?.is_limited == 1
        // Checks run in order and only the first limit reached is reported. Example: limited_num
        // 5, exchange_total 3, count 2 gives 3 + 2 >= 5, so the toast shows and count stays 2.
        if (limited && exchange_total + count >= limited_num) { // 已达到个人限购数量


            ToastUtils2.showToast("已达到限购数量")

        }
        else if (count >= goodsNum) { // 已达到最大库存数量

            ToastUtils2.showToast("已达到库存上限")
        }
        else if (count >= 99) { // 达到最大购买数量

            ToastUtils2.showToast("单次购买数量最多为99")
        }
        else // 未达到个人限购 未达到单次最大购买数量
            count++

        binding.tvCoin.text = formatPrice(getTotalPrice(count))
        // The labels are rewritten even when a limit kept count unchanged.
        binding.tvPreferential.text = getPreferentialText(detail)
        binding.tvNumber.text = "$count"
    }

    /**
     * A missing or unparseable price counts as 0, so the total shows 0.00.
     */
    private fun getTotalPrice(number: Int) = (detail?.current_price?.toFloatOrNull() ?: 0f) * number

    /**
     * Special items hide the role row and skip the server and role checks in submit.
     */
    private fun isSpecialProduct() = detail?.game_product_type == "2"

    fun decreaseCount() {
        // Quantity never drops below 1 through this button.
        if (count <= 1) {
            count = 1
            ToastUtils2.showToast("购买数量最小为1")
        }
        else
            count--

        binding.tvCoin.text = formatPrice(getTotalPrice(count))
        binding.tvPreferential.text = getPreferentialText(detail)
        binding.tvNumber.text = "$count"
    }

    /**
     * Chainable; refreshUi copies the role's sid and role_id into the ids that submit reads.
     */
    fun setRole(response: MyRoleListBean?): MemberShopBuyDialog {
        this.role = response
        refreshUi()
        return this@MemberShopBuyDialog
    }

    fun setDetail(bean: MemberShopDetailBean?): MemberShopBuyDialog {
        this.detail = bean
        refreshUi()
        return this@MemberShopBuyDialog
    }

    override fun initViews() {
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    private val binding = DialogMemberShopBuyBinding.inflate(layoutInflater)

    override fun getLayout() = binding.root
    override fun initWindow(window: Window) {
        with(binding) {
            binding.ivClose.setOnClickListener {
                dismissIfShowing()
            }
            layoutRole.setOnClickListener {
                roleClickListener?.invoke()
                roleSelector.showIfNotShowing()
            }
            ivCut.setOnClickListener { decreaseCount() }
            ivAdd.setOnClickListener { increaseCount() }
            layoutCoupon.visibility = View.GONE
            tvConfirm.setThrottledClickListener { submit() }

        }

        // Each window setup resets the quantity to 1 but keeps detail, role and the chosen ids.
        count = 1
        refreshUi()
    }

    fun refreshUi() {
        detail?.run {
            binding.layoutRole.visibility = if (isSpecialProduct()) View.GONE else View.VISIBLE
            binding.tvCoin.text = formatPrice(getTotalPrice(count))

            val is_discount = BooleanConverter.isIntegerTrue(this.is_discount)
            binding.tvPreferential.visibility = if (is_discount) View.VISIBLE else View.GONE
            binding.tvPreferentialDesc.visibility = if (is_discount) View.VISIBLE else View.GONE
            if (is_discount) {
                binding.tvPreferential.text = getPreferentialText(detail)
            }
        }
        role?.run {
            // Whenever refreshUi runs, a role given through setRole overwrites any server and role
            // picked in the selector.
            this@MemberShopBuyDialog.serverId = sid.toString()
            this@MemberShopBuyDialog.roleId = role_id
            binding.tvRoleSelector.text = role_name
        }
        binding.tvNumber.text = "$count"
    }

    private fun submit() {
        val goodsNum = detail?.goods_num?: 0
        // With goods_num missing it defaults to 0, so count 1 falls outside 0..0 and the stock
        // toast shows.
        if (count in 0..goodsNum) {
            // 非特殊商品需要先选择区服和角色
            if (!isSpecialProduct()) {
                // A null or blank id opens the selector instead of confirming.
                if (this.serverId == null || serverId?.isBlank() == true) {
                    roleSelector.showIfNotShowing()
                    return
                }
                if (this.roleId == null || roleId?.isBlank() == true) {
                    roleSelector.showIfNotShowing()
                    return
                }
            }
            // For special items the ids may still be null here.
            confirmListener?.invoke(count, this.serverId, this.roleId)
        }
        else {
            ToastUtils2.showToast("库存不足")
        }
    }

    private var confirmListener: ((Int, String?, String?) -> Unit)? = null
    private var roleClickListener: (() -> Unit)? = null
    fun setConfirmListener(callback: (count: Int, serverId: String?, roleId: String?) -> Unit): MemberShopBuyDialog {
        this.confirmListener = callback
        return this
    }

    fun setRoleClickListener(callback: () -> Unit): MemberShopBuyDialog {
        this.roleClickListener = callback
        return this
    }

    fun getDiscount(bean: MemberShopDetailBean?): Float {
        val original_price = bean?.original_price?.toFloatOrNull()?: 0F
        val current_price = bean?.current_price?.toFloatOrNull()?: 0F
        // Saving per unit. Example: original 10 and current 8 give 2, so getPreferentialText at
        // count 3 shows 6.00.
        return original_price - current_price
    }

    fun getPreferentialText(bean: MemberShopDetailBean?) = "已优惠:¥" + formatPrice(getDiscount(bean)*count)

    private fun formatPrice(price: Float) = "%.2f".format(price)

    fun close(): MemberShopBuyDialog {
        // Reading roleSelector here creates it if it was never shown, using the current detail's
        // game id.
        roleSelector.dismissIfShowing()
        dismissIfShowing()
        return this@MemberShopBuyDialog
    }
}
