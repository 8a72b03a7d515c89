/*
 * Static helpers shared by the screens: toasts, progress dialogs shown or dismissed only when
 * needed, connectivity and password checks, date formatting and hiding the keyboard.
 */
package com.id.ess.utils;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {
    /**
     * Three lookaheads each need one match anywhere: a capital letter, a digit, and a character
     * that is neither a letter nor a digit. Length is not checked, so "A1!" passes and "abc1!"
     * fails for lack of a capital.
     */
    private static final Pattern VALID_PASSWORD = Pattern.compile("^(?=.*[A-Z])(?=.*[0-9])(?=.*[^A-Za-z0-9]).*$");

    /**
     * Shows the message; seconds of 3 or more keep it up longer.
     */
    public static void customToast(Activity activity, String message, int seconds) {
        if (activity != null && message != null) {
            // A null activity or message shows nothing; the number does not set an exact duration
            // but only picks one of the two system lengths.
            Toast.makeText(activity, message, seconds >= 3 ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
        }
    }

    public static void showProgressDialog(CustomProgressDialog dialog) {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public static void hideProgressDialog(CustomProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public static boolean isInternetAvailable(Context context) {
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager and the absence of an active network both count as
        // offline.
        NetworkInfo networkInfo = manager == null ? null : manager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }

    /**
     * At least one capital letter, one number and one special character.
     */
    public static boolean isValidPassword(String password) {
        return password != null && VALID_PASSWORD.matcher(password).matches();
    }

    public static String getDateString4(long time) {
        // Formats in the device's default time zone with a 12-hour clock, an AM/PM marker and
        // English month names.
        return new SimpleDateFormat("dd MMM yyyy hh:mm a", Locale.ENGLISH).format(new Date(time));
    }

    public static void hideKeyBoard(View view, Context context) {
        InputMethodManager manager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (manager != null) {
            manager.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }
}
