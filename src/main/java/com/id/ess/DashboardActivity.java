/*
 * Shows the app's start screen: a three-column grid of module tiles whose labels and icons are
 * chosen by package name in onCreate. Tapping a tile stores the module name, then either opens the
 * login dialog or, when the user is remembered and OTP-verified, goes straight on. For attendance,
 * that path calls the module presenter, whose answer returns through onUiResponseReceived and
 * opens the punch screen. The progress dialog is shown before that call and hidden in both result
 * cases. Back must be pressed twice within two seconds to leave the app.
 */
package com.id.ess;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.home.moduleFragment.ModulePresenter;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.login.LoginDialog;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;
import com.id.mpunch.activity.HomeActivity;
import com.id.mpunch.model.AuthorizeOTPResponse;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;

import java.util.Date;
import java.util.List;

/**
 * Implements UiListener so the module presenter created in onCreate can hand its results back to
 * onUiResponseReceived.
 */
public class DashboardActivity extends AppCompatActivity implements UiListener {
    @BindView(R.id.rvLandingList)
    RecyclerView rvLandingList;
    @BindView(R.id.appNameTxt)
    TextView appNameTxt;
    /**
     * Shared by the tile click handler, which shows it before the attendance request, and by
     * onUiResponseReceived, which hides it.
     */
    private CustomProgressDialog customProgressDialog;
    private ModulePresenter modulePresenter;

    /**
     * onCreate()
     *
     * @param savedInstanceState
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);
        ButterKnife.bind(this);

        // Asks for storage permission on every creation; the screen is built whatever the answer
        // is.
        requestAppPermission();

        try {
            // Header text is the app label followed by the installed version name, e.g. a label of
            // "Portal" with version 1.0 gives "Portal (v1.0)". If the package lookup fails the
            // exception is only printed and the text keeps its layout value.
            appNameTxt.setText(getApplicationInfo().loadLabel(getPackageManager()).toString() + " (v" + getPackageManager().getPackageInfo(getPackageName(), 0).versionName + ")");
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        // Default tile set. Labels and icons are indexed together by position, so each label's
        // icon must sit at the same index, and the image array must be at least as long as the
        // string array because the item count comes from the strings.
        String[] items_text = getResources().getStringArray(R.array.module_names);
        int[] items_image = new int[]{R.drawable.manager_activity, R.drawable.personal, R.drawable.leave, R.drawable.request, R.drawable.appraisal, R.drawable.training, R.drawable.approval, R.drawable.certificate};

        // Package-name checks replace the default set. The inner check is reached only when the
        // outer one matched, and it narrows the set again to four icons.
        if (getPackageName().equals("com.transcrate.ess") || getPackageName().contains("com.amouage")) {
            items_text = getResources().getStringArray(R.array.module_names_2);
            items_image = new int[]{R.drawable.manager_activity, R.drawable.personal, R.drawable.leave, R.drawable.request, R.drawable.approval};

            if (getPackageName().contains("ai.ess") || getPackageName().contains("lbgt.ess")) {
                items_text = getResources().getStringArray(R.array.module_names_3);
                items_image = new int[]{R.drawable.personal, R.drawable.leave, R.drawable.request, R.drawable.approval};
            }
        }

        // Checked after the block above, so a package name matching both conditions ends up with
        // this seven-icon set.
        if (getPackageName().contains("SharafCargo")){
            items_text = getResources().getStringArray(R.array.module_names_4);

            items_image = new int[]{R.drawable.manager_activity, R.drawable.personal, R.drawable.leave, R.drawable.request, R.drawable.training, R.drawable.approval, R.drawable.certificate};

        }

        Log.e("", "getPackageName   ==  " + getPackageName());

        LandingListAdapter adapter = new LandingListAdapter(this, items_text, items_image);
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getApplicationContext(), 3);
        // Every position takes one span, so with three spans the tiles fill rows of three, e.g.
        // eight tiles give rows of 3, 3 and 2.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        rvLandingList.setLayoutManager(gridLayoutManager);
        rvLandingList.setAdapter(adapter);

        // Tile taps use both of these objects, so they are created here, before the user can tap
        // anything.
        modulePresenter = new ModulePresenter(DashboardActivity.this, this);
        customProgressDialog = new CustomProgressDialog(this);
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

    /**
     * Handles presenter results for the attendance request started by a tile tap. On success the
     * authorisation data is serialised to JSON and passed, with an ess flag and the punch service
     * URL, to the punch HomeActivity. The success field is compared as the string "true", so any
     * other value only closes the progress dialog. On failure a toast appears only when the
     * response is non-null and its message is non-empty. Other codes are ignored.
     */
    @Override
    public void onUiResponseReceived(UIResponse uiresponse) {
        switch (uiresponse.getCode()) {
            case MPUNCHOTP_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse authorizeOTPResponse = (AuthorizeOTPResponse) uiresponse.getResponse();
                if (authorizeOTPResponse.getSuccess().equals("true")) {
                    String object = new Gson().toJson(authorizeOTPResponse.getAuthorizeOTPData());
                    Intent intent = new Intent(DashboardActivity.this, HomeActivity.class);
                    intent.putExtra("ess", true);
                    intent.putExtra("data", object);
                    intent.putExtra("MPUNCH_URL", BuildConfig.MPUNCH_URL);
                    startActivity(intent);
                }
                break;
            case MPUNCHOTP_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse authorizeOTP = (AuthorizeOTPResponse) uiresponse.getResponse();
                if (authorizeOTP != null) {
                    if (!TextUtils.isEmpty(authorizeOTP.getMessage()))
                        Utils.customToast(DashboardActivity.this, authorizeOTP.getMessage(), 3);
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the in-app web view for attendance with request code 3. It passes the user name and
     * password read from preferences with a null default, plus the program code from resources.
     */
    public void gotoMpunchWebview() {
        Intent intent = new Intent(DashboardActivity.this, WebviewActivity.class);
        intent.putExtra("title", "Attendance");
        intent.putExtra("user_name", SharedPreference.getFromPref(getApplicationContext(), "user_name", null));
        intent.putExtra("password", SharedPreference.getFromPref(getApplicationContext(), "password", null));
        intent.putExtra("program_code", getString(R.string.attendance_program_code));
        startActivityForResult(intent, 3);
    }

    /**
     * LandingListAdapter
     */
    public class LandingListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        String[] items_text;
        int[] items_image;
        Context context;
        private LayoutInflater mLayoutInflater;

        /**
         * Keeps the two arrays by reference, without copying; position i shows items_text[i] with
         * icon items_image[i].
         */
        private LandingListAdapter(Context context, String[] itext, int[] iimage) {
            this.context = context;
            this.items_text = itext;
            this.items_image = iimage;
            mLayoutInflater = LayoutInflater.from(context);
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View itemView = mLayoutInflater.inflate(R.layout.list_landing_item, parent, false);
            return new LandingListHolder(itemView);
        }

        /**
         * Binds the label and icon for this position and installs a click listener that captures
         * that position.
         */
        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            LandingListHolder itemHolder = (LandingListHolder) holder;
            itemHolder.itemTxtView.setText(items_text[position]);
            itemHolder.itemImgView.setImageResource(items_image[position]);

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The module name is saved before either branch, so it is stored whether or
                    // not the user must log in.
                    SharedPreference.setToPref(context, "module", items_text[position]);
                    // Login is skipped only when both remember_me and otp_verified are true in
                    // preferences; otherwise the login dialog opens for this module.
                    if (SharedPreference.getBooleanFromPref(getApplicationContext(), "remember_me") &&
                            SharedPreference.getBooleanFromPref(getApplicationContext(), "otp_verified")) {
                        SharedPreference.setToPref(context, "login_time", "Logged On: " + Utils.getDateString4(new Date().getTime()));
                        // The attendance tile, matched ignoring case, does not open a screen
                        // directly. It shows the progress dialog and asks the presenter with the
                        // user code from the stored user_info object; the result arrives in
                        // onUiResponseReceived.
                        if (items_text[position].equalsIgnoreCase("Attendance")) {
                            Utils.showProgressDialog(customProgressDialog);
                            modulePresenter.getmPunchRes(SharedPreference.getObjectFromPref(DashboardActivity.this, "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());
                        } else {
                            // Every other module opens the ESS HomeActivity, a different class
                            // from the punch HomeActivity imported above.
                            Intent intent = new Intent(LandingListAdapter.this.context, com.id.ess.home.HomeActivity.class);
                            startActivity(intent);
                        }
                    } else {
                        new LoginDialog(DashboardActivity.this, items_text[position]).show();
                    }
                }
            });
        }

        @Override
        public int getItemCount() {
            // The count follows the label array; the icon array is only indexed, never counted.
            return items_text.length;
        }

        private class LandingListHolder extends RecyclerView.ViewHolder {
            private ImageView itemImgView;
            private TextView itemTxtView;

            private LandingListHolder(View itemView) {
                super(itemView);
                itemImgView = itemView.findViewById(R.id.itemImgView);
                itemTxtView = itemView.findViewById(R.id.itemTxtView);
            }
        }
    }

