/*
 * Serializable bean for one member card kind: ID, name, and a period stored as a count and a unit
 * code. Its four fields share names and types with M_Member's kind fields, and no method checks or
 * converts them; the int fields default to 0.
 */
package com.galremex.automobile.model;

import java.io.Serializable;

public class M_MemberKind implements Serializable {

	private String memberKindID;		//会员卡种ID
	private String memberKindName;		//会员卡种名称
	private int memberPeriod;			//会员期限
	private int memberPeriodUnit;		//会员期限单位(1-月，2-年)
	
	public String getMemberKindID() {
		return memberKindID;
	}
	public void setMemberKindID(String memberKindID) {
		this.memberKindID = memberKindID;
	}
	public String getMemberKindName() {
		return memberKindName;
	}
	public void setMemberKindName(String memberKindName) {
		this.memberKindName = memberKindName;
	}
	public int getMemberPeriod() {
		return memberPeriod;
	}
	public void setMemberPeriod(int memberPeriod) {
		this.memberPeriod = memberPeriod;
	}
	public int getMemberPeriodUnit() {
		return memberPeriodUnit;
	}
	public void setMemberPeriodUnit(int memberPeriodUnit) {
		this.memberPeriodUnit = memberPeriodUnit;
	}
}
