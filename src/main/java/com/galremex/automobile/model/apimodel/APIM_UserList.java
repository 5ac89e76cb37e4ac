/*
 * Returns five separate staff lists in one CommonResult response: reception, washing, membership,
 * appointment and sales staff. All five hold M_User. Nothing in the class stops one user from
 * appearing in several lists, or keeps the lists consistent with one another. Each accessor stores
 * or returns its list reference unchanged, and any list never set stays null.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_User;

import java.util.List;

public class APIM_UserList extends CommonResult {
    //接车员
    private List<M_User> userList;

    //洗车人员
    private List<M_User> washList;

    //会员顾问
    private List<M_User> memberList;

    //预约人员
    private List<M_User> appointmentList;

    //销售人员
    private List<M_User> saleList;

    /**
     * The general name userList holds only the reception-staff group, not every user. The other
     * groups sit in their own fields.
     */
    public List<M_User> getUserList() {
        return userList;
    }

    public void setUserList(List<M_User> userList) {
        this.userList = userList;
    }

    public List<M_User> getWashList() {
        return washList;
    }

    public void setWashList(List<M_User> washList) {
        this.washList = washList;
    }

    public List<M_User> getMemberList() {
        return memberList;
    }

    public void setMemberList(List<M_User> memberList) {
        this.memberList = memberList;
    }

    public List<M_User> getAppointmentList() {
        return appointmentList;
    }

    public void setAppointmentList(List<M_User> appointmentList) {
        this.appointmentList = appointmentList;
    }

    /**
     * This saleList holds M_User staff, unlike APIM_SaleList.saleList, which holds M_Sale records.
     */
    public List<M_User> getSaleList() {
        return saleList;
    }

    public void setSaleList(List<M_User> saleList) {
        this.saleList = saleList;
    }
}
