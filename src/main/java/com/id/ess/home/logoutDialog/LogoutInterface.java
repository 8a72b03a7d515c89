/*
 * Defines how a logout request is sent from a CommonRequestDto.
 */
package com.id.ess.home.logoutDialog;

import com.id.ess.dto.CommonRequestDto;

public interface LogoutInterface {
    public void logoutRequest(CommonRequestDto commonRequestDto);
}
