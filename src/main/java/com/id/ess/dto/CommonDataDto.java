/*
 * Employee details carried in a CommonResponseDto; HomeActivity and WebviewActivity read one back
 * from preferences key "user_info" for the header and the nested UserMasterDto.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class CommonDataDto {
    @SerializedName("empName")
    String empName;
    @SerializedName("empKey")
    String empKey;
    @SerializedName("dateOfJoining")
    String dateOfJoining;
    @SerializedName("position")
    String position;
    @SerializedName("department")
    String department;
    @SerializedName("grade")
    String grade;
    @SerializedName("tIdUserMasterEntity")
    UserMasterDto tIdUserMasterEntity;
}
