/*
 * Data of the otherInfo GET: lists of announcements, opportunities, events and HR helpline
 * entries. Because the class is Serializable, every element it holds must also be Serializable for
 * it to be written out.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

import lombok.Data;

@Data
public class OtherInfoDataDto implements Serializable {
    @SerializedName("organizationAnnouncment")
    ArrayList<AnnouncementDataDto> organizationAnnouncment;
    @SerializedName("opportunities")
    ArrayList<OpportunityDataDto> opportunities;
    @SerializedName("events")
    ArrayList<EventDataDto> events;
    @SerializedName("hrHelpLine")
    ArrayList<HelplineDataDto> hrHelpLine;
}
