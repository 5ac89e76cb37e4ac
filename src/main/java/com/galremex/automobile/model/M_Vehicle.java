/*
 * Holds vehicle licence data and the original car condition as plain string fields with getters
 * and setters and no logic. The snake_case fields keep the recognition keys unchanged, so a mapper
 * that matches by name fills them directly, while note, customerNote and pics use camel case.
 * Renaming a snake_case field would stop it from matching.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable vehicle licence data: the result of the licence recognition (keys of the
 * recognition answer) and the original condition of a car (note, customerNote, pics).
 */
public class M_Vehicle implements Serializable {
    /**
     * vin, plate_num and engine_num are kept as recognized, with no format or length check here.
     */
    private String plate_num;           //车牌号
    private String vin;                 //车架号
    private String engine_num;          //发动机号
    private String vehicle_type;        //车辆类型
    private String owner;               //所有人
    private String addr;                //住址
    private String use_character;       //使用性质
    private String model;               //品牌型号
    /**
     * Both dates stay strings in whatever form they arrive, and nothing here parses or compares
     * them.
     */
    private String register_date;       //注册日期
    private String issue_date;          //发证日期
    private String note;                //原车状况备注
    private String customerNote;        //客户备注
    /**
     * One string, not a list: two pictures become one value with a comma between them, and
     * splitting on the comma yields them again. Nothing here splits or checks the parts, and the
     * field stays null until set.
     */
    private String pics;                //原车状况图片，逗号分隔

    public String getPlate_num() {
        return plate_num;
    }

    public void setPlate_num(String plate_num) {
        this.plate_num = plate_num;
    }

    public String getVin() {
        return vin;
    }

    public void setVin(String vin) {
        this.vin = vin;
    }

    public String getEngine_num() {
        return engine_num;
    }

    public void setEngine_num(String engine_num) {
        this.engine_num = engine_num;
    }

    public String getVehicle_type() {
        return vehicle_type;
    }

    public void setVehicle_type(String vehicle_type) {
        this.vehicle_type = vehicle_type;
    }

    public String getOwner() {
        return owner;
    }

    public void setOwner(String owner) {
        this.owner = owner;
    }

    public String getAddr() {
        return addr;
    }

    public void setAddr(String addr) {
        this.addr = addr;
    }

    public String getUse_character() {
        return use_character;
    }

    public void setUse_character(String use_character) {
        this.use_character = use_character;
    }

    public String getModel() {
        return model;
    }

    public void setModel(String model) {
        this.model = model;
    }

    public String getRegister_date() {
        return register_date;
    }

    public void setRegister_date(String register_date) {
        this.register_date = register_date;
    }

    public String getIssue_date() {
        return issue_date;
    }

    public void setIssue_date(String issue_date) {
        this.issue_date = issue_date;
    }

    public String getNote() {
        return note;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public String getCustomerNote() {
        return customerNote;
    }

    public void setCustomerNote(String customerNote) {
        this.customerNote = customerNote;
    }

    public String getPics() {
        return pics;
    }

    public void setPics(String pics) {
        this.pics = pics;
    }
}
