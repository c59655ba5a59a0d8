package com.tornevo.core.utils;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tornevo.core.model.CourseModel;
import com.tornevo.core.model.InstallationModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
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

    // Course lists (issue 9).
    /** The application, kept by getAppPreferences for getString. */
    private static Context appContext;

    public static boolean isNullOrEmpty(List<?> list) {
        return list == null || list.isEmpty();
    }

    public static boolean isNull(Object object) {
        return object == null;
    }

    /** An app string where no Context is at hand (any screen has read the preferences by then). */
    public static String getString(int id) {
        return appContext.getString(id);
    }

    /** Offers the text to the apps that share plain text (from any Context, hence a new task). */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
    }

    /** The price a course card shows. */
    public static String getOptimalCoursePrice(CourseModel course) {
        return course.getPrice();
    }

    /** "499" gives "\u20b9499". */
    public static String getPriceSymbol(String price) {
        return "\u20b9" + price;
    }

    /** Keeps the item a purchase starts for, read back by getNotificationModel. */
    public static void saveModelForNotification(Context context, PurchaseNotificationModel model) {
        getAppPreferences(context).edit().putString("NOTIFICATION_MODEL", new Gson().toJson(model)).apply();
    }

    /** The saving in per cent: mrp "1000", price "750" gives "25% off". */
    public static CharSequence getDiscountRange(String mrp, String price) {
        int full = Integer.parseInt(mrp);
        return (full - Integer.parseInt(price)) * 100 / full + "% off";
    }

    private static Date parseDate(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date);
        } catch (ParseException e) {
            return new Date();
        }
    }

    /** Whether the expiry date (yyyy-MM-dd) lies more than two years from today. */
    public static boolean expiryIsMoreThan2Years(String date) {
        Calendar twoYears = Calendar.getInstance();
        twoYears.add(Calendar.YEAR, 2);
        return parseDate(date).after(twoYears.getTime());
    }

    /** "2025-03-01" gives "01 Mar 2025". */
    public static String getExpiryFormattedDate(String date) {
        return new SimpleDateFormat("dd MMM yyyy", Locale.US).format(parseDate(date));
    }
}
