/*
 * Fixed set of entries, each pairing a display label with the drawable resource for its icon. The
 * declaration order is the order in which values() returns them.
 */
package com.aldano.star.mine.data

import com.aldano.star.R

enum class MineFragmentOtherFeatureData(val featureName: String, val featureIcon: Int) {

    WDFT("我的发帖", R.drawable.icon_mine_other_feature_wdft),

    WDPL("我的评论", R.drawable.icon_mine_other_feature_wdpl),

    WDSC("我的收藏", R.drawable.icon_mine_other_feature_wdsc),

    LLJL("浏览记录", R.drawable.icon_mine_other_feature_lljl),

    YJFK("意见反馈", R.drawable.icon_mine_other_feature_yjfk),

    KFZX("客服中心", R.drawable.icon_mine_other_feature_kfzx);

}
