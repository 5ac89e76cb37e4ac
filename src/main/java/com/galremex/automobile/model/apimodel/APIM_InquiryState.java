package com.galremex.automobile.model.apimodel;

/**
 * Result wrapper carrying only the inquiry state as a string.
 */
public class APIM_InquiryState extends CommonResult {
    private String inquiryState;    //看车单状态

    public String getInquiryState() {
        return inquiryState;
    }

    public void setInquiryState(String inquiryState) {
        this.inquiryState = inquiryState;
    }
}
