/*
 * Returns the device model, looked up through PhoneInfoUtil and cached in preferences under
 * "devicename".
 */
package com.aldano.star.old.utils;

import android.text.TextUtils;

import com.blankj.utilcode.util.SPUtils;

public class HeaderUtils {

    public static String getDevicename() {

        // An empty cached value counts as missing, so an empty model is looked up again on every
        // call.
        if(TextUtils.isEmpty(SPUtils.getInstance().getString("devicename", ""))){
            String deviceModel = PhoneInfoUtil.getDeviceModel();
            SPUtils.getInstance().put("devicename", deviceModel);
            return deviceModel;
        }else{
            return SPUtils.getInstance().getString("devicename", "");
        }
    }
}
