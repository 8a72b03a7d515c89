/*
 * Declares an empty class with no fields or methods of its own.
 */
package com.id.mpunch.model;

public class ExecutiveListResponse {
}
