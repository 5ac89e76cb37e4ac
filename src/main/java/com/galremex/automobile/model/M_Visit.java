/*
 * Carries one customer follow-up visit record as strings only, with a getter and setter per field
 * and no parsing or validation, so time and score hold whatever text was set.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 功能：到店回访/进厂回访/上门回访实体类
 */
public class M_Visit implements Serializable{
    private String visitID;//回访ID
    /**
     * Kept as text and never parsed here, so comparing two visits by time needs the caller to
     * parse it first.
     */
    private String visitTime;//回访时间
    private String visitUser;//回访员工
    private String visitProject;//回访项目
    private String visitNote;//回访记录
    /**
     * A string, so a score must be converted before any arithmetic.
     */
    private String visitComment;//客户评分

    public String getVisitID() {
        return visitID;
    }

    public void setVisitID(String visitID) {
        this.visitID = visitID;
    }

    public String getVisitTime() {
        return visitTime;
    }

    public void setVisitTime(String visitTime) {
        this.visitTime = visitTime;
    }

    public String getVisitUser() {
        return visitUser;
    }

    public void setVisitUser(String visitUser) {
        this.visitUser = visitUser;
    }

    public String getVisitProject() {
        return visitProject;
    }

    public void setVisitProject(String visitProject) {
        this.visitProject = visitProject;
    }

    public String getVisitNote() {
        return visitNote;
    }

    public void setVisitNote(String visitNote) {
        this.visitNote = visitNote;
    }

    public String getVisitComment() {
        return visitComment;
    }

    public void setVisitComment(String visitComment) {
        this.visitComment = visitComment;
    }
}
