/*
 * Binds each MemberShopItemBean into one item_member_shop card. The card gets a square thumbnail
 * sized from the screen width, the image, the name and discount label, stock, current and
 * struck-through original price, a quota tip, and a muted overlay state when the item is sold out
 * or ended. onCreateDefViewHolder attaches the view binding to each holder, and convert reads it
 * back through requireBinding, so the two must stay paired. The shared paint only measures
 * discount text for the name indent built by buildNameSpan.
 */
package com.aldano.star.main.welfare.member_shop.list

import android.graphics.Canvas
import android.graphics.Paint
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.LeadingMarginSpan
import android.view.View
import android.view.ViewGroup
import app.image2.AppContext
import app.image2.BooleanConverter
import app.image2.loadUrlDefaults
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.MemberShopItemBean
import com.aldano.star.databinding.ItemMemberShopBinding

class MemberShopAdapter : BaseQuickAdapter<MemberShopItemBean, BaseViewHolder>(R.layout.item_member_shop) {

    /**
     * Shared by every span this adapter builds and used only for measureText, never for drawing,
     * so only its 10dp text size matters.
     */
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        textSize = ConvertUtils.dp2px(10f).toFloat()
    }

    /**
     * Both branches of each check set visibility, text or colour, because recycled holders keep
     * the state of the item they showed last.
     */
    override fun convert(holder: BaseViewHolder, b: MemberShopItemBean) = with(holder.requireBinding<ItemMemberShopBinding>()) {

        // Keeps the thumbnail square at half of ScreenUtils.getScreenWidth() minus ConvertUtils.dp2px(42f). For example, 1080 and
        // 126 give a 477 by 477 box.
        val width = (ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(42f)) / 2
        // Reassigning layoutParams makes the view request a new layout with the changed size.
        val lp = viewShopThumbBg.layoutParams
        lp.width = width
        lp.height = width
        viewShopThumbBg.layoutParams = lp

        ivShopThumb.loadUrlDefaults(b.goods_img, R.drawable.placeholder_icon_post1)

        if (BooleanConverter.isIntegerTrue(b.is_discount)) {
            tvShopName.text = buildNameSpan(b)
            tvDiscountsLabel.visibility = View.VISIBLE
            tvDiscountsLabel.text = b.discount_text
        } else {
            tvShopName.text = b.goods_name
            tvDiscountsLabel.visibility = View.GONE
        }

        tvShopStock.text = "库存${b.goods_num}"
        tvShopCoin.text = b.current_price.toString()

        // The original price is shown only for discounted items, which is why its visibility
        // follows the same flag as the label.
        val isDiscount = BooleanConverter.isIntegerTrue(b.is_discount)

        tvShopCoinOriginal.visibility = if (isDiscount) View.VISIBLE else View.GONE
        if (isDiscount) {
            // OR adds strike-through while keeping the view's other paint flags.
            tvShopCoinOriginal.paintFlags = tvShopCoinOriginal.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
            tvShopCoinOriginal.text = "¥${b.original_price}"
        }

        // is_limited must equal exactly 1 here, unlike is_discount, which goes through
        // BooleanConverter.
        if (b.is_limited == 1) {
            tvShopQuota.visibility = View.VISIBLE
            tvShopQuota.text = b.limited_tip.toString()
        } else {
            tvShopQuota.visibility = View.GONE
        }

        // These are the same status checks openGoodsDetail in the fragment uses to block opening
        // the detail page.
        val isSellEnd = b.sales_status == 3
        val isSellOut = b.status == 2

        if (isSellOut || isSellEnd) {
            // When an item is both sold out and ended, the sold-out image wins.
            if (isSellOut) {
                ivShopSellOut.setImageResource(R.drawable.icon_shop_sell_out)
            } else {
                ivShopSellOut.setImageResource(R.drawable.icon_shop_end)
            }
            viewShopForeground.visibility = View.VISIBLE
            ivShopSellOut.visibility = View.VISIBLE


            // Stock is hidden for unavailable items, and price and quota switch to muted colours.
            tvShopStock.visibility = View.GONE

            tvShopCoin.setTextColor(AppContext.getColor(R.color.color_202327))
            tvShopCoinSymbol.setTextColor(AppContext.getColor(R.color.color_202327))

            tvShopQuota.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_DFE9F0))
        } else {
            viewShopForeground.visibility = View.GONE
            ivShopSellOut.visibility = View.GONE


            tvShopStock.visibility = View.VISIBLE

            tvShopCoin.setTextColor(AppContext.getColor(R.color.color_FF574C))
            tvShopCoinSymbol.setTextColor(AppContext.getColor(R.color.color_FF574C))

            tvShopQuota.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
        }
    }

    // Indents the first line of the name by the width of the discount label text
    fun buildNameSpan(b: MemberShopItemBean) = SpannableStringBuilder(b.goods_name ?: "").apply {
        // A null goods_name becomes empty text, and the span then covers 0 to 0; otherwise it
        // covers only the first character, which is enough to attach it to the first paragraph.
        setSpan(object : LeadingMarginSpan.LeadingMarginSpan2 {
            // Draws nothing, so the span only reserves blank space.
            override fun drawLeadingMargin(
                c: Canvas,
                p: Paint,
                x: Int,
                dir: Int,
                top: Int,
                baseline: Int,
                bottom: Int,
                text: CharSequence?,
                start: Int,
                end: Int,
                first: Boolean,
                layout: Layout?
            ) {
            }

            // For example, a label measuring 60 px plus a dp2px(18f) of 54 px gives a 114 px
            // indent on the first line and 0 on later lines.
            override fun getLeadingMargin(first: Boolean): Int {
                return if (first) {
                    // The indent is the label text width plus ConvertUtils.dp2px(18f). Only the first line is
                    // indented, because the line count is 1.
                    paint.measureText(b.discount_text.toString()).toInt() + ConvertUtils.dp2px(18f)
                } else {
                    0
                }
            }

            override fun getLeadingMarginLineCount() = 1
        }, 0, minOf(1, length), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }

    /**
     * The binding is attached here, so convert can fetch it through requireBinding.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemMemberShopBinding.bind(it) }
}
