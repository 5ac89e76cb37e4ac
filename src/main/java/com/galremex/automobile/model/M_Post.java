/*
 * Holds one post of the user with its organization and division names as four plain strings, with
 * getters and setters and no logic. Only postID identifies the post; the three names are for
 * display and are not linked or checked against each other here.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

/**
 * Serializable post of the user, with the organization and division it belongs to.
 */
public class M_Post implements Serializable {
    private String postID;              //岗位ID
    private String postName;            //岗位名称
    private String organizeName;        //机构名称
    private String divisionName;        //部门名称

    public String getPostID() {
        return postID;
    }

    public void setPostID(String postID) {
        this.postID = postID;
    }

    public String getPostName() {
        return postName;
    }

    public void setPostName(String postName) {
        this.postName = postName;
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
}
