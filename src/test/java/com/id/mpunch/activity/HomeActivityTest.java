/*
 * Robolectric tests that start the mpunch home screen the way the ESS login hands over to it. The
 * intent carries the ess flag, the user JSON and an MPUNCH_URL that points at a MockWebServer
 * started once for the class. One test checks the greeting, the copying of that URL into
 * Utility.BASE_URL, the two sort buttons, and the camera and gallery options of the image chooser
 * sheet. The other test calls two endpoints through the shared Retrofit instance and checks the
 * request lines and the parsed reply.
 */
package com.id.mpunch.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.provider.MediaStore;
import android.widget.TextView;

import com.id.ess.Ui;
import com.id.mpunch.R;
import com.id.mpunch.activity.face.ImageChooserBottomSheet;
import com.id.mpunch.model.AuthorizeOTPRequest;
import com.id.mpunch.model.AuthorizeOTPResponse;
import com.id.mpunch.model.NewReportModel;
import com.id.mpunch.util.Utility;
import com.id.mpunch.webservice.ServiceEndpointInterface;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    private static MockWebServer mpunchServer;

    @BeforeClass
    public static void startServer() throws Exception {
        mpunchServer = new MockWebServer();
        mpunchServer.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        mpunchServer.shutdown();
    }

    /**
     * MPUNCH_URL is what points the activity's API at the mock server, and data has the same form
     * the login sends.
     */
    private static HomeActivity open() {
        Intent intent = new Intent()
                .putExtra("ess", true)
                .putExtra("data", "{\"userId\":\"U1001\",\"userName\":\"Asha Rao\"}")
                .putExtra("MPUNCH_URL", mpunchServer.url("/mpunchservice/").toString());
        return Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
    }

    /**
     * Opens the chooser sheet, found by its "image_chooser" tag, taps one option and returns the
     * action of the intent started for a result. getNextStartedActivityForResult removes that
     * intent from the queue, so each call sees only its own.
     */
    private static String chooseImage(HomeActivity home, int option) {
        Ui.click(home.findViewById(R.id.btnChooseImage));
        ImageChooserBottomSheet sheet = (ImageChooserBottomSheet) home.getSupportFragmentManager().findFragmentByTag("image_chooser");
        Ui.click(sheet.getView().findViewById(option));
        return shadowOf(home).getNextStartedActivityForResult().intent.getAction();
    }

    @Test
    public void showsTheUserAndOpensTheSortScreensAndTheImageChooser() {
        HomeActivity home = open();
        // The name line is "userName (userId)", built from the data extra.
        assertEquals("Asha Rao (U1001)", ((TextView) home.findViewById(R.id.tvUserName)).getText().toString());
        // BASE_URL is static and is set when the activity opens. The second test depends on this
        // for its calls to reach the mock server.
        assertEquals(mpunchServer.url("/mpunchservice/").toString(), Utility.BASE_URL);

        Ui.click(home.findViewById(R.id.btnSortAttendance));
        assertEquals(SortAttendance.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());
        Ui.click(home.findViewById(R.id.btnSortSalesVisitReview));
        assertEquals(SortSalesVisitReviewActivity.class.getName(), shadowOf(home).getNextStartedActivityForResult().intent.getComponent().getClassName());

        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, chooseImage(home, R.id.llOpenCamera));
        assertEquals(Intent.ACTION_PICK, chooseImage(home, R.id.llOpenGallery));
    }

    @Test
    public void theApiCallsTheServerItWasGivenAndParsesTheReply() throws Exception {
        // open() is called only for its side effect of pointing the API at the mock server.
        open();
        // Replies are queued before the call, and MockWebServer serves them in queue order.
        mpunchServer.enqueue(new MockResponse().setBody(
                "{\"success\":\"true\",\"message\":\"OTP accepted\",\"data\":{\"userId\":\"U1001\",\"userName\":\"Asha Rao\"}}"));
        AuthorizeOTPResponse reply = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class)
                .authorizeOTP(new AuthorizeOTPRequest()).execute().body();
        // takeRequest waits until the request has arrived, so the request line can be checked
        // after execute returns.
        RecordedRequest request = mpunchServer.takeRequest();
        assertEquals("POST /mpunchservice/api/otpOauth HTTP/1.1", request.getRequestLine());
        // success arrives as the string "true", and getSuccess returns it as a string too.
        assertEquals("true", reply.getSuccess());
        assertEquals("OTP accepted", reply.getMessage());
        assertEquals("Asha Rao", reply.getAuthorizeOTPData().getUserName());

        mpunchServer.enqueue(new MockResponse().setBody("{\"success\":\"true\",\"message\":\"Report ready\"}"));
        // Only the request line is checked here; the reply is not read.
        ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class).downloadReport(new NewReportModel()).execute();
        assertEquals("POST /mpunchservice/api/downloadReport HTTP/1.1", mpunchServer.takeRequest().getRequestLine());
    }
}
