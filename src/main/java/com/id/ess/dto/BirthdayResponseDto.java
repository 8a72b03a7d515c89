/*
 * Reply to the birthdays query, read by Gson: a success flag, a message and a list of
 * BirthdayDataDto; it implements Serializable.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class BirthdayResponseDto implements Serializable {
    @SerializedName("success")
    Boolean success;
    @SerializedName("message")
    String message;
    @SerializedName("data")
    ArrayList<BirthdayDataDto> data;
}
