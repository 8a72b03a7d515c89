/*
 * Robolectric test of the logout dialog opened from the home header menu. Confirming returns to
 * the dashboard and clears the remember, OTP and login-time prefs. A second confirm ends in a "not
 * signed in" toast.
 */
package com.id.ess.home.logoutDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;

import com.id.ess.DashboardActivity;
import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.home.HomeActivity;
import com.id.ess.utils.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LogoutDialogTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    @Test
    public void logsOutClearsTheFlagsAndReturnsToTheDashboard() throws Exception {
        HomeActivity home = EssStub.home("Personal", "U1001", "Welcome@1");
        // Option 2 of the header menu opens the LogoutDialog.
        EssStub.headerMenu(home, 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LogoutDialog);
        Ui.click(dialog.findViewById(R.id.btnLogoutYes));
        EssStub.started(home, DashboardActivity.class);
        assertEquals("You Have Logged Out", ShadowToast.getTextOfLatestToast());
        assertFalse(SharedPreference.getBooleanFromPref(home, "remember_me"));
        assertFalse(SharedPreference.getBooleanFromPref(home, "otp_verified"));
        // login_time is removed, so the lookup falls back to the null default.
        assertNull(SharedPreference.getFromPref(home, "login_time", null));

        // Clicks the same dialog again after logout and waits, because that toast follows an
        // asynchronous reply.
        Ui.click(dialog.findViewById(R.id.btnLogoutYes));
        Ui.waitFor(() -> "You are not signed in".equals(ShadowToast.getTextOfLatestToast()));
    }
}
