package com.id.ess.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.DashboardActivity;
import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.HomeActivity;
import com.id.ess.utils.SharedPreference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class LoginDialogTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void aWrongPasswordShowsTheServersMessage() throws Exception {
        EssStub.server();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        Ui.click(((RecyclerView) dashboard.findViewById(R.id.rvLandingList)).getChildAt(1));
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.etUsername)).setText("U1001");
        ((EditText) dialog.findViewById(R.id.etPassword)).setText("wrong");
        Ui.click(dialog.findViewById(R.id.btnSignin));
        Ui.waitFor(() -> "Invalid username or password".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        assertEquals(null, SharedPreference.getFromPref(context, "user_info", null));
    }

    @Test
    public void theRightPasswordStoresTheUserAndOpensHome() throws Exception {
        Intent started = EssStub.signIn("Personal", "U1001", "Welcome@1");
        assertEquals(HomeActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("U1001", SharedPreference.getFromPref(context, "user_name", null));
        assertEquals("Welcome@1", SharedPreference.getFromPref(context, "password", null));
        assertTrue(SharedPreference.getBooleanFromPref(context, "remember_me"));
        assertTrue(SharedPreference.getBooleanFromPref(context, "otp_verified"));
        assertTrue(SharedPreference.getFromPref(context, "login_time", "").startsWith("Logged On: "));
        CommonDataDto user = SharedPreference.getObjectFromPref(context, "user_info", CommonDataDto.class);
        assertEquals("Asha Rao", user.getEmpName());
        assertEquals(Long.valueOf(501), user.getTIdUserMasterEntity().getUserEmployeeKey());
        assertNotNull(user.getGrade());
    }
}
