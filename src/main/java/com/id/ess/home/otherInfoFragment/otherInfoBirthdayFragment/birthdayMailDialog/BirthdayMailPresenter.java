/*
 * Runs the two Retrofit calls behind the birthday mail dialog and reports each outcome to the
 * UiListener as a StatusCode plus the response body. Both methods map results the same way. An
 * HTTP success whose body reports success gives SUCCESS, and one whose body reports failure gives
 * ERROR with the body attached. A non-success HTTP status or a transport failure gives FAILURE,
 * with a toast of the response text or the exception message. One UIResponse object is reused for
 * every callback, with its code and response overwritten each time.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog;

import android.app.Activity;
import android.content.Context;

import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayRecipiantsResponseDto;
import com.id.ess.dto.BirthdayWishesRequestDto;
import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BirthdayMailPresenter implements BirthdayMailInterface {
    private Context context;
    private UiListener uiListener;
    /**
     * Shared by both calls; each result overwrites this same object, so a listener that keeps the
     * reference sees later values.
     */
    private UIResponse uiResponse = new UIResponse();

    /**
     * The context is cast to Activity for toasts, so callers must pass an Activity.
     */
    public BirthdayMailPresenter(Context context, UiListener uiListener) {
        this.context = context;
        this.uiListener = uiListener;
    }

    @Override
    public void getRecipiants() {
        // A new service proxy is created from the shared retrofit instance on each call; enqueue
        // runs the request in the background, and on Android the callbacks arrive on the main
        // thread.
        ServiceEndpointInterface
                .retrofit
                .create(ServiceEndpointInterface.class)
                .getRecipiants()
                .enqueue(new Callback<BirthdayRecipiantsResponseDto>() {
                    @Override
                    public void onResponse(Call<BirthdayRecipiantsResponseDto> call, Response<BirthdayRecipiantsResponseDto> response) {
                        if (response.isSuccessful()) {
                            BirthdayRecipiantsResponseDto birthdayRecipiantsResponseDto = response.body();
                            if (birthdayRecipiantsResponseDto.getSuccess()) {
                                uiResponse.setCode(StatusCode.BIRTHDAY_GET_RECEIPIANTS_REQUEST_SUCCESS);
                                uiResponse.setResponse(birthdayRecipiantsResponseDto);
                                uiListener.onUiResponseReceived(uiResponse);
                            } else {
                                uiResponse.setCode(StatusCode.BIRTHDAY_GET_RECEIPIANTS_REQUEST_ERROR);
                                uiResponse.setResponse(birthdayRecipiantsResponseDto);
                                uiListener.onUiResponseReceived(uiResponse);
                            }
                        } else {
                            // setResponse is skipped on this path; the listener is told first, and
                            // then the HTTP response summary is toasted.
                            uiResponse.setCode(StatusCode.BIRTHDAY_GET_RECEIPIANTS_REQUEST_FAILURE);
                            uiListener.onUiResponseReceived(uiResponse);
                            Utils.customToast((Activity) context, response.toString(), 3);
                        }
                    }

                    @Override
                    public void onFailure(Call<BirthdayRecipiantsResponseDto> call, Throwable t) {
                        // Covers transport problems such as a lost connection or a body that
                        // cannot be parsed, reported with the same FAILURE code as a bad HTTP
                        // status.
                        uiResponse.setCode(StatusCode.BIRTHDAY_GET_RECEIPIANTS_REQUEST_FAILURE);
                        uiListener.onUiResponseReceived(uiResponse);
                        Utils.customToast((Activity) context, t.getMessage(), 3);
                    }
                });
    }

    @Override
    public void sendBirthdayWishesMail(BirthdayWishesRequestDto birthdayMailRequest) {
        // Posts the request built by BirthdayMailDialog, sender entry included, and maps the reply
        // as getRecipiants() does, using the BIRTHDAY_WISHES codes.
        ServiceEndpointInterface
                .retrofit
                .create(ServiceEndpointInterface.class)
                .sendBirthdayWishesMail(birthdayMailRequest)
                .enqueue(new Callback<BirthdayMailResponseDto>() {
                    @Override
                    public void onResponse(Call<BirthdayMailResponseDto> call, Response<BirthdayMailResponseDto> response) {
                        if (response.isSuccessful()) {
                            BirthdayMailResponseDto birthdayMailResponseDto = response.body();
                            if (birthdayMailResponseDto.getSuccess()) {
                                uiResponse.setCode(StatusCode.BIRTHDAY_WISHES_REQUEST_SUCCESS);
                                uiResponse.setResponse(birthdayMailResponseDto);
                                uiListener.onUiResponseReceived(uiResponse);
                            } else {
                                uiResponse.setCode(StatusCode.BIRTHDAY_WISHES_REQUEST_ERROR);
                                uiResponse.setResponse(birthdayMailResponseDto);
                                uiListener.onUiResponseReceived(uiResponse);
                            }
                        } else {
                            uiResponse.setCode(StatusCode.BIRTHDAY_WISHES_REQUEST_FAILURE);
                            uiListener.onUiResponseReceived(uiResponse);
                            Utils.customToast((Activity) context, response.toString(), 3);
                        }
                    }

                    @Override
                    public void onFailure(Call<BirthdayMailResponseDto> call, Throwable t) {
                        uiResponse.setCode(StatusCode.BIRTHDAY_WISHES_REQUEST_FAILURE);
                        uiListener.onUiResponseReceived(uiResponse);
                        Utils.customToast((Activity) context, t.getMessage(), 3);
                    }
                });
    }
}
