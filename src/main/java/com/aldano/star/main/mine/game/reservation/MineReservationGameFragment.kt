/*
 * Shows the user's reservations in two parts: an entry leading to the released games and a list of
 * all reserved games. initView sets up the RecyclerView and listeners, and initData fetches
 * UserReservationBean. A successful fetch is stored in reservation and drawn through refreshViews.
 * The per-row dialog can cancel a reservation or flip auto-download, and each success calls
 * initData, so the whole screen reloads from the server instead of editing rows in place.
 */
package com.aldano.star.main.mine.game.reservation

import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import app.common.setThrottledClickListener
import app.image2.BooleanConverter
import app.network.ToastUtils2
import app.network2.ApiManager
import app.rx.RxTransformers
import com.aldano.common.base.fragment.BaseFragment
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.network.responseHandle.ApiException
import com.aldano.network.responseHandle.BaseResponse
import com.aldano.star.R
import com.aldano.star.bean.SetUserReservationBean
import com.aldano.star.bean.UserReservationBean
import com.aldano.star.bean.UserReservationGameListBean
import com.aldano.star.databinding.FragmentMineReservationGameBinding
import com.aldano.star.dialog.GameReservationItemMoreDialog
import com.aldano.star.main.game.detail.GameDetailActivity
import com.aldano.star.main.mine.game.release.MineReleaseGameListActivity
import observer.ApiObserver

class MineReservationGameFragment : BaseFragment() {

    // region 属性

    private val binding by FragmentBindingDelegate(FragmentMineReservationGameBinding::class.java)

    /**
     * Created lazily and shared by initRecyclerView, bindListeners and refreshViews.
     */
    private val adapter by lazy { MineReservationGameAdapter() }

    /**
     * Holds the last successful response. It stays null until the first load succeeds and is also
     * read by the released-games click.
     */
    private var reservation: UserReservationBean? = null

    // endregion

    // region 刷新视图

    private fun refreshViews() {
        // Nothing is drawn before data arrives, so the views keep their layout defaults.
        val reservation = reservation ?: return

        // 已上线
        val releaseGameList = reservation.release_game_list.orEmpty()
        // The released-games entry shows only when that list has items; 3 games, for example, give
        // "已上线 3 款".
        if (releaseGameList.isNotEmpty()) {
            binding.llReleaseGame.isVisible = true
            binding.tvReleaseGameCount.text = "已上线 ${releaseGameList.size} 款"
        } else {
            binding.llReleaseGame.isVisible = false
        }

        // 全部预约
        val reservationGameList = reservation.reservation_game_list.orEmpty()
        // An empty or null reservation list clears the adapter and switches errorView to its
        // no-data state, so old rows do not remain.
        if (reservationGameList.isNotEmpty()) {
            binding.errorView.hideStatus()
            binding.tvReservationGameCount.text = "全部预约 ${reservationGameList.size}"
            // toMutableList makes a fresh list, so the adapter does not hold the response's own
            // list.
            adapter.setNewInstance(reservationGameList.toMutableList())
        } else {
            binding.tvReservationGameCount.text = null
            adapter.setNewInstance(null)
            binding.errorView.showNoData()
        }
    }

    // endregion

    // region 初始化

    private fun initRecyclerView() {
        binding.rvReservationGame.layoutManager = LinearLayoutManager(requireContext())
        binding.rvReservationGame.adapter = adapter
    }

    private fun bindListeners() {
        // 查看已上线游戏
        binding.llReleaseGame.setThrottledClickListener {
            // Passes 0 when nothing has loaded yet; the launched activity replaces that number in
            // its title once it fetches its own list.
            val count = reservation?.release_game_list?.size ?: 0
            MineReleaseGameListActivity.Launcher.start(context, count)
        }

        // 点击Item
        adapter.setOnItemClickListener { _, _, position ->
            val bean = adapter.data[position]
            GameDetailActivity.start(context, bean.gid)
        }

        adapter.setOnItemChildClickListener { _, view, position ->
            val bean = adapter.data[position]
            when (view.id) {
                R.id.ivMore -> {
                    // The current auto-download state, parsed from is_auto_xz, is handed to the
                    // dialog along with callbacks that run the requests below for this row's game.
                    val autoDownload = BooleanConverter.parseBoolean(bean.is_auto_xz)
                    GameReservationItemMoreDialog(
                        context,
                        autoDownload,
                        cancelReservation = {
                            toggleReservation(bean)
                        },
                        operationWifiAutoDownload = {
                            toggleAutoDownload(bean)
                        }
                    ).showIfNotShowing()
                }

                else -> {}
            }
        }
    }

    // endregion

    // region 网络请求

    private fun loadReservations() {
        // On failure the error message is toasted and errorView shows its load-failed state, while
        // reservation keeps its previous value.
        ApiManager.service.getUserReservationList()
            .compose(RxTransformers.schedulersTransformer())
            .subscribe(object : ApiObserver<UserReservationBean>() {
                override fun onSuccess(bean: UserReservationBean?) {
                    reservation = bean
                    refreshViews()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                    binding.errorView.showLoadFailed()
                }
            })
    }

    // endregion

    // region 设置自动下载

    private fun toggleAutoDownload(bean: UserReservationGameListBean) {
        // Sends the inverse of the current state: if is_auto_xz parses false the request carries
        // 1, and if it parses true it carries 0.
        val checked = if (!BooleanConverter.parseBoolean(bean.is_auto_xz)) 1 else 0
        ApiManager.service.setUserGameAutoDownload(bean.gid, checked)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<Any>() {
                override fun onResponse(response: BaseResponse<Any>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                // Reloads the whole reservation list instead of updating only this row.
                override fun onSuccess(`object`: Any?) {
                    initData()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    // endregion

    // region 取消预约

    private fun toggleReservation(bean: UserReservationGameListBean) {
        // Makes the same call as the release list's removal, with the game's gid and the fixed
        // argument 2; on success initData reloads both sections.
        ApiManager.service.setUserReservation(bean.gid, 2)
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<SetUserReservationBean>() {
                override fun onResponse(response: BaseResponse<SetUserReservationBean>?) {
                    super.onResponse(response)
                    ToastUtils2.showToast(response?.msg)
                }

                override fun onSuccess(bean: SetUserReservationBean?) {
                    initData()
                }

                override fun onError(e: ApiException?) {
                    ToastUtils2.showToast(e?.errorUserMsg)
                }
            })
    }

    // endregion

    // region 实现方法

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_mine_reservation_game
    }

    override fun initView(view: View?) {
        super.initView(view)
        initRecyclerView()
        bindListeners()
    }

    override fun initData() {
        super.initData()
        loadReservations()
    }

    // endregion
}
