/*
 * Serializable bean for one workflow record: instance ID, applicant ID, name and alias, reason,
 * apply time, overall and stage states, plus autoNo and money. Each getter returns what its setter
 * last stored; no field is checked or derived.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Flow implements Serializable {

    private String flowInst;        //流程实例ID
    private String applyUserID;     //申请人ID
    private String applyUserName;   //申请人姓名
    /**
     * The alias is kept apart from applyUserName; neither falls back to the other when null.
     */
    private String applyUserNameAKA;//申请人昵称
    private String recordTitle;     //流程事由
    /**
     * The apply time is a String, so it is never parsed or validated here and sorts as text.
     */
    private String applyDateTime;   //申请时间
    /**
     * Both state fields are Strings with no fixed set of values in this class; null means not yet
     * set.
     */
    private String flowState;       //流程状态
    private String flowDetailState; //阶段状态
    /**
     * autoNo and money carry no note; money is a double that reads 0.0 until set.
     */
    private String autoNo;
    private double money;

    public String getFlowInst() {
        return flowInst;
    }

    public void setFlowInst(String flowInst) {
        this.flowInst = flowInst;
    }

    public String getApplyUserID() {
        return applyUserID;
    }

    public void setApplyUserID(String applyUserID) {
        this.applyUserID = applyUserID;
    }

    public String getApplyUserName() {
        return applyUserName;
    }

    public void setApplyUserName(String applyUserName) {
        this.applyUserName = applyUserName;
    }

    public String getApplyUserNameAKA() {
        return applyUserNameAKA;
    }

    public void setApplyUserNameAKA(String applyUserNameAKA) {
        this.applyUserNameAKA = applyUserNameAKA;
    }

    public String getRecordTitle() {
        return recordTitle;
    }

    public void setRecordTitle(String recordTitle) {
        this.recordTitle = recordTitle;
    }

    public String getApplyDateTime() {
        return applyDateTime;
    }

    public void setApplyDateTime(String applyDateTime) {
        this.applyDateTime = applyDateTime;
    }

    public String getFlowState() {
        return flowState;
    }

    public void setFlowState(String flowState) {
        this.flowState = flowState;
    }

    public String getFlowDetailState() {
        return flowDetailState;
    }

    public void setFlowDetailState(String flowDetailState) {
        this.flowDetailState = flowDetailState;
    }

    public String getAutoNo() {
        return autoNo;
    }

    public void setAutoNo(String autoNo) {
        this.autoNo = autoNo;
    }

    public double getMoney() {
        return money;
    }

    public void setMoney(double money) {
        this.money = money;
    }
}
