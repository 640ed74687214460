/*
 * Shows a paged list of gift bags, filtered either by a game gid or by a gift tab type. The
 * factories write page type, gid and gift type into the arguments, and restoreState copies them
 * into fields. createPresenter and createAdapter read those fields, so restoreState must run
 * before both of them. The presenter receives the mode, the filters and this fragment, and the
 * adapter receives the gift type for its display rules.
 */
package com.aldano.star.main.welfare.my_gift

import android.os.Bundle
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.aldano.common.base.wiget.HorizontalDividerItemDecoration
import com.aldano.common.listpage.BaseListFragment
import com.aldano.star.R
import com.aldano.star.bean.MyGiftBagListBean
import app.image2.AppContext
import welfare.MyGiftBagPage

class MyGiftBagListFragment : 
    BaseListFragment<MyGiftBagListBean, MyGiftBagPage, MyGiftBagAdapter>() {
    var pageType: Int? = null
    var gid: String? = null
    var giftType: String? = null

    override fun restoreState(bundle: Bundle?) {
        super.restoreState(bundle)
        // getInt returns 0, not null, when the key is missing. pageType is therefore null only
        // when there are no arguments at all, and the presenter's fallback covers just that case.
        pageType = arguments?.getInt(PAGE_TYPE_KEY)
        gid = arguments?.getString(GID_KEY)
        giftType = arguments?.getString(GIFT_TYPE_KEY)
    }

    override fun createPresenter(): MyGiftBagPage {
        return MyGiftBagPage(
            pageType ?: PAGE_TYPE_GIFT_TYPE,
            giftType,
            gid,
            this
        )
    }

    override fun createAdapter(): MyGiftBagAdapter {
        return MyGiftBagAdapter().apply {
            this.giftType = this@MyGiftBagListFragment.giftType
        }
    }

    /**
     * Adds transparent 12dp gaps above the first row, between rows and below the last row.
     */
    override fun createItemDecoration(): HorizontalDividerItemDecoration {
        return HorizontalDividerItemDecoration.Builder(requireContext())
            .color(AppContext.getColor(R.color.color_transparent))
            .size(ConvertUtils.dp2px(12f))
            .showFirstDivider()
            .showLastDivider()
            .build()
    }

    override fun initView(view: View?) {
        super.initView(view)
        setRecyclerBackgroundColor(AppContext.getColor(R.color.color_F4F8F9))
    }

    companion object {
        const val PAGE_TYPE_KEY = "page_type_key"
        const val GID_KEY = "gid_key"
        const val GIFT_TYPE_KEY = "gift_type_key"

        // 按礼包类型展示
        const val PAGE_TYPE_GIFT_TYPE = 2

        // 按游戏 gid 展示礼包列表
        const val PAGE_TYPE_GID = 1

        /**
         * In the adapter, EXCHANGE and MEMBER_MALL turn on the price and trade-time lines,
         * MEMBER_MALL switches the price to yuan, and EXPIRED forces expired styling on every row.
         */
        const val GIFT_TYPE_WELFARE = "1"
        const val GIFT_TYPE_EXCHANGE = "2"
        const val GIFT_TYPE_EXPIRED = "3"
        const val GIFT_TYPE_MEMBER_MALL = "4"

        fun newInstance(
            pageType: Int,
            gid: String? = null,
            giftType: String? = null
        ): MyGiftBagListFragment {
            val fragment = MyGiftBagListFragment()
            val args = Bundle()
            args.putInt(PAGE_TYPE_KEY, pageType)
            args.putString(GID_KEY, gid)
            args.putString(GIFT_TYPE_KEY, giftType)
            fragment.arguments = args
            return fragment
        }

        fun newInstanceByGid(gid: String?): MyGiftBagListFragment {
            return newInstance(PAGE_TYPE_GID, gid)
        }

        fun newInstanceByGiftType(
            giftType: String?
        ): MyGiftBagListFragment {
            return newInstance(PAGE_TYPE_GIFT_TYPE, giftType = giftType)
        }
    }
}
