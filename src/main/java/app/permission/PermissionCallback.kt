package app.permission

/**
 * Result of a PermissionHelper request: onGranted once every permission is granted, onDenied
 * otherwise. Both do nothing by default.
 */
open class PermissionCallback {
    open fun onGranted() {}

    open fun onDenied() {}
}
