package com.app.bigspin.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's stored user data, kept in one private SharedPreferences file.
 */
public class StoreUserData {
    private static final String PREF_NAME = "big_spin_user";
    private final SharedPreferences preferences;

    public StoreUserData(Context context) {
        preferences = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    /** The stored text, or "" when nothing is stored under the key. */
    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void setString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    /** The stored number, or 0 when nothing is stored under the key. */
    public int getInt(String key) {
        return preferences.getInt(key, 0);
    }

    public void setInt(String key, int value) {
        preferences.edit().putInt(key, value).apply();
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit().putBoolean(key, value).apply();
    }

    public void clearData(Context context) {
        context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
