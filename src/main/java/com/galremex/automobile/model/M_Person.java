/*
 * Describes a staff member or work group for dispatch: group id and name, the chosen service
 * user's id, name and phone, a post code, and name strings for the group. Accessors only read and
 * write fields, so nothing links groupID to groupName or serviceUserID to serviceUserName.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Person implements Serializable {
    private String groupName;
    /**
     * Kept as one String; this class neither splits nor joins it, so its format is set by whoever
     * fills it.
     */
    private String personNames;//调度员,维修员
    private String groupID;//组ID
    private String serviceUserID;//维修人id
    private String serviceUserName;//用来判断选中的人员
    /**
     * The codes are stored as text, so a check for a repair worker compares against "3", not the
     * int 3.
     */
    private String postClass;       //1-接车员，2-调度员 3-维修工
    private String telephone;         //维修员的手机号
    private String serviceUserNames;   //同组中的其他维修员信息

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getPersonNames() {
        return personNames;
    }

    public void setPersonNames(String personNames) {
        this.personNames = personNames;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getServiceUserNames() {
        return serviceUserNames;
    }

    public void setServiceUserNames(String serviceUserNames) {
        this.serviceUserNames = serviceUserNames;
    }

    public String getServiceUserID() {
        return serviceUserID;
    }

    public void setServiceUserID(String serviceUserID) {
        this.serviceUserID = serviceUserID;
    }

    public String getServiceUserName() {
        return serviceUserName;
    }

    public void setServiceUserName(String serviceUserName) {
        this.serviceUserName = serviceUserName;
    }

    public String getPostClass() {
        return postClass;
    }

    public void setPostClass(String postClass) {
        this.postClass = postClass;
    }

    public String getTelephone() {
        return telephone;
    }

    public void setTelephone(String telephone) {
        this.telephone = telephone;
    }
}
