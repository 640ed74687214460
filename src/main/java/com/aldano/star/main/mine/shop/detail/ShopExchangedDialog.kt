/*
 * Builds a bottom sheet for exchanging a shop item for coins: the caller sets the item detail and
 * an optional preselected role, then registers confirm and dismiss callbacks through chained
 * setters. The dialog tracks a purchase quantity, recomputes the coin total on every change, and
 * checks purchase limits, stock and a cap of 99. Role choice comes from a lazily created selector
 * or from the preselected role. Confirming passes the quantity, server id and role id to the
 * confirm callback.
 */
package com.aldano.star.main.mine.shop.detail

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.core.view.isVisible
import app.cachedata.UserManager
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.star.R
import com.aldano.star.bean.MyRoleListBean
import com.aldano.star.bean.ShopDetailBean
import com.aldano.star.databinding.DialogShopExchangedBinding
import com.aldano.star.main.mine.role.dialog.RoleSelectorDialog
import app.common.setThrottledClickListener
import app.network.ToastUtils2
import view.LoadView

class ShopExchangedDialog(context: Context?, private val baseView: LoadView):
    BaseCommonDialog(context) {

    private var detail: ShopDetailBean? = null
    private var role: MyRoleListBean? = null
    companion object Factory {
        fun create(context: Context?, baseView: LoadView): ShopExchangedDialog {
            return ShopExchangedDialog(context, baseView)
        }
    }

    private val binding = DialogShopExchangedBinding.inflate(layoutInflater)

    private var confirmCallback: ((number: Int, serverId: String, roleId: String) -> Unit)? = null
    private var dismissCallback: (() -> Unit)? = null
    /**
     * Purchase quantity; decreaseCount keeps it at or above 1, and addCount only raises it when
     * limit, stock and the cap of 99 allow.
     */
    private var number: Int = 1
    private var serverId: String? = null
    private var roleId: String? = null

    /**
     * Created on first access, so the game id is read from whatever detail is set at that moment
     * and is never updated afterwards.
     */
    private val roleSelector: RoleSelectorDialog by lazy {
        RoleSelectorDialog.create(context, baseView)
            .withGameId(detail?.gid?.toString())
            .withCallback { item ->
                serverId = item.server_id
                roleId = item.role_id
                binding.tvRoleSelector.text = item.role_name
                // The selector closes itself once a role is picked, and the chosen role name
                // replaces the row text.
                roleSelector.dismissIfShowing()
            }
    }

    fun setRole(response: MyRoleListBean?): ShopExchangedDialog {
        this.role = response
        refresh2()
        return this
    }

    fun setDetail(bean: ShopDetailBean?): ShopExchangedDialog {
        detail = bean
        refresh2()
        return this
    }

    override fun initViews() {
        // Docks the dialog at the bottom at full width, with its height wrapping the content.
        params.let {
            it.gravity = Gravity.BOTTOM
            it.animStyle = R.style.bottom_dialog_anim
            it.width = ViewGroup.LayoutParams.MATCH_PARENT
            it.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }
    }

    override fun initWindow(window: Window) {
        binding.apply {
            ivClose.setOnClickListener {
                onCloseClicked(it)
            }

            layoutRole.setThrottledClickListener {
                // The dismiss callback fires only here, just before the role selector opens, and
                // not when this dialog closes.
                dismissCallback?.invoke()
                roleSelector.showIfNotShowing()
            }

            ivCut.setOnClickListener {
                onCutClicked(it)
            }

            ivAdd.setOnClickListener { v ->
                onAddClicked(v)
            }
            tvConfirm.setThrottledClickListener {
                onConfirmClicked()
            }
        }
        // Each time the window is initialised, the quantity goes back to 1 before the first
        // refresh.
        number = 1

        refresh2()
    }


    private fun refresh2() {
        // Price and balance are only filled once a detail exists. The balance is read from the
        // current user on each refresh, and shows 0 when there is no user.
        detail?.let { result ->

            binding.layoutRole.isVisible = !isRoleHidden()
            binding.tvCoin.text = totalPrice(number).toString()

            val user = UserManager.getCurrentUser()
            binding.tvBalance.text = "余额：${user?.total_coin?: 0}星币"
        }

        // A preset role overwrites any server and role picked in the selector on every refresh.
        role?.let {
            serverId = it.sid.toString()
            roleId = it.role_id
            binding.tvRoleSelector.text = it.role_name
        }

        binding.tvNumber.text = number.toString()
    }

    private fun decreaseCount() {
        if(number<=1){
            number = 1
            ToastUtils2.showToast("购买数量最小为1")
        } else {
            number --
        }

        binding.tvCoin.text = totalPrice(number).toString()
        binding.tvNumber.text = number.toString()
    }

    private fun addCount() {
        val detail = this.detail
        val stock = detail?.goods_num?: 0
        // Example: with a limit of 5, 2 already exchanged and a quantity of 3, the check is 2+3 >=
        // 5, so the quantity stays at 3.
        val soldOut = if(detail?.is_limited == 1) {
            (detail.user_exchange_total?.toIntOrNull()?: 0) + number >= (detail.limited_num?.toIntOrNull()?: 0)
        } else {
            false
        }

        if(soldOut) {
            ToastUtils2.showToast("已达到限购数量")
        } else if(number >= stock) {
            ToastUtils2.showToast("已达到库存上限")
        }else if(number >= 99) {
            ToastUtils2.showToast("单次购买数量最多为99")
        } else {
            number++
        }

        binding.tvCoin.text = totalPrice(number).toString()
        binding.tvNumber.text = number.toString()
    }

    /**
     * Example: a quantity of 3 at a price of 50 gives 150; a missing price gives 0.
     */
    private fun totalPrice(number: Int): Int {
        val detail = this.detail
        val price = detail?.exchange_current_price?: 0
        return number * price
    }

    private fun onConfirmClicked() {
        submitExchange()
    }

    private fun submitExchange() {

        val stock = detail?.goods_num?: 0
        // Stock is checked again here, because the detail can change after the quantity was
        // chosen.
        if(number < 0 || number > stock) {
            ToastUtils2.showToast("库存不足")
            return
        }

        // When the role row is shown, a missing server or role id opens the selector instead of
        // confirming.
        if(!isRoleHidden()) {
           if(serverId.isNullOrBlank()) {
                roleSelector.showIfNotShowing()
                return
            }

            if(roleId.isNullOrBlank()) {
                roleSelector.showIfNotShowing()
                return
            }
        }

        // Runs only when a confirm callback has been set; without one, confirming does nothing.
        confirmCallback?.invoke(number, serverId.toString(), roleId.toString())

    }

    private fun onAddClicked(view: View) {
        addCount()
    }

    private fun onCutClicked(view: View) {
        decreaseCount()
    }

    private fun onCloseClicked(view: View) {
        dismissIfShowing()
    }

    private fun isRoleHidden(): Boolean {

        // Products of type "2" need no game role selection
        val roleSelector = detail?.game_product_type
        return roleSelector == "2"
    }

    fun setOnConfirm(function: (number: Int, serverId: String, roleId: String) -> Unit): ShopExchangedDialog {
        confirmCallback = function
        return this
    }

    fun setOnDismiss(function: () -> Unit): ShopExchangedDialog {
        dismissCallback = function
        return this
    }

    fun dismissRoleSelector(): ShopExchangedDialog {
        // Accessing the selector here creates it if it does not yet exist.
        roleSelector.dismissIfShowing()
        return this
    }

    override fun getLayout(): Any {
        return binding.root
    }

}
