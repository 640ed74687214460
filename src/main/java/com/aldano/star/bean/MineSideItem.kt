/*
 * Side-menu entries, each pairing a drawable resource with a display label. MineSideConvert
 * selects and orders them into two groups.
 */
package com.aldano.star.bean

import androidx.annotation.DrawableRes
import com.blankj.utilcode.util.AppUtils
import com.aldano.star.R

enum class MineSideItem(
    @DrawableRes
    val resId: Int,
    val itemName: String
) {
    // 第一组
    MY_GIFT_BAG(R.drawable.icon_side_my_gift_bag, "我的礼包"),
    COUPON(R.drawable.icon_side_coupon, "我的优惠券"),
    DOWNLOAD_TASK(R.drawable.icon_side_download_task, "下载任务"),
    BROWSING_HISTORY(R.drawable.icon_side_browsing_history, "浏览历史"),

    // 第二组
    CUSTOMER_SERVICE(R.drawable.icon_side_customer_service, "客服中心"),
    FEEDBACK(R.drawable.icon_side_feedback, "意见反馈"),
    SETTING(R.drawable.icon_side_setting, "设置"),
    /**
     * The version name is read once, when the enum is initialized, so this label stays the same
     * for the rest of the process.
     */
    VERSION(R.drawable.icon_side_version, "当前版本 ${AppUtils.getAppVersionName()}"),
}
