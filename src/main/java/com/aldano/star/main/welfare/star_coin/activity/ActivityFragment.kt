/*
 * Shows a paged list of activity entries under a header that gives this month's coin total against
 * its cap. List loading, paging and refresh come from BaseListFragment, with HomeFunctionListPage
 * as presenter and ActivityAdapter drawing the rows. This class adds 15 dp dividers and sends row
 * taps through JumpRouter. It also runs a separate getCoinInfo request on both the refresh and
 * lazy-load paths, so the header is fetched again whenever the list is.
 */
package com.aldano.star.main.welfare.star_coin.activity

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.common.JumpRouter
import app.common.SpanTextBuilder
import app.home.HomeFunctionListPage
import app.image2.AppContext
import observer.ApiObserver
import app.network2.ApiManager
import app.rx.RxTransformers
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.view.FragmentBindingDelegate
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.network.responseHandle.ApiException
import com.aldano.star.R
import com.aldano.star.bean.ActivityItemBean
import com.aldano.star.bean.CoinInfoBean
import com.aldano.star.bean.CoinInfoConvertBean
import com.aldano.star.databinding.FragmentActivityBinding

class ActivityFragment() :
    BaseListFragment<ActivityItemBean, HomeFunctionListPage, ActivityAdapter>() {

    private val binding by FragmentBindingDelegate(FragmentActivityBinding::class.java)

    override fun getLayoutId(savedInstanceState: Bundle?): Int {
        return R.layout.fragment_activity
    }

    override fun createPresenter(): HomeFunctionListPage {
        return HomeFunctionListPage(this)
    }

    override fun createAdapter(): ActivityAdapter {
        return ActivityAdapter()
    }

    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_F5F6F7))
            .size(ConvertUtils.dp2px(15f))
            .build()
    }

    /**
     * Fetches coin info, converts it with CoinInfoConvertBean and writes the header text;
     * RxTransformers composes the request with this fragment.
     */
    private fun loadCoinInfo() {
        ApiManager.service.getCoinInfo()
            .compose(RxTransformers.composeTransformer(this))
            .subscribe(object : ApiObserver<CoinInfoBean>() {
                override fun onSuccess(bean: CoinInfoBean?) {
                    val entity = CoinInfoConvertBean.convert(bean)
                    // The converted counts are strings, and toIntOrNull turns anything non-numeric
                    // into 0, so a sum of "30" with a limit of "12a" renders as 30 against 0.
                    binding.tvCoinMax.text = SpanTextBuilder.buildCoinText(
                        "本月获取星币上限 ",
                        entity.userActiveCoinSum.toIntOrNull() ?: 0,
                        entity.activeCoinLimit.toIntOrNull() ?: 0
                    )
                }

                override fun onError(e: ApiException?) {
                    // A failed request still sets the header, showing 0 against 0 instead of
                    // leaving the earlier text in place.
                    binding.tvCoinMax.text = SpanTextBuilder.buildCoinText(
                        "本月获取星币上限 ",
                        0,
                        0
                    )
                }
            })
    }

    override fun initView(view: View?) {
        super.initView(view)
        // The item is read by position from the fragment's own adapter and passed to JumpRouter
        // with the fragment's context.
        adapter.setOnItemClickListener { adapter, view, position ->
            JumpRouter.jumpByHomeFunction(context,this.adapter.getItem(position))
        }
    }

    override fun onRefresh() {
        super.onRefresh()
        loadCoinInfo()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadCoinInfo()
    }

    companion object Factory {
        fun newInstance(): ActivityFragment {
            return ActivityFragment()
        }
    }
}
