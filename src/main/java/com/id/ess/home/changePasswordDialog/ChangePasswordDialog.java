/*
 * Collects the current, new and confirm passwords in a dialog, checks them locally, and sends a
 * change request through ChangePasswordPresenter. The presenter answers through
 * onUiResponseReceived. On success the dialog clears the saved remember-me and OTP flags, then
 * restarts DashboardActivity as a fresh task. On failure it toasts the server's message. Views are
 * bound only in onCreate, so the click handlers depend on the dialog having been shown. The
 * context passed in must be an Activity, because every toast casts it.
 */
package com.id.ess.home.changePasswordDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.id.ess.DashboardActivity;
import com.id.ess.R;
import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

public class ChangePasswordDialog extends Dialog implements UiListener {
    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.etCurrentPassword)
    EditText etCurrentPassword;
    @BindView(R.id.etNewPassword)
    EditText etNewPassword;
    @BindView(R.id.etConfirmPassword)
    EditText etConfirmPassword;
    @BindView(R.id.btnSubmit)
    Button btnSubmit;

    /**
     * This is the context given by the caller, kept separately from getContext(). It is the one
     * used for toasts, preferences, the presenter and starting the dashboard.
     */
    Context context;
    private CustomProgressDialog customProgressDialog;
    private ChangePasswordPresenter changePasswordPresenter;
    private CommonRequestDto commonRequestDto;

    public ChangePasswordDialog(Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Android requires window features to be requested before content is set, so this line
        // must stay ahead of setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_change_password);
        setCancelable(true);
        // The dialog passes itself as the listener, so the presenter's results come back to
        // onUiResponseReceived below.
        changePasswordPresenter = new ChangePasswordPresenter(context, this);
        customProgressDialog = new CustomProgressDialog(getContext());
        initView();

    }

    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // The current window attributes are copied first so that only width, height and gravity
        // change and every other attribute stays as it was.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // The animation style is set by mutating the attributes object the window already holds,
        // after setAttributes has been applied.
        getWindow().getAttributes().windowAnimations = R.style.BottomSlideDialog;
        // Binding searches the window's decor view, so it must run after setContentView.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnSubmit)
    public void btnSubmit() {
        // The progress dialog is shown only once validation passes. It is hidden again in
        // onUiResponseReceived for every handled result code.
        if (validation()) {
            Utils.showProgressDialog(customProgressDialog);
            CommonRequestDto commonRequestDto = new CommonRequestDto();
            // The user code comes from the "user_name" preference and is sent as null if that
            // preference was never stored.
            commonRequestDto.setUserCode(SharedPreference.getFromPref(context, "user_name", null));
            // Both passwords are trimmed before sending, matching the trimmed comparisons in
            // validation.
            commonRequestDto.setCurrentPassword(etCurrentPassword.getText().toString().trim());
            commonRequestDto.setNewPassword(etNewPassword.getText().toString().trim());
            commonRequestDto.setType("Change");
            changePasswordPresenter.changePasswordRequest(commonRequestDto);
        } else {
            // When validation fails, the error markers are removed about two seconds later.
            clearErrors();
        }
    }

    /**
     * Runs the checks in a fixed order and stops at the first failure, so only one field shows an
     * error at a time. For example, a new password equal to the current one is reported before a
     * blank confirm field is. Emptiness is tested on the untrimmed text, while the equality checks
     * trim first.
     */
    private boolean validation() {
        if (!Utils.isInternetAvailable(context)) {
            Utils.customToast((Activity) context, context.getString(R.string.no_internet), 3);
        } else if (TextUtils.isEmpty(etCurrentPassword.getText().toString())) {
            etCurrentPassword.requestFocus();
            etCurrentPassword.setError("Please Enter Current Password", null);
        } else if(TextUtils.isEmpty(etNewPassword.getText().toString())){
            etNewPassword.requestFocus();
            etNewPassword.setError("Please Enter New Password", null);
        }else if(etCurrentPassword.getText().toString().trim().equals(etNewPassword.getText().toString().trim())){
            etNewPassword.requestFocus();
            etNewPassword.setError("New Password Cannot Be Same As Current Password", null);
        }else if(TextUtils.isEmpty(etConfirmPassword.getText().toString())){
            etConfirmPassword.requestFocus();
            etConfirmPassword.setError("Please Enter Confirm Password", null);
        }else if(etNewPassword.getText().toString().length()<=6){
            etNewPassword.requestFocus();
            etNewPassword.setError("Password Length Should Be Greater Six Digit", null);
        }else if(!Utils.isValidPassword(etNewPassword.getText().toString())){
            etNewPassword.requestFocus();
            etNewPassword.setError("Should have at least One Capital, One Number and One Special Character", null);
        }else if(!etNewPassword.getText().toString().trim().equals(etConfirmPassword.getText().toString().trim())){
            etConfirmPassword.requestFocus();
            etConfirmPassword.setError("Password Is Mismatch", null);
        }else {
            return true;
        }
        return false;
    }

    private void clearErrors() {
        // The no-argument Handler posts to the current thread's looper. That is the UI thread
        // here, because this runs from a click.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etCurrentPassword.setError(null);
                etNewPassword.setError(null);
                etConfirmPassword.setError(null);
            }
        }, 2000);
    }

    @OnClick(R.id.close)
    public void close() {
        dismiss();
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        // Only the three password codes are handled. Any other code leaves the progress dialog
        // showing.
        switch (uiResponse.getCode()) {
            case NEW_PASSWORD_REQUEST_SUCCESS: {
                Utils.hideProgressDialog(customProgressDialog);
                Utils.customToast((Activity)context,"Password Changed Successfully", 3);
                SharedPreference.setBooleanToPref(context, "remember_me", false);
                SharedPreference.setBooleanToPref(context, "otp_verified", false);
                Intent i = new Intent(context, DashboardActivity.class);
                // NEW_TASK together with CLEAR_TASK removes the existing activities, so the
                // dashboard starts as the only activity in a new task.
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                context.startActivity(i);
                dismiss();
            }
            break;
            // FAILURE and ERROR share one branch. The message is toasted only when a response
            // object with a non-empty message is present, which an ERROR carries and a FAILURE
            // does not set.
            case NEW_PASSWORD_REQUEST_FAILURE:
            case NEW_PASSWORD_REQUEST_ERROR: {
                Utils.hideProgressDialog(customProgressDialog);
                CommonResponseDto commonResponseDto = (CommonResponseDto) uiResponse.getResponse();
                if (commonResponseDto!=null && !TextUtils.isEmpty(commonResponseDto.getMessage())) {
                    Utils.customToast((Activity) context,commonResponseDto.getMessage(), 3);
                }
            }
            break;
        }
    }
}
