/*
 * Lists the game roles for one game id and lets the user make a tapped, not-in-use role the active
 * one. The tapped bean goes to bindGameRole. If the role is already bound, its user_game_role_id
 * goes straight to setUseGameRole. Otherwise the role is first bound through the service, and the
 * id that comes back is then passed to setUseGameRole. Both the success and failure callbacks of
 * setUseGameRole call onRefreshData, which reloads the list through the presenter so the in-use
 * flags match the server. The gid taken from the arguments is shared with the presenter.
 */
package com.aldano.star.mine.fragment

import android.os.Bundle
import android.view.View

import com.blankj.utilcode.util.ConvertUtils
import app.rx.RxTransformers
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.common.utils.Abase
import com.aldano.common.utils.YesOrNo
import com.aldano.network.AppToast
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseObserver
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.BindGameRoleBean
import com.aldano.star.bean.GameRolesBean
import com.aldano.star.http.AppModule
import com.aldano.star.mine.adapter.GameRoleManagerAdapter
import com.aldano.star.mine.presenter.GameRoleManagerPresenter

class GameRoleManagerFragment :
    BaseListFragment<GameRolesBean, GameRoleManagerPresenter, GameRoleManagerAdapter>() {

    /**
     * Game id from the "gid" argument. It stays null when there are no arguments or the key is
     * absent, and it is handed on unchanged to the presenter.
     */
    private var gid: String? = null

    override fun initData(savedInstanceState: Bundle?) {
        super.initData(savedInstanceState)
        if (arguments != null) {
            gid = arguments!!.getString("gid")
        }
    }

    override fun createPresenter(): GameRoleManagerPresenter {
        // The presenter gets gid as it stands at this moment, so it only carries the argument
        // value if initData has already run.
        return GameRoleManagerPresenter(gid, this)
    }

    override fun createAdapter(): GameRoleManagerAdapter {
        return GameRoleManagerAdapter()
    }

    /**
     * Transparent 15 dp dividers act as spacing, and showFirstDivider also places one above the
     * first row.
     */
    override fun getItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(
            requireContext()
        )
            .color(Abase.getColor(R.color.transparent))
            .size(ConvertUtils.dp2px(15f)).showFirstDivider()
            .build()
    }

    override fun initView(view: View) {
        super.initView(view)
        mListAdapter.setOnItemClickListener { _, _, position ->
            val bean = mListAdapter.data[position]
            // Only roles that are not currently in use can be switched to
            if (bean.is_current_use == 0)
                bindGameRole(bean)
        }
    }

    /**
     * Reloads the list through the presenter. It is used on the first lazy load and after each
     * result of setUseGameRole.
     */
    private fun onRefreshData() {
        mPresenter.getData(true)
    }

    /**
     * The base lazyLoad runs first, then the data request is made.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        onRefreshData()
    }

    override fun isLoadMoreEnable(): Boolean {
        return false
    }

    private fun bindGameRole(selectData: GameRolesBean) {
        // An already bound role is switched to directly; otherwise bind it first
        if (YesOrNo.bool(selectData.is_bind)) {
            // If a bound role has no user_game_role_id, apply is skipped and nothing happens: no
            // request, toast or refresh.
            selectData.user_game_role_id?.apply {
                setUseGameRole(this)
            }
        } else {
            // The bind request sends the tapped bean's gid, server_id, role_id and game_key
            // exactly as stored.
            AppModule.service.bindGameRole(
                selectData.gid,
                selectData.server_id,
                selectData.role_id,
                selectData.game_key
            )
                .compose(RxTransformers.composeTransformer(this))
                .subscribe(object : BaseObserver<BindGameRoleBean>() {
                    override fun onSuccess(response: BindGameRoleBean?) {
                        // A success with a null response or a null id ends here, so the role is
                        // neither switched nor is the list refreshed.
                        response?.id?.apply {
                            setUseGameRole(this)
                        }
                    }

                    override fun onFailure(e: ApiException?) {
                        // On a bind failure the server's user message is toasted and no refresh
                        // follows, so the list still shows the role as unbound.
                        AppToast.showShortSafe(e?.errorUserMsg)
                    }
                })
        }

    }

    /**
     * Makes the given user role id the active one. This request uses loadingTransformer, while the
     * bind request uses composeTransformer.
     */
    private fun setUseGameRole(id: String) {
        AppModule.service.setUseGameRole(id)
            .compose(RxTransformers.loadingTransformer(this))
            .subscribe(object : BaseObserver<Any>() {
                override fun onSuccess(response: Any?) {
                    onRefreshData()
                }

                // onBaseSuccess receives the whole response envelope, which is where the server's
                // msg text comes from for the toast.
                override fun onBaseSuccess(response: BaseResponse<Any>?) {
                    super.onBaseSuccess(response)
                    AppToast.showShortSafe(response?.msg)
                }

                // Refreshing after a failure too brings the list back in line with the server even
                // when the switch was rejected.
                override fun onFailure(e: ApiException?) {
                    AppToast.showShortSafe(e?.errorUserMsg)
                    onRefreshData()
                }
            })
    }
}
