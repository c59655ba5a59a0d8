package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.res.Configuration;

import java.util.List;

import com.google.gson.Gson;
import com.tornevo.core.model.InstallationModel;
import com.tornevo.core.model.PurchaseNotificationModel;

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
import com.tornevo.core.model.CourseModel;
import java.util.Calendar;
import android.Manifest;
import android.app.Activity;
import android.graphics.Bitmap;
import android.text.format.DateUtils;
import android.view.inputmethod.InputMethodManager;
import androidx.activity.result.ActivityResultLauncher;
import androidx.core.content.ContextCompat;
import android.util.DisplayMetrics;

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

    /** Set by each activity as it starts, for getString, in the language the user chose. */
    public static void setApplicationContext(Context context) {
        applicationContext = localized(context.getApplicationContext());
    }

    /** The context with its resources in the language the user chose (LANGUAGE, "en" or "hi"). */
    public static Context localized(Context base) {
        Configuration configuration = new Configuration(base.getResources().getConfiguration());
        configuration.setLocale(new Locale(getAppPreferences(base).getString("LANGUAGE", "en")));
        return base.createConfigurationContext(configuration);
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


    public static boolean isNull(Object object) {
        return object == null;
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


    /** A server time "yyyy-MM-dd HH:mm:ss" as the time since then ("5 minutes ago");
     * "" when there is none. */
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


    /** Whether the date and time ("yyyy-MM-dd HH:mm:ss") has passed;
 an unreadable one has not. */
    public static boolean isDatePassedDifferentFormat(String dateAndTime) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(dateAndTime).before(new Date());
        } catch (ParseException | NullPointerException e) {
            return false;
        }
    }



    /** Whether any part of the view is on screen. */
    public static boolean isViewVisible(android.view.View view) {
        return view.isShown() && view.getLocalVisibleRect(new android.graphics.Rect());
    }


    /** The media at the address, played progressively (mp4 and the like). */
    public static com.google.android.exoplayer2.source.MediaSource buildMediaSource(Context context, Uri uri) {
        return new com.google.android.exoplayer2.source.ProgressiveMediaSource.Factory(
                new com.google.android.exoplayer2.upstream.DefaultDataSourceFactory(context, "tornevo"))
                .createMediaSource(com.google.android.exoplayer2.MediaItem.fromUri(uri));
    }


    /** "2025-03-01" gives "01 Mar 2025";
     * "" when there is no date. */
    public static String getCourseFormattedDate(String date) {
        return isNullOrEmpty(date) ? "" : getExpiryFormattedDate(date);
    }


    /** Shows the description, which may be HTML. */
    public static void setDescription(String description, SeeMoreTextView view) {
        view.setText(androidx.core.text.HtmlCompat.fromHtml(description == null ? "" : description, androidx.core.text.HtmlCompat.FROM_HTML_MODE_COMPACT));
    }


    /** The processing fee at the kicker's per cent of the price, to the paisa: 500 at 2 gives 10.0. */
    public static double getProcessingFee(double price, double priceKicker) {
        return Math.round(price * priceKicker) / 100.0;
    }


    public static String getString(int id, Object... args) {
        return applicationContext.getString(id, args);
    }


    /** Cuts a value to two decimals without rounding: 66.666 gives 66.66. */
    public static double truncate(double value) {
        return Math.floor(value * 100) / 100;
    }
}