    /**
     * Set by the first back press and cleared by a posted task two seconds later.
     */
    private boolean doubleBackToExitPressedOnce = false;

    @Override
    public void onBackPressed() {
        // A second press while the flag is set closes this activity and all those below it in the
        // task via finishAffinity.
        if (doubleBackToExitPressedOnce) {
            finishAffinity();
            return;
        }
        Utils.customToast(DashboardActivity.this, getString(R.string.click_back_button), 3);
        this.doubleBackToExitPressedOnce = true;

        // The Handler is created on the main thread, so the reset runs there after 2000 ms; a
        // press after that counts as a first press again.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                doubleBackToExitPressedOnce = false;
            }
        }, 2000);
    }

    /**
     * @Method requestAppPermission
     */
    private void requestAppPermission() {
        // Requests write access to external storage through Dexter; onSameThread makes the
        // listener run on the calling thread.
        Dexter.withActivity(this)
                .withPermissions(
                        Manifest.permission.WRITE_EXTERNAL_STORAGE
                )
                .withListener(new MultiplePermissionsListener() {
                    @Override
                    public void onPermissionsChecked(MultiplePermissionsReport report) {
                        if (report.areAllPermissionsGranted()) {

                        } else if (report.isAnyPermissionPermanentlyDenied()) {
                        }
                    }

                    @Override
                    public void onPermissionRationaleShouldBeShown(List<PermissionRequest> permissions, PermissionToken token) {
                        // Continues the request straight away instead of showing an explanation
                        // first.
                        token.continuePermissionRequest();
                    }
                }).
                onSameThread().check();
    }
}
