/*
 * Confirms logout in a dialog. "Yes" sends the user code through LogoutPresenter when the network
 * is available, and shows a no-internet toast otherwise. "No" and the close control just dismiss
 * the dialog. On success it clears the stored login flags and login time, then restarts the app at
 * DashboardActivity on a cleared task. On error or failure it toasts the server message when there
 * is one. The context is cast to Activity for toasts, so it must be an Activity.
 */
package com.id.ess.home.logoutDialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.id.ess.DashboardActivity;
import com.id.ess.R;
import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.SharedPreference;
import com.id.ess.utils.Utils;

public class LogoutDialog extends Dialog implements UiListener {
    @BindView(R.id.btnLogoutYes)
    Button btnLogoutYes;
    @BindView(R.id.btnLogoutNo)
    Button btnLogoutNo;
    private Context context;
    private LogoutPresenter logoutPresenter;

    public LogoutDialog(@NonNull Context context) {
        super(context);
        this.context = context;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Hide default title bar of dialog
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.dialog_logout);
        // A cancelable dialog can also be closed with back, which dismisses it the same way the No
        // button does.
        setCancelable(true);
        // The presenter reports back to this dialog through onUiResponseReceived.
        logoutPresenter = new LogoutPresenter(context, this);
        initView();
    }

    private void initView() {
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);

        // The current attributes are copied first so that only width, height and gravity change.
        WindowManager.LayoutParams layoutParams = new WindowManager.LayoutParams();
        layoutParams.copyFrom(getWindow().getAttributes());
        layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.CENTER;
        getWindow().setAttributes(layoutParams);
        // The animation is set on the live attributes object after setAttributes, rather than
        // through the copy.
        getWindow().getAttributes().windowAnimations = R.style.BottomSlideDialog;
        // Binding happens after setContentView, because the buttons only exist once the layout is
        // set.
        ButterKnife.bind(this);
    }

    @OnClick(R.id.btnLogoutYes)
    public void btnLogoutYes() {
        if (Utils.isInternetAvailable(context)) {
            CommonRequestDto commonRequestDto = new CommonRequestDto();
            // The stored "user_name" value is sent as the user code.
            commonRequestDto.setUserCode(SharedPreference.getFromPref(context, "user_name", null));
            logoutPresenter.logoutRequest(commonRequestDto);
        } else {
            Utils.customToast((Activity) context, context.getString(R.string.no_internet), 3);
        }
    }

    @OnClick({R.id.close, R.id.btnLogoutNo})
    public void close() {
        dismiss();
    }

    @Override
    public void onUiResponseReceived(UIResponse uiResponse) {
        CommonResponseDto commonResponseDto = null;
        switch (uiResponse.getCode()) {
            case LOGOUT_REQUEST_SUCCESS:
                Utils.customToast((Activity) context, "You Have Logged Out", 3);
                // Clearing these flags and the login time means the next start does not resume the
                // session, and HomeFragment shows no login time.
                SharedPreference.setBooleanToPref(context, "remember_me", false);
                SharedPreference.setBooleanToPref(context, "otp_verified", false);
                SharedPreference.setToPref(context, "login_time", null);
                Intent intent = new Intent(context, DashboardActivity.class);
                // NEW_TASK with CLEAR_TASK removes every existing activity, so back cannot return
                // to logged-in screens.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK|Intent.FLAG_ACTIVITY_CLEAR_TASK);
                // The dialog is dismissed before the activity is started.
                dismiss();
                context.startActivity(intent);
                break;
            case LOGOUT_REQUEST_ERROR:
            // A failure may carry no response object, which is why the null check below is needed.
            case LOGOUT_REQUEST_FAILURE:
                commonResponseDto = (CommonResponseDto) uiResponse.getResponse();
                if (commonResponseDto != null && !TextUtils.isEmpty(commonResponseDto.getMessage()))
                    Utils.customToast((Activity) context, commonResponseDto.getMessage(), 3);
                break;
        }
    }
}
