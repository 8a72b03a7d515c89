/*
 * Runs the two network requests behind the info screen and reports each outcome to a UI listener
 * as a status code plus an optional payload. Both methods enqueue asynchronous Retrofit calls on
 * the shared retrofit instance and differ only in endpoint, body type and codes. An HTTP success
 * whose body flag is set gives a SUCCESS code, and one whose flag is unset gives an ERROR code
 * with the body attached. A non-2xx status or a transport failure gives a FAILURE code without a
 * body and also toasts the response or exception text. The same UIResponse object is passed to
 * every callback.
 */
package com.id.ess.home.otherInfoFragment;

import android.app.Activity;
import android.content.Context;

import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherInfoPresenter implements OtherInfoInterface {

    private Context context;
    private UiListener listener;
    /**
     * Shared by both requests; each callback overwrites the code, and the FAILURE paths leave
     * whatever response the previous callback set.
     */
    private UIResponse uiResponse = new UIResponse();

    /**
     * The context is cast to Activity for toasts, so it must be an Activity.
     */
    public OtherInfoPresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getOtherInformation(String userCode) {
        Call<OtherInfoResponseDto> call = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class).getOtherInformation(userCode);
        call.enqueue(new Callback<OtherInfoResponseDto>() {
            @Override
            public void onResponse(Call<OtherInfoResponseDto> call, Response<OtherInfoResponseDto> response) {
                if (response.isSuccessful()) {
                    OtherInfoResponseDto otherInfoResponseDto = response.body();
                    // The body's own success flag separates a server-side rejection from a real
                    // result. In the ERROR case the body is kept so the fragment can show its
                    // message.
                    if (otherInfoResponseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_SUCCESS);
                        uiResponse.setResponse(otherInfoResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_ERROR);
                        uiResponse.setResponse(otherInfoResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    // No body is attached here; the toast shows the response's string form after
                    // the listener has been told.
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<OtherInfoResponseDto> call, Throwable ex) {
                // Reached when no HTTP response was obtained, such as on a network error; the
                // exception's message is toasted after notifying the listener.
                uiResponse.setCode(StatusCode.OTHER_INFO_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, ex.getMessage(), 3);
            }
        });
    }

    @Override
    public void getBirthdayList(String userCode) {
        // Same three-outcome handling as getOtherInformation but with birthday status codes; the
        // fragment calls this only after OTHER_INFO_REQUEST_SUCCESS.
        Call<BirthdayResponseDto> call = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class).getBirthdayList(userCode);
        call.enqueue(new Callback<BirthdayResponseDto>() {
            @Override
            public void onResponse(Call<BirthdayResponseDto> call, Response<BirthdayResponseDto> response) {
                if (response.isSuccessful()) {
                    BirthdayResponseDto birthdayResponseDto = response.body();
                    // A false flag yields OTHER_INFO_BIRTHDAY_REQUEST_ERROR with the body
                    // attached, so its message can be toasted by the fragment.
                    if (birthdayResponseDto.getSuccess()) {
                        uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_SUCCESS);
                        uiResponse.setResponse(birthdayResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    } else {
                        uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_ERROR);
                        uiResponse.setResponse(birthdayResponseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                } else {
                    uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<BirthdayResponseDto> call, Throwable ex) {
                // Like the non-2xx branch this attaches no body, so the fragment can only show a
                // message if one was left by an earlier callback.
                uiResponse.setCode(StatusCode.OTHER_INFO_BIRTHDAY_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, ex.getMessage(), 3);
            }
        });
    }

}
