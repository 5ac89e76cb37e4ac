/*
 * Adds one project list to the shared result base. The list starts null, and the getter returns
 * the same reference that was stored.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Project;

import java.util.List;

/**
 * 接口返回实体类
 */
public class APIM_ProjectList extends CommonResult {
    private List<M_Project> projectList;//项目列表

    public List<M_Project> getProjectList() {
        return projectList;
    }

    public void setProjectList(List<M_Project> projectList) {
        this.projectList = projectList;
    }
}
