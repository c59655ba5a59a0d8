package com.tornevo.core.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * View helpers.
 */
public class Tools {

    /** Loads the image at the url into the view at its own size. */
    public static void displayImageOriginal(Context context, ImageView imageView, String url) {
        Glide.with(context).load(url).into(imageView);
    }
}
