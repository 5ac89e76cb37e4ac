/*
 * Result carrying a single homePower string next to the inherited CommonResult fields; it is null
 * until set.
 */
package com.galremex.automobile.model.apimodel;

public class APIM_HomePower extends CommonResult{
    private String homePower;

    public String getHomePower() {
        return homePower;
    }

    public void setHomePower(String homePower) {
        this.homePower = homePower;
    }
}
