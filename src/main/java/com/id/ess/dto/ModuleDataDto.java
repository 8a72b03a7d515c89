/*
 * Data of the modules GET: seven ProgramDataDto lists, one for each group named by its JSON key,
 * from personal to manager activity. A list absent from the JSON stays null after Gson parsing.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;

@Data
public class ModuleDataDto {
    @SerializedName("personalList")
    ArrayList<ProgramDataDto> personalList;
    @SerializedName("leaveList")
    ArrayList<ProgramDataDto> leaveList;
    @SerializedName("requestList")
    ArrayList<ProgramDataDto> requestList;
    @SerializedName("appraisalList")
    ArrayList<ProgramDataDto> appraisalList;
    @SerializedName("trainingList")
    ArrayList<ProgramDataDto> trainingList;
    @SerializedName("approvalList")
    ArrayList<ProgramDataDto> approvalList;
    @SerializedName("managerActivityList")
    ArrayList<ProgramDataDto> managerActivityList;
}
