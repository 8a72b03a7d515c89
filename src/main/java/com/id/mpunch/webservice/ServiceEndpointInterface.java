/*
 * Declares the app's HTTP API as a Retrofit service interface and holds the shared client that
 * runs it. The constants at the top build one OkHttpClient with basic logging and 60-second
 * timeouts, then one Retrofit instance bound to the base URL and a Gson converter. Retrofit
 * generates an implementation of the annotated methods when create is called with this interface.
 * Each method returns an unexecuted Call, so nothing reaches the network until the caller runs
 * execute or enqueue. Request bodies go out as JSON through Gson, except raw RequestBody values
 * and multipart parts.
 */
package com.id.mpunch.webservice;

import com.id.mpunch.model.AddUserActivityResponse;
import com.id.mpunch.model.AppSetupResponse;
import com.id.mpunch.model.AppVersionResponse;
import com.id.mpunch.model.AreaListResponse;
import com.id.mpunch.model.AttendanceLogRequest;
import com.id.mpunch.model.AttendanceLogResponse;
import com.id.mpunch.model.AuthorizeCheckInOTPRequest;
import com.id.mpunch.model.AuthorizeCheckInOTPResponse;
import com.id.mpunch.model.AuthorizeOTPRequest;
import com.id.mpunch.model.AuthorizeOTPResponse;
import com.id.mpunch.model.Base;
import com.id.mpunch.model.BusinessTypeListResponse;
import com.id.mpunch.model.CheckInOTPRequest;
import com.id.mpunch.model.ClassificationListResponse;
import com.id.mpunch.model.CommonResponse;
import com.id.mpunch.model.CompanyTypeListResponse;
import com.id.mpunch.model.ContactPersonListResponse;
import com.id.mpunch.model.CreateCustomerBase;
import com.id.mpunch.model.CustomerContactSaveRequest;
import com.id.mpunch.model.CustomerGroupListResponse;
import com.id.mpunch.model.CustomerListResponse;
import com.id.mpunch.model.CustomerSaveRequest;
import com.id.mpunch.model.DesignationListResponse;
import com.id.mpunch.model.DownloadReport;
import com.id.mpunch.model.EmpSetupResponse;
import com.id.mpunch.model.ExecutiveListResponse;
import com.id.mpunch.model.ExecutivesListResponse;
import com.id.mpunch.model.FaceResponse;
import com.id.mpunch.model.GenerateOTPForgetPasswordRequest;
import com.id.mpunch.model.HelpDeskListResponse;
import com.id.mpunch.model.LastCheckinCheckoutResponse;
import com.id.mpunch.model.Login;
import com.id.mpunch.model.LoginBean;
import com.id.mpunch.model.LoginRequest;
import com.id.mpunch.model.LoginResponse;
import com.id.mpunch.model.ManagerListResponse;
import com.id.mpunch.model.NationalityListResponse;
import com.id.mpunch.model.NewReportModel;
import com.id.mpunch.model.ReadImageTextResponse;
import com.id.mpunch.model.ReligionListResponse;
import com.id.mpunch.model.RemarksResponse;
import com.id.mpunch.model.ReviewSalesVisit;
import com.id.mpunch.model.SalesVisit;
import com.id.mpunch.model.SalesVisitActivitiesResponse;
import com.id.mpunch.model.UserActivityRequest;
import com.id.mpunch.model.UserActivityResponse;
import com.id.mpunch.model.UserAttendanceRequest;
import com.id.mpunch.model.UserAttendanceResponse;
import com.id.mpunch.model.ViewActivityRequest;
import com.id.mpunch.model.ViewActivityResponse;
import com.id.mpunch.model.ViewActivityResponse2;
import com.id.mpunch.model.ViewAttendanceRequest;
import com.id.mpunch.model.ViewAttendanceResponse;
import com.id.mpunch.util.Utility;

