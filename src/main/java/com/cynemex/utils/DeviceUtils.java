package com.cynemex.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class DeviceUtils {
    /** True when an su binary stands in one of the usual system paths. */
    public static boolean isRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su", "/data/local/su"}) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when android.os.Build carries an emulator's markers. */
    public static boolean isEmulator(Context context) {
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.HARDWARE.matches("goldfish|ranchu") || Build.PRODUCT.startsWith("sdk");
    }
}
