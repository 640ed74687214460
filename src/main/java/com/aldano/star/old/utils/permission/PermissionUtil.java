/*
 * Wraps AndPermission runtime requests so that callers get one two-method listener instead of the
 * library's action objects. Both overloads build a request on the given context, register a
 * granted action and a denied action, then call start(). The denied action first asks the library
 * whether any permission was denied with "don't ask again"; that answer, and for the array
 * overload the API level, picks which listener method runs. The listener may be null, and every
 * callback checks it first. mStore is a ready-made array for the array overload.
 */
package com.aldano.star.old.utils.permission;

import android.Manifest;
import android.content.Context;
import android.os.Build;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;

/**
 * 权限申请工具类
 */

public class PermissionUtil {
//    获取存储数据权限
    public static final String[] mStore = new String[]{
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE
    };

    /**
     * Single-permission variant: a permanent denial routes to onGranted at every API level, unlike
     * the array variant.
     */
    public static void requestPermission(final Context context, String permission, final OnPermissionListener listener) {
        AndPermission.with(context)
                .runtime()
                .permission(permission)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The granted list is ignored; the listener only learns that the whole
                        // request passed.
                        if (listener != null) listener.onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Permanently denied permissions are still reported as granted
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            if (listener != null) listener.onGranted();
                        } else {
                            if (listener != null) listener.onDenied();
                        }
                    }
                })
                .start();
    }

    /**
     * Array variant, suited to mStore; onGranted fires only when the library reports the whole set
     * granted.
     */
    public static void requestPermission(final Context context, final String[] permissions, final OnPermissionListener listener) {
        AndPermission.with(context)
                .runtime()
                .permission(permissions)
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        if (listener != null) listener.onGranted();
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // Above API 28 a permanent denial is reported as denied, below it as granted
                        if (AndPermission.hasAlwaysDeniedPermission(context, permissions)) {
                            if(Build.VERSION.SDK_INT > 28){
                                if (listener != null)
                                    listener.onDenied();
                            }else {
                                if (listener != null)
                                    listener.onGranted();
                            }
                        } else {
                            // A denial that can still be asked again always reaches onDenied,
                            // whatever the API level.
                            if (listener != null) listener.onDenied();
                        }
                    }
                })
                .start();
    }
}
