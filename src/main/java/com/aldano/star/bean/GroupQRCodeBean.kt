/*
 * Holds a group's name, face picture, QR code picture and share info, all nullable.
 */
package com.aldano.star.bean

data class GroupQRCodeBean(
    val name: String?,
    val face_url: String?,
    val qr_code_url: String?,
    val share_info: ShareInfoBean?
)
