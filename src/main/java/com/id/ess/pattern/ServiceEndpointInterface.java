/*
 * The ESS server's HTTP API as a Retrofit service interface, with the shared client that runs it.
 * The base URL is BuildConfig.SERVER_URL unless the system property "ess.server.url" names
 * another server.
 */
package com.id.ess.pattern;

import com.id.ess.BuildConfig;
import com.id.ess.dto.BirthdayMailResponseDto;
import com.id.ess.dto.BirthdayRecipiantsResponseDto;
import com.id.ess.dto.BirthdayResponseDto;
import com.id.ess.dto.BirthdayWishesRequestDto;
import com.id.ess.dto.CommonRequestDto;
import com.id.ess.dto.CommonResponseDto;
import com.id.ess.dto.ModuleResponseDto;
import com.id.ess.dto.OtherInfoResponseDto;
import com.id.mpunch.model.AuthorizeOTPResponse;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ServiceEndpointInterface {
    /**
     * Interface fields are implicitly public static final, so this interceptor, the client,
     * BASE_URL and retrofit are built once when the interface is first initialised and shared by
     * every caller; BASIC logs each request and response line with its size and timing.
     */
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC);

    /**
     * Connect, read and write each time out separately after 60 seconds.
     */
    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .addInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * The property is read only once, at class initialisation, so setting it after first use has
     * no effect.
     */
    String BASE_URL = System.getProperty("ess.server.url", BuildConfig.SERVER_URL);

    /**
     * Retrofit rejects a base URL whose path does not end in "/"; the relative paths below resolve
     * against it, so a base path of /api/ plus "login" gives /api/login.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build();

    @POST("login")
    Call<CommonResponseDto> getLoginAccess(@Body CommonRequestDto request);

    @POST("otp")
    Call<CommonResponseDto> getOtpService(@Body CommonRequestDto request);

    @POST("changePassword")
    Call<CommonResponseDto> getChangePassword(@Body CommonRequestDto request);

    @POST("logout")
    Call<CommonResponseDto> getLogoutUser(@Body CommonRequestDto request);

    @GET("modules")
    Call<ModuleResponseDto> getModulesInfo(@Query("userCode") String userCode);

    @GET("mpunch")
    Call<AuthorizeOTPResponse> getmPunchRes(@Query("userCode") String userCode);

    @GET("otherInfo")
    Call<OtherInfoResponseDto> getOtherInformation(@Query("userCode") String userCode);

    @GET("birthdays")
    Call<BirthdayResponseDto> getBirthdayList(@Query("userCode") String userCode);

    @GET("birthdayMail")
    Call<BirthdayMailResponseDto> getBirthdayMailComposeScreen(@Query("userKey") Long userKey);

    @GET("recipients")
    Call<BirthdayRecipiantsResponseDto> getRecipiants();

    @POST("birthdayWishes")
    Call<BirthdayMailResponseDto> sendBirthdayWishesMail(@Body BirthdayWishesRequestDto request);

    @GET("profileImage/{employeeKey}")
    Call<ResponseBody> getEmployeeProfileImage(@Path("employeeKey") String employeeKey);
}
