package com.id.ess.pattern;

import lombok.Data;

/**
 * A presenter's outcome: what happened and the server's reply, if any.
 */
@Data
public class UIResponse {
    private StatusCode code;
    private Object response;
}
