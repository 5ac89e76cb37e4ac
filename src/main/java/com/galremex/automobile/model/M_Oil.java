/*
 * Holds one oil attribute of a maintenance proposal as six independent string fields with getters
 * and setters. Nothing here ties desc to the value fields, and any field may be null until set.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable oil attribute of a maintenance proposal: either a fill amount or a
 * described value (desc "规格", "类型" or "级别").
 */
public class M_Oil implements Serializable {
    private String desc;                //属性名称
    private String spec;                //规格
    private String type;                //类型
    private String grade;               //级别
    /**
     * Both fill amounts are kept as strings, so any unit or format passes through as given, and no
     * arithmetic is possible without parsing first.
     */
    private String fillAmoutReal;       //建议加注量
    private String fillAmoutRef;        //装机加注量

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getSpec() {
        return spec;
    }

    public void setSpec(String spec) {
        this.spec = spec;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getFillAmoutReal() {
        return fillAmoutReal;
    }

    public void setFillAmoutReal(String fillAmoutReal) {
        this.fillAmoutReal = fillAmoutReal;
    }

    public String getFillAmoutRef() {
        return fillAmoutRef;
    }

    public void setFillAmoutRef(String fillAmoutRef) {
        this.fillAmoutRef = fillAmoutRef;
    }
}
