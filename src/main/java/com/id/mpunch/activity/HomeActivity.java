/*
 * Starts the attendance part: onCreate may replace Utility.BASE_URL with the MPUNCH_URL extra,
 * shows the user from the JSON "data" extra, and wires three buttons that open SortAttendance,
 * SortSalesVisitReviewActivity and an ImageChooserBottomSheet. openCameraOrGallery closes that
 * sheet and launches the camera or the gallery picker.
 */
package com.id.mpunch.activity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;
import com.id.ess.home.profileactivity.OpenCamerGalleryListnerInterface;
import com.id.mpunch.R;
import com.id.mpunch.activity.face.ImageChooserBottomSheet;
import com.id.mpunch.model.AuthorizeOTPData;
import com.id.mpunch.util.Utility;

/**
 * The attendance home, opened from ESS with the authorised user's data and the attendance
 * server's address.
 */
public class HomeActivity extends AppCompatActivity implements OpenCamerGalleryListnerInterface {
    /**
     * Request codes 11 to 14 keep the four launched screens' results apart from each other.
     */
    private static final int SORT_ATTENDANCE_REQUEST = 11;
    private static final int SORT_SALES_VISIT_REVIEW_REQUEST = 12;
    private static final int CAMERA_REQUEST = 13;
    private static final int GALLERY_REQUEST = 14;

    private ImageChooserBottomSheet imageChooserBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs before any other setup so that later attendance calls use the given server;
        // the field is static, so the address stays for the rest of the process.
        if (getIntent().getStringExtra("MPUNCH_URL") != null) {
            Utility.BASE_URL = getIntent().getStringExtra("MPUNCH_URL");
        }
        setContentView(R.layout.activity_mpunch_home);

        // The data extra must hold AuthorizeOTPData JSON; if it is missing, Gson returns null and
        // the next line throws.
        AuthorizeOTPData data = new Gson().fromJson(getIntent().getStringExtra("data"), AuthorizeOTPData.class);
        ((TextView) findViewById(R.id.tvUserName)).setText(data.getUserName() + " (" + data.getUserId() + ")");

        findViewById(R.id.btnSortAttendance).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(HomeActivity.this, SortAttendance.class), SORT_ATTENDANCE_REQUEST);
            }
        });
        findViewById(R.id.btnSortSalesVisitReview).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivityForResult(new Intent(HomeActivity.this, SortSalesVisitReviewActivity.class), SORT_SALES_VISIT_REVIEW_REQUEST);
            }
        });
        findViewById(R.id.btnChooseImage).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                imageChooserBottomSheet = new ImageChooserBottomSheet();
                imageChooserBottomSheet.show(getSupportFragmentManager(), "image_chooser");
            }
        });
    }

    @Override
    public void openCameraOrGallery(String choice) {
        // The sheet is created only by the choose-image button, so this callback must follow that
        // click; otherwise the field is null.
        imageChooserBottomSheet.dismiss();
        // Only the exact, case-sensitive "Camera" opens the camera; any other choice opens the
        // gallery.
        if (choice.equals("Camera")) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
        }
    }
}
