// Stand-in for the parts catalogue SDK's base: the environment setting and the licence check,
// which refuses every time since this build holds no catalogue licence.
package com.mj.base.App;

import com.mj.sdk.exception.LicenseNotFoundException;

public class MJBase {

    private static String environmentType = "RELEASE";

    private MJBase() {
    }

    /**
     * "DEV", "UAT" or "RELEASE"; RELEASE unless set otherwise.
     */
    public static String getEnvironmentType() {
        return environmentType;
    }

    public static void setEnvironmentType(String type) {
        environmentType = type;
    }

    /**
     * No licence is ever accepted: there is no key to check against, so this always throws.
     */
    public static void checkLicense() throws LicenseNotFoundException {
        throw new LicenseNotFoundException("No valid parts catalogue licence is installed");
    }
}
