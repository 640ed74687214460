/*
 * Holds one user's profile fields; only is_mutual can be reassigned.
 */
package com.aldano.star.bean

data class MineRelationBean(
    val headimage: String?,
    val nickname: String?,
    val uid: String?,
    val personal_signature: String?,
    var is_mutual: Int?
)
