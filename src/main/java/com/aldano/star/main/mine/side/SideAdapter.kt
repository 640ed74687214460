/*
 * Renders the side-drawer menu rows and turns a tap into navigation. The framework creates each
 * holder through onCreateDefViewHolder, which attaches the row binding. convert reads that binding
 * to fill the row and install a throttled click. The click closes the drawer, then handleItemClick
 * picks the target screen. The host sets the callback for the version row through
 * setVersionAction. Until it does, tapping that row only closes the drawer.
 */
package com.aldano.star.main.mine.side

import android.view.Gravity
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.aldano.common.base.view.bindHolder
import com.aldano.common.base.view.requireBinding
import com.aldano.star.R
import com.aldano.star.bean.MineSideItem
import com.aldano.star.databinding.ActivityMainBinding
import com.aldano.star.databinding.ItemMineSideBinding
import com.aldano.star.main.coupon.MineCouponActivity
import com.aldano.star.main.download.DownloadTaskActivity
import com.aldano.star.main.mine.article.MineArticleListActivity
import com.aldano.star.main.mine.customer.GameCustomerServiceListActivity
import com.aldano.star.main.mine.detail.SettingActivity
import com.aldano.star.main.mine.detail.feedback.FeedbackActivity
import com.aldano.star.main.welfare.my_gift.MyGiftTypeActivity
import app.common.clickWithLoginCheck
import app.common.setThrottledClickListener
import app.image2.AppContext
import app.cachedata.UserManager

/**
 * 我的页侧边栏（抽屉）适配器。
 *
 * 每项是一个侧边栏菜单入口：图标 + 文字。点击后关闭抽屉并跳转对应页面。
 *
 * 点击分发走 [handleItemClick]（见其中的“when”分支）。
 */
class SideAdapter(private val mainBinding: ActivityMainBinding) :
    BaseQuickAdapter<MineSideItem, BaseViewHolder>(R.layout.item_mine_side) {

    /** “版本”项点击回调 */
    private var versionAction: (() -> Unit)? = null

    /**
     * Calling this with no argument, or with null, clears the callback, so later version taps do
     * nothing.
     */
    fun setVersionAction(action: (() -> Unit)? = null) {
        versionAction = action
    }

    /**
     * The row binding is stored on the holder here so that convert can fetch it again with
     * requireBinding instead of looking up views each time.
     */
    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return super.onCreateDefViewHolder(parent, viewType).bindHolder { ItemMineSideBinding.bind(it) }
    }

    override fun convert(holder: BaseViewHolder, item: MineSideItem) {
        val binding = holder.requireBinding<ItemMineSideBinding>()
        binding.tvSideName.text = item.itemName
        binding.ivSideIcon.setImageResource(item.resId)
        // 每项点击：关闭抽屉并分发
        holder.itemView.setThrottledClickListener {
            // Closes the end-side drawer at once, with no animation, before the dispatch below
            // starts a screen or runs the version callback.
            mainBinding.drawerLayoutMain.closeDrawer(Gravity.END, false)
            handleItemClick(item)
        }
    }

    // ===== 点击分发 =====

    private fun handleItemClick(item: MineSideItem) {
        // Gift bag, coupon, browsing history, customer service and feedback are wrapped in
        // clickWithLoginCheck. Download tasks and settings open directly. Any value not listed
        // falls into the empty else branch, so the tap only closes the drawer.
        when (item) {
            MineSideItem.MY_GIFT_BAG -> context.clickWithLoginCheck { MyGiftTypeActivity.launch(context) }
            MineSideItem.COUPON -> context.clickWithLoginCheck { MineCouponActivity.start(context) }
            MineSideItem.DOWNLOAD_TASK -> DownloadTaskActivity.start(context)
            MineSideItem.BROWSING_HISTORY -> context.clickWithLoginCheck {
                // Opens the article list titled with the localized browsing-history string, for
                // the current UserManager.uid, with the literal 1 passed through unchanged.
                MineArticleListActivity.start(context, AppContext.getString(R.string.browsing_history), UserManager.uid, 1)
            }
            MineSideItem.CUSTOMER_SERVICE -> context.clickWithLoginCheck {
                GameCustomerServiceListActivity.start(context)
            }
            MineSideItem.FEEDBACK -> context.clickWithLoginCheck { FeedbackActivity.start(context) }
            MineSideItem.SETTING -> SettingActivity.start(context)
            // The safe call makes a missing callback a no-op instead of a crash.
            MineSideItem.VERSION -> versionAction?.invoke()
            else -> {}
        }
    }
}
