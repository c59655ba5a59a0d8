package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's details, kept in the app's preferences. Each new LoginManager becomes the
 * one that getInstance() returns.
 */
public class LoginManager {

    private static LoginManager instance;
    private final SharedPreferences preferences;

    public LoginManager(Context context) {
        preferences = AppUtil.getAppPreferences(context);
        instance = this;
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public String getUserId() {
        return preferences.getString("USER_ID", null);
    }

    public String getName() {
        return preferences.getString("NAME", null);
    }

    public String getUserName() {
        return preferences.getString("USER_NAME", null);
    }

    public String getEmailId() {
        return preferences.getString("EMAIL_ID", null);
    }

    public String getNumber() {
        return preferences.getString("NUMBER", null);
    }
}
