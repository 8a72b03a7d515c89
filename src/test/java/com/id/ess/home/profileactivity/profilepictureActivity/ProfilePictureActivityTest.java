/*
 * Robolectric tests that open the full-size profile picture screen the way the home screen does:
 * sign in through EssStub, pick header menu entry 0, and build the activity from the intent that
 * the home screen started. Each test waits until the progress bar turns invisible, then checks
 * that one user gets the server's image and another gets the ic_user placeholder.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.home.HomeActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ProfilePictureActivityTest {

    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    private static ProfilePictureActivity open(String userCode, String password) throws Exception {
        HomeActivity home = EssStub.home("Personal", userCode, password);
        EssStub.headerMenu(home, 0);
        // The test starts the activity from the intent the home screen actually built, so any
        // extras it carries arrive as they would in the app.
        Intent intent = EssStub.started(home, ProfilePictureActivity.class);
        ProfilePictureActivity activity = Robolectric.buildActivity(ProfilePictureActivity.class, intent).setup().get();
        // An INVISIBLE progress bar marks the end of loading, whether or not a picture was found.
        Ui.waitFor(() -> activity.findViewById(R.id.progressBar).getVisibility() == View.INVISIBLE);
        return activity;
    }

    @Test
    public void showsThePictureFromTheServer() throws Exception {
        ImageView picture = open("U1001", "Welcome@1").findViewById(R.id.ivProfilePicFull);
        // A decoded bitmap 64 pixels wide shows that the image came from the server rather than
        // from a drawable resource.
        assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }

    @Test
    public void showsThePlaceholderWhenTheServerHasNone() throws Exception {
        ImageView picture = open("U1002", "Secret#22").findViewById(R.id.ivProfilePicFull);
        // For a user without a picture, the drawable must come from the ic_user resource, which
        // Robolectric's shadow records.
        assertEquals(R.drawable.ic_user, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }
}
