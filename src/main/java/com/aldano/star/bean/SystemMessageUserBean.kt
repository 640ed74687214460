/*
 * Holds the icon and nickname of the user attached to a system message.
 */
package com.aldano.star.bean

data class SystemMessageUserBean(
    val icon: String?,
    val nickname: String?
)
