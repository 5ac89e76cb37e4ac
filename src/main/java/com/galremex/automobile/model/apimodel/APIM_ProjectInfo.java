/*
 * Response model holding one M_Project object beside the inherited CommonResult fields; null until
 * setProjectInfo is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Project;

public class APIM_ProjectInfo extends CommonResult {

    private M_Project projectInfo;

    public M_Project getProjectInfo() {
        return projectInfo;
    }

    public void setProjectInfo(M_Project projectInfo) {
        this.projectInfo = projectInfo;
    }
}
