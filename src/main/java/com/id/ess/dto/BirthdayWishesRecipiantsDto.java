package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * One addressee of a birthday wishes mail; type is T (To), C (CC), B (BCC) or S (sender).
 */
@Data
@AllArgsConstructor
public class BirthdayWishesRecipiantsDto {
    @SerializedName("name")
    String name;
    @SerializedName("key")
    String key;
    @SerializedName("type")
    String type;
}
