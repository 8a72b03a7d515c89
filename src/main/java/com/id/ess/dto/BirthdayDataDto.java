/*
 * Carries one birthday entry from JSON: person name, birthday date kept as text, numeric user key
 * and email; serializable, with Lombok accessors.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class BirthdayDataDto implements Serializable {
    @SerializedName("personName")
    String personName;
    @SerializedName("birthDayDate")
    String birthDayDate;
    @SerializedName("userKey")
    Long userKey;
    @SerializedName("email")
    String email;
}
