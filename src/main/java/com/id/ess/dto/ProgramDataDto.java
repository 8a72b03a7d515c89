/*
 * One program entry in a ModuleDataDto list: its name and code.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class ProgramDataDto {
    @SerializedName("programName")
    String programName;
    @SerializedName("programCode")
    String programCode;
}
