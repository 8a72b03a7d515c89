/*
 * Serializable Gson model of one opportunity's name, listed in OtherInfoDataDto.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class OpportunityDataDto implements Serializable {
    @SerializedName("opportunityName")
    String opportunityName;
}
