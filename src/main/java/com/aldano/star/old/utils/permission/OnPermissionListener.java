package com.aldano.star.old.utils.permission;

/**
 * 权限申请回调
 *
 */

public interface OnPermissionListener {
//    权限赋予成功回调
    void onGranted();
//    权限申请被拒绝的回调
    void onDenied();
}
