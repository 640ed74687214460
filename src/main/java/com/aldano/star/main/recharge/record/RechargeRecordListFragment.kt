/*
 * Shows recharge records in a list built on BaseListFragment. createPresenter supplies the
 * RechargeRecordPresenter bound to this fragment and createAdapter supplies RechargeRecordAdapter.
 * initView adds the background color and the copy action for each row's order number.
 */
package com.aldano.star.main.recharge.record

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.UserRechargeListBean
import presenter.RechargeRecordPresenter
import app.image2.AppContext
import app.network.ToastUtils2

class RechargeRecordListFragment :
    BaseListFragment<UserRechargeListBean, RechargeRecordPresenter, RechargeRecordAdapter>() {
    override fun createItemDecoration(): RecyclerView.ItemDecoration {
        // Transparent 15dp dividers, drawn also before the first and after the last item, act only
        // as spacing around every row on the gray background.
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.transparent))
            .size(ConvertUtils.dp2px(15f))
            .showFirstDivider()
            .showLastDivider()
            .build()
    }

    override fun initView(view: View?) {
        super.initView(view)
        setRecyclerBackgroundColor(AppContext.getColor(R.color.color_F5F6F7))
        adapter.setOnItemChildClickListener { _, view, position ->
            if (view.id == R.id.tvCopy) {
                // position comes from the tapped row, so the copied order_id is the one from the
                // row whose tvCopy was pressed.
                ClipboardUtils.copyText(adapter.data[position].order_id)
                ToastUtils2.showToast(R.string.copy_success_toast)
            }
        }
    }


    override fun createAdapter(): RechargeRecordAdapter {
        return RechargeRecordAdapter()
    }

    override fun createPresenter(): RechargeRecordPresenter {
        return RechargeRecordPresenter(this)
    }
}
