/*
 * Declares the password login request and the follow-up OTP request, both taking a
 * CommonRequestDto.
 */
package com.id.ess.login;

import com.id.ess.dto.CommonRequestDto;

public interface LoginInterface {
    void loginRequest(CommonRequestDto commonRequestDto);

    void otpRequest(CommonRequestDto commonRequestDto);
}
