/*
 * Sign-in dialog that runs a two-step login and then routes the user. clickSignin validates the
 * fields and sends a password login with isOtp "N". On LOGIN_REQUEST_SUCCESS the same
 * CommonRequestDto loses its password and is resent as an OTP request of type "Login".
 * OTP_REQUEST_SUCCESS saves the returned data as "user_info", then either asks modulePresenter for
 * attendance authorisation (when item is "Attendance") or opens HomeActivity. The MPUNCHOTP cases
 * open the attendance home screen. Toasts cast context to Activity, so the dialog must be created
 * with one.
 */
package com.id.ess.login;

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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.id.ess.R;
import com.id.ess.dto.CommonDataDto;
import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.home.HomeActivity;
import com.id.ess.home.moduleFragment.ModulePresenter;
import com.id.ess.home.moduleFragment.webviewActivity.WebviewActivity;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.CustomProgressDialog;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;
import com.id.mpunch.model.AuthorizeOTPResponse;

import java.util.Date;

public class LoginDialog extends Dialog implements UiListener {

    @BindView(R.id.close)
    ImageView close;
    @BindView(R.id.etUsername)
    EditText etUsername;
    @BindView(R.id.etPassword)
    EditText etPassword;
    @BindView(R.id.btnSignin)
    Button btnSignin;
    @BindView(R.id.cbRemember)
    CheckBox cbRemember;
    private CustomProgressDialog customProgressDialog;
    /**
     * Built by clickSignin and reused by the OTP step, so it must exist before any login response
     * arrives.
     */
    private CommonRequestDto commonRequestDto;
    private LoginPresenter loginPresenter;
    private ModulePresenter modulePresenter;
    /**
     * Compared case-insensitively with "Attendance" to pick the route after a successful login.
     */
    String item = "";

    private Context context;

