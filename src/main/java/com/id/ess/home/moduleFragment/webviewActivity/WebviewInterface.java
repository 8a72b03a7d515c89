/*
 * Contract for requesting an employee's profile image by user code.
 */
package com.id.ess.home.moduleFragment.webviewActivity;

public interface WebviewInterface {

    void getEmployeeProfileImage(String userCode);

}
