/*
 * Declares the two calls a birthday mail presenter offers: fetching recipients and sending wishes.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment.birthdayMailDialog;

import com.id.ess.dto.BirthdayWishesRequestDto;

public interface BirthdayMailInterface {
    void getRecipiants();
    void  sendBirthdayWishesMail( BirthdayWishesRequestDto birthdayMailRequest);
}
