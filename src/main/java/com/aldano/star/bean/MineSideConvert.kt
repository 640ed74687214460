/*
 * Builds the two ordered groups of side-menu entries. The first group starts with the gift bag and
 * ends with browsing history, and FeatureConfig decides whether coupon and download task appear
 * between them. The second group is fixed. Each call returns a new mutable list.
 */
package com.aldano.star.bean

import config.FeatureConfig

/****
 *  Mine_Side Title 数据
 *
 **/
object MineSideConvert {

    fun getMineSideDataFirst(): MutableList<MineSideItem> {
        val list = mutableListOf<MineSideItem>()
        list.add(MineSideItem.MY_GIFT_BAG)
        val config = FeatureConfig
        // With coupons off and downloads on, the list is gift bag, download task, browsing
        // history.
        if (config.isCouponEnabled()) {
            list.add(MineSideItem.COUPON)
        }
        if (config.isDownloadEnabled()) {
            list.add(MineSideItem.DOWNLOAD_TASK)
        }
        list.add(MineSideItem.BROWSING_HISTORY)
        return list
    }

    fun getMineSideDataSecond(): MutableList<MineSideItem> {
        val list = mutableListOf<MineSideItem>()
        list.add(MineSideItem.CUSTOMER_SERVICE)
        list.add(MineSideItem.FEEDBACK)
        list.add(MineSideItem.SETTING)
        list.add(MineSideItem.VERSION)
        return list
    }
}
