/*
 * Login identity nested in CommonDataDto: the user code and a numeric employee key, which may be
 * null.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class UserMasterDto {
    @SerializedName("userCode")
    String userCode;
    @SerializedName("userEmployeeKey")
    Long userEmployeeKey;
}
