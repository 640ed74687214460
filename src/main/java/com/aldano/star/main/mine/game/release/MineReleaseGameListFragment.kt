/*
 * Lists the user's released reservation games through BaseListFragment with RefreshController and
 * MineReleaseGameAdapter, with load-more turned off. Each load sends the list size to the host
 * activity's title. Tapping a row opens GameDetailActivity. Tapping ivMore opens
 * GameReleaseItemMoreDialog, whose action calls setUserReservation for that game and refreshes the
 * list on success.
 */
package com.aldano.star.main.mine.game.release

import android.view.View
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import refresh.RefreshController
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.SetUserReservationBean
import com.aldano.star.bean.UserReservationGameListBean
import com.aldano.star.dialog.GameReleaseItemMoreDialog
import com.aldano.star.main.game.detail.GameDetailActivity
import observer.ApiObserver

class MineReleaseGameListFragment :
    BaseListFragment<UserReservationGameListBean, RefreshController, MineReleaseGameAdapter>() {

    // region 实现方法 数据请求

    override fun onDataLoaded(
        list: List<UserReservationGameListBean>?,
        isRefresh: Boolean,
        exception: ApiException?,
    ) {
        super.onDataLoaded(list, isRefresh, exception)
        // This is a hard cast, so the fragment must be hosted by MineReleaseGameListActivity or it
        // throws ClassCastException. A null list, as on a failed load, sets the title to 0, and a
        // list of 4 gives "已上线 4".
        val activity = findBaseActivity() as MineReleaseGameListActivity
        activity.showReleasedCount(list?.size ?: 0)
    }

    // endregion

    // region 网络请求

    private fun removeReservation(bean: UserReservationGameListBean) {
        // Sends the game's gid with the fixed argument 2. The server's msg is toasted in
        // onResponse, and a success triggers onRefresh so the list is fetched again.
        ApiManager.service.setUserReservation(bean.gid, 2)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<SetUserReservationBean>() {
                override fun onResponse(response: BaseResponse<SetUserReservationBean>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(bean: SetUserReservationBean?) {
                    onRefresh()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    // endregion

    // region 实现方法

    override fun isLoadMoreEnabled(): Boolean = false

    override fun initView(view: View?) {
        super.initView(view)
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            GameDetailActivity.start(context, bean.gid)
        }
        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            when (view.id) {
                R.id.ivMore -> {
                    GameReleaseItemMoreDialog.create(context) {
                        removeReservation(bean)
                    }.showIfNotShowing()
                }

                else -> {}
            }
        }
    }

    override fun createAdapter(): MineReleaseGameAdapter {
        return MineReleaseGameAdapter()
    }

    override fun createPresenter(): RefreshController {
        return RefreshController(this)
    }

    // endregion
}
