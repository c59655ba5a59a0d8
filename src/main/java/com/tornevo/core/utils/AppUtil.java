package com.tornevo.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.tornevo.core.model.InstallationModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.TimeUnit;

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

    /** True when the list's last row is on screen (the list has a LinearLayoutManager). */
    public static boolean isLastItem(RecyclerView recyclerView) {
        LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
        int count = recyclerView.getAdapter() == null ? 0 : recyclerView.getAdapter().getItemCount();
        return count > 0 && manager.findLastVisibleItemPosition() == count - 1;
    }

    /** Whole days from the first date to the second. */
    public static long dateDiff(Date from, Date to) {
        return TimeUnit.MILLISECONDS.toDays(to.getTime() - from.getTime());
    }

    /** Offers the text to the apps that share plain text. */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null));
    }

    /** The app's string of that id. */
    public static String getString(int id) {
        return appContext.getString(id);
    }

    /** The date's milliseconds in the given format, 0 when it does not parse. */
    public static long getMSFromDate(String date, SimpleDateFormat format) {
        try {
            return format.parse(date).getTime();
        } catch (ParseException | NullPointerException e) {
            return 0;
        }
    }

    /** A quiz date ("yyyy-MM-dd hh:mm:ss z") still to come. */
    public static boolean isFuture(String date) {
        return getMSFromDate(date, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss z", Locale.ENGLISH)) > System.currentTimeMillis();
    }

    /** A quiz date ("yyyy-MM-dd hh:mm:ss z") already gone. */
    public static boolean isDatePassed(String date) {
        return getMSFromDate(date, new SimpleDateFormat("yyyy-MM-dd hh:mm:ss z", Locale.ENGLISH)) < System.currentTimeMillis();
    }
}
