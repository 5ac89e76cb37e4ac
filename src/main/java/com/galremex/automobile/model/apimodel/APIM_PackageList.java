/*
 * Response model wrapping a list of M_Package entries next to the inherited CommonResult fields;
 * the list stays null until setPackageList is called.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_Package;

import java.util.List;

public class APIM_PackageList extends CommonResult {
    private List<M_Package> packageList;

    public List<M_Package> getPackageList() {
        return packageList;
    }

    public void setPackageList(List<M_Package> packageList) {
        this.packageList = packageList;
    }
}
