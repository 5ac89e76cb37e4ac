/*
 * Carries a response extending CommonResult with one list of M_Day entries, held by reference and
 * null until set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Day;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_DayList extends CommonResult {
    private List<M_Day> dayList;//日期列表
    public List<M_Day> getDayList() {
        return dayList;
    }

    public void setDayList(List<M_Day> dayList) {
        this.dayList = dayList;
    }
}
