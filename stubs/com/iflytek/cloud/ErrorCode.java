// Stand-in for the speech cloud SDK: result codes.
package com.iflytek.cloud;

public class ErrorCode {

    public static final int SUCCESS = 0;

    /**
     * No speech service can be reached from this build.
     */
    public static final int ERROR_NO_NETWORK = 20001;

    private ErrorCode() {
    }
}
