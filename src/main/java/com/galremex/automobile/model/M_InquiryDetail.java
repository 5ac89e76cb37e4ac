/*
 * Serializable bean holding one inquiry code with two pairs of lists: parts and projects, plus
 * inquiry parts and inquiry projects. Each setter keeps the given list by reference, so later
 * edits to it show through the getter, and an unset list reads null.
 */
package com.galremex.automobile.model;

import java.io.Serializable;
import java.util.List;

public class M_InquiryDetail implements Serializable {
	
	private String inquiryCode;           //询价单号
	private List<M_Product> productList;  //配件列表
	private List<M_Project> projectList;  //项目列表
		
	/**
	 * Same element types as the two lists above, yet separate fields; filling one pair leaves the
	 * other null.
	 */
	private List<M_Product> inquiryProductList;  //询价配件列表
	private List<M_Project> inquiryProjectList;  //询价项目列表
	
	
	public String getInquiryCode() {
		return inquiryCode;
	}
	public void setInquiryCode(String inquiryCode) {
		this.inquiryCode = inquiryCode;
	}
	public List<M_Product> getProductList() {
		return productList;
	}
	public void setProductList(List<M_Product> productList) {
		this.productList = productList;
	}
	public List<M_Project> getProjectList() {
		return projectList;
	}
	public void setProjectList(List<M_Project> projectList) {
		this.projectList = projectList;
	}
	public List<M_Product> getInquiryProductList() {
		return inquiryProductList;
	}
	public void setInquiryProductList(List<M_Product> inquiryProductList) {
		this.inquiryProductList = inquiryProductList;
	}
	public List<M_Project> getInquiryProjectList() {
		return inquiryProjectList;
	}
	public void setInquiryProjectList(List<M_Project> inquiryProjectList) {
		this.inquiryProjectList = inquiryProjectList;
	}
}
