/*
 * Shows the signed-in employee's profile picture full screen. onCreate binds the views, builds a
 * ProfilePicturePresenter with this activity as both Context and listener, and sets up the back
 * toolbar. It then asks for the image once, using the employee key from the stored "user_info"
 * object. The presenter answers through onUiResponseReceived: success carries an InputStream that
 * is decoded into the image view, and failure shows the default user drawable.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

import java.io.InputStream;

public class ProfilePictureActivity extends AppCompatActivity implements UiListener {

    @BindView(R.id.ivProfilePicFull)
    ImageView ivProfilePicFull;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progressBar)
    ProgressBar progressBar;


    /**
     * Only ever hidden in this class; both response branches hide it together with the progress
     * bar.
     */
    private CustomProgressDialog customProgressDialog;
    private ProfilePicturePresenter profilePicturePresenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_profile_picture);
        // Must follow setContentView, because the binding looks the views up in the inflated
        // layout.
        ButterKnife.bind(this);
        customProgressDialog = new CustomProgressDialog(this);
        // The presenter casts this context to Activity for its error toasts, so it has to be an
        // Activity.
        profilePicturePresenter =new ProfilePicturePresenter(this,this);
        initToolbar();
        initView();
    }

    private void initToolbar() {
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar's up arrow behaves like system back and closes this screen.
                onBackPressed();
            }
        });
    }

    private void initView() {
       setImageBitmap();

    }

    private void setImageBitmap() {
        // With no connection only a toast is shown and no request is sent, so the image view keeps
        // whatever the layout gives it.
        if (!Utils.isInternetAvailable(this)) {
            Utils.customToast(this, getString(R.string.no_internet), 3);
        } else {
            // The stored user object is read twice; when the employee key is null nothing is
            // requested and the progress bar stays as laid out.
            if (SharedPreference.getObjectFromPref(getApplicationContext(), "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserEmployeeKey()!=null){
                progressBar.setVisibility(View.VISIBLE);
                profilePicturePresenter.getEmployeeProfileImage(SharedPreference.getObjectFromPref(getApplicationContext(), "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserEmployeeKey().toString());
            }

        }
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        switch (uiResponse.getCode()) {
            case PROFILE_IMAGE_REQUEST_SUCCESS: {
                progressBar.setVisibility(View.INVISIBLE);
                Utils.hideProgressDialog(customProgressDialog);
                // The success payload is the response body's byte stream, and decoding reads it
                // here.
                InputStream inputStream = (InputStream) uiResponse.getResponse();
                final Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                // decodeStream returns null for data it cannot decode, and in that case the
                // current image stays.
                if (bitmap != null) {
                    ivProfilePicFull.setImageBitmap(bitmap);

                }
            }
            break;

            case PROFILE_IMAGE_REQUEST_FAILURE: {
                progressBar.setVisibility(View.INVISIBLE);
                Utils.hideProgressDialog(customProgressDialog);
                // This fallback icon covers both an HTTP error reply and a network failure.
                ivProfilePicFull.setImageResource(R.drawable.ic_user);
            }
            break;

        }
    }
}
