/*
 * Shows the member shop's orders as a paged list whose loading and paging are handled by
 * BaseListFragment and MemberShopOrderPageLoader. The fragment only supplies the row adapter and
 * the loader. Each row binds one MemberShopOrderItemBean through a view binding that is attached
 * when the holder is created and read back in convert.
 */
package com.aldano.star.main.welfare.member_shop.order

import android.view.ViewGroup
import app.image2.loadUrlDefaults
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.MemberShopOrderItemBean
import com.aldano.star.databinding.ItemMemberShopOrderBinding
import memberorder.MemberShopOrderPageLoader

/**
 * The member shop's order list, paged by MemberShopOrderPageLoader: each row shows the game, goods,
 * role, count, amount, first redeem code, time and pay status of one order.
 */
class OrderFragment :
    BaseListFragment<MemberShopOrderItemBean, MemberShopOrderPageLoader, BaseQuickAdapter<MemberShopOrderItemBean, BaseViewHolder>>() {

    override fun createAdapter(): BaseQuickAdapter<MemberShopOrderItemBean, BaseViewHolder> {
        return object : BaseQuickAdapter<MemberShopOrderItemBean, BaseViewHolder>(R.layout.item_member_shop_order) {
            override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
                // bindHolder attaches the item binding once per holder, and requireBinding in
                // convert reads that binding back.
                return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemMemberShopOrderBinding.bind(it) }
            }

            override fun convert(holder: BaseViewHolder, item: MemberShopOrderItemBean) {
                holder.requireBinding<ItemMemberShopOrderBinding>().apply {
                    tvGameName.text = item.game_name
                    tvGoodsName.text = item.goods_name
                    tvRoleName.text = item.role_name
                    tvServiceName.text = item.server_name
                    ivShopThumb.loadUrlDefaults(item.goods_img, R.drawable.placeholder_icon_post1)
                    // The count shows as, e.g., "x3", and the amount shows as given after a yuan
                    // sign.
                    tvGoodsNumber.text = "x${item.num}"
                    tvGoodsPrice.text = "¥${item.amount}"
                    // Only the first redeem code is shown; a null or empty list gives null, which
                    // leaves the TextView empty.
                    tvRedeemCode.text = item.redeem_code?.firstOrNull()
                    tvOrderTime.text = item.create_time_text
                    tvPayStatus.text = item.status_name
                }
            }
        }
    }

    override fun createPresenter(): MemberShopOrderPageLoader {
        // The loader is given this fragment.
        return MemberShopOrderPageLoader(this)
    }
}
