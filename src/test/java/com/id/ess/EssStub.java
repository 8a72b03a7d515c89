package com.id.ess;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.login.LoginDialog;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Paths;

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

    /** Taps the dashboard tile, signs in through the login dialog and returns what it started. */
    public static Intent signIn(String module, String userCode, String password) throws Exception {
        server();
        final DashboardActivity dashboard = Robolectric.buildActivity(DashboardActivity.class).setup().get();
        RecyclerView tiles = dashboard.findViewById(R.id.rvLandingList);
        String[] modules = dashboard.getResources().getStringArray(R.array.module_names_2);
        Ui.click(tiles.getChildAt(java.util.Arrays.asList(modules).indexOf(module)));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof LoginDialog);
        ((EditText) dialog.findViewById(R.id.etUsername)).setText(userCode);
        ((EditText) dialog.findViewById(R.id.etPassword)).setText(password);
        Ui.click(dialog.findViewById(R.id.cbRemember));
        Ui.click(dialog.findViewById(R.id.btnSignin));
        final Intent[] started = new Intent[1];
        Ui.waitFor(() -> (started[0] = shadowOf(dashboard).getNextStartedActivity()) != null);
        return started[0];
    }
}
