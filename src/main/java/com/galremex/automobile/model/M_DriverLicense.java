/*
 * Holds the text fields read from a driver licence, all as strings, in a Serializable object.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable result of the driver licence recognition; the names are the keys of the
 * recognition answer.
 */
public class M_DriverLicense implements Serializable {
    /**
     * Field names such as issue_date must keep these exact spellings to match the keys they are
     * filled from; renaming one leaves it null.
     */
    private String num;                 //证号
    private String name;                //姓名
    private String sex;                 //性别
    private String addr;                //住址
    /**
     * Dates stay as the strings received and are never parsed here, so their format is whatever
     * the source sent.
     */
    private String issue_date;          //初次领证日期
    private String vehicle_type;        //准驾车型
    private String start_date;          //有效期起始日期
    private String end_date;            //有效期结束日期

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getStart_date() {
        return start_date;
    }

    public void setStart_date(String start_date) {
        this.start_date = start_date;
    }

    public String getEnd_date() {
        return end_date;
    }

    public void setEnd_date(String end_date) {
        this.end_date = end_date;
    }
}
