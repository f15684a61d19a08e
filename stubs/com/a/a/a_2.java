package com.a.a;

import android.util.Log;

/** Stand-in for the obfuscated name of a logging library: logs through android.util.Log. */
public final class a_2 {
    public static void c(Object message) {
        if (message instanceof Throwable) {
            Log.e("yypassenger", "", (Throwable) message);
        } else {
            Log.d("yypassenger", String.valueOf(message));
        }
    }
}
