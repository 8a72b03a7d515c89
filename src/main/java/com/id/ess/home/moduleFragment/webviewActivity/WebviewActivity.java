/*
 * Opens one program page in a WebView: onCreate takes the title, user name, password and program
 * code from the starting Intent, adds the last three as query parameters to
 * BuildConfig.WEBVIEW_URL and loads the result with JavaScript on. It also asks WebviewPresenter
 * for the profile image, and the outcome arrives in onUiResponseReceived. loadHomeFragment closes
 * the screen with RESULT_OK so that the caller can switch to its home view.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.id.ess.BuildConfig;
import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.profileactivity.profilepictureActivity.ProfilePictureActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.SharedPreference;

import java.io.InputStream;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Shows a program's web page, signed in with the user's credentials.
 */
public class WebviewActivity extends AppCompatActivity implements UiListener {
    @BindView(R.id.ivProfilePic)
    CircleImageView ivProfilePic;
    @BindView(R.id.ivHome)
    ImageView ivHome;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.tvWebviewTitle)
    TextView tvWebviewTitle;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_webview);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        tvWebviewTitle.setText(intent.getStringExtra("title"));
        webView.getSettings().setJavaScriptEnabled(true);
        // A plain WebViewClient keeps navigation inside this WebView instead of handing links to a
        // browser app.
        webView.setWebViewClient(new WebViewClient());
        // Uri.Builder percent-encodes each value, so a password such as a&b arrives as a%26b
        // instead of starting a new parameter.
        webView.loadUrl(Uri.parse(BuildConfig.WEBVIEW_URL).buildUpon()
                .appendQueryParameter("user_name", intent.getStringExtra("user_name"))
                .appendQueryParameter("password", intent.getStringExtra("password"))
                .appendQueryParameter("program_code", intent.getStringExtra("program_code"))
                .build().toString());

        CommonDataDto userInfo = SharedPreference.getObjectFromPref(this, "user_info", CommonDataDto.class);
        // The image is requested only when the stored user has an employee key; no progress
        // indicator is shown here.
        if (userInfo.getTIdUserMasterEntity().getUserEmployeeKey() != null) {
            new WebviewPresenter(this, this).getEmployeeProfileImage(userInfo.getTIdUserMasterEntity().getUserEmployeeKey().toString());
        }
    }

    public void ivProfilePic() {
        startActivity(new Intent(this, ProfilePictureActivity.class));
    }

    public void loadHomeFragment() {
        // HomeActivity treats RESULT_OK for its web view request as the signal to show
        // HomeFragment.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        switch (uiResponse.getCode()) {
            case PROFILE_IMAGE_REQUEST_SUCCESS:
                Bitmap bitmap = BitmapFactory.decodeStream((InputStream) uiResponse.getResponse());
                if (bitmap != null) {
                    ivProfilePic.setImageBitmap(bitmap);
                }
                break;
            case PROFILE_IMAGE_REQUEST_FAILURE:
                ivProfilePic.setImageResource(R.drawable.ic_user);
                break;
            default:
                break;
        }
    }
}
