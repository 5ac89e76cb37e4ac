/*
 * Response model wrapping a list of M_Gift entries next to the inherited CommonResult fields; null
 * until setGiftList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Gift;

import java.util.List;

public class APIM_GiftList extends CommonResult {
    private List<M_Gift> giftList;

    public List<M_Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<M_Gift> giftList) {
        this.giftList = giftList;
    }
}
