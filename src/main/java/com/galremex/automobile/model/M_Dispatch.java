/*
 * Serializable pair linking one project ID to a String of service staff IDs; the IDs stay one
 * String, so any splitting happens outside this class.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_Dispatch implements Serializable {

	private String projectGuid;             //项目ID
	private String serviceUserIDs;          //服务人员OID集
	
	public String getProjectGuid() {
		return projectGuid;
	}
	public void setProjectGuid(String projectGuid) {
		this.projectGuid = projectGuid;
	}
	public String getServiceUserIDs() {
		return serviceUserIDs;
	}
	public void setServiceUserIDs(String serviceUserIDs) {
		this.serviceUserIDs = serviceUserIDs;
	}
}
