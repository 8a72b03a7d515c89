/*
 * Holds an announcement's key and name as mapped from JSON by Gson, with Lombok generating
 * accessors, equals and toString.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import lombok.Data;

@Data
public class AnnouncementDataDto implements Serializable {
    @SerializedName("announcementKey")
    String announcementKey;
    @SerializedName("announcementName")
    String announcementName;
}
