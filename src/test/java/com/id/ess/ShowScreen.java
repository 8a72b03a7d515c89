/*
 * Launches whatever activity the manifest names as the launcher, against the local ESS server. It
 * prints the visible texts depth first and renders the window to a PNG.
 */
package com.id.ess;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Not a test: starts the app on its launcher screen, pointed at the ESS server stand-in, prints
 * what the screen shows and draws it into target/screen.png. Run it with -Dtest=ShowScreen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ShowScreen {

    @Test
    public void show() throws Exception {
        // Starts the server first, so "ess.server.url" is set before the app's API is first used.
        EssStub.server();
        System.out.println("ESS server stand-in at " + System.getProperty("ess.server.url"));
        // Resolves the launcher activity through the package manager, so the screen follows the
        // manifest.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Runs queued main-looper work, such as callbacks, before the screen is read.
        Ui.idle();
        System.out.println("Screen " + activity.getClass().getName() + ":");
        print(activity.getWindow().getDecorView());

        View root = activity.getWindow().getDecorView();
        // Sized from the laid-out decor view; at the configured xhdpi density a 360 dp width is
        // 720 pixels.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The target directory must already exist, or FileOutputStream throws.
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Picture of the screen: target/screen.png");
    }

    /**
     * Walks the view tree depth first and prints each TextView, which includes buttons and edit
     * fields. isShown requires the view and all its ancestors to be visible.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            System.out.println("  " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
