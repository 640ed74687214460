/*
 * Shows one page of the user's coupons, usable or expired, on top of BaseListFragment. The type
 * comes from the arguments set by newInstance and is read in restoreState. It is then handed to
 * both the adapter and the UserCouponPageList presenter.
 */
package com.aldano.star.main.coupon

import android.os.Bundle
import android.view.View
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.UserCouponListBean
import com.aldano.star.main.recharge.RechargeSelectGameActivity
import coupon.UserCouponPageList

class MineCouponFragment : BaseListFragment<UserCouponListBean, UserCouponPageList, MineCouponAdapter>() {


    private var couponType = TYPE_USABLE


    override fun initView(parentView: View?) {
        super.initView(parentView)

        // The adapter registers ivGoUseCoupon only for the usable list, so this fires only there.
        adapter.setOnItemChildClickListener { _, view, _ ->
            // 处理嵌套点击事件
            when (view.id) {
                R.id.ivGoUseCoupon -> {
                    RechargeSelectGameActivity.start(context)
                }
            }
        }

    }

    override fun restoreState(savedInstanceState: Bundle?) {
        super.restoreState(savedInstanceState)
        // createAdapter and createPresenter both read couponType, so missing arguments or a
        // missing key leave TYPE_USABLE.
        couponType = arguments?.getInt(ARG_TYPE,TYPE_USABLE)?:TYPE_USABLE
    }


    override fun createAdapter(): MineCouponAdapter {
        return MineCouponAdapter(couponType)
    }

    override fun createPresenter(): UserCouponPageList {
        return UserCouponPageList(couponType, this)
    }

    companion object {

        const val ARG_TYPE = "type_key"

        const val TYPE_USABLE = 1
        const val TYPE_EXPIRED = 2

        fun newInstance(type: Int? = null) = MineCouponFragment().apply {
            arguments = Bundle().apply {
                putInt(ARG_TYPE, type ?: TYPE_USABLE)
            }
        }
    }
}
