/*
 * Carries a response extending CommonResult with a single M_Card, null until setCardInfo is
 * called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Card;

/**
 * 接口返回实体类
 */
public class APIM_CardInfo extends CommonResult {
    private M_Card cardInfo;//卡券信息

    public M_Card getCardInfo() {
        return cardInfo;
    }

    public void setCardInfo(M_Card cardInfo) {
        this.cardInfo = cardInfo;
    }
}
