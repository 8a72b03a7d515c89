/*
 * Runs the signed-in ESS home: onCreate fills the header from the CommonDataDto saved under
 * "user_info", asks HomePresenter for the profile image when an employee key exists, and on first
 * creation puts ModuleFragment into flContainer. loadModuleFragment, loadHomeFragment and
 * ivPersonalInfo swap the fragment in that one slot, while llUserInfoHeader offers the profile
 * picture, a password change or logout. Results come back two ways: the presenter's through
 * onUiResponseReceived, and camera, gallery and web view results through onActivityResult, each
 * updating ivProfilePic or the fragment slot.
 */
package com.id.ess.home;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.changePasswordDialog.ChangePasswordDialog;
import com.id.ess.home.homeFragment.HomeFragment;
import com.id.ess.home.logoutDialog.LogoutDialog;
import com.id.ess.home.moduleFragment.ModuleFragment;
import com.id.ess.home.otherInfoFragment.OtherInfoFragment;
import com.id.ess.home.profilePictureChooser.ProfilePicChooserBottomSheet;
import com.id.ess.home.profileactivity.OpenCamerGalleryListnerInterface;
import com.id.ess.home.profileactivity.profilepictureActivity.ProfilePictureActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

import java.io.FileNotFoundException;
import java.io.InputStream;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * The ESS home: the signed-in user's header, and below it the programs of a module, the module
 * grid or the other information.
 */
public class HomeActivity extends AppCompatActivity implements LoadModuleListnerInterface, UiListener, OpenCamerGalleryListnerInterface {
    /**
     * Request codes that tell onActivityResult which launched screen answered; they must stay
     * distinct from each other.
     */
    private static final int CAMERA_REQUEST = 1;
    private static final int GALLERY_REQUEST = 2;
    private static final int WEBVIEW_REQUEST = 3;

