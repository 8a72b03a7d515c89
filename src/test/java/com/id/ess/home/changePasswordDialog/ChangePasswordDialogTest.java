/*
 * Robolectric test of the change-password dialog, opened from the home header menu. It checks the
 * client-side field rules in order and the server's refusal of a wrong current password. It also
 * checks that a successful change clears the remembered sign-in and returns to the dashboard in a
 * fresh task.
 */
package com.id.ess.home.changePasswordDialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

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
public class ChangePasswordDialogTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    /** Fills the three fields, submits, and returns the error the named field shows, if any. */
    private static String submit(Dialog dialog, String current, String fresh, String confirm, int errorField) {
        ((EditText) dialog.findViewById(R.id.etCurrentPassword)).setText(current);
        ((EditText) dialog.findViewById(R.id.etNewPassword)).setText(fresh);
        ((EditText) dialog.findViewById(R.id.etConfirmPassword)).setText(confirm);
        // The click validates at once, so any field error can be read right after it.
        Ui.click(dialog.findViewById(R.id.btnSubmit));
        CharSequence error = ((EditText) dialog.findViewById(errorField)).getError();
        // Null means the named field shows no error.
        return error == null ? null : error.toString();
    }

    @Test
    public void checksTheRulesThenChangesThePasswordAndReturnsToTheDashboard() throws Exception {
        // U1003 signs in with "Start$123", which the later cases use as the current password.
        HomeActivity home = EssStub.home("Personal", "U1003", "Start$123");
        // Option 1 of the header menu opens the change-password dialog.
        EssStub.headerMenu(home, 1);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ChangePasswordDialog);

        assertEquals("Please Enter Current Password", submit(dialog, "", "New$1234", "New$1234", R.id.etCurrentPassword));
        // Reusing the current password is rejected before the length rule is checked.
        assertEquals("New Password Cannot Be Same As Current Password", submit(dialog, "Start$123", "Start$123", "Start$123", R.id.etNewPassword));
        // "N$1abc" has six characters and fails, so a new password needs at least seven.
        assertEquals("Password Length Should Be Greater Six Digit", submit(dialog, "Start$123", "N$1abc", "N$1abc", R.id.etNewPassword));
        // "Newpass12" meets the length rule but has no special character.
        assertEquals("Should have at least One Capital, One Number and One Special Character", submit(dialog, "Start$123", "Newpass12", "Newpass12", R.id.etNewPassword));
        // The confirmation differs from the new password only by a trailing 5.
        assertEquals("Password Is Mismatch", submit(dialog, "Start$123", "New$1234", "New$12345", R.id.etConfirmPassword));

        // Passes every client check, so the request reaches the server; its refusal shows as a
        // toast and the dialog stays open.
        submit(dialog, "Wrong$123", "New$1234", "New$1234", R.id.etNewPassword);
        Ui.waitFor(() -> "Current password is incorrect".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());

        submit(dialog, "Start$123", "New$1234", "New$1234", R.id.etNewPassword);
        Intent dashboard = EssStub.started(home, DashboardActivity.class);
        // NEW_TASK together with CLEAR_TASK makes the dashboard replace the whole back stack.
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK, dashboard.getFlags());
        assertEquals("Password Changed Successfully", ShadowToast.getTextOfLatestToast());
        // With both flags cleared, the dashboard no longer treats the user as remembered.
        assertFalse(SharedPreference.getBooleanFromPref(home, "remember_me"));
        assertFalse(SharedPreference.getBooleanFromPref(home, "otp_verified"));
        assertFalse(dialog.isShowing());
    }
}
