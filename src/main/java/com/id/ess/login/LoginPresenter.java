/*
 * Sends the login and OTP requests through the Retrofit ServiceEndpointInterface and turns each
 * reply into a StatusCode for the UiListener. Both methods map outcomes the same way. A 2xx reply
 * whose body reports success gives the SUCCESS code with the body, and a 2xx reply reporting
 * failure gives the ERROR code with the body. A non-2xx reply or a network failure gives the
 * FAILURE code with a null payload and a toast. LoginDialog chains the two, calling otpRequest
 * from its login success handler.
 */
package com.id.ess.login;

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

public class LoginPresenter implements LoginInterface {
    private Context context;
    private UiListener listener;
    /**
     * One object is shared by both methods and every reply, so the listener must read it during
     * the callback, before the next reply overwrites it.
     */
    private UIResponse uiResponse = new UIResponse();

    /**
     * context is cast to Activity for toasts, so callers pass an Activity.
     */
    public LoginPresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void loginRequest(CommonRequestDto commonRequestDto) {
        ServiceEndpointInterface
                .retrofit
                .create(ServiceEndpointInterface.class)
                .getLoginAccess(commonRequestDto)
                .enqueue(new Callback<CommonResponseDto>() {
                    // Retrofit delivers these callbacks on the Android main thread, so the
                    // listener can touch views directly.
                    @Override
                    public void onResponse(Call<CommonResponseDto> call, Response<CommonResponseDto> response) {
                        if (response.isSuccessful()) {
                            CommonResponseDto commonResponseDto = response.body();
                            // The server's own success flag, not the HTTP status, separates
                            // SUCCESS from ERROR.
                            if (commonResponseDto.getSuccess()) {
                                uiResponse.setCode(StatusCode.LOGIN_REQUEST_SUCCESS);
                                uiResponse.setResponse(commonResponseDto);
                                listener.onUiResponseReceived(uiResponse);
                            } else {
                                uiResponse.setCode(StatusCode.LOGIN_REQUEST_ERROR);
                                // The body is passed on so the dialog can show the server's
                                // message.
                                uiResponse.setResponse(commonResponseDto);
                                listener.onUiResponseReceived(uiResponse);
                            }
                        } else {
                            uiResponse.setCode(StatusCode.LOGIN_REQUEST_FAILURE);
                            // Cleared so the listener never sees a body from an earlier reply; the
                            // dialog checks for null.
                            uiResponse.setResponse(null);
                            listener.onUiResponseReceived(uiResponse);
                            // The toast comes after the listener call and shows the response's
                            // string form, which includes the HTTP code.
                            Utils.customToast((Activity) context, response.toString(), 3);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseDto> call, Throwable t) {
                        uiResponse.setCode(StatusCode.LOGIN_REQUEST_FAILURE);
                        uiResponse.setResponse(null);
                        listener.onUiResponseReceived(uiResponse);
                        Utils.customToast((Activity) context, t.getMessage(), 3);
                    }
                });
    }

    @Override
    public void otpRequest(CommonRequestDto commonRequestDto) {
        ServiceEndpointInterface
                .retrofit
                .create(ServiceEndpointInterface.class)
                .getOtpService(commonRequestDto)
                .enqueue(new Callback<CommonResponseDto>() {
                    @Override
                    public void onResponse(Call<CommonResponseDto> call, Response<CommonResponseDto> response) {
                        if (response.isSuccessful()) {
                            CommonResponseDto commonResponseDto = response.body();
                            if (commonResponseDto.getSuccess()) {
                                uiResponse.setCode(StatusCode.OTP_REQUEST_SUCCESS);
                                uiResponse.setResponse(commonResponseDto);
                                listener.onUiResponseReceived(uiResponse);
                            } else {
                                // ERROR keeps the body so its message can be shown.
                                uiResponse.setCode(StatusCode.OTP_REQUEST_ERROR);
                                uiResponse.setResponse(commonResponseDto);
                                listener.onUiResponseReceived(uiResponse);
                            }
                        } else {
                            uiResponse.setCode(StatusCode.OTP_REQUEST_FAILURE);
                            // Cleared, as in the login path, so no earlier body leaks through.
                            uiResponse.setResponse(null);
                            listener.onUiResponseReceived(uiResponse);
                            Utils.customToast((Activity) context, response.toString(), 3);
                        }
                    }

                    @Override
                    public void onFailure(Call<CommonResponseDto> call, Throwable t) {
                        // Reached on a connection error or a conversion failure.
                        uiResponse.setCode(StatusCode.OTP_REQUEST_FAILURE);
                        uiResponse.setResponse(null);
                        listener.onUiResponseReceived(uiResponse);
                        Utils.customToast((Activity) context, t.getMessage(), 3);
                    }
                });
    }
}
