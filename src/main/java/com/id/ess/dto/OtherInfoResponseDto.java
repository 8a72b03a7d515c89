/*
 * Serializable reply of the otherInfo GET: a success flag, a message and one OtherInfoDataDto.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class OtherInfoResponseDto implements Serializable {
    @SerializedName("success")
    Boolean success;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    OtherInfoDataDto data;
}
