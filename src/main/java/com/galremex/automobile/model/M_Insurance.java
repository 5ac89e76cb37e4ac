/*
 * Serializable bean for one insurance company that also serves as a picker item: it implements the
 * pickerview library's IPickerViewData, whose display text is the company name.
 */
package com.galremex.automobile.model;

import com.bigkoo.pickerview.model.IPickerViewData;

import java.io.Serializable;

public class M_Insurance implements Serializable, IPickerViewData {

	private String insuranceID;		//保险公司ID
	private String insuranceName;	//保险公司名称
	/**
	 * The type is kept as an ID and a name in two fields, with no link enforced between them.
	 */
	private String insuranceType;	//保险公司类型
	private String insuranceTypeName;//保险公司类型名称
	private String note;			//备注
	private String insurancePic;	//保险公司图标

	public String getInsurancePic() {
		return insurancePic;
	}

	public void setInsurancePic(String insurancePic) {
		this.insurancePic = insurancePic;
	}

	public String getInsuranceID() {
		return insuranceID;
	}

	public void setInsuranceID(String insuranceID) {
		this.insuranceID = insuranceID;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getInsuranceName() {
		return insuranceName;
	}

	public void setInsuranceName(String insuranceName) {
		this.insuranceName = insuranceName;
	}

	public String getInsuranceTypeName() {
		return insuranceTypeName;
	}

	public void setInsuranceTypeName(String insuranceTypeName) {
		this.insuranceTypeName = insuranceTypeName;
	}

	public String getInsuranceType() {
		return insuranceType;
	}

	public void setInsuranceType(String insuranceType) {
		this.insuranceType = insuranceType;
	}

	/**
	 * The picker shows whatever insuranceName holds; an item whose name was never set yields null
	 * text.
	 */
	@Override
	public String getPickerViewText() {
		return insuranceName;
	}
}
