package com.id.mpunch.model;

/**
 * The attendance server's base reply, in the same form as the ESS server's.
 */
public class Base extends com.id.ess.dto.Base {
}
