/*
 * Contract for the two server requests a module screen needs: its program list and the attendance
 * authorization.
 */
package com.id.ess.home.moduleFragment;

public interface ModuleInterface {

    void getProgramList(String usercode);

    void getmPunchRes(String user_code);


}
