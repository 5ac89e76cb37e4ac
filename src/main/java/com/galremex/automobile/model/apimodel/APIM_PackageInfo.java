/*
 * Package detail result combining one M_Package with a list of M_PackageCard entries and a list of
 * M_Gift entries. The three fields are set separately and nothing links the lists to the package
 * object, so a caller must fill them consistently; any field left unset is null.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Gift;
import com.galremex.automobile.model.M_Package;
import com.galremex.automobile.model.M_PackageCard;

import java.util.List;

public class APIM_PackageInfo extends CommonResult {

    private M_Package packageInfo;

    private List<M_PackageCard> cardList;

    private List<M_Gift> giftList;

    public M_Package getPackageInfo() {
        return packageInfo;
    }

    public void setPackageInfo(M_Package packageInfo) {
        this.packageInfo = packageInfo;
    }

    public List<M_PackageCard> getCardList() {
        return cardList;
    }

    public void setCardList(List<M_PackageCard> cardList) {
        this.cardList = cardList;
    }

    public List<M_Gift> getGiftList() {
        return giftList;
    }

    public void setGiftList(List<M_Gift> giftList) {
        this.giftList = giftList;
    }
}
