/*
 * Holds a complaint's bill reference, time, reason and remark as Serializable fields.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable complaint recorded with a reminder record; the bill fields copy the bill it
 * is about, all empty when no bill was chosen.
 */
public class M_Complaint implements Serializable {
    /**
     * The four bill fields use M_Bill's names but carry no money. This class keeps only these
     * strings and holds no reference to an M_Bill.
     */
    private String billID;              //单据ID
    private String billCode;            //单据编号
    private String billDate;            //单据日期
    private String billName;            //单据类型名称
    private String complaintTime;       //投诉时间
    private String complaintReason;     //投诉原因
    private String feedback;            //备注

    public String getBillID() {
        return billID;
    }

    public void setBillID(String billID) {
        this.billID = billID;
    }

    public String getBillCode() {
        return billCode;
    }

    public void setBillCode(String billCode) {
        this.billCode = billCode;
    }

    public String getBillDate() {
        return billDate;
    }

    public void setBillDate(String billDate) {
        this.billDate = billDate;
    }

    public String getBillName() {
        return billName;
    }

    public void setBillName(String billName) {
        this.billName = billName;
    }

    public String getComplaintTime() {
        return complaintTime;
    }

    public void setComplaintTime(String complaintTime) {
        this.complaintTime = complaintTime;
    }

    public String getComplaintReason() {
        return complaintReason;
    }

    public void setComplaintReason(String complaintReason) {
        this.complaintReason = complaintReason;
    }

    public String getFeedback() {
        return feedback;
    }

    public void setFeedback(String feedback) {
        this.feedback = feedback;
    }
}
