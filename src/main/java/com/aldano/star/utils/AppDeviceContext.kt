/*
 * Caches device identifiers in the app_device_context preference file, so each is read from the
 * system once. The IMEI, Android ID, OAID and model getters share one pattern. Each reads the
 * stored value, and only when it is empty queries the device. It stores the answer, or the literal
 * text "null" if the device gave nothing, and returns the re-read stored value. The service device
 * ID is never computed here and holds only what setServiceDeviceID last stored.
 */
package com.aldano.star.utils

import android.text.TextUtils
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.SPUtils
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.aldano.common.utils.Abase

object AppDeviceContext {

    private const val mServiceDeviceID = "service_device_ID" //上传设备的唯一id

    private const val mDeviceIMEI = "device_imei" //设备串号信息 (IMEI)

    private const val mDeviceAndroidID = "device_android_id" //设备ANDROID_ID

    private const val mDeviceOAID = "device_oaid" //设备OAID
    private const val mDeviceModel = "device_model" //设备型号
    private val appLocal by lazy { SPUtils.getInstance("app_device_context") }

    /**
     * A null argument is ignored, which leaves any previous ID in place.
     */
    fun setServiceDeviceID(imei: String?) {
        imei?.let { appLocal.put(mServiceDeviceID, it) }
    }

    /**
     * Returns the stored value only; nothing here fills it if setServiceDeviceID was never called.
     */
    fun getServiceDeviceID(): String {
        return appLocal.getString(mServiceDeviceID)
    }

    private fun setDeviceIMEI(imei: String) {
        appLocal.put(mDeviceIMEI, imei)
    }

    fun getDeviceIMEI(): String {
        if (TextUtils.isEmpty(appLocal.getString(mDeviceIMEI))) {
            val phoneIMEI = DeviceIdentifier.getIMEI(Abase.context)
            if (TextUtils.isEmpty(phoneIMEI)) {
                // Storing "null" instead of leaving the entry empty makes later calls return that
                // marker rather than query again; the other getters do the same.
                setDeviceIMEI("null")
            } else {
                setDeviceIMEI(phoneIMEI)
            }
        }
        return appLocal.getString(mDeviceIMEI)
    }

    private fun setDeviceAndroidID(androidId: String) {
        appLocal.put(mDeviceAndroidID, androidId)
    }

    fun getDeviceAndroidID(): String {
        if (TextUtils.isEmpty(appLocal.getString(mDeviceAndroidID))) {
            val androidId = DeviceUtils.getAndroidID()
            if (TextUtils.isEmpty(androidId)) {
                setDeviceAndroidID("null")
            } else {
                setDeviceAndroidID(androidId)
            }
        }
        return appLocal.getString(mDeviceAndroidID)
    }

    private fun setDeviceOAID(oaid: String) {
        appLocal.put(mDeviceOAID, oaid)
    }

    fun getDeviceOAID(): String {
        if (TextUtils.isEmpty(appLocal.getString(mDeviceOAID))) {
            val oaid = DeviceIdentifier.getOAID(Abase.context)
            if (TextUtils.isEmpty(oaid)) {
                setDeviceOAID("null")
            } else {
                setDeviceOAID(oaid)
            }
        }
        return appLocal.getString(mDeviceOAID)
    }

    private fun setDeviceModel(deviceModel: String) {
        appLocal.put(mDeviceModel, deviceModel)
    }

    fun getDeviceModel(): String {
        if (TextUtils.isEmpty(appLocal.getString(mDeviceModel))) {
            val deviceModel = DeviceUtils.getModel()
            if (TextUtils.isEmpty(deviceModel)) {
                setDeviceModel("null")
            } else {
                setDeviceModel(deviceModel)
            }
        }
        return appLocal.getString(mDeviceModel)
    }

}