import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Call;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface ServiceEndpointInterface {

    /**
     * Interface fields are implicitly public static final, so these objects are created once, when
     * the interface is initialized, and every caller shares them. BASIC level logs only the
     * request line and the response status, size and timing, not headers or bodies.
     */
    HttpLoggingInterceptor logging = new HttpLoggingInterceptor()
            .setLevel(HttpLoggingInterceptor.Level.BASIC);

    /**
     * Connecting fails after 60 seconds, and a read or write fails after 60 seconds without
     * progress, so slow but steady transfers of large bodies still complete.
     */
    OkHttpClient okHttpClient = new OkHttpClient().newBuilder()
            .addInterceptor(logging)
            .connectTimeout(60, TimeUnit.SECONDS) // connect timeout
            .readTimeout(60, TimeUnit.SECONDS)    // socket timeout
            .writeTimeout(60, TimeUnit.SECONDS)
            .build();

    /**
     * Retrofit requires the base URL to end with a slash, or building the instance fails with
     * IllegalArgumentException; relative paths such as "api/login" are appended after that slash.
     */
    String BASE_URLS = Utility.BASE_URL;

    /**
     * Must stay below okHttpClient and BASE_URLS, because interface constants initialize from top
     * to bottom and this builder reads both.
     */
    Retrofit retrofit = new Retrofit.Builder()
            .baseUrl(BASE_URLS)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okHttpClient)
            .build();

    @GET("version")
    Call<AppVersionResponse> getAppVersion();

    @POST("api/login")
    Call<LoginResponse> doLogin(@Body LoginRequest request);

    @POST("api/otpOauth")
    Call<AuthorizeOTPResponse> authorizeOTP(@Body AuthorizeOTPRequest request);

    @POST("api/checkIn")
    Call<AuthorizeCheckInOTPResponse> authorizeCheckInOTP(@Body AuthorizeCheckInOTPRequest request);

    /**
     * Check-out uses the same request and response types as doCheckIn but goes to a different
     * path.
     */
    @POST("api/checkOut")
    Call<UserAttendanceResponse> doCheckOut(@Body UserAttendanceRequest request);

    /**
     * Retrofit leaves out a query parameter whose value is null, so a null userId sends no userId
     * parameter at all.
     */
    @GET("api/getRemarks")
    Call<RemarksResponse> getRemarksApi(@Query(value = "userId") String userId);

    @GET("api/getLastCheckinAndCheckoutDate")
    Call<LastCheckinCheckoutResponse> getLastCheckinAndCheckoutDate(@Query(value = "userId") String userId);

    @POST("api/forgetPassword")
    Call<Base> generateOTPForgetPassword(@Body GenerateOTPForgetPasswordRequest request);

    @POST("api/checkInOtp")
    Call<Base> generateCheckInOTP(@Body CheckInOTPRequest request);

    @POST("api/isValidCustomer")
    Call<CreateCustomerBase> isValidCustomer(@Body CustomerSaveRequest request);

    /**
     * The autosuggestion lookups below all send the typed text as searchString and each return a
     * list response of its own type.
     */
    @GET("autosuggestion/classification")
    Call<ClassificationListResponse> getClassification(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/area")
    Call<AreaListResponse> getArea(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/customerGroup")
    Call<CustomerGroupListResponse> getCustomerGroup(@Query(value = "searchString") String searchString);

    @POST("api/saveCustomer")
    Call<CreateCustomerBase> saveCustomer(@Body CustomerSaveRequest request);

    @GET("autosuggestion/all/customerMaster")
    Call<CustomerListResponse> getCustomers(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/all/customerContact")
    Call<ContactPersonListResponse> getContactPersons(@Query(value = "searchString") String searchString, @Query(value = "code") String code);

    @GET("autosuggestion/designation")
    Call<DesignationListResponse> getDesignation(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/religion")
    Call<ReligionListResponse> getReligion(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/helpDesk")
    Call<HelpDeskListResponse> getHelpDesk(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/executive")
    Call<ExecutiveListResponse> getExecutive(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/manager")
    Call<ManagerListResponse> getManager(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/companyType")
    Call<CompanyTypeListResponse> getCompanyType(@Query(value = "searchString") String searchString);

    @GET("autosuggestion/businessType")
    Call<BusinessTypeListResponse> getBusinessType(@Query(value = "searchString") String searchString);

    @GET("api/getActivities")
    Call<SalesVisitActivitiesResponse> getSalesVisitActivities(@Query(value = "visitCustomer") String visitCustomer);

    @GET("api/getVisitedData")
    Call<SalesVisitActivitiesResponse> getSalesVisitedData(@Query(value = "visitKey") String visitKey);

    @POST("api/saveActivities")
    Call<Base> addSalesVisit(@Body SalesVisit salesVisit);

    /**
     * Same path and body type as addSalesVisit, so the server tells the two apart only by PUT
     * versus POST.
     */
    @PUT("api/saveActivities")
    Call<Base> reviewSalesVisit(@Body SalesVisit salesVisit);


    @POST("api/downloadReport")
    Call<Base> downloadReport(@Body NewReportModel newReportModel);

    @PUT("api/updateReviewActivities")
    Call<Base> updateReviewSalesVisit(@Body ReviewSalesVisit reviewSalesVisit);

    @POST("api/reviewActivities")
    Call<ViewActivityResponse> getSalesVisitReview(@Body ViewActivityRequest viewActivityRequest);

    @POST("api/viewActivities")
    Call<ViewActivityResponse2> getViewActivity(@Body ViewActivityRequest viewActivityRequest);

    @POST("api/saveCustomerContact")
    Call<Base> saveCustomerContact(@Body CustomerContactSaveRequest request);

    @GET("api/appSetup")
    Call<AppSetupResponse> getAppSetup();


    @GET("api/appSetupView")
    Call<EmpSetupResponse> getEmployeeGetSetup(@Query(value = "userKey") String userKey);


    @GET("getSelectlist/nationality")
    Call<NationalityListResponse> getNationality();

    @POST("api/downloadReport")
    Call<ResponseBody> downloadFileWithUrl(@Body DownloadReport downloadReport);

    /**
     * The leading slash makes this path resolve against the host root, discarding any path
     * segments in BASE_URLS.
     */
    @GET("/resource/example.zip")
    Call<ResponseBody> downloadFileWithFixedUrl();

    /**
     * An absolute fileUrl replaces the base URL entirely, while a relative one resolves against
     * it.
     */
    @GET
    Call<ResponseBody> downloadFileWithDynamicUrlSync(@Url String fileUrl);

    @Multipart
    @POST("api/read-image-text")
    Call<ReadImageTextResponse> postImage(@Part MultipartBody.Part image);

    @GET("api/read-image-text")
    Call<ReadImageTextResponse> getDummyData();

    /**
     * The file part takes its name from the annotation, while the image part supplies its own.
     */
    @Multipart
    @POST("api/read-image-text-cc")
    Call<ReadImageTextResponse> uploadImage(@Part("file") RequestBody file,
                                            @Part MultipartBody.Part image);

    /**
     * A RequestBody passes through unconverted, so the caller chooses the content type and how the
     * base64 text is encoded.
     */
    @POST("api/read-base64image-text")
    Call<ReadImageTextResponse> postBase64(@Body okhttp3.RequestBody base64);


    @POST("userActivity")
    Call<AddUserActivityResponse> addActivity(@Body UserActivityRequest request);

    /**
     * Same path as addActivity, distinguished only by GET versus POST.
     */
    @GET("userActivity")
    Call<UserActivityResponse> getUserActivity();

    /**
     * reportTo is URL-encoded into the path segment, so a slash inside it is escaped rather than
     * starting a new segment.
     */
    @GET("api/executives/{reportTo}")
    Call<ExecutivesListResponse> getExecutivesData(@Path("reportTo") String reportTo);

    /**
     * Gson turns the list into a JSON array with one element per AttendanceLogRequest; an empty
     * list sends [].
     */
    @POST("api/attendanceLog")
    Call<AttendanceLogResponse> addAttendanceLog(@Body List<AttendanceLogRequest> list);


    /**
     * userId travels as a multipart field rather than a query parameter, so the caller must wrap
     * the string in a RequestBody.
     */
    @Multipart
    @POST("api/isFaceidAvail")
    Call<FaceResponse> isFaceidAvailable(@Part("userId") RequestBody userId);

    // the part name carries a filename so the image is sent as a file upload
    @Multipart
    @POST("api/updateEmpPhoto/")
    Call<FaceResponse> registerFace(@Part("imageFile\"; filename=\"file.jpg\" ") RequestBody faceRequest, @Part("userId") RequestBody userId);


    @GET("api/getfaceIdCount")
    Call<CommonResponse> getfaceIdCount();

    @POST("UserAdminService/Login")
    Call<LoginBean> logintest(@Body Login login);

    /**
     * Uses the same filename-in-part-name form as registerFace, so the server sees imageFile as an
     * uploaded file.
     */
    @Multipart
    @POST("api/validateRegiFace")
    Call<FaceResponse> validateRegisteredFace(@Part("imageFile\"; filename=\"file.jpg\" ") RequestBody faceRequest, @Part("userId") RequestBody userId);

    /**
     * Takes the same parts as validateRegisteredFace but a different path, whose trailing slash
     * Retrofit keeps in the URL.
     */
    @Multipart
    @POST("api/validateFace/")
    Call<FaceResponse> validateFace(@Part("imageFile\"; filename=\"file.jpg\" ") RequestBody faceRequest, @Part("userId") RequestBody userId);


    @POST("api/viewAttendance")
    Call<ViewAttendanceResponse> getViewAttendance(@Body ViewAttendanceRequest viewAttendanceRequest);


    /**
     * Unlike most endpoints here, this path sits directly under the base URL rather than under
     * api/.
     */
    @POST("userAttendance")
    Call<UserAttendanceResponse> doCheckIn(@Body UserAttendanceRequest request);


}
