// Stand-in for the parts catalogue SDK: thrown or reported when no valid licence is installed.
package com.mj.sdk.exception;

public class LicenseNotFoundException extends Exception {

    public LicenseNotFoundException(String message) {
        super(message);
    }
}
