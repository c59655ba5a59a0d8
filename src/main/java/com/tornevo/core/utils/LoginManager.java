package com.tornevo.core.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user's details, kept in the "login" preferences. The last one made is also
 * reachable through getInstance(), e.g. for the server's auth header.
 */
public class LoginManager {
    private static LoginManager instance;
    private final SharedPreferences preferences;

    public LoginManager(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences("login", Context.MODE_PRIVATE);
        instance = this;
    }

    public static LoginManager getInstance() {
        return instance;
    }

    public String getUserId() {
        return preferences.getString("USER_ID", "");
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

    /** Forgets the signed-in user. */
    public void clear() {
        preferences.edit().clear().commit();
    }

    public void setName(String name) {
        preferences.edit().putString("NAME", name).apply();
    }

    public void setNumber(String number) {
        preferences.edit().putString("NUMBER", number).apply();
    }

    /** The profile photo's address; "" when the user has none, as the server takes it back. */
    public String getPhoto() {
        return preferences.getString("PHOTO", "");
    }
}
