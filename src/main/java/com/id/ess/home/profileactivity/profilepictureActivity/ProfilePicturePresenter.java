/*
 * Fetches an employee's profile image through the Retrofit ServiceEndpointInterface and reports
 * the result to a UiListener. Every outcome is written into one UIResponse held by the presenter.
 * A 2xx reply gives PROFILE_IMAGE_REQUEST_SUCCESS with the body's byte stream; anything else gives
 * PROFILE_IMAGE_REQUEST_FAILURE plus a toast.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

import android.app.Activity;
import android.content.Context;

import com.id.ess.pattern.ServiceEndpointInterface;
import com.id.ess.pattern.StatusCode;
import com.id.ess.pattern.UIResponse;
import com.id.ess.pattern.UiListener;
import com.id.ess.utils.Utils;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ProfilePicturePresenter implements ProfilePictureInterface {
    private Context context;
    /**
     * Reused for every request, so the next reply overwrites the code and payload a listener was
     * given.
     */
    private UIResponse uiResponse = new UIResponse();
    private UiListener listener;

    public ProfilePicturePresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getEmployeeProfileImage(String employeeKey) {
        ServiceEndpointInterface
                .retrofit
                .create(ServiceEndpointInterface.class)
                .getEmployeeProfileImage(employeeKey)
                .enqueue(new Callback<ResponseBody>() {
                    @Override
                    public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                        // isSuccessful is true only for HTTP 2xx codes.
                        if (response.isSuccessful()) {
                            uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_SUCCESS);
                            // The stream is passed on unread, and the listener consumes it.
                            uiResponse.setResponse(response.body().byteStream());
                            listener.onUiResponseReceived(uiResponse);
                        } else {
                            // The payload is not reset here, so it still holds whatever the last
                            // success stored.
                            uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                            listener.onUiResponseReceived(uiResponse);
                            // The cast requires the context given to the constructor to be an
                            // Activity.
                            Utils.customToast((Activity) context, response.toString(), 3);
                        }
                    }

                    @Override
                    public void onFailure(Call<ResponseBody> call, Throwable t) {
                        // Connection errors and body conversion errors land here.
                        uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                        listener.onUiResponseReceived(uiResponse);
                        Utils.customToast((Activity) context, t.getMessage(), 3);
                    }
                });
    }
}
