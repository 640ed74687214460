/*
 * On storage permission grant, runs the base handling, then posts an event with code 140400
 * through EventDispatcher.
 */
package com.aldano.star.main.publish

import com.aldano.common.base.event.EventDispatcher
import event.Event
import app.permission.PermissionCallback

/**
 * 存储权限申请回调
 */
class StoragePermissionCallback : PermissionCallback() {

    override fun onGranted() {
        super.onGranted()
        EventDispatcher.getInstance().post(Event<Any>(140400))
    }
}
