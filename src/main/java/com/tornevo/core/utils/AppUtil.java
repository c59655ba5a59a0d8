package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.List;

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

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** Each word with its first letter upper-cased and the rest lower-cased: "aBC dEF" gives "Abc Def". */
    public static String toCamelCase(String text) {
        StringBuilder builder = new StringBuilder();
        for (String word : text.split(" ")) {
            if (builder.length() > 0) builder.append(' ');
            if (!word.isEmpty()) builder.append(word.substring(0, 1).toUpperCase()).append(word.substring(1).toLowerCase());
        }
        return builder.toString();
    }

    public static boolean isPackageInstalled(String packageName, PackageManager packageManager) {
        try {
            packageManager.getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /** The id of the app's drawable of that name, 0 when there is none. */
    public static int getDrawableResourceIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "drawable", context.getPackageName());
    }

    /** The id of the app's colour of that name, 0 when there is none. */
    public static int getColorResourceIdentifier(Context context, String name) {
        return context.getResources().getIdentifier(name, "color", context.getPackageName());
    }
}