    public LoginDialog(Context context, String item) {
        super(context);
        this.context = context;
        this.item = item;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window lets only the layout's own background show around the dialog.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_login);
        setCancelable(true);
        loginPresenter = new LoginPresenter(context, this);
        customProgressDialog = new CustomProgressDialog(getContext());
        modulePresenter = new ModulePresenter(getContext(), this);
        initView();

    }

    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        // Copies the current window attributes so that only the width, height and gravity change:
        // full width, content height, centred.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        getWindow().getAttributes().windowAnimations = R.style.BottomSlideDialog;
        // Runs after the content view is set; this is where the sign-in and close clicks get
        // wired.
        ButterKnife.bind(this);


    }

    @OnClick(R.id.btnSignin)
    public void clickSignin() {

        if (validation()) {
            Utils.showProgressDialog(customProgressDialog);
            commonRequestDto = new CommonRequestDto();
            // Both values are sent trimmed, and they are trimmed again when stored after a
            // successful login.
            commonRequestDto.setUserCode(etUsername.getText().toString().trim());
            commonRequestDto.setPassword(etPassword.getText().toString().trim());
            // "N" marks the password step; the login success branch checks it to decide whether to
            // send the OTP request next.
            commonRequestDto.setIsOtp("N");
            loginPresenter.loginRequest(commonRequestDto);



        } else {
            // Also runs when the internet check failed and no field error was set.
            clearErrors();
        }
    }

    private boolean validation() {

        // Connectivity is checked first, so field errors appear only when the device is online.
        if (!Utils.isInternetAvailable(context)) {
            Utils.customToast((Activity) context, context.getString(R.string.no_internet), 3);
            return false;
        }
        if (TextUtils.isEmpty(etUsername.getText().toString())) {
            etUsername.requestFocus();
            etUsername.setError("Please Enter Your Username");
            return false;
        }
        if (TextUtils.isEmpty(etPassword.getText().toString())) {
            etPassword.requestFocus();
            etPassword.setError("Please Enter Your Password");
            return false;
        }
        return true;

    }

    private void clearErrors() {
        // The Handler binds to the calling thread's looper, which is the main thread for a click,
        // and the errors clear after 2000 ms.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                etUsername.setError(null);
                etPassword.setError(null);

            }
        }, 2000);
    }

    @OnClick(R.id.close)
    public void close() {
        this.dismiss();
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        switch (uiResponse.getCode()) {
            case LOGIN_REQUEST_SUCCESS: {

                // Stores the credentials whether or not the remember box is ticked; remember_me
                // only records the box, and gotoMpunchWebview reads user_name and password back.
                SharedPreference.setToPref(context, "user_name", etUsername.getText().toString().trim());
                SharedPreference.setToPref(context, "password", etPassword.getText().toString().trim());
                SharedPreference.setBooleanToPref(context, "remember_me", cbRemember.isChecked());
                SharedPreference.setToPref(context, "login_time", "Logged On: " + Utils.getDateString4(new Date().getTime()));

                // A password login is followed by an OTP request for the same user
                if (commonRequestDto.getIsOtp().equalsIgnoreCase("N")) {
                    // Same request object, now without password or OTP and typed "Login"; isOtp
                    // stays "N".
                    commonRequestDto.setOtp(null);
                    commonRequestDto.setPassword(null);
                    commonRequestDto.setType("Login");
                    loginPresenter.otpRequest(commonRequestDto);
                }
                else {
                    if (item.equalsIgnoreCase("Attendance")) {
                        // This progress dialog is hidden by the MPUNCHOTP cases when the
                        // attendance result comes back.
                        Utils.showProgressDialog(customProgressDialog);

                        modulePresenter.getmPunchRes(SharedPreference.getObjectFromPref(getContext(), "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());

                    } else {
                        Intent intent = new Intent(context, HomeActivity.class);
                        context.startActivity(intent);
                    }
                    this.dismiss();



                }
            }

         break;

            // ERROR carries the server's DTO with its message, while FAILURE carries null after
            // the presenter has already toasted, hence the null check.
            case LOGIN_REQUEST_ERROR:
            case LOGIN_REQUEST_FAILURE: {
                Utils.hideProgressDialog(customProgressDialog);
                CommonResponseDto commonResponseDto = (CommonResponseDto) uiResponse.getResponse();
                if (commonResponseDto != null && !TextUtils.isEmpty(commonResponseDto.getMessage())) {
                    Utils.customToast((Activity) context, commonResponseDto.getMessage(), 3);
                }
            }
            break;

            case OTP_REQUEST_SUCCESS: {
                CommonResponseDto commonResponseDto = (CommonResponseDto) uiResponse.getResponse();
                // Must run before the attendance branch below, which reads the user code back from
                // this stored object.
                SharedPreference.setObjectToPref(context, "user_info", commonResponseDto.getData());
                SharedPreference.setBooleanToPref(context, "otp_verified", true);
                if (item.equalsIgnoreCase("Attendance")) {
                    Utils.showProgressDialog(customProgressDialog);

                    modulePresenter.getmPunchRes(SharedPreference.getObjectFromPref(getContext(), "user_info", CommonDataDto.class).getTIdUserMasterEntity().getUserCode());

                } else {
                    Intent intent = new Intent(context, HomeActivity.class);
                    context.startActivity(intent);
                }
                this.dismiss();
                Utils.hideProgressDialog(customProgressDialog);

            }
            break;

            case OTP_REQUEST_ERROR:
            case OTP_REQUEST_FAILURE: {
                Utils.hideProgressDialog(customProgressDialog);
                CommonResponseDto commonResponseDto = (CommonResponseDto) uiResponse.getResponse();
                if (commonResponseDto != null && !TextUtils.isEmpty(commonResponseDto.getMessage())) {
                    Utils.customToast((Activity) context, commonResponseDto.getMessage(), 3);
                }
            }
            break;
            case MPUNCHOTP_SUCCESS:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse authorizeOTPResponse = (AuthorizeOTPResponse) uiResponse.getResponse();
                // success is compared as the exact string "true"; any other value only hides the
                // progress dialog.
                if (authorizeOTPResponse.getSuccess().equals("true")) {
                    // The authorisation data travels as a JSON string extra, together with an
                    // "ess" flag and the service base URL.
                    String data = new Gson().toJson(authorizeOTPResponse.getAuthorizeOTPData());
                    Intent intent = new Intent(context, com.id.mpunch.activity.HomeActivity.class);
                    intent.putExtra("ess", true);
                    intent.putExtra("data", data);
                    intent.putExtra("MPUNCH_URL", "http://203.0.113.10:8765/mpunchservice/");
                    context.startActivity(intent);
                }

                break;
            case MPUNCHOTP_FAILURE:
                Utils.hideProgressDialog(customProgressDialog);
                AuthorizeOTPResponse authorizeOTPResponseFailure = (AuthorizeOTPResponse) uiResponse.getResponse();
                // A toast appears only when the response and its message are both present.
                if (authorizeOTPResponseFailure != null && !TextUtils.isEmpty(authorizeOTPResponseFailure.getMessage())) {
                    Utils.customToast((Activity) context, authorizeOTPResponseFailure.getMessage(), 3);
                }
                break;

        }
    }


    /**
     * Opens the attendance web view with the stored credentials (null is the default passed when
     * reading them) and the attendance program code from resources.
     */
    public void gotoMpunchWebview() {
        Intent intent = new Intent(context, WebviewActivity.class);
        intent.putExtra("title","Attendance");
        intent.putExtra("user_name",SharedPreference.getFromPref(context,"user_name",null));
        intent.putExtra("password",SharedPreference.getFromPref(context,"password",null));
        intent.putExtra("program_code",context.getString(R.string.attendance_program_code));
        context.startActivity(intent);
    }


}
