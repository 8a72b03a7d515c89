/*
 * Contract for requesting a birthday mail compose screen by user key.
 */
package com.id.ess.home.otherInfoFragment.otherInfoBirthdayFragment;

public interface OtherInfoBirthdayInterface {
    void getBirthdayMailComposeScreen(Long userKey);
}
