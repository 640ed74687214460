/*
 * Shows each shop item as a card in a two-column grid. Each holder gets its ItemShopBinding once,
 * when it is created, and convert reads it back through requireBinding. convert then sizes a
 * square thumbnail from the screen width, fills in the image, name, stock and price, shows or
 * hides the quota tag, and picks either the sold-out/ended style or the normal style. Both style
 * branches set the same views, so a recycled holder keeps nothing from the item it showed before.
 */
package com.aldano.star.main.mine.shop.list

import android.view.View
import android.view.ViewGroup
import app.image2.AppContext
import app.image2.loadUrlDefaults
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.ShopItemBean
import com.aldano.star.databinding.ItemShopBinding

/**
 * 商店 - 列表 Adapter（2 列网格）
 */
class ShopAdapter : BaseQuickAdapter<ShopItemBean, BaseViewHolder>(R.layout.item_shop) {

    /**
     * Attaches ItemShopBinding to the holder once at creation, so convert can fetch it with
     * requireBinding instead of binding the views again on every bind.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder = super.onCreateDefViewHolder(parent, viewType)
        return holder.bindHolder(ItemShopBinding::bind)
    }

    override fun convert(holder: BaseViewHolder, item: ShopItemBean) {
        val binding = holder.requireBinding<ItemShopBinding>()

        // 卡片宽度：屏幕宽度减去 42dp 边距后的一半
        val margin = ConvertUtils.dp2px(42.0f)
        // For example, a 1080px-wide screen at density 3 gives a 126px margin, so each card is
        // (1080 - 126) / 2 = 477px. The integer division drops any odd pixel.
        val spaceWidth = ((ScreenUtils.getScreenWidth() - margin) / 2)

        // 缩略图背景设为正方形
        val thumbLayoutParams = binding.viewShopThumbBg.layoutParams
        // Width and height both use the same card width, which keeps the thumbnail background
        // square for every screen size.
        thumbLayoutParams.width = spaceWidth
        thumbLayoutParams.height = spaceWidth
        // Assigning the params back to the view makes it apply the new size.
        binding.viewShopThumbBg.layoutParams = thumbLayoutParams

        // 加载商品图片
        binding.ivShopThumb.loadUrlDefaults(item.goods_img, R.drawable.placeholder_icon_post1, centerCrop = false)

        // 标题
        binding.tvShopName.text = item.goods_name

        // 库存
        binding.tvShopStock.text = "库存${item.goods_num}"

        // 价格
        binding.tvShopCoin.text = item.exchange_current_price.toString()

        // 额度标签，is_limited = 1 展示
        val hasLimit = (item.is_limited == 1)
        // Only an is_limited value of exactly 1 shows the tag. Any other value, including null,
        // hides it with GONE, so it takes up no space.
        if (hasLimit) {
            binding.tvShopQuota.visibility = View.VISIBLE
            binding.tvShopQuota.text = item.limited_tip.toString()
        } else {
            binding.tvShopQuota.visibility = View.GONE
        }

        // status = 2 为售罄，sales_status = 3 为已结束
        val isSellOut = (item.sales_status == 3) ||
                (item.status?.toIntOrNull() == 2)
        // status is a string. A null or non-numeric status parses to null, so only sales_status
        // can then mark the item as finished.
        if (isSellOut) {
            // If both conditions hold, the sold-out icon wins over the ended icon.
            if (item.status?.toIntOrNull() == 2) {
                binding.ivShopSellOut.setImageResource(R.drawable.icon_shop_sell_out)
            } else {
                binding.ivShopSellOut.setImageResource(R.drawable.icon_shop_end)
            }
            binding.viewShopForeground.visibility = View.VISIBLE
            binding.ivShopSellOut.visibility = View.VISIBLE
            // Finished items get a greyed price and quota tag under the foreground overlay.
            binding.tvShopCoin.setTextColor(AppContext.getColor(R.color.color_202327))
            binding.tvShopQuota.setTextColor(AppContext.getColor(R.color.color_B2B7BD))
            binding.tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_DFE9F0))
        } else {
            // Resets the overlay and colours, because this holder may have shown a finished item
            // before.
            binding.viewShopForeground.visibility = View.GONE
            binding.ivShopSellOut.visibility = View.GONE
            binding.tvShopCoin.setTextColor(AppContext.getColor(R.color.color_FFAB00))
            binding.tvShopQuota.setTextColor(AppContext.getColor(R.color.color_FFFFFF))
            binding.tvShopQuota.setBackgroundColor(AppContext.getColor(R.color.color_15C5CD))
        }
    }
}
