/*
 * Body that Gson writes for the birthdayWishes POST: the signed-in user's code, the selected
 * addressees, a subject and the mail text.
 */
package com.id.ess.dto;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import lombok.Data;

@Data
public class BirthdayWishesRequestDto {
    @SerializedName("loggedInUserCode")
    String loggedInUserCode;
    @SerializedName("selectedRecipiants")
    ArrayList<BirthdayWishesRecipiantsDto> selectedRecipiants;
    @SerializedName("subject")
    String subject;
    @SerializedName("mailBody")
    String mailBody;
}
