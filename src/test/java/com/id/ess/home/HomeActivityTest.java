/*
 * Robolectric tests of the ESS HomeActivity after a real sign-in against the local server. They
 * cover the header fields and the profile picture it loads, and how the container switches between
 * the module, home and other-info fragments. They also cover how the picture chooser's camera and
 * gallery results replace the shown picture. Each test ends by letting pending HTTP calls finish.
 */
package com.id.ess.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.provider.MediaStore;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.id.ess.EssStub;
import com.id.ess.R;
import com.id.ess.Ui;
import com.id.ess.home.homeFragment.HomeFragment;
import com.id.ess.home.moduleFragment.ModuleFragment;
import com.id.ess.home.otherInfoFragment.OtherInfoFragment;
import com.id.ess.home.profilePictureChooser.ProfilePicChooserBottomSheet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    /**
     * Runs after each test, so replies to calls still in flight arrive while their screens exist
     * rather than during the next test.
     */
    @After
    public void settle() throws Exception {
        EssStub.settle();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Returns the fragment in flContainer. For a ModuleFragment it first waits for two program
     * rows, because that list fills from a server reply.
     */
    private static Fragment shown(HomeActivity home) throws Exception {
        // Idling first lets pending fragment transactions commit before the lookup.
        Ui.idle();
        Fragment fragment = home.getSupportFragmentManager().findFragmentById(R.id.flContainer);
        if (fragment instanceof ModuleFragment) {
            RecyclerView programs = fragment.getView().findViewById(R.id.rvLeaveList);
            Ui.waitFor(() -> programs.getChildCount() == 2);
        }
        return fragment;
    }

    @Test
    public void showsTheUserAndSwitchesBetweenProgramsHomeAndOtherInfo() throws Exception {
        // Signing in from the "Request" tile opens home showing that module's ModuleFragment.
        HomeActivity home = EssStub.home("Request", "U1001", "Welcome@1");
        assertEquals("Asha Rao (U1001)", text(home, R.id.tvUserNameCode));
        assertEquals("01 Mar 2015", text(home, R.id.tvUserDOJ));
        assertEquals("HR Manager", text(home, R.id.tvUserPosition));
        assertEquals("Human Resources", text(home, R.id.tvUserDepartment));
        assertEquals("G7", text(home, R.id.tvUserGrade));
        ImageView picture = home.findViewById(R.id.ivProfilePic);
        // The picture loads asynchronously, so the test waits until its drawable becomes a decoded
        // bitmap.
        Ui.waitFor(() -> picture.getDrawable() instanceof BitmapDrawable);
        assertEquals(64, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());

        assertTrue(shown(home) instanceof ModuleFragment);
        // The home icon swaps in the HomeFragment.
        Ui.click(home.findViewById(R.id.ivHome));
        assertTrue(shown(home) instanceof HomeFragment);
        // loadModuleFragment takes a module name; the name "home" selects the HomeFragment
        // instead.
        home.loadModuleFragment("Leave");
        assertTrue(shown(home) instanceof ModuleFragment);
        home.loadModuleFragment("home");
        assertTrue(shown(home) instanceof HomeFragment);
        // The personal-info icon swaps in the OtherInfoFragment.
        Ui.click(home.findViewById(R.id.ivPersonalInfo));
        assertTrue(shown(home) instanceof OtherInfoFragment);
    }

    @Test
    public void theChooserTakesAPictureFromCameraOrGallery() throws Exception {
        HomeActivity home = EssStub.home("Personal", "U1004", "Guest!789");
        ImageView picture = home.findViewById(R.id.ivProfilePic);

        // Tapping the picture shows the chooser bottom sheet under the tag "profile_pic_chooser".
        Ui.click(picture);
        ProfilePicChooserBottomSheet sheet = (ProfilePicChooserBottomSheet) home.getSupportFragmentManager().findFragmentByTag("profile_pic_chooser");
        Ui.click(sheet.getView().findViewById(R.id.llOpenCamera));
        // Robolectric records the camera intent started for result instead of launching it.
        ShadowActivity.IntentForResult camera = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.getAction());
        Bitmap photo = Bitmap.createBitmap(30, 30, Bitmap.Config.ARGB_8888);
        // Returns a thumbnail in the "data" extra; the activity must show that same Bitmap object.
        shadowOf(home).receiveResult(camera.intent, Activity.RESULT_OK, new Intent().putExtra("data", photo));
        assertEquals(photo, ((BitmapDrawable) picture.getDrawable()).getBitmap());

        Ui.click(picture);
        // The sheet is fetched again, because the second tap may have shown a new instance.
        sheet = (ProfilePicChooserBottomSheet) home.getSupportFragmentManager().findFragmentByTag("profile_pic_chooser");
        Ui.click(sheet.getView().findViewById(R.id.llOpenGallery));
        ShadowActivity.IntentForResult gallery = shadowOf(home).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, gallery.intent.getAction());
        // A real 20x10 PNG in a temp file lets the activity decode it from a file URI. A width of
        // 20 then proves the picked image is the one shown.
        File picked = File.createTempFile("picked", ".png");
        try (FileOutputStream out = new FileOutputStream(picked)) {
            Bitmap.createBitmap(20, 10, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(home).receiveResult(gallery.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picked)));
        assertEquals(20, ((BitmapDrawable) picture.getDrawable()).getBitmap().getWidth());
    }
}
