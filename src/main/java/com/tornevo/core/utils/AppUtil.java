package com.tornevo.core.utils;

import android.content.Context;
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
import android.content.Intent;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import java.util.Date;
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


    /** Offers the text to the apps that take shared text. */
    public static void share(Context context, String text) {
        Intent intent = new Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text);
        context.startActivity(Intent.createChooser(intent, null).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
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


    public static boolean isNull(Object value) {
        return value == null;
    }
}
