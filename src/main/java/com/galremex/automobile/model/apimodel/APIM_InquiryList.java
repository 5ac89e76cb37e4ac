/*
 * Response model wrapping a list of M_Inquiry entries next to the inherited CommonResult fields;
 * the list stays null until setInquiryList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Inquiry;

import java.util.List;

public class APIM_InquiryList extends CommonResult {

    private List<M_Inquiry> inquiryList;

    public List<M_Inquiry> getInquiryList() {
        return inquiryList;
    }

    public void setInquiryList(List<M_Inquiry> inquiryList) {
        this.inquiryList = inquiryList;
    }
}
