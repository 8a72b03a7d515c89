/*
 * Response to a birthday mail request with a text data field and message fields; unlike Base,
 * success is a Boolean, so it stays null when absent from the JSON.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BirthdayMailResponseDto {
    @SerializedName("data")
    String data;
    @SerializedName("messageType")
    String messageType;
    @SerializedName("messageCode")
    String messageCode;
    @SerializedName("message")
    String message;
    @SerializedName("success")
    Boolean success;
}
