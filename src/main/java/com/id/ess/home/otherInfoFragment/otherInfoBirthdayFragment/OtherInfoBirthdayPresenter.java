/*
 * Requests birthday-mail compose data for a user key through the shared Retrofit service and
 * reports the outcome to a UiListener as a UIResponse. A 2xx reply whose body reports success
 * gives BIRTHDAY_MAIL_REQUEST_SUCCESS, a 2xx reply reporting failure gives
 * BIRTHDAY_MAIL_REQUEST_ERROR, and both attach the body. A non-2xx reply or a network failure
 * gives BIRTHDAY_MAIL_REQUEST_FAILURE plus a toast.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

import android.app.Activity;
import android.content.Context;

import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OtherInfoBirthdayPresenter implements OtherInfoBirthdayInterface {

    private Context context;
    private UiListener listener;
    /**
     * One UIResponse is reused by every call; each callback overwrites its code before notifying
     * the listener.
     */
    private UIResponse uiResponse = new UIResponse();

    public OtherInfoBirthdayPresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getBirthdayMailComposeScreen(Long userKey) {
        ServiceEndpointInterface service = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);
        Call<BirthdayMailResponseDto> call = service.getBirthdayMailComposeScreen(userKey);

        // enqueue sends the request off the main thread, and on Android Retrofit delivers these
        // callbacks on the main thread by default, so the listener can update views.
        call.enqueue(new Callback<BirthdayMailResponseDto>() {
            @Override
            public void onResponse(Call<BirthdayMailResponseDto> call, Response<BirthdayMailResponseDto> response) {
                if (response.isSuccessful()){
                    BirthdayMailResponseDto responseDto = response.body();
                    if (responseDto.getSuccess()){
                        uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_SUCCESS);
                        uiResponse.setResponse(responseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }else {
                        uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_ERROR);
                        uiResponse.setResponse(responseDto);
                        listener.onUiResponseReceived(uiResponse);
                    }
                }else {
                    uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                    // The cast requires the context given to the constructor to be an Activity, or
                    // it throws ClassCastException.
                    Utils.customToast((Activity) context, response.toString(), 3);
                }
            }

            @Override
            public void onFailure(Call<BirthdayMailResponseDto> call, Throwable t) {
                uiResponse.setCode(StatusCode.BIRTHDAY_MAIL_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
