/*
 * Pairs a project group's guid with its display name as a serializable bean; both strings start as
 * null, and the accessors only read or overwrite them, with no check that they belong together.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * 项目组
 */
public class M_ProjectGroup implements Serializable {

    /**
     * 项目组Guid
     */
    private String projectGroupID;
    /**
     * 项目组名称
     */
    private String projectGroupName;

    public String getProjectGroupID() {
        return projectGroupID;
    }

    public void setProjectGroupID(String projectGroupID) {
        this.projectGroupID = projectGroupID;
    }

    public String getProjectGroupName() {
        return projectGroupName;
    }

    public void setProjectGroupName(String projectGroupName) {
        this.projectGroupName = projectGroupName;
    }
}
