/*
 * Holds a staff member's profile together with details of a vehicle visit: organisation, division,
 * post, contact and picture fields, plus plate number, model, membership text, last mileage and
 * entry time. Each field has a plain getter and setter with no checks or conversions. Only sex has
 * a non-default initial value; the rest start null or 0.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_UserInfo implements Serializable{
    private String userID;// 用户ID
    private String userName;// 用户名称
    private String phoneNumber;// 用户电话号码
    /**
     * The organisation ID and name are separate fields, as are the division ID and name; setting
     * an ID leaves its name as it was.
     */
    private String organizeOID;// 公司组织ID
    private String organizeName;// 公司组织名称
    private String divisionOID;// 片区ID
    private String divisionName;// 片区名称
    /**
     * Stored as a String even though the listed categories are numbers, so callers must compare
     * text such as "3", not the int 3.
     */
    private String postClass;// 汽车维修 = 0, 商品销售 = 1, 汽车维修 = 2, 汽车美容 = 3, 汽车保养 = 4, 车险销售 = 5,
    /**
     * An int flag that starts at 0, so an unset value reads the same as an explicit 0.
     */
    private int isCenter;// 是否是中心人员6
    private String telephone;// 服务电话
    private String userNumber;// 工号
    private String userHead;// 头像
    private String stationName;// 站点名称
    /**
     * Starts at -1 rather than the int default 0, so a profile whose sex was never set can be told
     * apart from one set to 0.
     */
    private int sex = -1;// 性别
    private String postID;// 岗位ID
    private String honorNote;// 荣誉
    private String introductionNote;// 简介
    /**
     * Starts at 0 like isCenter, and its setter stores any int as given.
     */
    private int isFirst;//是否是第一次来本服务2
    private String inTime;//入场时间4
    private String plateNumber;//车牌
    private String autoModelsName;//车型
    private String memberCardInfo;
    /**
     * Last mileage is text, so any numeric comparison needs parsing by the caller, and non-numeric
     * text fails there.
     */
    private String lastMileage ;// 上次里程
    private String lastTime ;// 上次服务时间
    /**
     * faceUrl and userHead are separate picture fields; neither getter falls back to the other
     * when one is null.
     */
    private String faceUrl ;// 图片

    public String getUserID() {
        return userID;
    }

    public void setUserID(String userID) {
        this.userID = userID;
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public void setPhoneNumber(String phoneNumber) {
        this.phoneNumber = phoneNumber;
    }

    public String getOrganizeOID() {
        return organizeOID;
    }

    public void setOrganizeOID(String organizeOID) {
        this.organizeOID = organizeOID;
    }

    public String getDivisionOID() {
        return divisionOID;
    }

    public void setDivisionOID(String divisionOID) {
        this.divisionOID = divisionOID;
    }

    public String getPostClass() {
        return postClass;
    }

    public void setPostClass(String postClass) {
        this.postClass = postClass;
    }

    public String getUserHead() {
        return userHead;
    }

    public void setUserHead(String userHead) {
        this.userHead = userHead;
    }

    public String getUserNumber() {
        return userNumber;
    }

    public void setUserNumber(String userNumber) {
        this.userNumber = userNumber;
    }

    public String getStationName() {
        return stationName;
    }

    public void setStationName(String stationName) {
        this.stationName = stationName;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }

    public int getSex() {
        return sex;
    }

    /**
     * Accepts any int, including -1, which puts the profile back into its unset state.
     */
    public void setSex(int sex) {
        this.sex = sex;
    }

    public String getHonorNote() {
        return honorNote;
    }

    public void setHonorNote(String honorNote) {
        this.honorNote = honorNote;
    }

    public String getIntroductionNote() {
        return introductionNote;
    }

    public void setIntroductionNote(String introductionNote) {
        this.introductionNote = introductionNote;
    }

    public int getIsFirst() {
        return isFirst;
    }

    public void setIsFirst(int isFirst) {
        this.isFirst = isFirst;
    }

    public String getInTime() {
        return inTime;
    }

    public void setInTime(String inTime) {
        this.inTime = inTime;
    }

    /**
     * The single-line accessors behave like the others: the plate number is stored and returned as
     * given.
     */
    public String getPlateNumber() { return plateNumber; }

    public void setPlateNumber(String plateNumber) { this.plateNumber = plateNumber; }

    public String getAutoModelsName() { return autoModelsName; }

    public void setAutoModelsName(String autoModelsName) { this.autoModelsName = autoModelsName; }

    public String getMemberCardInfo() {
        return memberCardInfo;
    }

    public void setMemberCardInfo(String memberCardInfo) {
        this.memberCardInfo = memberCardInfo;
    }

    public String getLastMileage() {
        return lastMileage;
    }

    public void setLastMileage(String lastMileage) {
        this.lastMileage = lastMileage;
    }

    public String getLastTime() {
        return lastTime;
    }

    public void setLastTime(String lastTime) {
        this.lastTime = lastTime;
    }

    public String getOrganizeName() {
        return organizeName;
    }

    public void setOrganizeName(String organizeName) {
        this.organizeName = organizeName;
    }

    public String getDivisionName() {
        return divisionName;
    }

    public void setDivisionName(String divisionName) {
        this.divisionName = divisionName;
    }

    public int getIsCenter() {
        return isCenter;
    }

    public void setIsCenter(int isCenter) {
        this.isCenter = isCenter;
    }

    public String getFaceUrl() {
        return faceUrl;
    }

    public void setFaceUrl(String faceUrl) {
        this.faceUrl = faceUrl;
    }

    public String getPostID() {
        return postID;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }
}
