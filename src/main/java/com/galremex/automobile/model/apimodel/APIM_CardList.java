/*
 * Carries a response extending CommonResult with one list of M_Card entries, held by reference and
 * null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Card;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_CardList extends CommonResult {
    private List<M_Card> cardList;//卡券列表

    public List<M_Card> getCardList() {
        return cardList;
    }

    public void setCardList(List<M_Card> cardList) {
        this.cardList = cardList;
    }
}
