/*
 * Carries a response extending CommonResult with an activity list and an activity-type list.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Activity;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_ActivityList extends CommonResult {
    private List<M_Activity> activityList;//优惠大厅活动信息列表
    /**
     * Uses the same M_Activity type as the activity list, so type entries and activities share one
     * shape.
     */
    private List<M_Activity> activityTypeList;//优惠大厅活动类型列表

    public List<M_Activity> getActivityList() {
        return activityList;
    }

    public void setActivityList(List<M_Activity> activityList) {
        this.activityList = activityList;
    }

    public List<M_Activity> getActivityTypeList() {
        return activityTypeList;
    }

    public void setActivityTypeList(List<M_Activity> activityTypeList) {
        this.activityTypeList = activityTypeList;
    }
}
