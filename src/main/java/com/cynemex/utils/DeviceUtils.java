/*
 * Static device checks: whether any of four fixed su binary paths exists, and whether build
 * properties match common emulator markers.
 */
package com.cynemex.utils;

import android.content.Context;
import android.os.Build;

import java.io.File;

public class DeviceUtils {
    public static boolean isRooted() {
        for (String path : new String[]{"/system/bin/su", "/system/xbin/su", "/sbin/su", "/su/bin/su"}) {
            // Returns as soon as one path is found, so later paths go unchecked.
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    public static boolean isEmulator(Context context) {
        // True as soon as any single marker matches.
        return Build.FINGERPRINT.startsWith("generic") || Build.MODEL.contains("Emulator")
                || Build.HARDWARE.matches("goldfish|ranchu") || Build.PRODUCT.startsWith("sdk");
    }
}
