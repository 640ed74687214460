// Stand-in for the OAID library's DeviceIdentifier. OAID has no Android API, so none is found and
// getOAID returns "". getIMEI asks TelephonyManager while the platform still gives IMEIs to apps
// (below Android 10, with READ_PHONE_STATE granted), and returns "" otherwise.
package com.github.gzuliyujiang.oaid;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import androidx.core.content.ContextCompat;

public final class DeviceIdentifier {

    private DeviceIdentifier() {
    }

    public static void register(Application application) {
        // Nothing to look up ahead of time.
    }

    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                || ContextCompat.checkSelfPermission(context, Manifest.permission.READ_PHONE_STATE)
                        != PackageManager.PERMISSION_GRANTED) {
            return "";
        }
        TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        try {
            String imei = tm == null ? null
                    : Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? tm.getImei() : tm.getDeviceId();
            return imei == null ? "" : imei;
        } catch (RuntimeException e) {
            return "";
        }
    }

    public static String getOAID(Context context) {
        return "";
    }
}
