// Stand-in for the Fyber SDK's request errors.
package com.fyber.requesters;

public enum RequestError {
    SDK_NOT_STARTED,
    NULL_CONTEXT_REFERENCE
}
