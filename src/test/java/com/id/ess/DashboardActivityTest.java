/*
 * Robolectric tests of the launcher dashboard: its title and five module tiles, the login dialog's
 * empty-username check, a remembered sign-in that skips the dialog for later tiles, and the
 * two-press back exit.
 */
package com.id.ess;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.home.HomeActivity;
import com.id.ess.login.LoginDialog;
import com.id.ess.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DashboardActivityTest {

    @Test
    public void showsNameVersionAndModulesAndRefusesAnEmptySignIn() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // Confirms the build's application id is the package under test.
        assertEquals(BuildConfig.APPLICATION_ID, activity.getPackageName());
        // The title carries the app version in brackets.
        assertEquals("ESS (v1.0)", ((TextView) activity.findViewById(R.id.appNameTxt)).getText().toString());

        RecyclerView list = activity.findViewById(R.id.rvLandingList);
        String[] expected = {"Attendance", "Personal", "Leave", "Request", "Approval"};
        // Rows are later read by child index, so all five tiles must be laid out, not only
        // counted.
        assertEquals(expected.length, list.getAdapter().getItemCount());
        for (int i = 0; i < expected.length; i++) {
            TextView text = list.getChildAt(i).findViewById(R.id.itemTxtView);
            assertEquals(expected[i], text.getText().toString());
        }

        // Tile 1 is "Personal"; with no remembered sign-in, the tap must open the LoginDialog.
        Ui.click(list.getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        // Signing in with empty fields sets an error on the username field instead of sending a
        // request.
        Ui.click(dialog.findViewById(R.id.btnSignin));
        assertEquals("Please Enter Your Username", ((TextView) dialog.findViewById(R.id.etUsername)).getError().toString());
    }

    @Test
    public void aRememberedUserGoesStraightToHomeOrAttendance() throws Exception {
        // Signs in with "remember" ticked and waits for the ESS HomeActivity, so the next
        // dashboard finds a remembered user.
        EssStub.started(EssStub.signIn("Personal", "U1001", "Welcome@1"), HomeActivity.class);
        // Counts the dialogs shown so far, so the later check looks only at dialogs this second
        // dashboard opens.
        int dialogs = ShadowDialog.getShownDialogs().size();

        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.rvLandingList);
        // Tile 2 is "Leave"; a remembered user goes straight to HomeActivity, and the module name
        // is stored under "module".
        Ui.click(tiles.getChildAt(2));
        EssStub.started(dashboard, HomeActivity.class);
        assertEquals("Leave", SharedPreference.getFromPref(dashboard, "module", null));
        Ui.click(tiles.getChildAt(0));
        // Tile 0, "Attendance", starts the mPunch HomeActivity instead and passes the mPunch URL
        // as an extra.
        Intent mpunch = EssStub.started(dashboard, com.id.mpunch.activity.HomeActivity.class);
        assertEquals(BuildConfig.MPUNCH_URL, mpunch.getStringExtra("MPUNCH_URL"));
        assertTrue(ShadowDialog.getShownDialogs().stream().skip(dialogs).noneMatch(d -> d instanceof LoginDialog));
        // Lets in-flight HTTP calls finish while the screens still exist.
        EssStub.settle();
    }

    @Test
    public void backTwiceExits() {
        DashboardActivity activity = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        // The first press only shows the "click back" toast and keeps the activity open.
        activity.onBackPressed();
        assertEquals(activity.getString(R.string.click_back_button), ShadowToast.getTextOfLatestToast());
        assertTrue(!activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Drains any messages left on the main looper before the test ends.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
