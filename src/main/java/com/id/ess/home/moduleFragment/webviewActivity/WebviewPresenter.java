/*
 * Fetches an employee's profile image and reports the outcome to a UI listener.
 * getEmployeeProfileImage enqueues an asynchronous Retrofit call. Its callback writes a success or
 * failure status code into the one shared UIResponse and passes that object to the listener. On
 * success the payload is the body's byte stream, which the listener reads itself.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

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

public class WebviewPresenter implements WebviewInterface {

    private Context context;
    private UiListener listener;
    /**
     * Reused by every callback; the failure paths set only the code, so the response keeps
     * whatever an earlier success left in it.
     */
    private UIResponse uiResponse = new UIResponse();

    public WebviewPresenter(Context context, UiListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getEmployeeProfileImage(String userCode) {
        Call<ResponseBody> call = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class).getEmployeeProfileImage(userCode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful()) {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_SUCCESS);
                    // The stream is handed over unread, so the listener is the one that consumes
                    // it.
                    uiResponse.setResponse(response.body().byteStream());
                    listener.onUiResponseReceived(uiResponse);
                } else {
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable ex) {
                uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                // The context is cast to Activity for the toast, so this presenter must be built
                // with an Activity; the listener is notified before the toast.
                Utils.customToast((Activity)context, ex.getMessage(), 3);
            }
        });
    }

}
