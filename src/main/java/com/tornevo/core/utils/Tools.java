package com.tornevo.core.utils;

import android.content.Context;

/**
 * View helpers.
 */
public class Tools {

    public static int dpToPx(Context context, int dp) {
        return Math.round(dp * context.getResources().getDisplayMetrics().density);
    }
}
