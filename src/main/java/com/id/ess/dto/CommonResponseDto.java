/*
 * Reply of the login, otp, changePassword and logout POSTs, carrying one CommonDataDto.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CommonResponseDto {
    @SerializedName("success")
    Boolean success;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    CommonDataDto data;
}
