/*
 * Runs the module screen's two Retrofit requests asynchronously and turns each outcome into a
 * StatusCode on one shared UIResponse passed to the listener. A reply without the success flag is
 * reported with its body. A non-2xx reply or a network failure is reported without a new body and
 * also shows a toast with the response or error text. The toasts cast the context to Activity, so
 * the presenter must be built with an activity context.
 */
package com.id.ess.home.moduleFragment;

import android.app.Activity;
import android.content.Context;

import com.id.ess.dto.ModuleResponseDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;
import com.id.mpunch.model.AuthorizeOTPResponse;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ModulePresenter implements ModuleInterface {

    private Context context;
    private UiListener listener;
    /**
     * One instance is reused for every result, so each callback overwrites the previous code and
     * response.
     */
    private UIResponse uiResponse = new UIResponse();
    public ModulePresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getProgramList(String usercode) {
        ServiceEndpointInterface apiEndpointInterface = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<ModuleResponseDto> call = apiEndpointInterface.getModulesInfo(usercode);
        call.enqueue(new Callback<ModuleResponseDto>() {
            @Override
            public void onResponse(Call<ModuleResponseDto> call, Response<ModuleResponseDto> response) {
                // isSuccessful covers HTTP 2xx only; other statuses go to the FAILURE branch
                // below.
                if (response.isSuccessful()) {
                    ModuleResponseDto responseDto = response.body();
                    // A 2xx reply whose success flag is false is reported as ERROR with its body,
                    // so the screen can show the server's message.
                    if (responseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_SUCCESS);
                        uiResponse.setResponse(responseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_ERROR);
                        uiResponse.setResponse(responseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    // No response is set here, so the listener sees the previous response or null.
                    uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<ModuleResponseDto> call, Throwable t) {
                uiResponse.setCode(StatusCode.PROGRAM_LIST_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }

    @Override
    public void getmPunchRes(String user_code) {
        ServiceEndpointInterface apiEndpointInterface = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        // For a user code such as E100, the value sent is 'E100', quotes included.
        Call<AuthorizeOTPResponse> call = apiEndpointInterface.getmPunchRes("'" + user_code + "'");/*user code is sent wrapped in single quotes*/
        call.enqueue(new Callback<AuthorizeOTPResponse>() {
            @Override
            public void onResponse(Call<AuthorizeOTPResponse> call, Response<AuthorizeOTPResponse> response) {
                if (response.isSuccessful()) {
                    AuthorizeOTPResponse authorizeOTPResponse = response.body();
                    // Success needs both the string flag equal to "true" and non-null OTP data;
                    // otherwise the body is reported as MPUNCHOTP_FAILURE.
                    if (authorizeOTPResponse.getSuccess().equals("true") && authorizeOTPResponse.getAuthorizeOTPData() != null) {
                        uiResponse.setCode(StatusCode.MPUNCHOTP_SUCCESS);
                        uiResponse.setResponse(authorizeOTPResponse);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.MPUNCHOTP_FAILURE);
                        uiResponse.setResponse(authorizeOTPResponse);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    // Non-2xx replies and the network failure below both use MPUNCHOTP_FAILURE
                    // without setting a new response.
                    uiResponse.setCode(StatusCode.MPUNCHOTP_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<AuthorizeOTPResponse> call, Throwable t) {
                uiResponse.setCode(StatusCode.MPUNCHOTP_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
