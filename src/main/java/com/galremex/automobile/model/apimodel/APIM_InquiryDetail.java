/*
 * Response model holding one M_InquiryDetail object, not a list, beside the inherited CommonResult
 * fields; null until setInquiryDetail runs.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_InquiryDetail;

public class APIM_InquiryDetail extends CommonResult {

    private M_InquiryDetail inquiryDetail;

    public M_InquiryDetail getInquiryDetail() {
        return inquiryDetail;
    }

    public void setInquiryDetail(M_InquiryDetail inquiryDetail) {
        this.inquiryDetail = inquiryDetail;
    }
}
