package com.aldano.star.bean

/**
 * 发布用的内容item, the write-side twin of PostJsonContentItemBean.
 */
data class PostJsonContentItemEditorBean(
    val type: String?,
    val value: String?,
    val style: PostJsonContentStyleItemBean?,
    val game_card: PostJsonContentGameCardEditorBean?
)
