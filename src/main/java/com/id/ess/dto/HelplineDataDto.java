/*
 * Serializable Gson model for one HR helpline entry's name, listed in OtherInfoDataDto.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class HelplineDataDto implements Serializable {
    @SerializedName("hrHelpLineName")
    String hrHelpLineName;
}
