/*
 * Reply of the mpunch GET: Base's fields plus AuthorizeOTPData read from the JSON key "data";
 * equality also compares Base's fields.
 */
package com.id.mpunch.model;

import com.google.gson.annotations.SerializedName;

import lombok.Data;
import lombok.EqualsAndHashCode;

@Data
@EqualsAndHashCode(callSuper = true)
public class AuthorizeOTPResponse extends Base {
    @SerializedName("data")
    private AuthorizeOTPData authorizeOTPData;
}
