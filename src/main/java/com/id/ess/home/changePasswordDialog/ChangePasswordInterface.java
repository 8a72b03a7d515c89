/*
 * Contract for sending a change-password request built from a CommonRequestDto.
 */
package com.id.ess.home.changePasswordDialog;

import com.id.ess.dto.CommonRequestDto;

public interface ChangePasswordInterface {
    public void changePasswordRequest(CommonRequestDto commonRequestDto);
}
