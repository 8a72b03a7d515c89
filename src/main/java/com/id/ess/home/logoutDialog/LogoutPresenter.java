/*
 * Sends the logout call through Retrofit without blocking. It maps the outcome to a status code on
 * a UIResponse and passes it to the listener. A success flag of true gives LOGOUT_REQUEST_SUCCESS
 * and false gives LOGOUT_REQUEST_ERROR, both carrying the response body. An HTTP error or network
 * failure gives LOGOUT_REQUEST_FAILURE and also toasts the raw response or the exception message.
 */
package com.id.ess.home.logoutDialog;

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

public class LogoutPresenter implements LogoutInterface{

    private Context context;
    /**
     * One UIResponse instance is reused by every call this presenter makes.
     */
    private UIResponse uiResponse = new UIResponse();
    private UiListener listener;

    public LogoutPresenter(Context context, UiListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void logoutRequest(CommonRequestDto commonRequestDto) {
        // A service proxy is made for each request from the shared Retrofit instance.
        ServiceEndpointInterface service = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<CommonResponseDto> call = service.getLogoutUser(commonRequestDto);
        call.enqueue(new Callback<CommonResponseDto>() {
            @Override
            public void onResponse(Call<CommonResponseDto> call, Response<CommonResponseDto> response) {
                // isSuccessful covers HTTP status codes 200 to 299; any other status goes to the
                // else branch.
                if(response.isSuccessful()) {
                    CommonResponseDto commonResponseDto = response.body();
                    if(commonResponseDto.getSuccess()){
                        uiResponse.setCode(StatusCode.LOGOUT_REQUEST_SUCCESS);
                        uiResponse.setResponse(commonResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.LOGOUT_REQUEST_ERROR);
                        uiResponse.setResponse(commonResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }

                } else {
                    // No response object is set here, so the listener must allow getResponse to
                    // give no usable body.
                    uiResponse.setCode(StatusCode.LOGOUT_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<CommonResponseDto> call, Throwable t) {
                // Reached when the request could not be completed, for example when there is no
                // connection or the body cannot be converted.
                uiResponse.setCode(StatusCode.LOGOUT_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
