/*
 * Sends a change-password request asynchronously through the shared Retrofit service and reports
 * the result to a UiListener. The result is one of three status codes: SUCCESS when the HTTP call
 * succeeds and the body's success flag is true, ERROR when the call succeeds but the flag is
 * false, and FAILURE on a non-successful HTTP status or a transport error.
 */
package com.id.ess.home.changePasswordDialog;

import android.app.Activity;
import android.content.Context;

import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ChangePasswordPresenter implements ChangePasswordInterface {

    private Context context;
    private UiListener listener;
    /**
     * One UIResponse is reused for every call. A FAILURE updates only the code, so the response
     * object from an earlier call remains in place.
     */
    private UIResponse uiResponse = new UIResponse();

    public ChangePasswordPresenter(Context context, UiListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void changePasswordRequest(CommonRequestDto commonRequestDto){
        ServiceEndpointInterface serviceEndpointInterface = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);

        Call<CommonResponseDto> call = serviceEndpointInterface.getChangePassword(commonRequestDto);
        call.enqueue(new Callback<CommonResponseDto>() {
            @Override
            public void onResponse(Call<CommonResponseDto> call, Response<CommonResponseDto> response) {
                if(response.isSuccessful()){
                    CommonResponseDto commonResponseDto = response.body();
                    // The success flag in the body, not the HTTP status, separates SUCCESS from
                    // ERROR. Both codes carry the body so that the dialog can show the server's
                    // message.
                    if (commonResponseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.NEW_PASSWORD_REQUEST_SUCCESS);
                        uiResponse.setResponse(commonResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.NEW_PASSWORD_REQUEST_ERROR);
                        uiResponse.setResponse(commonResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }

                }else{
                    // A non-successful HTTP status carries no response object. The toast shows the
                    // Retrofit response's text form instead, after the listener has been told.
                    uiResponse.setCode(StatusCode.NEW_PASSWORD_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDto> call, Throwable t) {
                // Network or conversion failures also map to FAILURE, and the exception's message
                // is toasted after the listener call. The context must be an Activity for this
                // cast to succeed.
                uiResponse.setCode(StatusCode.NEW_PASSWORD_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
