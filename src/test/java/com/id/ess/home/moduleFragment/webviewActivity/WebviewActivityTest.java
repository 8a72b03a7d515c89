/*
 * Robolectric test of WebviewActivity, built from the intent a "Personal" program row starts. It
 * checks the title, the URL loaded with the credentials as query parameters, and the profile
 * picture and its tap. It also checks the home button, which finishes with RESULT_OK so the caller
 * shows its HomeFragment.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.BuildConfig;
import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.homeFragment.HomeFragment;
import com.id.ess.home.profileactivity.profilepictureActivity.ProfilePictureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class WebviewActivityTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    @Test
    public void loadsTheProgramSignedInAndGoesBackHome() throws Exception {
        HomeActivity home = EssStub.home("Personal", "U1001", "Welcome@1");
        RecyclerView programs = home.findViewById(R.id.rvLeaveList);
        Ui.waitFor(() -> programs.getChildCount() == 2);
        Ui.click(programs.getChildAt(0));
        // Keeps the for-result request, so the activity can be built from it and its result fed
        // back to home later.
        ShadowActivity.IntentForResult request = shadowOf(home).getNextStartedActivityForResult();

        WebviewActivity webview = Robolectric.buildActivity(WebviewActivity.class, request.intent).setup().get();
        assertEquals("My Profile", ((TextView) webview.findViewById(R.id.tvWebviewTitle)).getText().toString());
        // Query values are URL-encoded, so the "@" in "Welcome@1" appears as "%40", in the order
        // user_name, password, program_code.
        assertEquals(BuildConfig.WEBVIEW_URL + "?user_name=U1001&password=Welcome%401&program_code=PER01",
                shadowOf((WebView) webview.findViewById(R.id.webView)).getLastLoadedUrl());
        ImageView picture = webview.findViewById(R.id.ivProfilePic);
        // The picture loads asynchronously, so the test waits for a bitmap drawable.
        Ui.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, picture.getDrawable().getIntrinsicWidth());

        Ui.click(picture);
        // Tapping the picture opens ProfilePictureActivity.
        assertEquals(ProfilePictureActivity.class.getName(), shadowOf(webview).getNextStartedActivity().getComponent().getClassName());

        Ui.click(webview.findViewById(R.id.ivHome));
        assertTrue(webview.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(webview).getResultCode());
        // Robolectric does not pass results between activities by itself, so the test hands
        // RESULT_OK back to home with the original request intent.
        shadowOf(home).receiveResult(request.intent, Activity.RESULT_OK, null);
        Ui.idle();
        assertTrue(home.getSupportFragmentManager().findFragmentById(R.id.flContainer) instanceof HomeFragment);
    }
}
