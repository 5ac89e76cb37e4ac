/*
 * Serializable bean for one inquiry row: ID, code, dates, state code and label, quote and receive
 * counts, publisher name and flag, plate number and an int tag. All members are plain getter and
 * setter pairs; nothing computes or checks a value.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Inquiry implements Serializable {

    private String inquiryID;				//询价单ID
    private String inquiryCode;				//询价单号
    private String inquiryDate;				//发布时间
    /**
     * inquiryState and inquiryStateName are set separately; nothing here keeps the label matching
     * the code.
     */
    private String inquiryState;			//状态
    private String inquiryStateName;		//状态名称
    /**
     * The three count fields are Strings, so comparing them needs parsing first: as text, "10"
     * sorts before "9".
     */
    private String productCount;			//配件报价次数
    private String projectCount;			//项目报价次数
    private String receiveCount;            //接收次数
    private String createUserName;          //发布人员
    /**
     * An int rather than a boolean, defaulting to 0 on a new instance.
     */
    private int isMember;                   //是否本人发布

    private String autoNo;                  //车牌号
    /**
     * createdTime is a second String time field beside inquiryDate; the class does not tie the two
     * together.
     */
    private String createdTime;             //发布时间
    /**
     * An int tag apart from the String inquiryState; it starts at 0 until set.
     */
    private int state;                     //标签

    /**
     * Accessors are not in field order; each still reads or writes only its own field.
     */
    public String getInquiryID() {
        return inquiryID;
    }

    public void setInquiryID(String inquiryID) {
        this.inquiryID = inquiryID;
    }

    public String getCreatedTime() {
        return createdTime;
    }

    public void setCreatedTime(String createdTime) {
        this.createdTime = createdTime;
    }

    public String getAutoNo() {
        return autoNo;
    }

    public void setAutoNo(String autoNo) {
        this.autoNo = autoNo;
    }

    public int getIsMember() {
        return isMember;
    }

    public void setIsMember(int isMember) {
        this.isMember = isMember;
    }

    public String getCreateUserName() {
        return createUserName;
    }

    public void setCreateUserName(String createUserName) {
        this.createUserName = createUserName;
    }

    public String getInquiryState() {
        return inquiryState;
    }

    public void setInquiryState(String inquiryState) {
        this.inquiryState = inquiryState;
    }

    public String getInquiryStateName() {
        return inquiryStateName;
    }

    public void setInquiryStateName(String inquiryStateName) {
        this.inquiryStateName = inquiryStateName;
    }

    public String getInquiryDate() {
        return inquiryDate;
    }

    public void setInquiryDate(String inquiryDate) {
        this.inquiryDate = inquiryDate;
    }

    public String getInquiryCode() {
        return inquiryCode;
    }

    public void setInquiryCode(String inquiryCode) {
        this.inquiryCode = inquiryCode;
    }

    public String getProjectCount() {
        return projectCount;
    }

    public void setProjectCount(String projectCount) {
        this.projectCount = projectCount;
    }

    public String getProductCount() {
        return productCount;
    }

    public void setProductCount(String productCount) {
        this.productCount = productCount;
    }

    public String getReceiveCount() {
        return receiveCount;
    }

    public void setReceiveCount(String receiveCount) {
        this.receiveCount = receiveCount;
    }

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }
}
