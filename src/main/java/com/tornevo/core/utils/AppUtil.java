package com.tornevo.core.utils;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import com.tornevo.core.model.CourseModel;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import java.util.List;

import com.google.gson.Gson;
import com.tornevo.core.model.InstallationModel;
import com.tornevo.core.model.PurchaseNotificationModel;

import java.util.List;
import java.util.Map;
import android.content.ContentResolver;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.util.Base64;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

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

    /** A server date "yyyy-MM-dd" as "dd MMM yyyy", or the text as given when it is not one. */
    public static String getDobFormattedDate(String date) {
        try {
            return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    public static boolean isNetworkAvailable(Context context) {
        NetworkInfo network = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        return network != null && network.isConnected();
    }

    /** The picked image's bytes in base64, as the server takes a photo; null when it cannot be read. */
    public static String encodeImageToBase64(ContentResolver resolver, Uri uri) {
        try (InputStream in = resolver.openInputStream(uri)) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
        } catch (IOException | RuntimeException e) {
            return null;
        }
    }

    private static Context applicationContext;

    /** Set by each activity as it starts, for getString. */
    public static void setApplicationContext(Context context) {
        applicationContext = context.getApplicationContext();
    }

    public static String getString(int id) {
        return applicationContext.getString(id);
    }

    // FitApp course cards and course records (issue 8).
    public static boolean isStudyMaterialPresent(CourseModel course) {
        return course.getStudyMaterial() != null;
    }

    public static boolean isCourseBookPresent(CourseModel course) {
        return course.getCourseBook() != null;
    }

    /** The course's price with its book's: "499" and "100" give "599". */
    public static String getPriceWithCourseBook(CourseModel course) {
        return String.valueOf(Integer.parseInt(course.getPrice()) + Integer.parseInt(course.getCourseBook().getDiscountPrice()));
    }

    /** The diagonal of the activity's screen in inches. */
    public static double getScreenSizeInches(Activity activity) {
        DisplayMetrics metrics = activity.getResources().getDisplayMetrics();
        return Math.hypot(metrics.widthPixels / metrics.xdpi, metrics.heightPixels / metrics.ydpi);
    }

    /** Whether the date and time ("yyyy-MM-dd HH:mm:ss") has passed; an unreadable one has not. */
    public static boolean isDatePassedDifferentFormat(String dateAndTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateAndTime).before(new java.util.Date());
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }
}
