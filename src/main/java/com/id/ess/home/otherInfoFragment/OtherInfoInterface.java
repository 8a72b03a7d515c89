/*
 * Contract for fetching a user's other information and birthday list.
 */
package com.id.ess.home.otherInfoFragment;

public interface OtherInfoInterface {

    void getOtherInformation(String userCode);

    void getBirthdayList(String userCode);

}
