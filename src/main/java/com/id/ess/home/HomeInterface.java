/*
 * Contract for requesting an employee's profile image by user code.
 */
package com.id.ess.home;

public interface HomeInterface {
    public void getEmployeeProfileImage(String userCode);
}
