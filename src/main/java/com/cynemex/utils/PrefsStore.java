/*
 * Wraps one private SharedPreferences file. Booleans are stored as booleans and strings as given;
 * any other value is first serialized to a JSON string by fastjson. Reads return the given
 * default, or null when a string is absent.
 */
package com.cynemex.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.alibaba.fastjson.JSON;

public class PrefsStore {
    private final SharedPreferences prefs;

    public PrefsStore(Context context) {
        prefs = context.getSharedPreferences("yypassenger", Context.MODE_PRIVATE);
    }

    public void put(String key, Object value) {
        SharedPreferences.Editor editor = prefs.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else {
            // A value such as the Integer 5 is stored as the string "5", so it can only be read
            // back with getString.
            editor.putString(key, value instanceof String ? (String) value : JSON.toJSONString(value));
        }
        // apply writes to disk asynchronously, but the in-memory map sees the change at once.
        editor.apply();
    }

    public boolean getBoolean(String key, boolean defValue) {
        return prefs.getBoolean(key, defValue);
    }

    public String getString(String key) {
        return prefs.getString(key, null);
    }

    public void remove(String key) {
        prefs.edit().remove(key).apply();
    }
}
