/*
 * Pairs a project category ID with its display name as plain strings with getters and setters.
 * There is no logic, and equality is object identity because equals is not overridden.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable project category of the intended projects.
 */
public class M_ProjectType implements Serializable {
    private String projectTypeID;       //项目大类ID
    private String projectTypeName;     //项目大类名称

    public String getProjectTypeID() {
        return projectTypeID;
    }

    public void setProjectTypeID(String projectTypeID) {
        this.projectTypeID = projectTypeID;
    }

    public String getProjectTypeName() {
        return projectTypeName;
    }

    public void setProjectTypeName(String projectTypeName) {
        this.projectTypeName = projectTypeName;
    }
}
