/*
 * Bottom sheet that lists the user's roles for one game and reports the one picked. Loading
 * fetches the roles, converts them to dialog items and records the current position. A tap on the
 * already selected item reports it at once. A tap elsewhere binds the role if needed, sets it in
 * use, then moves the selection marks and reports the new item. selectedPosition and
 * pendingPosition carry state across these async steps: pendingPosition holds the tapped row until
 * the server confirms.
 */
package com.aldano.star.main.mine.role.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.clickWithLoginCheck
import app.image2.AppContext
import app.image2.LoadingDialog
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.rx.RxTransformers
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.BindGameRoleBean
import com.aldano.star.bean.GameRoleConvertBean
import com.aldano.star.bean.GameRoleDialogItemEntity
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.databinding.DialogRoleSelectorBinding
import view.LoadView

/**
 * baseView is the LoadView both request transformers are attached to, not the dialog itself.
 */
class RoleSelectorDialog( context: Context?,baseView: LoadView) : BaseCommonDialog(context) {
    private val binding: DialogRoleSelectorBinding = DialogRoleSelectorBinding.inflate(layoutInflater)
    private val roleAdapter = RoleSelectorAdapter()
    private var gameId: String? = null
    private var selectionCallback: ((GameRoleDialogItemEntity) -> Unit)? = null // 选择回调
    /**
     * -1 means no row is selected. setItemSelected ignores positions outside the list, so -1 is
     * harmless there.
     */
    private var selectedPosition = -1
    /**
     * Row tapped and awaiting the server. It is set before any request and read in applySelection.
     */
    private var pendingPosition = -1
    private val baseView: LoadView

    init {
        this.baseView = baseView
    }


    override fun getLayout(): Any = binding.root

    override fun initViews() {
        // Anchored at the bottom, full width, with height fitted to the list.
        params.gravity = Gravity.BOTTOM
        params.animStyle = R.style.bottom_dialog_anim
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun initWindow(window: Window) {
        binding.ivClose.setOnClickListener(this::onCloseClick)
        binding.rvRole.layoutManager = LinearLayoutManager(context)
        binding.rvRole.adapter = roleAdapter
        // The status view stays hidden until loadRoles shows content, empty or error. Reload
        // repeats the same request.
        binding.errorView.hideStatus();
        binding.errorView.setOnReloadCallback {
            loadRoles()
        }
        roleAdapter.setOnItemClickListener { _, _, position ->
            context.clickWithLoginCheck {
                pendingPosition = position
                val item = roleAdapter.getItem(position)
                // The tapped row is already selected, so no request is made and selectedPosition
                // just follows the tap.
                if (item.isSelector) { selectedPosition = pendingPosition
                    // 当前项已选中，直接回调
                    selectionCallback?.invoke(roleAdapter.getItem(selectedPosition))
                } else {
                    // 未选中，绑定并切换角色
                    bindRole(item)
                }
            }
        }
        // Loads with whatever gameId is set at this point. withGameId on a fresh dialog sets the
        // id without loading, so the id should be set before this runs.
        loadRoles()
    }
    fun withGameId(gid: String?): RoleSelectorDialog {
        // A dialog already made for another game lists that game's roles instead.
        val reload = gameId != null && gid != gameId
        this.gameId = gid
        if (reload) {
            // Clears the old game's rows so they are not shown while the new list loads.
            roleAdapter.setNewInstance(null)
            loadRoles()
        }
        return this
    }

    // 设置选择回调
    fun withCallback(callback: (GameRoleDialogItemEntity) -> Unit): RoleSelectorDialog {
        this.selectionCallback = callback
        return this
    }

    // 加载角色数据
     private fun loadRoles() {
        ApiManager.service.getGameRoles(gameId)
            .compose(RxTransformers.composeTransformer(baseView))
            .subscribe(object : ApiObserver<List<GameRolesBean>?>() {
                override fun onSuccess(bean: List<GameRolesBean>?) {
                    // A null or empty list shows the no-data state and leaves the adapter rows and
                    // selectedPosition unchanged.
                    if (bean.isNullOrEmpty()) {  // 显示空视图
                        binding.errorView.showNoData();
                    } else {
                        val list = GameRoleConvertBean.convert(bean)
                        roleAdapter.setNewInstance(list.toMutableList())
                        // Taken from the converted list, so it indexes the rows just set into the
                        // adapter.
                        selectedPosition = GameRoleConvertBean.getCurrentPosition(list)
                        binding.errorView.hideStatus();
                    }
                }

                override fun onError(e: ApiException?) {
                        // The reload callback set in initWindow retries from this state.
                        binding.errorView.showLoadFailed();
                }
            })
    }


    private fun bindRole( entity: GameRoleDialogItemEntity) {
        // The loading dialog opens before either branch. Each ending path dismisses it: a bind
        // with no id, a bind error, and both outcomes of the use request.
        LoadingDialog.showMessage(context, AppContext.context.getString(R.string.platform_loading))
        if (entity.is_bind == 1) {
            requestUseRole(entity.user_game_role_id)
        } else {
            ApiManager.service
                .bindGameRole(entity.gid, entity.server_id, entity.role_id, entity.game_key)
                .compose(RxTransformers.composeTransformer(baseView))
                .subscribe(object : ApiObserver<BindGameRoleBean?>() {
                    override fun onSuccess(bindbean: BindGameRoleBean?) {
                        bindbean?.id?.let {
                            requestUseRole(it)
                        } ?: LoadingDialog.dismissAsync()
                    }

                    override fun onError(e: ApiException?) {
                        LoadingDialog.dismissAsync()
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }
                })
        }
    }

    private fun requestUseRole(user_game_role_id: String?) {
        ApiManager.service.setUseGameRole(user_game_role_id)
            .compose(RxTransformers.loadingTransformer(baseView)).subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(o: Any?) {
                    LoadingDialog.dismissAsync()
                    // The marks move only after the server confirms the role is in use. On error
                    // the old selection stays.
                    applySelection()
                }

                override fun onError(e: ApiException?) {
                    LoadingDialog.dismissAsync()
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }
    // 设置某个位置的选择状态
    private fun setItemSelected(position: Int, selected: Boolean) {
        // The range check lets -1 or an index past the end do nothing instead of throwing.
        if (position in 0 until roleAdapter.itemCount) {
            val item = roleAdapter.getItem(position)
            item.isSelector = selected
            // Selecting marks the item bound and in use locally. Unselecting sets both flags to 0.
            item.is_bind = if (selected) 1 else 0
            item.is_current_use = if (selected) 1 else 0
            roleAdapter.notifyItemChanged(position)
        }
    }
    // 应用选择：取消旧选中，设置新选中
    private fun applySelection() {
        // Example: selected 2, tapped 4. Row 2 is cleared, row 4 is marked, selectedPosition
        // becomes 4, and the callback gets item 4.
        setItemSelected(selectedPosition, false)
        setItemSelected(pendingPosition, true)
        selectedPosition = pendingPosition
        selectionCallback?.invoke(roleAdapter.getItem(selectedPosition))
    }

    private fun onCloseClick(view: View) {
        // Closing only dismisses the dialog; the selection callback is not called.
        dismissIfShowing()
    }

    companion object {
        // 创建角色选择对话框
        fun create(context: Context?,baseView: LoadView): RoleSelectorDialog {
            // Returns a bare dialog; withGameId and withCallback are chained afterwards to set its
            // game and listener.
            return RoleSelectorDialog(context,baseView)
        }
    }

}
