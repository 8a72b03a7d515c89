package com.id.mpunch.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

/**
 * Base string response
 */
@Data
public class Base {
    @SerializedName("messageType")
    private String messageType;
    @SerializedName("messageCode")
    private String messageCode;
    @SerializedName("message")
    private String message;
    @SerializedName("success")
    private String success;
}
