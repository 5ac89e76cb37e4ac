/*
 * Serializable ID and name pair for one ignore reason, with plain getters and setters and no
 * checks; both fields are null until set.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_IgnoreReason implements Serializable {

	private String ignoreReasonID;
	private String ignoreReasonName;
	
	public String getIgnoreReasonID() {
		return ignoreReasonID;
	}
	public void setIgnoreReasonID(String ignoreReasonID) {
		this.ignoreReasonID = ignoreReasonID;
	}
	public String getIgnoreReasonName() {
		return ignoreReasonName;
	}
	public void setIgnoreReasonName(String ignoreReasonName) {
		this.ignoreReasonName = ignoreReasonName;
	}
}
