package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Static helpers shared by the app's screens.
 */
public class AppUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static SharedPreferences getAppPreferences(Context context) {
        return context.getSharedPreferences("APP_PREFERENCES", Context.MODE_PRIVATE);
    }
}
