package com.tornevo.core.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.util.Base64;
import android.view.inputmethod.InputMethodManager;

import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;

import com.google.gson.Gson;
import com.tornevo.core.model.InstallationModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.io.ByteArrayOutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Static helpers shared by the app's screens.
 */
public class AppUtil {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }

    public static boolean isNullOrEmpty(Map<?, ?> map) {
        return map == null || map.isEmpty();
    }

    /** The app's context, kept by getAppPreferences (every screen and view model reads it first) for getString. */
    private static Context appContext;

    /** The app's settings and cached lists. */
    public static SharedPreferences getAppPreferences(Context context) {
        appContext = context.getApplicationContext();
        return context.getSharedPreferences("app_preferences", Context.MODE_PRIVATE);
    }

    /** Server-given layout settings such as TILES_CONFIG. */
    public static SharedPreferences getSecondaryAppPreferences(Context context) {
        return context.getSharedPreferences("secondary_preferences", Context.MODE_PRIVATE);
    }

    /** The item last chosen for purchase, saved under NOTIFICATION_MODEL; null when none. */
    public static PurchaseNotificationModel getNotificationModel(Context context) {
        return new Gson().fromJson(getAppPreferences(context).getString("NOTIFICATION_MODEL", null), PurchaseNotificationModel.class);
    }

    /** The map's keys joined by commas, e.g. {3=99, 5=49} gives "3,5". */
    public static String getKeys(Map<String, String> map) {
        return String.join(",", map.keySet());
    }

    /** The id of the first instalment not yet paid, or "" when all are paid or there are none. */
    public static String getCurrentInstallmentId(List<InstallationModel> installments) {
        if (installments != null) {
            for (InstallationModel installment : installments) {
                if (!"1".equals(installment.getIsPaid())) return installment.getId();
            }
        }
        return "";
    }

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    /** The app's string of that id. */
    public static String getString(int id) {
        return appContext.getString(id);
    }

    public static boolean checkCameraPermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestCameraPermission(ActivityResultLauncher<String> launcher) {
        launcher.launch(Manifest.permission.CAMERA);
    }

    public static boolean checkStoragePermission(Activity activity) {
        return ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED;
    }

    public static void requestStoragePermission(ActivityResultLauncher<String> launcher) {
        launcher.launch(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    /** The image as JPEG in base64, as the server takes an image field. */
    public static String encodeImageToBase64(Bitmap bitmap) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, bytes);
        return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    }

    /** A server time "yyyy-MM-dd HH:mm:ss" as the time since then ("5 minutes ago"); "" when there is none. */
    public static String getTimePassedForDoubt(String datetime) {
        try {
            long then = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ENGLISH).parse(datetime).getTime();
            return DateUtils.getRelativeTimeSpanString(then, System.currentTimeMillis(), DateUtils.MINUTE_IN_MILLIS).toString();
        } catch (ParseException | NullPointerException e) {
            return "";
        }
    }

    /** The time from the first date to the second in its largest whole unit: "40 seconds", "5 minutes", "3 hours", "2 days". */
    public static String getDateDiff(Date from, Date to) {
        long seconds = (to.getTime() - from.getTime()) / 1000;
        if (seconds < 60) return seconds + " seconds";
        if (seconds < 3600) return seconds / 60 + " minutes";
        if (seconds < 86400) return seconds / 3600 + " hours";
        return seconds / 86400 + " days";
    }

    public static void hideKeyboard(Activity activity) {
        InputMethodManager manager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
    }
}
