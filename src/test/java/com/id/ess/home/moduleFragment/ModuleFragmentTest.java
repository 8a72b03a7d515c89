/*
 * Robolectric tests of ModuleFragment. They cover the program list loaded for a module and the
 * WebviewActivity intent that a tapped program starts. They also cover a module with no programs,
 * which falls back to the home tiles with a toast.
 */
package com.id.ess.home.moduleFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.homeFragment.HomeFragment;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.utils.SharedPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ModuleFragmentTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    @Test
    public void listsTheModulesProgramsAndOpensOneInTheWebView() throws Exception {
        HomeActivity home = EssStub.home("Leave", "U1001", "Welcome@1");
        RecyclerView programs = home.findViewById(R.id.rvLeaveList);
        Ui.waitFor(() -> programs.getChildCount() == 2);
        // The header shows the module chosen on the dashboard.
        assertEquals("Leave", ((TextView) home.findViewById(R.id.txtModule)).getText().toString());
        assertEquals("Apply Leave", ((TextView) programs.getChildAt(0).findViewById(R.id.tvLeaveTitle)).getText().toString());
        assertEquals("Leave Balance", ((TextView) programs.getChildAt(1).findViewById(R.id.tvLeaveTitle)).getText().toString());

        // Tapping a row starts WebviewActivity for result, passing the title, the program code and
        // the signed-in credentials as extras.
        Ui.click(programs.getChildAt(1));
        Intent intent = shadowOf(home).getNextStartedActivityForResult().intent;
        assertEquals(WebviewActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("Leave Balance", intent.getStringExtra("title"));
        assertEquals("LEV02", intent.getStringExtra("program_code"));
        assertEquals("U1001", intent.getStringExtra("user_name"));
        assertEquals("Welcome@1", intent.getStringExtra("password"));
    }

    @Test
    public void aModuleWithoutProgramsGoesBackHome() throws Exception {
        // "Approval" returns no programs, so the test waits for the asynchronous fallback to the
        // HomeFragment.
        HomeActivity home = EssStub.home("Approval", "U1001", "Welcome@1");
        Ui.waitFor(() -> home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof HomeFragment);
        assertEquals("No program list found for the selected module", ShadowToast.getTextOfLatestToast());
        // The chosen module stays stored even though the screen falls back to home.
        assertEquals("Approval", SharedPreference.getFromPref(home, "module", null));
        assertTrue(home.findViewById(R.id.rvLandingList).isShown());
    }
}
