/*
 * Result holding three M_Appoint objects for different purposes. All three share one type, so the
 * field they were set on is the only thing telling them apart, and each is null until its own
 * setter runs.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Appoint;

public class APIM_OnlineInfo extends CommonResult {
    private M_Appoint onlineService;    //上门维保信息
    private M_Appoint offlineService;    //下门取送车信息
    private M_Appoint payInfo;          //支付信息

    public M_Appoint getOnlineService() {
        return onlineService;
    }

    public void setOnlineService(M_Appoint onlineService) {
        this.onlineService = onlineService;
    }

    public M_Appoint getOfflineService() {
        return offlineService;
    }

    public void setOfflineService(M_Appoint offlineService) {
        this.offlineService = offlineService;
    }

    public M_Appoint getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(M_Appoint payInfo) {
        this.payInfo = payInfo;
    }
}
