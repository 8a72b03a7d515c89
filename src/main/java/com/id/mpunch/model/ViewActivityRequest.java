/*
 * Declares an empty mPunch model class with no fields.
 */
package com.id.mpunch.model;

public class ViewActivityRequest {
}