    @BindView(R.id.llUserInfoHeader)
    LinearLayout llUserInfoHeader;
    @BindView(R.id.ivProfilePic)
    CircleImageView ivProfilePic;
    @BindView(R.id.tvUserNameCode)
    TextView tvUserNameCode;
    @BindView(R.id.tvUserDOJ)
    TextView tvUserDOJ;
    @BindView(R.id.tvUserPosition)
    TextView tvUserPosition;
    @BindView(R.id.tvUserDepartment)
    TextView tvUserDepartment;
    @BindView(R.id.tvUserGrade)
    TextView tvUserGrade;
    @BindView(R.id.ivPersonalInfo)
    ImageView ivPersonalInfo;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    /**
     * Kept so that openCameraOrGallery can dismiss the sheet that made the choice.
     */
    private ProfilePicChooserBottomSheet profilePicChooserBottomSheet;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home);
        ButterKnife.bind(this);

        // Requires "user_info" to have been stored; without it getObjectFromPref returns null and
        // the header lines below throw.
        CommonDataDto userInfo = SharedPreference.getObjectFromPref(this, "user_info", CommonDataDto.class);
        tvUserNameCode.setText(userInfo.getEmpName() + " (" + userInfo.getTIdUserMasterEntity().getUserCode() + ")");
        tvUserDOJ.setText(userInfo.getDateOfJoining());
        tvUserPosition.setText(userInfo.getPosition());
        tvUserDepartment.setText(userInfo.getDepartment());
        tvUserGrade.setText(userInfo.getGrade());

        // The progress bar shows only while an image is fetched; onUiResponseReceived hides it on
        // either outcome.
        if (userInfo.getTIdUserMasterEntity().getUserEmployeeKey() != null) {
            progressBar.setVisibility(View.VISIBLE);
            new HomePresenter(this, this).getEmployeeProfileImage(userInfo.getTIdUserMasterEntity().getUserEmployeeKey().toString());
        }
        // On recreation the FragmentManager restores the fragment already in flContainer, so
        // replacing it here would throw away that state.
        if (savedInstanceState == null) {
            loadModuleFragment("");
        }
    }

    @Override
    public void loadModuleFragment(String code) {
        showFragment(code.equalsIgnoreCase("home") ? new HomeFragment() : new ModuleFragment());
    }

    private void showFragment(Fragment fragment) {
        // replace drops whatever fragment flContainer held, and with no back stack entry, Back
        // leaves the activity rather than returning to that fragment.
        getSupportFragmentManager().beginTransaction().replace(R.id.flContainer, fragment).commit();
    }

    public void loadHomeFragment() {
        loadModuleFragment("home");
    }

    public void ivPersonalInfo() {
        showFragment(new OtherInfoFragment());
    }

    public void ivProfilePic() {
        profilePicChooserBottomSheet = new ProfilePicChooserBottomSheet();
        profilePicChooserBottomSheet.show(getSupportFragmentManager(), "profile_pic_chooser");
    }

    public void llUserInfoHeader() {
        // The branch below maps by position: index 0 opens ProfilePictureActivity, 1 opens the
        // password dialog, and any other index opens the logout dialog, so reordering this array
        // needs matching changes.
        final String[] options = {"Profile Picture", "Change Password", "Logout"};
        new AlertDialog.Builder(this).setItems(options, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    startActivity(new Intent(HomeActivity.this, ProfilePictureActivity.class));
                } else if (which == 1) {
                    new ChangePasswordDialog(HomeActivity.this).show();
                } else {
                    new LogoutDialog(HomeActivity.this).show();
                }
            }
        }).show();
    }

    @Override
    public void openCameraOrGallery(String choice) {
        if (profilePicChooserBottomSheet != null) {
            profilePicChooserBottomSheet.dismiss();
        }
        // Only the exact, case-sensitive "Camera" opens the camera; any other choice opens the
        // gallery picker.
        if (choice.equals("Camera")) {
            startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), CAMERA_REQUEST);
        } else {
            startActivityForResult(new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI), GALLERY_REQUEST);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WebviewActivity.loadHomeFragment sets RESULT_OK before finishing, which lands here and
        // shows HomeFragment.
        if (requestCode == WEBVIEW_REQUEST && resultCode == RESULT_OK) {
            loadHomeFragment();
        } else if (requestCode == CAMERA_REQUEST && resultCode == RESULT_OK && data != null && data.getExtras() != null) {
            // Without an output URI, the capture intent returns only a small thumbnail Bitmap in
            // the "data" extra.
            ivProfilePic.setImageBitmap((Bitmap) data.getExtras().get("data"));
        } else if (requestCode == GALLERY_REQUEST && resultCode == RESULT_OK && data != null && data.getData() != null) {
            try {
                // decodeStream returns null for data it cannot decode, which clears the picture; a
                // missing file shows its message as a long toast, since 3 selects LENGTH_LONG.
                ivProfilePic.setImageBitmap(BitmapFactory.decodeStream(getContentResolver().openInputStream(data.getData())));
            } catch (FileNotFoundException e) {
                Utils.customToast(this, e.getMessage(), 3);
            }
        }
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        switch (uiResponse.getCode()) {
            case PROFILE_IMAGE_REQUEST_SUCCESS:
                // INVISIBLE hides the bar but keeps its space in the layout.
                progressBar.setVisibility(View.INVISIBLE);
                // The presenter must put an InputStream in the response; an undecodable stream
                // leaves the current picture unchanged.
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream) uiResponse.getResponse());
                if (bitmap != null) {
                    ivProfilePic.setImageBitmap(bitmap);
                }
                break;
            case PROFILE_IMAGE_REQUEST_FAILURE:
                progressBar.setVisibility(View.INVISIBLE);
                // Any failure falls back to the bundled ic_user drawable.
                ivProfilePic.setImageResource(R.drawable.ic_user);
                break;
            default:
                break;
        }
    }
}
