/*
 * Declares the profile image request, keyed by an employee key string.
 */
package com.id.ess.home.profileactivity.profilepictureActivity;

public interface ProfilePictureInterface {
    void getEmployeeProfileImage(String employeeKey);
}
