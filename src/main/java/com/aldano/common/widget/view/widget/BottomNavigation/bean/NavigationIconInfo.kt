/*
 * Holds one bottom-navigation item as mutable nullable fields, mostly defaulting to null; lottie
 * defaults to 0 and textViewVisible, the only non-nullable field, defaults to true.
 */
package com.aldano.common.widget.view.widget.BottomNavigation.bean

data class NavigationIconInfo(
    var beforeIconTrigger: String? = null,
    var createTime: String? = null,
    var createUser: String? = null,
    var iconName: String? = null,
    var id: Int? = null,
    var osId: Int? = null,
    var postTriggerIcon: String? = null,
    var updateTime: String? = null,
    var updateUser: String? = null,
    var lottieAnimationData: String? = null,
    var lottie: Int? = 0,
    var normalIcon: Int? = null,
    var selectIcon: Int? = null,
    var title: String? = null,
    var textViewVisible: Boolean = true
)
