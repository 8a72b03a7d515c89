/*
 * Keeps the mPunch server address from the build config, and reads and writes boolean flags in the
 * app-private "mpunch_pref" preferences file.
 */
package com.id.mpunch.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.id.ess.BuildConfig;

public class Utility {
    /**
     * The attendance server; read once, when the mPunch API is first used.
     */
    public static String BASE_URL = BuildConfig.MPUNCH_URL;

    private static SharedPreferences preferences(Context context) {
        return context.getSharedPreferences("mpunch_pref", Context.MODE_PRIVATE);
    }

    public static boolean getBooleanFromPref(Context context, String key) {
        // A key that was never stored reads as false.
        return preferences(context).getBoolean(key, false);
    }

    public static void setBooleanToPref(Context context, String key, boolean value) {
        // apply() writes to disk in the background, but the new value is visible to reads at once.
        preferences(context).edit().putBoolean(key, value).apply();
    }
}
