/*
 * Bottom dialog that loads the user's coupons for one goods ID in pages of 20, lets the user pick
 * a usable one and passes it to a registered callback. One page counter is shared by refresh,
 * load-more and the result handlers. resetAndLoad sets it to 1 and loadNextPage increments it.
 * onSuccess and onError read it to choose between replacing and appending, and onError rolls it
 * back after a failed later page. Listeners and the first load are set up in initWindow, and every
 * showIfNotShowing restarts from page 1.
 */
package com.aldano.star.main.coupon.select

import android.content.Context
import android.view.Gravity
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import app.network2.ApiManager
import view.LoadView
import app.common.throttledClick
import com.aldano.common.base.dialog.BaseCommonDialog
import com.aldano.common.base.model.ConditionBean
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.UserCouponListBean
import com.aldano.star.databinding.DialogCouponSelectBinding
import observer.ApiObserver
import app.rx.RxTransformers
import app.image2.BooleanConverter

class CouponSelectDialog(
    context: Context?,
    private val baseView: LoadView,
    private val goodsID: String?
) : BaseCommonDialog(context) {
    private val binding = DialogCouponSelectBinding.inflate(layoutInflater)
    private val adapter = CouponSelectAdapter()
    /**
     * If no callback is set, picking a usable coupon still dismisses the dialog but notifies no
     * one.
     */
    private var selectCallback: ((position: UserCouponListBean) -> Unit)? = null
    /**
     * 1-based index; page 1 means the response replaces the list, while any higher page appends to
     * it.
     */
    private var page = 1
    private val pageSize = 20

    /**
     * Shared entry point for the first load, pull-to-refresh and the error view's reload.
     */
    fun resetAndLoad() {
        page = 1
        loadCouponList()
    }

    override fun getLayout(): ConstraintLayout = binding.root

    override fun initViews() {
        params.gravity = Gravity.BOTTOM
        params.animStyle = com.aldano.star.R.style.bottom_dialog_anim
        params.width = -1
        params.height = -2
    }

    override fun initWindow(window: Window) {
        binding.apply {
            ivClose.setOnClickListener {
                dismissIfShowing()
            }
            rvCoupon.layoutManager = LinearLayoutManager(context)
            rvCoupon.adapter = adapter

            errorView.hideStatus()
            errorView.setOnReloadCallback {
                resetAndLoad()
            }

            smartRefresh.setOnRefreshListener {
                resetAndLoad()
            }
            smartRefresh.setOnLoadMoreListener {
                loadNextPage()
            }

            adapter.setOnItemChildClickListener { _, view, position ->
                throttledClick {
                    when (view.id) {
                        R.id.ivGoUseCoupon -> {
                            val item = adapter.getItem(position)
                            // A tap on an unusable coupon does nothing: the dialog stays open and
                            // no callback runs. The dialog is dismissed before the callback is
                            // invoked.
                            if (BooleanConverter.isIntegerTrue(item.is_can_use)) {
                                dismissIfShowing()
                                selectCallback?.invoke(item)
                            }
                        }
                    }
                }
            }
        }
        resetAndLoad()
    }

    override fun showIfNotShowing() {
        super.showIfNotShowing()
        // Each show restarts at page 1, so the list is replaced rather than appended to.
        resetAndLoad()
    }

    fun loadCouponList() {
        // The observer reads page when the response arrives, not when the request is sent, so page
        // must not change while a request is in flight.
        ApiManager.service.getUserCouponList(1, goodsID, page, pageSize)
            .compose(RxTransformers.composeTransformer(baseView))
            .subscribe(object : ApiObserver<ConditionBean<UserCouponListBean>>() {
                override fun onSuccess(bean: ConditionBean<UserCouponListBean>?) {
                    val results: List<UserCouponListBean>? = bean?.results
                    // On page 1 an empty or null result shows the no-data state; otherwise the
                    // list is replaced and any status view is hidden.
                    if (page == 1) {
                        binding.smartRefresh.finishRefresh()
                        if (results.isNullOrEmpty()) {
                            binding.errorView.showNoData()
                        } else {
                            binding.errorView.hideStatus()
                            adapter.setList(results)
                        }
                    } else {
                        // On later pages an empty result ends paging. With 45 coupons, page 3
                        // appends 5 rows and a later empty page stops further load-more.
                        if (results.isNullOrEmpty()) {
                            binding.smartRefresh.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.smartRefresh.finishLoadMore()
                            adapter.addData(results)
                        }
                    }
                }

                override fun onError(exception: ApiException?) {
                    if (page == 1) {
                        binding.smartRefresh.finishRefresh(false)
                    } else {
                        // Undoes loadNextPage's increment so the next load-more asks for the same
                        // page again: if page 3 fails, page returns to 2.
                        page--
                        binding.smartRefresh.finishLoadMore(false)
                    }
                    // Shown for failures on any page; its reload callback restarts from page 1.
                    binding.errorView.showLoadFailed()
                }
            })
    }

    fun loadNextPage() {
        page++
        loadCouponList()
    }

    /**
     * Returns the dialog so the call can be chained after create.
     */
    fun setSelectCallback(callback: (UserCouponListBean) -> Unit): CouponSelectDialog {
        this.selectCallback = callback
        return this
    }

    companion object {
        fun create(
            context: Context?,
            baseView: LoadView,
            goodsID: String?
        ): CouponSelectDialog {
            return CouponSelectDialog(context, baseView, goodsID)
        }
    }


}
