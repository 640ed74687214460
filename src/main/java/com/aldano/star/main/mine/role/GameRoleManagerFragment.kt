/*
 * Lists one game's roles for the user and lets a tap make a role the one in use. A tap on a role
 * not in use either sets it in use directly, if it is already bound, or first binds it and then
 * sets the returned binding id in use. A successful use request refreshes the whole list so the
 * in-use marks come from the server again. The game id is read from the "gid" argument and passed
 * to the presenter. Paging is off, so one refresh loads the full list.
 */
package com.aldano.star.main.mine.role

import android.os.Bundle
import android.view.View
import app.image2.AppContext
import app.image2.BooleanConverter
import app.network.ToastUtils2
import app.network2.ApiManager
import observer.ApiObserver
import app.presenter.GameRoleListPresenter
import app.rx.RxTransformers
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.BindGameRoleBean
import com.aldano.star.bean.GameRolesBean

class GameRoleManagerFragment : BaseListFragment<GameRolesBean, GameRoleListPresenter, GameRoleManagerAdapter>() {
    private var gameId: String? = null

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemClickListener { _, _, position ->
            val item = adapter.data[position]
            // Only entries whose is_current_use is 0 start a request, so tapping the role already
            // in use does nothing.
            if (item.is_current_use == 0) {
                bindAndUseRole(item)
            }
        }
    }

    /**
     * Transparent 15dp gaps, including one above the first item, space the rows apart instead of
     * drawing visible lines.
     */
    override fun createItemDecoration(): HorizontalDividerItemDecoration =
        HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.transparent))
            .size(ConvertUtils.dp2px(15f))
            .showFirstDivider()
            .build()

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)

        arguments?.let {
            gameId = arguments?.getString("gid")
        }
    }
    override fun onPageVisible() {
        super.onPageVisible()
        // Refreshes on every visibility so the in-use mark is fetched again each time the page is
        // shown.
        refreshList()
    }
    override fun isLoadMoreEnabled(): Boolean = false

    override fun createAdapter() = GameRoleManagerAdapter()

    /**
     * gameId is read here, so the presenter only gets the id if restoreState has already run.
     */
    override fun createPresenter() = GameRoleListPresenter(gameId, this)
    private fun bindAndUseRole(item: GameRolesBean) {
        // A bound role already has a user_game_role_id and skips the bind call. If that id is
        // null, the tap ends with no request.
        if(BooleanConverter.isIntegerTrue(item.is_bind)){
            item.user_game_role_id?.let { requestUseRole(it) }
        }
        else {
            ApiManager.service
                .bindGameRole(item.gid, item.server_id, item.role_id, item.game_key)
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : ApiObserver<BindGameRoleBean?>() {
                    override fun onSuccess(bindbean: BindGameRoleBean?) {
                        // A successful bind with no id returned ends here, with no use request and
                        // no toast.
                        bindbean?.id?.let {
                            requestUseRole(it)
                        }
                    }

                    override fun onError(e: ApiException?) {
                        ToastUtils2.showToast(e?.errorUserMsg)
                    }
                })
        }
    }

    fun refreshList(){
        presenter.refresh(true)
    }

    private fun requestUseRole(user_game_role_id: String) {
        // Uses the loading transformer, unlike the bind call. onError is empty because onResponse
        // already shows the server's message, and onSuccess reloads the list.
        ApiManager.service.setUseGameRole(user_game_role_id)
            .compose(RxTransformers.loadingTransformer(this)).subscribe(object : ApiObserver<Any?>() {
                override fun onSuccess(o: Any?) {
                    refreshList()
                }

                override fun onError(e: ApiException?) {}

                override fun onResponse(response: BaseResponse<Any?>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }
            })
    }

}
