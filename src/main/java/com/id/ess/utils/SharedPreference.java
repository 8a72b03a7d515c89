/*
 * Static helpers over one private preferences file: strings and booleans are stored directly, and
 * any other object is turned into JSON with Gson and saved as a string under its key. Writes use
 * apply, so they reach disk in the background but reads see them at once.
 */
package com.id.ess.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

/**
 * The app's stored settings; objects are kept as their JSON.
 */
public class SharedPreference {
    private static final String PREF_NAME = "ess_pref";

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE);
    }

    public static String getFromPref(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static void setToPref(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanFromPref(Context context, String key) {
        return preferences(context).getBoolean(key, false);
    }

    public static void setBooleanToPref(Context context, String key, boolean value) {
        preferences(context).edit().putBoolean(key, value).apply();
    }

    /**
     * A missing key makes getFromPref return null, and Gson returns null for null input, so
     * callers get null rather than an exception.
     */
    public static <T> T getObjectFromPref(Context context, String key, Class<T> type) {
        return new Gson().fromJson(getFromPref(context, key, null), type);
    }

    public static void setObjectToPref(Context context, String key, Object value) {
        setToPref(context, key, new Gson().toJson(value));
    }
}
