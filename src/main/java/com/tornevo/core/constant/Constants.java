package com.tornevo.core.constant;

/** Values the app sets at run time. */
public class Constants {
    /** The YouTube Data API key the home found working (FitAppHomeFragment). */
    public static String YOUTUBE_API_KEY = "";
}
