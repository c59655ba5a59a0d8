package com.tornevo.core.utils;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import android.net.Uri;

/**
 * View helpers.
 */
public class Tools {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }

    /** Loads the image at the address (a URL, content or file Uri, or data URL) into the view at its own size. */
    public static void displayImageOriginal(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }

    /** The same, for a view inside the given one (a list row). */
    public static void displayImageOriginal(View parent, ImageView imageView, String url) {
        Glide.with(parent).load(url).into(imageView);
    }


    /** The id of the YouTube video at this address: its "v" value, else its last path segment (youtu.be/ID). */
    public static String getYoutubeVideoId(String url) {
        Uri uri = Uri.parse(url);
        String id = uri.getQueryParameter("v");
        return id != null ? id : uri.getLastPathSegment();
    }


    /** The largest thumbnail YouTube keeps of the video at this address;
 throws on a null address. */
    public static String getMaxResYoutubeThumbnail(String url) {
        return "https://img.youtube.com/vi/" + getYoutubeVideoId(url) + "/maxresdefault.jpg";
    }
}
