/*
 * Lists every entry the share dialogs can show, each with a label and an icon. The dialogs copy
 * values() and only remove entries, so declaration order is the grid order.
 */
package com.aldano.star.share

import androidx.annotation.DrawableRes
import com.aldano.star.R

enum class ShareDialogData(val shareName:String,@DrawableRes val shareIcon:Int) {

        WX("微信", R.drawable.icon_share_wx),
        PYQ("朋友圈", R.drawable.icon_share_pyq),
        QQ("QQ", R.drawable.icon_share_qq),
        QQKJ("QQ空间", R.drawable.icon_share_qqkj),
        FZLJ("复制链接", R.drawable.icon_share_fzlj),
        SC("删除", R.drawable.icon_share_sc),
        JB("举报", R.drawable.icon_share_jb)
}
