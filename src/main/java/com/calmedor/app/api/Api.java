/*
 * Declares the backend's HTTP endpoints as a Retrofit interface; ApiClient turns it into a working
 * implementation whose paths resolve against its base URL. Most endpoints are form-encoded POSTs
 * whose @Field names become the keys of the request body, and two are plain GETs with no
 * parameters. Each method returns a Call that sends nothing until the caller runs execute or
 * enqueue, and Gson maps the JSON reply into the named response type.
 */
package com.calmedor.app.api;

import com.calmedor.app.models.DefaultResponse;
import com.calmedor.app.models.adunit.AdUnitResponse;
import com.calmedor.app.models.notification.NotificationResponse;
import com.calmedor.app.models.redeem.BalanceDisplayResponse;
import com.calmedor.app.models.redeemhistory.RedeemHistoryResponse;
import com.calmedor.app.models.referralslist.ReferralListResponse;
import com.calmedor.app.models.showtask.ShowTaskResponse;
import com.calmedor.app.models.taskalldata.TaskAllDataResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface Api {

    //retrofit methods...

    @FormUrlEncoded
    @POST("isuserexist")
    Call<DefaultResponse> userLogin(
            @Field("DeviceId") String deviceId
    );

    @FormUrlEncoded
    @POST("createuser")
    Call<DefaultResponse> createUser(
            @Field("UplineReferCode") String uplineReferCode,
            @Field("DeviceId") String deviceId,
            @Field("Username") String username,
            @Field("MobileNumber") String mobile,
            @Field("Email") String email,
            @Field("Gender") String gender
    );

    /**
     * The key is sent exactly as written, with a different case from the DeviceId key used by the
     * other endpoints.
     */
    @FormUrlEncoded
    @POST("addPoints")
    Call<DefaultResponse> addPoints(
            @Field("DeviceID") String deviceId
    );

    @FormUrlEncoded
    @POST("getWalletBalance")
    Call<BalanceDisplayResponse> displayBalance(
           @Field("DeviceId") String deviceId
    );

    @GET("allnotification")
    Call<NotificationResponse> getNotification();


    @FormUrlEncoded
    @POST("getRedeemHistory")
    Call<RedeemHistoryResponse> getRedeemHistory(
            @Field("Username") String userName
    );

    /**
     * Every value goes out as a string, so how the amount is formatted is up to the caller.
     */
    @FormUrlEncoded
    @POST("redeembalance")
    Call<DefaultResponse> sendRedeemRequest(
            @Field("DeviceId") String deviceId,
            @Field("redeemAmount") String redeemAmount,
            @Field("redeemOption") String redeemOption,
            @Field("redeemDetails") String redeemDetails,
            @Field("Username") String username
    );

    @FormUrlEncoded
    @POST("displayTaskCompleted")
    Call<ShowTaskResponse> showTask(
            @Field("DeviceId") String deviceId,
            @Field("Email") String email
    );

    /**
     * Int fields are written as decimal text in the form, so taskNumber 3 is sent as TaskNumber=3.
     */
    @FormUrlEncoded
    @POST("displayAllTaskData")
    Call<TaskAllDataResponse> taskAllData(
            @Field("Email") String email,
            @Field("TaskNumber") int taskNumber
    );

    /**
     * impression, install and taskNumber are all sent as integers in the same form as the email.
     */
    @FormUrlEncoded
    @POST("updateTask")
    Call<DefaultResponse> updateTask(
            @Field("Email") String email,
            @Field("impression") int impression,
            @Field("install") int install,
            @Field("taskNumber") int taskNumber
    );

    @GET("displayadunit")
    Call<AdUnitResponse> adunit();

    @FormUrlEncoded
    @POST("contactus")
    Call<DefaultResponse> sendContactDetails(
            @Field("Mobile") String mobile,
            @Field("Title") String title,
            @Field("ProblemDescription") String problemDescription
    );

    /**
     * Looks up referrals by a refer code rather than by device id.
     */
    @FormUrlEncoded
    @POST("getLevelOneReferralsList")
    Call<ReferralListResponse> referralLevelOne(
            @Field("ReferCode") String referCode
    );
}
