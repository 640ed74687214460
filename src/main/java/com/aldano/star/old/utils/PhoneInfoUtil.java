package com.aldano.star.old.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.aldano.star.utils.AppDeviceContext;

public class PhoneInfoUtil {

    /**
     * The device model, as AppDeviceContext keeps it ("null" when the system gives none).
     */
    public static String getDeviceModel() {
        return AppDeviceContext.INSTANCE.getDeviceModel();
    }

    /**
     * The SIM's operator code (MCC + MNC, e.g. "46000"), or "" without a SIM.
     */
    public static String getProvidersNameCode(Context context) {
        TelephonyManager manager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        return manager == null ? "" : manager.getSimOperator();
    }
}
