/*
 * Robolectric tests that sign in through the login dialog with EssStub.signIn, which takes a
 * program name, user code and password. For the Personal program, a wrong password leaves the
 * dialog open and stores no user. The right password saves the credentials, flags, login time and
 * user details in SharedPreference and leads to HomeActivity. For the Attendance program, sign-in
 * instead starts the mpunch HomeActivity with the authorised user as JSON, or shows the server's
 * refusal.
 */
package com.id.ess.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.id.ess.EssStub;
import com.id.ess.Ui;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.HomeActivity;
import com.id.ess.utils.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }
    /**
     * This is the application context, through which SharedPreference reads back what the dialog
     * stored.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        EssStub.signIn("Personal", "U1001", "wrong");
        // The toast carries the message from the reply, so it appears only after the response and
        // has to be waited for.
        Ui.waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(ShadowDialog.getShownDialogs().stream().anyMatch(d -> d instanceof LoginDialog && d.isShowing()));
        // No user_info is stored when the login fails.
        assertNull(SharedPreference.getFromPref(context, "user_info", null));
    }

    @Test
    public void theRightPasswordStoresTheUserAndOpensHome() throws Exception {
        EssStub.started(EssStub.signIn("Personal", "U1001", "Welcome@1"), HomeActivity.class);
        assertEquals("U1001", SharedPreference.getFromPref(context, "user_name", null));
        assertEquals("Welcome@1", SharedPreference.getFromPref(context, "password", null));
        assertTrue(SharedPreference.getBooleanFromPref(context, "remember_me"));
        assertTrue(SharedPreference.getBooleanFromPref(context, "otp_verified"));
        // login_time is a fixed prefix followed by the time, so only the prefix can be checked.
        assertTrue(SharedPreference.getFromPref(context, "login_time", "").startsWith("Logged On: "));
        // The user is stored as an object and read back into CommonDataDto.
        CommonDataDto user = SharedPreference.getObjectFromPref(context, "user_info", CommonDataDto.class);
        assertEquals("Asha Rao", user.getEmpName());
        assertEquals("U1001", user.getTIdUserMasterEntity().getUserCode());
        // The employee key comes back as a Long, so a Long is compared rather than an int.
        assertEquals(Long.valueOf(501), user.getTIdUserMasterEntity().getUserEmployeeKey());
    }

    @Test
    public void attendanceOpensTheMpunchHomeWithTheAuthorisedUser() throws Exception {
        // This HomeActivity is the mpunch one, not the ESS HomeActivity imported above.
        Intent started = EssStub.started(EssStub.signIn("Attendance", "U1001", "Welcome@1"), com.id.mpunch.activity.HomeActivity.class);
        assertTrue(started.getBooleanExtra("ess", false));
        // data is the same JSON string that HomeActivityTest passes to the mpunch home screen.
        assertEquals("{\"userId\":\"U1001\",\"userName\":\"Asha Rao\"}", started.getStringExtra("data"));
    }

    @Test
    public void attendanceRefusedShowsTheServersMessage() throws Exception {
        // U1002 uses its right password, but it is not allowed attendance.
        EssStub.signIn("Attendance", "U1002", "Secret#22");
        Ui.waitFor(() -> "You are not authorised for attendance".equals(ShadowToast.getTextOfLatestToast()));
    }
}
