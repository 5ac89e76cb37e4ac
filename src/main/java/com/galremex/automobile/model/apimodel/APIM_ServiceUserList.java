/*
 * Response wrapper holding a list of M_ServiceUser entries alongside CommonResult's fields. The
 * getter returns the same list instance that was set.
 */
package com.galremex.automobile.model.apimodel;

import com.galremex.automobile.model.M_ServiceUser;

import java.util.List;

public class APIM_ServiceUserList extends CommonResult {
    private List<M_ServiceUser> serviceUserList;

    public List<M_ServiceUser> getServiceUserList() {
        return serviceUserList;
    }

    public void setServiceUserList(List<M_ServiceUser> serviceUserList) {
        this.serviceUserList = serviceUserList;
    }
}
