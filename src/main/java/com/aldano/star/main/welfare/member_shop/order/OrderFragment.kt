package com.aldano.star.main.welfare.member_shop.order

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.MemberShopOrderItemBean
import memberorder.MemberShopOrderPageLoader

/**
 * The member shop's order list, paged by MemberShopOrderPageLoader. MemberShopOrderItemBean
 * carries no fields yet, so each row shows item_member_shop_order as laid out.
 */
class OrderFragment :
    BaseListFragment<MemberShopOrderItemBean, MemberShopOrderPageLoader, BaseQuickAdapter<MemberShopOrderItemBean, BaseViewHolder>>() {

    override fun createAdapter(): BaseQuickAdapter<MemberShopOrderItemBean, BaseViewHolder> {
        return object : BaseQuickAdapter<MemberShopOrderItemBean, BaseViewHolder>(R.layout.item_member_shop_order) {
            override fun convert(holder: BaseViewHolder, item: MemberShopOrderItemBean) {
            }
        }
    }

    override fun createPresenter(): MemberShopOrderPageLoader {
        return MemberShopOrderPageLoader(this)
    }
}
