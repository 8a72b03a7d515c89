package com.id.mpunch.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Who the attendance server has authorised.
 */
@Data
public class AuthorizeOTPData {
    @SerializedName("userId")
    private String userId;
    @SerializedName("userName")
    private String userName;
}
