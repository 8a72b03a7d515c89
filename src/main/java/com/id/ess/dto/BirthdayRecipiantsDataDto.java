/*
 * One birthday mail recipient, read from the JSON fields recipiantName and recipiantKey.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.Data;

@Data
public class BirthdayRecipiantsDataDto {
    @SerializedName("recipiantName")
    String recipiantName;
    @SerializedName("recipiantKey")
    Long recipiantKey;
}
