/*
 * Fetches an employee's profile image through the shared Retrofit service and reports the outcome
 * to a UiListener. It wraps the outcome in a UIResponse tagged with a success or failure status
 * code. The request is asynchronous, so the result arrives later through the callback and not as a
 * return value.
 */
package com.id.ess.home;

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

public class HomePresenter implements HomeInterface{
    private Context context;
    private UiListener listener;
    /**
     * One UIResponse is reused for every call, so each new result overwrites the code seen by
     * earlier receivers. A failure sets only the code and leaves any earlier response object in
     * place.
     */
    private UIResponse uiResponse = new UIResponse();

    public HomePresenter(Context context, UiListener listener){
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getEmployeeProfileImage(String userCode){
        // Builds a service proxy from the shared retrofit instance on each request.
        ServiceEndpointInterface serviceEndpointInterface = ServiceEndpointInterface.retrofit.create(ServiceEndpointInterface.class);

        Call<ResponseBody> call = serviceEndpointInterface.getEmployeeProfileImage(userCode);
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if(response.isSuccessful()){
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_SUCCESS);
                    // The listener receives the body as an open byte stream, not as decoded bytes
                    // or an image, and is left to read it.
                    uiResponse.setResponse(response.body().byteStream());
                    listener.onUiResponseReceived(uiResponse);
                }else{
                    uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                    listener.onUiResponseReceived(uiResponse);
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                uiResponse.setCode(StatusCode.PROFILE_IMAGE_REQUEST_FAILURE);
                listener.onUiResponseReceived(uiResponse);
                // The context given to the constructor must be an Activity, or this cast fails
                // when a request fails. The toast is shown after the listener has been told.
                Utils.customToast((Activity) context, t.getMessage(), 3);
            }
        });
    }
}
