/*
 * Three entries, each holding only the label text for a tab.
 */
package com.aldano.star.mine.data

enum class MineFragmentUserHomeData(val tabName: String) {
    FB("发布"),
    PL("评论"),
    SC("收藏");
}
