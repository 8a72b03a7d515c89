/*
 * Robolectric test of the HomeFragment on a 360x800 dp screen. It checks the login-time label and
 * each of the eight tiles' name and icon. It also checks that a module tile opens its programs and
 * that the Attendance tile starts the mPunch HomeActivity with the user's data.
 */
package com.id.ess.home.homeFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.moduleFragment.ModuleFragment;
import com.id.ess.utils.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h800dp")
public class HomeFragmentTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    @Test
    public void showsTheTilesAndOpensAModuleOrAttendance() throws Exception {
        HomeActivity home = EssStub.home("Personal", "U1001", "Welcome@1");
        // Waits for the first module's two programs, so sign-in loading has settled before
        // switching to home.
        Ui.waitFor(() -> ((RecyclerView) home.findViewById(R.id.rvLeaveList)).getChildCount() == 2);
        Ui.click(home.findViewById(R.id.ivHome));
        TextView loginTime = home.findViewById(R.id.tvDateAndTime);
        // The label shows exactly the string stored under "login_time".
        assertEquals(SharedPreference.getFromPref(home, "login_time", null), loginTime.getText().toString());
        assertTrue(loginTime.getText().toString().startsWith("Logged On: "));

        RecyclerView tiles = home.findViewById(R.id.rvLandingList);
        String[] names = {"Attendance", "Personal", "Leave", "Request", "Appraisal", "Training", "Approval", "Manager Activity"};
        // The icons do not follow the names: Attendance uses manager_activity, and Manager
        // Activity uses certificate.
        int[] images = {R.drawable.manager_activity, R.drawable.personal, R.drawable.leave, R.drawable.request,
                R.drawable.appraisal, R.drawable.training, R.drawable.approval, R.drawable.certificate};
        assertEquals(names.length, tiles.getAdapter().getItemCount());
        for (int i = 0; i < names.length; i++) {
            View tile = tiles.getChildAt(i);
            assertEquals(names[i], ((TextView) tile.findViewById(R.id.itemTxtView)).getText().toString());
            // getCreatedFromResId reports which drawable resource the tile's image came from.
            assertEquals(images[i], shadowOf(((ImageView) tile.findViewById(R.id.itemImgView)).getDrawable()).getCreatedFromResId());
        }

        // Tile 3 is "Request"; it stores the module and swaps in the ModuleFragment within the
        // same activity.
        Ui.click(tiles.getChildAt(3));
        assertEquals("Request", SharedPreference.getFromPref(home, "module", null));
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof ModuleFragment);
        RecyclerView programs = home.findViewById(R.id.rvLeaveList);
        Ui.waitFor(() -> programs.getChildCount() == 2);
        // The first program row for "Request" is "Salary Certificate".
        assertEquals("Salary Certificate", ((TextView) programs.getChildAt(0).findViewById(R.id.tvLeaveTitle)).getText().toString());

        Ui.click(home.findViewById(R.id.ivHome));
        // Tile 0, "Attendance", starts the mPunch HomeActivity, whose "data" extra holds the
        // signed-in user's details as text.
        Ui.click(((RecyclerView) home.findViewById(R.id.rvLandingList)).getChildAt(0));
        Intent mpunch = EssStub.started(home, com.id.mpunch.activity.HomeActivity.class);
        assertTrue(mpunch.getStringExtra("data").contains("Asha Rao"));
    }
}
