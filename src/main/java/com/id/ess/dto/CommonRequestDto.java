/*
 * Shared request body for the login, otp, changePassword and logout POSTs; default Gson
 * serialization leaves out any field left null.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CommonRequestDto {
    @SerializedName("userCode")
    String userCode;
    @SerializedName("password")
    String password;
    @SerializedName("isOtp")
    String isOtp;
    @SerializedName("otp")
    String otp;
    @SerializedName("type")
    String type;
    @SerializedName("currentPassword")
    String currentPassword;
    @SerializedName("newPassword")
    String newPassword;
}
