package com.id.ess;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.home.HomeActivity;
import com.id.ess.login.LoginDialog;
import com.id.ess.pattern.ServiceEndpointInterface;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;
import java.util.Arrays;

import essstub.EssServer;

/**
 * Starts the ESS server stand-in on loopback once and points the app at it through the
 * "ess.server.url" setting, before the app's API is first used; signs in as a user does.
 */
public final class EssStub {
    private static EssServer server;

    private EssStub() {
    }

    public static synchronized EssServer server() throws Exception {
        if (server == null) {
            server = new EssServer(Paths.get("stubs/ess-server/ess-data.json"), Paths.get("stubs/ess-server/profile.png"));
            System.setProperty("ess.server.url", server.start(0));
        }
        return server;
    }

    /** Lets every request the test started answer while its screens are still there. */
    public static void settle() throws Exception {
        Ui.waitFor(() -> ServiceEndpointInterface.okHttpClient.dispatcher().runningCallsCount() == 0);
        Ui.idle();
        if (ServiceEndpointInterface.okHttpClient.dispatcher().runningCallsCount() > 0) {
            settle();
        }
    }

    /** Taps the dashboard tile and signs in through the login dialog, remembered. */
    public static DashboardActivity signIn(String module, String userCode, String password) throws Exception {
        server();
        DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.rvLandingList);
        String[] modules = dashboard.getResources().getStringArray(R.array.module_names_2);
        Ui.click(tiles.getChildAt(Arrays.asList(modules).indexOf(module)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        ((EditText) dialog.findViewById(R.id.etUsername)).setText(userCode);
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        Ui.click(dialog.findViewById(R.id.cbRemember));
        Ui.click(dialog.findViewById(R.id.btnSignin));
        return dashboard;
    }

    /** Waits until the given activity starts one of the expected class (Dexter's may come first). */
    public static Intent started(Activity activity, Class<?> expected) throws Exception {
        final Intent[] started = new Intent[1];
        Ui.waitFor(() -> {
            Intent next = shadowOf(activity).getNextStartedActivity();
            if (next != null && next.getComponent() != null && next.getComponent().getClassName().equals(expected.getName())) {
                started[0] = next;
            }
            return started[0] != null;
        });
        return started[0];
    }

    /** Signs in for the module and opens the ESS home the sign-in starts, once it has loaded. */
    public static HomeActivity home(String module, String userCode, String password) throws Exception {
        Intent intent = started(signIn(module, userCode, password), HomeActivity.class);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        settle();
        return home;
    }

    /** Taps the header and picks an option of its menu. */
    public static void headerMenu(HomeActivity home, int option) {
        Ui.click(home.findViewById(R.id.llUserInfoHeader));
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(option);
        Ui.idle();
    }
}
