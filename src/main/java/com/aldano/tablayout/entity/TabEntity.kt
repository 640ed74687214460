/*
 * Holds one tab's title and optional selected and unselected icon ids, and exposes them through
 * CustomTabEntity.
 */
package com.aldano.tablayout.entity

import com.aldano.tablayout.listener.CustomTabEntity

class TabEntity(
    var title: String, // 文本
    var selectedIcon: Int?=null, // 选中图标
    var unSelectedIcon: Int?=null, // 未选中图标
) : CustomTabEntity {

    override fun getTabTitle(): String = title

    /**
     * A null icon is reported as 0.
     */
    override fun getTabSelectedIcon(): Int = selectedIcon?:0

    override fun getTabUnselectedIcon(): Int = unSelectedIcon?:0
}
